/*
 * Shows a date-picker dialog whose footer text, allowed range and starting day depend on a mode
 * and dates passed as fragment arguments. onCreate copies those arguments into fields, and
 * onViewCreated reads the fields, so arguments must be set before the fragment is created. When
 * Done is pressed, the picked day is written into the previous back-stack entry's saved state and
 * the dialog closes.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.ViewBindingDialogFragment
import com.elrifen.ezreceipts.StringResources
import app.ui.binding.DatePickerBinding
import injection.FragmentInjector
import app.billing.CalendarDate
import app.ui.image.DatePickerMode
import app.format.DateFormatting
import java.util.TimeZone

class SelectDateDialogFragment : ViewBindingDialogFragment<DatePickerBinding>(DatePickerBinding::inflate){
    /**
     * Null until onCreate reads the arguments, and stays null for any key that was not passed.
     */
    private var mode: DatePickerMode? = null
    private var currentTime: CalendarDate? = null
    private var minTime: CalendarDate? = null
    private var maxTime: CalendarDate? = null
    private var isBenefitMonth: Boolean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mode = it.getSerializable("date_picker_mode") as DatePickerMode?
            currentTime = it.getSerializable("date_current_time") as CalendarDate?
            minTime = it.getSerializable("date_min_time") as CalendarDate?
            maxTime = it.getSerializable("date_max_time") as CalendarDate?
            isBenefitMonth = it.getSerializable("is_benefit_month") as Boolean?
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentInjector.inject(this)
        // A mode of HCCR_DATE or a missing mode throws here, before any picker setup runs.
        when(this@SelectDateDialogFragment.mode) {
            DatePickerMode.SERVICE_DATE->binding.footerText.text = getString(StringResources.serviceDateFooter)
            DatePickerMode.BIRTH_DATE->binding.footerText.text = getString(StringResources.birthDateFooter)
            DatePickerMode.AS_OF_DATE->binding.footerText.text = getString(StringResources.asOfDateFooter)
            DatePickerMode.END_DATE -> binding.footerText.text = getString(StringResources.endDateFooter)
            DatePickerMode.START_DATE -> binding.footerText.text = getString(StringResources.startDateFooter)
            DatePickerMode.HCCR_DATE, null -> throw java.lang.RuntimeException("This mode is not supported")
            else -> {}
        }

        // The range is set before the initial day, so the starting date is applied within the
        // final min/max bounds.
        updateMinMaxDates()
        updatePickerDate()
        binding.doneButton.setOnClickListener(::onDoneClick)
    }
    private fun updatePickerDate() = with(binding.datePicker) {
        when(this@SelectDateDialogFragment.mode) {
            DatePickerMode.START_DATE -> {
                // Without a preset date, a benefit-month start date opens on the earliest allowed day
                if(isBenefitMonth == true && currentTime == null) {
                    updateDate(minTime!!.year, minTime!!.month, minTime!!.day)
                } else {
                    if(currentTime != null)
                        updateDate(currentTime!!.year, currentTime!!.month, currentTime!!.day)
                }
            }
            // With no preset date, the picker starts at minTime if one exists; with neither, it
            // keeps its own default day.
            DatePickerMode.END_DATE -> {
                if (currentTime == null
                    && minTime != null) {
                    updateDate(minTime!!.year, minTime!!.month, minTime!!.day)
                } else if (currentTime != null) {
                    updateDate(currentTime!!.year, currentTime!!.month, currentTime!!.day)
                }
            }
            else -> {
                if(currentTime != null)
                    updateDate(currentTime!!.year, currentTime!!.month, currentTime!!.day)
            }

        }
    }
    /**
     * Both minTime and maxTime are required; the !! throws if either argument is missing. Each
     * date is turned into milliseconds using the device's default time zone.
     */
    private fun updateMinMaxDates() {
        binding.datePicker.maxDate = DateFormatting.helper.toMillis(
            date = maxTime!!,
            timeZone = TimeZone.getDefault()
        )
        binding.datePicker.minDate = DateFormatting.helper.toMillis(
            date = minTime!!,
            timeZone = TimeZone.getDefault()
        )
    }
    private fun onDoneClick(view: View) {
        // This is null when no entry sits below this dialog; then nothing is saved, but the dialog
        // still pops.
        val savedStateHandle = findNavController().previousBackStackEntry?.savedStateHandle
        // The key is the mode's toString(), so the caller must read back the same key. The month
        // is passed exactly as DatePicker reports it, the same form that updateDate receives.
        savedStateHandle?.set(
            mode.toString(),
            CalendarDate(
                year = binding.datePicker.year,
                month = binding.datePicker.month,
                day = binding.datePicker.dayOfMonth,
            )
        )
        findNavController().popBackStack()
    }

    companion object {}
}
