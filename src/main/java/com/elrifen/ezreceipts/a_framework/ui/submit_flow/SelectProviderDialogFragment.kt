/*
 * Shows the providers passed in the dialog's arguments as a list with letter section headers, lets
 * the user narrow it by typing part of a name, and hands the result back to the previous
 * back-stack entry. onCreate reads the provider list and the isPmp flag, and onViewCreated turns
 * them into ProviderButtonData rows and wires the adapter, the filter field and the buttons. Each
 * text change rebuilds the rows from the full stored list through filterProviders. Picking a row
 * writes "selectedProvider" to the previous entry's SavedStateHandle and pops the back stack,
 * while the add button writes "addNewProvider" and dismisses.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import recycler.ProvidersAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.ProviderInfo
import com.elrifen.ezreceipts.a_framework.ui.providers.ProviderItemViewHolder
import com.elrifen.ezreceipts.databinding.DialogFragmentSelectProviderBinding
import app.ui.ViewBindingDialogFragment
import injection.FragmentInjector
import providerbuttons.ProviderButtonData
import watchers.TextWatcherAdapter
import java.util.ArrayList
import java.util.Locale

class SelectProviderDialogFragment : ViewBindingDialogFragment<DialogFragmentSelectProviderBinding>(DialogFragmentSelectProviderBinding::inflate) {

    private lateinit var providersInfo: List<ProviderInfo>
    private lateinit var providersAdapter: ProvidersAdapter

    private var isPmp : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Holds the unfiltered list for the dialog's lifetime, and filterProviders always starts
        // from it, so deleting filter text brings back every row.
        providersInfo = arguments?.getSerializable("providers") as ArrayList<ProviderInfo>
        isPmp = arguments?.getBoolean("isPmp") as Boolean
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentInjector.from(this)

        binding.addProviderButton.setOnClickListener { onAddNewProviderClick(it) }

        binding.noCopyField.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(
                text: CharSequence,
                start: Int,
                lengthBefore: Int,
                lengthAfter: Int
            ) {
                // Runs on every keystroke and rebuilds the whole list; an empty field shows all
                // providers again.
                filterProviders(text.toString())
            }
        })

        providersAdapter = ProvidersAdapter()

        // Rows are built with the same arguments as in filterProviders, so the first display
        // matches what an empty filter produces.
        val providers: MutableList<ProviderButtonData> = ArrayList()
        if (providersInfo.isNotEmpty()) {
            for (providerInfo in providersInfo) {
                providers.add(ProviderButtonData(providerInfo.providerId, providerInfo.providerName, providerInfo.selected, isPmp, null, providerInfo.address, providerInfo.phone))
            }
        }

        // Headers follow the order given, and nothing here sorts, so unsorted input can show the
        // same letter header more than once.
        updateSectionHeaders(providers)

        providersAdapter.setViewHolderFactory(ProviderItemViewHolder.Factory())
        providersAdapter.setItemClickListener(object: ProviderItemViewHolder.ItemClickListener {
            override fun onItemClick(providerButtonData: ProviderButtonData) {
                // Only id, title, address and phone travel back under "selectedProvider"; the
                // selected flag and isPmp are not part of the returned ProviderInfo.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "selectedProvider",
                    ProviderInfo(
                        providerButtonData.id,
                        providerButtonData.title,
                        providerButtonData.address,
                        providerButtonData.phone
                    )
                )
                findNavController().popBackStack()
            }
        })

        binding.recyclerList.let { list ->
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = providersAdapter
        }

        providersAdapter.setItems(providers)
    }

    private fun filterProviders(filter: String) {
        val newProviders: MutableList<ProviderButtonData> = ArrayList()
        // The match is case-insensitive and can fall anywhere in the name: filter "AB" matches
        // "Lab Corp" because "lab corp" contains "ab".
        val result = if (filter.isNotEmpty()) {
            val filteredProviders: MutableList<ProviderInfo> = ArrayList()
            for (provider in providersInfo) {
                if (provider.providerName.lowercase(Locale.US)
                        .contains(filter.lowercase(Locale.US))
                ) {
                    filteredProviders.add(provider)
                }
            }
            filteredProviders
        } else {
            providersInfo.toList()
        }

        for (providerInfo in result) {
            newProviders.add(ProviderButtonData(
                providerInfo.providerId,
                providerInfo.providerName,
                providerInfo.selected,
                isPmp,
                null,
                providerInfo.address,
                providerInfo.phone
            ))
        }

        // Headers are recalculated on the filtered rows, so the first match under each letter gets
        // the header even if it did not have one in the full list.
        updateSectionHeaders(newProviders)

        providersAdapter.setItems(newProviders)
    }

    private fun onAddNewProviderClick(view: View) {
        // Only a flag is returned here, and the dialog is closed with dismiss rather than through
        // a back-stack pop.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("addNewProvider", true)
        dismiss()
    }

    // Gives the first item of each run of equal initial letters that letter as its section header
    private fun updateSectionHeaders(providers: List<ProviderButtonData>) {
        var lastTitle: String? = null
        for (providerButtonData in providers) {
            val otherTitle =
                providerButtonData.title.substring(0, 1).uppercase(Locale.US)
            // For titles "Apple", "avis", "Bolt": "A" goes on Apple, avis gets none because its
            // letter uppercases to the same "A", and "B" goes on Bolt.
            if (otherTitle != lastTitle) {
                providerButtonData.sectionHeader = otherTitle
                lastTitle = otherTitle
            }
        }
    }
}
