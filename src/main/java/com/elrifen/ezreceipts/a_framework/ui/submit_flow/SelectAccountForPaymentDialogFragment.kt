/*
 * A dialog for choosing one enrollment account and switching payment on or off, which returns the
 * edited PaymentSettings to the screen below it. The enrollment list and the settings come from
 * the fragment arguments. Each tap on an account writes that account into the settings and
 * rebuilds every row, so only the matching row shows as selected. Save copies the switch into the
 * settings, stores them under "pfa_settings" in the previous back-stack entry's saved state, and
 * pops the dialog.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.statement.adapter.EnrollmentAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.elrifen.ezreceipts.bean.xml.userall.Enrollment
import com.elrifen.ezreceipts.bean.xml.userall.Plan
import app.presenter.model.EnrollmentInfo
import app.presenter.model.PaymentSettings
import databinding.DialogFragmentSelectAccountPaymentBinding
import app.ui.ViewBindingDialogFragment
import injection.FragmentInjector

class SelectAccountForPaymentDialogFragment : ViewBindingDialogFragment<DialogFragmentSelectAccountPaymentBinding>(DialogFragmentSelectAccountPaymentBinding::inflate) {

    /**
     * Filled from the arguments in onViewCreated before rebuildItems first reads it.
     */
    private lateinit var pfaEnrollments: ArrayList<EnrollmentInfo>
    /**
     * Null when the arguments carry no settings; then taps change nothing, no row is selected and
     * Save hands back null.
     */
    private var settings: PaymentSettings? = null

    private var adapter: EnrollmentAdapter? = null
    /**
     * One list instance is reused: it is cleared and refilled on each rebuild and passed to the
     * adapter again.
     */
    private val items = ArrayList<EnrollmentAdapter.EnrollmentItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentInjector.inject(this)

        pfaEnrollments = arguments?.getSerializable("pfa_enrollments") as ArrayList<EnrollmentInfo>
        settings = arguments?.getSerializable("pfa_settings") as PaymentSettings?

        adapter = EnrollmentAdapter(this::onAccountClick)
        with(binding) {
            itemList.adapter = adapter
            enableSwitch.isChecked = settings?.enabled ?: false
            actionButton.setOnClickListener(this@SelectAccountForPaymentDialogFragment::onSaveClick)
        }

        rebuildItems()
    }

    private fun onAccountClick(view: View) {
        val item = view.tag
        // Views whose tag is not an EnrollmentItem are ignored.
        if (item is EnrollmentAdapter.EnrollmentItem) {
            settings?.enrollmentId = item.enrollment.id
            settings?.planName = item.enrollment.plan.name
            rebuildItems()
        }
    }

    private fun onSaveClick(view: View) {
        settings?.enabled = binding.enableSwitch.isChecked
        val destination = findNavController().previousBackStackEntry
        // The result is written before popping, so the previous entry can read it once it is back
        // on top.
        destination?.savedStateHandle?.set("pfa_settings", settings)
        findNavController().popBackStack()
    }

    private fun rebuildItems() {
        items.clear()

        for (info in pfaEnrollments) {
            // Each EnrollmentInfo becomes an Enrollment that carries only its id and plan name.
            val e = Enrollment().apply {
                id = info.id
                plan = Plan().apply {
                    name = info.name
                }
            }
            // A row is selected only when settings exist and their enrollmentId equals this id;
            // with enrollmentId 7, only rows with id 7 are marked.
            val selected = settings?.let {
                if (info.id == it.enrollmentId) {
                    true
                } else false
            } ?: false
            val item = EnrollmentAdapter.EnrollmentItem(0, e, selected)
            items.add(item)
        }

        adapter?.setItems(items)
        // Full refresh, since every row's selection may have changed.
        adapter?.notifyDataSetChanged()
    }

}
