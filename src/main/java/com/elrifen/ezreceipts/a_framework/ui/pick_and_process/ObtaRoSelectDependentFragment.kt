/*
 * Runs the patient-choice step over a PickAndProcessDependentForm that the fragment owns.
 * onViewSetup creates the form or restores it, and setupViews attaches the presenter. onViewReady
 * sets up the list and the button, asks the presenter to reload the selection, then renders.
 * render copies the form's dependents into a local list for the adapter, shows a pending error and
 * passes a pending confirmation to presenter.onSubmit.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.obtaro.claims.ObtaRoSelectDependentPresenter
import app.obtaro.claims.ObtaRoSelectDependentView
import app.ui.binding.SelectedClaimsBinding
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import mvp.PickAndProcessDependentForm
import javax.inject.Inject

/**
 * Pick-and-process patient step: shows the claim and the dependents the presenter loads into the
 * form; a row picks the patient, the button confirms. Everything is drawn again on render().
 */
class ObtaRoSelectDependentFragment : HeaderWizardFragment<SelectedClaimsBinding>(), ObtaRoSelectDependentView {

    @Inject
    lateinit var presenter: ObtaRoSelectDependentPresenter

    override var state: PickAndProcessDependentForm? = null
        private set

    /**
     * The adapter's only data. render clears and refills it from the form each time, so every row
     * shows the form's current entries.
     */
    private val dependents = ArrayList<Any?>()

    override val viewState: PickAndProcessDependentForm?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SelectedClaimsBinding
        get() = ObtaRoSelectDependentBindingInflater

    override val layoutResId: Int
        get() = R.layout.selectedClaims

    override val analyticsScreenName: String
        get() = "Pick And Process Select Dependent"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = PickAndProcessDependentForm()
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            state = savedInstanceState.getSerializable(viewStateKey) as PickAndProcessDependentForm
            state!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.setTitle(getString(ResourceIds2.pick_and_process_title))
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        viewBinding.list.adapter = DependentsAdapter()
        viewBinding.button.setOnClickListener { presenter.onSelectionConfirmed() }
        // The reload is requested before the first render. Whatever the presenter has loaded by
        // then gets drawn.
        presenter.reloadSelection()
        render()
    }

    override fun render() {
        val form = state ?: return
        toggleLoadingDialog(form.isLoading)
        dependents.clear()
        // A null dependents list leaves the screen empty.
        dependents.addAll(form.dependents ?: emptyList())
        viewBinding.list.adapter?.notifyDataSetChanged()
        if (form.showErrorMessage) {
            // Clearing the flag before the dialog opens makes sure each error is shown only once.
            form.showErrorMessage = false
            dialogCreator.showErrorDialogDirect(
                requireContext(), form.titledMessage?.title, form.titledMessage?.message, null, null, true
            )
        }
        // The button only calls onSelectionConfirmed. onSubmit runs on a later render that finds
        // this flag set, and the flag is cleared first so the submit is not repeated.
        if (form.selectionConfirmed) {
            form.selectionConfirmed = false
            presenter.onSubmit()
        }
    }

    override fun onStop() {
        presenter.onStop()
        super.onStop()
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    private inner class DependentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = dependents[position].toString()
            // Every row reports its click to the presenter through onEntrySelected.
            holder.itemView.setOnClickListener { presenter.onEntrySelected() }
        }

        override fun getItemCount(): Int = dependents.size
    }

    companion object
}
