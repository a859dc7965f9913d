/*
 * Lists the providers from the presenter's state and reports the user's pick back to the
 * presenter. showProviders rebuilds the whole row list from state.providers on view ready, on each
 * search keystroke and whenever the presenter asks, so filtering never changes the state. A row
 * tap becomes a ProviderInfo for presenter.onProviderSelected. The presenter then calls
 * onProviderChosen to pop back, or openAddProvider to go to the add-provider screen.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SelectProviderBinding
import app.billing.ProviderInfo
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.a_framework.ui.providers.ProviderItemViewHolder
import pickandprocesscontract.ObtaRoSelectProviderPresenter
import pickandprocesscontract.ObtaRoSelectProviderView
import pickandprocesscontract.ObtaRoSelectProviderViewState
import providerbuttons.ProviderButtonData
import recycler.ProvidersAdapter
import watchers.TextWatcherAdapter
import java.util.Locale
import javax.inject.Inject

/**
 * Pick-and-process provider step: lists the providers the presenter puts in the state, filtered
 * by the search text; a row picks that provider, the icon adds a new one.
 */
class ObtaRoSelectProviderFragment : HeaderWizardFragment<SelectProviderBinding>(), ObtaRoSelectProviderView {

    @Inject
    lateinit var presenter: ObtaRoSelectProviderPresenter

    override var state: ObtaRoSelectProviderViewState? = null
        private set

    /**
     * The adapter is created once with the fragment and attached to the new RecyclerView on each
     * onViewReady.
     */
    private val providersAdapter = ProvidersAdapter()

    override val viewState: ObtaRoSelectProviderViewState?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SelectProviderBinding
        get() = SelectProviderBinding::inflate

    override val layoutResId: Int
        get() = R.layout.fragment_select_provider

    override val analyticsScreenName: String
        get() = "Pick And Process Select Provider"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = ObtaRoSelectProviderViewState()
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            state = savedInstanceState.getSerializable(viewStateKey) as ObtaRoSelectProviderViewState
            // Flags the state as restored, so the restored providers are kept.
            state!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.setTitle(getString(ResourceIds2.pick_and_process_title))
        // The row factory and the click listener are set before the adapter is attached to the
        // list.
        providersAdapter.setViewHolderFactory(ProviderItemViewHolder.Factory())
        providersAdapter.setItemClickListener(object : ProviderItemViewHolder.ItemClickListener {
            override fun onItemClick(providerButtonData: ProviderButtonData) {
                // Only id, title, address and phone reach the presenter. The selected flag is left
                // behind.
                presenter.onProviderSelected(
                    ProviderInfo(
                        providerButtonData.id,
                        providerButtonData.title,
                        providerButtonData.address,
                        providerButtonData.phone
                    )
                )
            }
        })
        viewBinding.providerList.layoutManager = LinearLayoutManager(context)
        viewBinding.providerList.adapter = providersAdapter
        viewBinding.searchInput.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
                showProviders()
            }
        })
        viewBinding.icon.setOnClickListener { presenter.onAddProvider() }
        showProviders()
    }

    override fun showProviders() {
        // Both sides are lowercased with Locale.US, so the match ignores case the same way on
        // every device locale. For example, "smi" matches "Dr Smith", and an empty filter keeps
        // every provider.
        val filter = viewBinding.searchInput.text?.toString().orEmpty().lowercase(Locale.US)
        // A null state is treated as no providers.
        val providers = (state?.providers ?: emptyList())
            .filter { filter.isEmpty() || it.providerName.lowercase(Locale.US).contains(filter) }
            .map {
                ProviderButtonData(it.providerId, it.providerName, it.selected, true, null, it.address, it.phone)
            }
        // The empty view shows both when there are no providers and when the search matches none.
        viewBinding.emptyState.visibility = if (providers.isEmpty()) View.VISIBLE else View.GONE
        providersAdapter.setItems(providers)
    }

    override fun onProviderChosen() {
        navController.popBackStack()
    }

    override fun openAddProvider() {
        navController.navigate(R.id.obtaRoAddProviderFragment)
    }

    override fun releaseViews() {
        // Ends the presenter's work when the view is released.
        presenter.onDestroy()
    }

    companion object
}
