/*
 * Shows a dialog with one text field where the user types a provider name, and returns the result
 * to the previous navigation entry. initEditText runs first in onViewCreated because the text
 * watcher and the submit handler both use editText. A text watcher caps the input at the
 * costMaxChars resource and shows a length warning when the cap is hit. On submit, a trimmed name
 * of at least two characters is wrapped in a ProviderInfo and stored under "selectedProvider" in
 * the previous back stack entry's saved state, and the dialog is dismissed.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.format.AccessibilityText
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.databinding.DialogFragmentAddNewProviderBinding
import app.ui.ViewBindingDialogFragment
import images.AllowedCharsFilter as FandangoSpecification
import injection.FragmentInjector
import app.billing.ProviderInfo
import watchers.TextWatcherAdapter

/**
 * Dialog in which the user types the name of a provider that is not listed. The entered name is
 * handed back to the previous navigation entry as the selected provider.
 */
class PmbAddNewProviderFragment :
        ViewBindingDialogFragment<DialogFragmentAddNewProviderBinding>(
                DialogFragmentAddNewProviderBinding::inflate
        ) {
    /**
     * Assigned only in initEditText; touching it before that call throws.
     */
    private lateinit var editText: TextInputEditText

    private lateinit var providerName: String

    /**
     * Focuses the field and asks the dialog window to show the soft keyboard; with no dialog, the
     * keyboard request is skipped.
     */
    private fun initEditText() {
        editText = binding.providerLayout.findViewById(R.id.textview_addnewprovider)
        editText.requestFocus()
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initEditText()
        FragmentInjector.inject(this)

        // The same limit fills the title prompt and drives the length check in the watcher.
        val maxChars = resources.getInteger(R.integer.costMaxChars)

        val prompt = getString(R.string.title_provider_search)
        binding.titleText.text = String.format(prompt, maxChars)

        // Installs a single input filter built from a character pattern, together with the
        // layout's other settings.
        binding.providerLayout.configure(
                false,
                "",
                arrayOf<InputFilter>(FandangoSpecification("[^a-zA-Z0-9&'#, \\Q.-\\E]")),
                144
        )
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.phone_input_padding_small)
        binding.providerLayout.setPaddings(
                horizontalPadding,
                horizontalPadding,
                horizontalPadding,
                0
        )

        // Place the cursor at the end of the text
        editText.setSelection(editText.length())

        editText.addTextChangedListener(
                object : TextWatcherAdapter() {
                    override fun afterTextChanged(editable: Editable) {
                        super.afterTextChanged(editable)
                        // Removes one trailing character per call. Deleting re-enters
                        // afterTextChanged, so a paste that is three characters over recurses
                        // until the length equals maxChars. The nested call hides the warning,
                        // then this outer call shows it again, so the warning stays visible.
                        if (editable.length > maxChars) {
                            editable.delete(editable.length - 1, editable.length)
                            binding.warningTv.text =
                                    String.format(
                                            getString(R.string.length_exceeded_warning),
                                            maxChars
                                    )
                            binding.warningTv.visibility = View.VISIBLE
                            AccessibilityText.announce(binding.warningTv)
                        } else {
                            binding.warningTv.visibility = View.INVISIBLE
                        }
                    }
                }
        )

        binding.submitButton.setOnClickListener {
            providerName = editText.text?.trim().toString()

            // The name must have at least two characters after trimming: "A " trims to "A" and
            // shows the invalid-entry warning.
            if (providerName.length > 1) {
                //add the provider
                val selectedProvider = ProviderInfo(-1, providerName, null, null)
                // If there is no previous entry, nothing is stored, but the dialog is still
                // dismissed.
                findNavController()
                        .previousBackStackEntry
                        ?.savedStateHandle
                        ?.set("selectedProvider", selectedProvider)

                dismiss()
            } else {
                binding.warningTv.text = getString(R.string.flow_submission_auto_manual_entry_invalid)
                binding.warningTv.visibility = View.VISIBLE
                AccessibilityText.announce(binding.warningTv)
            }
        }
    }
}
