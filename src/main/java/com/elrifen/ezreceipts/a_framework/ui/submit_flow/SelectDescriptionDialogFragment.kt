/*
 * Shows a dialog where the user picks a provider or expense type, with the list narrowed by a
 * typed description. The presenter is attached in initViews and driven by the adapter's listener:
 * a picked Expense is stored as the state's choice and reported to the presenter, while a string
 * from onError becomes the description and triggers refiltering. All screen data lives in a
 * serializable SelectDescriptionState that is rebuilt or restored from the bundle. The final
 * choice goes to the previous back stack entry before the dialog closes, and the confirm and
 * discard dialogs route the user's answer back to the presenter.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.Expense
import app.billing.ExpenseSummary
import app.expensetype.ui.ApiCallback
import app.expensetype.ui.ExpenseTypeAdapter
import app.presenter.model.SelectDescriptionPresenter
import app.presenter.model.SelectDescriptionState
import app.presenter.model.SelectDescriptionView
import app.ui.binding.SimpleListDialogBinding
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.dialog.DialogCreator
import app.injection.Injector
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import javax.inject.Inject

class SelectDescriptionDialogFragment : BaseDialogFragment(),
        SelectDescriptionView {

    override var viewState: SelectDescriptionState? = null
    override fun getStateOrNull(): SelectDescriptionState? = viewState
    private var _binding: SimpleListDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is cleared
     * there.
     */
    val binding: SimpleListDialogBinding get() = _binding!!
    private var expenses: MutableList<Any>? = null
    private var adapter: ExpenseTypeAdapter? = null

    @Inject
    lateinit var presenter: SelectDescriptionPresenter

    @Inject lateinit var dialogCreator: DialogCreator

    override fun initViews() {
        presenter.attachView(this)
    }

    override fun setUpViews(view: View) {
        // presenter and dialogCreator are lateinit, so any code using them must run after this
        // call.
        Injector.inject(this)

        with(binding) {
            footer.text = getString(ResourceIds.typeOtherStr)

            adapter = ExpenseTypeAdapter()

            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter

            expenses = arrayListOf()
            expenses?.add(ExpenseTypeAdapter.SearchRow())
            // Runs before the listener is set, so the first fill uses the restored description, or
            // shows every option when there is none.
            filterExpenses()

            adapter!!.listener = object : ApiCallback() {
                override fun onSuccess(expenseInfo: Expense) {
                    // If viewState is null the choice is dropped, but the presenter is still
                    // notified.
                    viewState?.choice = expenseInfo
                    presenter.onExpenseTypeSelected()
                }

                override fun onError(s: String) {
                    viewState?.description = s
                    filterExpenses()
                }
            }
        }
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override fun onRestoreBundle(bundle: Bundle?) {
        super.onRestoreBundle(bundle)
        // A fresh state is created even when the bundle is null, so viewState is non-null after
        // this method.
        viewState = SelectDescriptionState()
        // A saved state replaces the fresh one and is marked as restored
        bundle?.takeIf { it.containsKey(BaseFragment.viewStateKey) }?.apply {
            viewState = getSerializable(BaseFragment.viewStateKey) as SelectDescriptionState?
            viewState!!.isRestored = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SimpleListDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun showConfirmDialog() {
        // Only the button callback shown here calls onContinue. A null message gives a null title
        // and body, and the !! throws if no state exists.
        dialogCreator.showDialogWithButton(requireContext(), viewState!!.message?.title, viewState!!.message?.message,
                android.R.attr.alertDialogIcon, null, { _, _ ->
            presenter.onContinue()
        }, false)
    }

    // Shows all providers and expenses, or only those whose name contains the typed description
    override fun filterExpenses() {
        val list1 = mutableListOf<Expense>()
        val list2 = mutableListOf<Expense>()
        // Both sides are lowercased with Locale.US, so matching ignores case; for example "Fu"
        // becomes "fu" and matches "Fuel". An empty description counts as no filter.
        val s = viewState?.description?.takeIf(String::isNotEmpty)?.lowercase(Locale.US)

        if (s != null) {
            // Only Expense instances are kept. Matching providers go to list1 and matching
            // expenses to list2.
            viewState?.options?.GetProviders()?.filterIsInstance<Expense>()?.forEach {
                if (it.name.lowercase(Locale.US).contains(s)) list1.add(it)
            }

            viewState?.options?.GetExpenses()?.filterIsInstance<Expense>()?.forEach {
                if (it.name.lowercase(Locale.US).contains(s)) list2.add(it)
            }
        } else {
            list1.addAll(viewState?.options?.GetProviders().orEmpty().filterIsInstance<Expense>())
            list2.addAll(viewState?.options?.GetExpenses().orEmpty().filterIsInstance<Expense>())
        }

        val summary = ExpenseSummary().also {
            it.SetExpenses(list2)
            it.SetProviders(list1)
            // The summary keeps the options' name unchanged, whatever the filter.
            it.SetName(viewState?.options?.GetName())
        }

        // Does nothing until setUpViews has created the adapter.
        adapter?.updateExpenses(summary)
    }

    override fun saveDescriptionAndDismiss() {
        // The choice is passed back under the key "description". With no previous entry nothing is
        // stored, but the dialog still closes.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("description", viewState?.choice)
        dismiss()
    }

    override fun showDiscardDialog() {
        dialogCreator.showAlertDialog(requireContext(), viewState!!.message?.title, viewState!!.message?.message,
                android.R.attr.alertDialogIcon, getString(ResourceIds.yesStr), getString(ResourceIds.noStr)) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.onContinue()
            } else {
                presenter.onSkipSelection()
            }
        }
    }
}
