package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.ViewBindingDialogFragment
import com.elrifen.ezreceipts.databinding.DialogFragmentEnterNumberInputBinding

/**
 * Dialog in which a number for a health-care pay-my-provider claim is typed. Text longer than the
 * maximum length given in the arguments is cut back and a warning is shown (EnterNumberTextWatcher);
 * confirm hands the number back to the screen that opened the dialog.
 */
class HcPmpEnterNumberDialogFragment :
    ViewBindingDialogFragment<DialogFragmentEnterNumberInputBinding>(EnterNumberInflater) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val maxLength = arguments?.getInt(MAX_LENGTH_KEY, DEFAULT_MAX_LENGTH) ?: DEFAULT_MAX_LENGTH
        binding.warningTv.visibility = View.INVISIBLE
        binding.numberInputEditText.setText(arguments?.getString(NUMBER_KEY).orEmpty())
        binding.numberInputEditText.addTextChangedListener(EnterNumberTextWatcher(maxLength, this))
        binding.confirmButton.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle
                ?.set(NUMBER_KEY, binding.numberInputEditText.text?.toString().orEmpty())
            findNavController().popBackStack()
        }
    }

    companion object {
        const val NUMBER_KEY = "hc_pmp_number"
        const val MAX_LENGTH_KEY = "hc_pmp_number_max_length"
        const val DEFAULT_MAX_LENGTH = 20
    }
}
