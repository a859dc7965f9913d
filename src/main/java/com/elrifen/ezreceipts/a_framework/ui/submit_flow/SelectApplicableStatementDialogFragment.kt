/*
 * Shows a single-select list of attestation statements passed in the arguments, with the entry
 * whose text matches the current statement marked. A click writes the chosen statement into the
 * previous back-stack entry's saved state under "attestation_statement" and closes the dialog, so
 * the caller reads the result under the same key it used to pass the current one.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrifen.ezreceipts.R
import app.presenter.model.AttestationData as AttestationStatementInfo
import app.ui.binding.SimpleListDialogBinding as DialogFragmentSimpleListBinding
import app.ui.ViewBindingDialogFragment
import injection.FragmentInjector
import recycler.ProvidersAdapter

class SelectApplicableStatementDialogFragment : ViewBindingDialogFragment<DialogFragmentSimpleListBinding>(DialogFragmentSimpleListBinding::inflate) {

    private lateinit var applicableStatementsAdapter: ProvidersAdapter
    private lateinit var items: MutableList<AttestationStatementInfo>
    private var selectedStatement: AttestationStatementInfo? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The list argument is required: if it is missing, the cast of null to a non-null list
        // throws.
        items = arguments?.getSerializable("attestation_statements") as MutableList<AttestationStatementInfo>
        // Optional: with no current statement, only items whose attestationText is null get
        // marked.
        selectedStatement = arguments?.getSerializable("attestation_statement") as AttestationStatementInfo?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentInjector.inject(this)

        with(binding) {
            footer.text = getString(R.string.select_applicable_statement_note)
            applicableStatementsAdapter = ProvidersAdapter()
            applicableStatementsAdapter.setViewHolderFactory(SingleSelectViewHolder.Factory())
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = applicableStatementsAdapter
        }

        applicableStatementsAdapter.setItemClickListener(object : SingleSelectViewHolder.ItemClickListener {
            override fun onItemClick(attestationStatementInfo: AttestationStatementInfo?) {
                val destination = findNavController().previousBackStackEntry
                // If there is no previous entry nothing is stored, but the dialog still pops.
                destination?.savedStateHandle?.set("attestation_statement", attestationStatementInfo)
                findNavController().popBackStack()
            }
        })

        for (item in items) {
            // Matching is by text only, so with the current text "A" and items "A", "B", "A", both
            // "A" items are marked and "B" is cleared.
            item.verified = item.attestationText == selectedStatement?.attestationText
        }
        // Flags are set before the items are handed over so the first bind shows the right
        // selection.
        applicableStatementsAdapter.setItems(items)
    }
}
