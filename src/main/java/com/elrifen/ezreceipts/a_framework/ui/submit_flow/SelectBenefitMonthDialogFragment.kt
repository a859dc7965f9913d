/*
 * Shows a dialog listing benefit months, marks the one matching the current month as active, and
 * sends the tapped month back to the previous screen. The arguments are read in onCreate, so the
 * list is ready before onViewCreated builds the title, the adapter and the click handling. The
 * chosen month goes back through the previous back stack entry's SavedStateHandle under
 * "benefit_month", the same key used for the incoming current month, and then the dialog pops
 * itself.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import recycler.ProvidersAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewBindingDialogFragment
import app.presenter.model.NamedAmount as BenefitMonthInfo
import com.elrifen.ezreceipts.R
import app.ui.binding.SimpleListDialogBinding as DialogFragmentSimpleListBinding
import injection.FragmentInjector

class SelectBenefitMonthDialogFragment :
    ViewBindingDialogFragment<DialogFragmentSimpleListBinding>(DialogFragmentSimpleListBinding::inflate) {

    private lateinit var benefitMonthAdapter: ProvidersAdapter

    private var benefitMonth: BenefitMonthInfo? = null
    private lateinit var benefitMonths: MutableList<BenefitMonthInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a non-null list, so a missing bundle or "benefit_months" entry makes it
        // throw, and an empty list makes first() in the title throw.
        benefitMonths = arguments?.getSerializable("benefit_months") as MutableList<BenefitMonthInfo>
        benefitMonth = arguments?.getSerializable("benefit_month") as BenefitMonthInfo?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentInjector.inject(this)

        binding.footer.text = getString(R.string.close)

        binding.title.run {
            visibility = View.VISIBLE
            text = String.format(getString(R.string.select_benefit_month, benefitMonths.first().name))
        }

        benefitMonthAdapter = ProvidersAdapter().apply {
            setViewHolderFactory(BenefitMonthViewHolder.Factory())
        }

        binding.list.run {
            layoutManager = LinearLayoutManager(this@SelectBenefitMonthDialogFragment.context)
            adapter = benefitMonthAdapter
        }

        benefitMonthAdapter.setOnBenefitMonthClickListener(object : BenefitMonthViewHolder.ItemClickListener {
            override fun onItemClick(benefitMonth: BenefitMonthInfo?) {
                // Deliver result to previous screen by hooking into its
                // SavedStateHandle instance, stored in NavBackStackEntry.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "benefit_month", benefitMonth
                )

                // Move navigation to previous screen
                findNavController().popBackStack()
            }
        })

        // Matching is by name, so every item sharing the current month's name is flagged, and each
        // flag is set before the list reaches setItems.
        benefitMonths.forEach { it.active = it.name == benefitMonth?.name }

        benefitMonthAdapter.setItems(benefitMonths)
    }

    companion object {}
}
