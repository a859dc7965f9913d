/*
 * Runs the app-feedback screen, where the user writes a message that is limited in length and
 * characters and submits it through the presenter. The view state follows the same lifecycle as in
 * other settings screens. A fresh or restored state is set in onViewSetup, the presenter is
 * attached in setupViews and detached in releaseViews. After a successful submission the
 * presenter's callback shows a message dialog, and its button leaves the screen. Submission is
 * skipped when the text is blank.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ProvideFeedbackLayoutBinding
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import inputfilter.PatternInputFilter
import javax.inject.Inject
import contract.AppFeedbackPresenter
import contract.AppFeedbackView as ProvideAppFeedbackView
import contract.ProvideAppFeedbackViewState

class ProvideAppFeedbackFragment : BaseFragment<ProvideFeedbackLayoutBinding>(), ProvideAppFeedbackView {

    companion object {
    }

    @Inject
    lateinit var presenter: AppFeedbackPresenter
    private var feedback: ProvideAppFeedbackViewState? = null

    override val viewState: ProvideAppFeedbackViewState? get() = feedback

    override fun onViewSetup(savedInstanceState: Bundle?) {
        feedback = ProvideAppFeedbackViewState()

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(viewStateKey)) {
                // Restores the saved state under viewStateKey and flags it restored.
                feedback = savedInstanceState.getSerializable(viewStateKey) as ProvideAppFeedbackViewState?
                feedback?.setRestored(true)
            }
        }
    }

    override val layoutResId get() = ViewIds.provideFeedbackLayout

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ProvideFeedbackLayoutBinding
        get() = ProvideFeedbackLayoutBinding::inflate

    override val analyticsScreenName get() = "Provide App Feedback Screen"

    /**
     * Does nothing unless a state exists and it carries a message.
     */
    override fun showDialog() {
        val state = feedback
        if (state == null) return

        val message = state.getDialogMessage()
        if (message == null) return

        dialogCreator.showErrorDialog(requireContext(), message, onMaintenanceModeDismissListener, null, null)
    }

    override fun updateLoadingState() {
        // A null state is treated as not loading.
        toggleLoadingDialog(feedback?.isLoading() == true)
    }

    override fun showAppFeedbackSuccessfullySubmited() {
        // The tap first navigates back and then hides the keyboard that belonged to the feedback
        // field.
        val clickListener: (DialogInterface, Int) -> Unit = { _, _ ->
            requireActivity().onBackPressed()
            hideKeyboardForView(viewBinding.feedbackMessage)
        }
        dialogCreator.showMessageDialog(
            context, "", getString(ResourceIds2.feedbackSubmittedMessage),
            null, DialogInterface.OnClickListener(clickListener), false)
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.setTitle(getString(ResourceIds2.provideFeedbackTitle))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)

        headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressed() }

        // The maximum length comes from an integer resource. The pattern matches any character
        // other than letters, digits, space, CR, LF and the quoted punctuation !$()-+=,.
        viewBinding.feedbackMessage.filters = arrayOf(
            InputFilter.LengthFilter(resources.getInteger(IntegerIds.feedbackMaxLength)),
            PatternInputFilter("[^a-zA-Z0-9 \r\n\\Q!$()-+=,.\\E]")
        )

        viewBinding.submitButton.setOnClickListener {
            val message = viewBinding.feedbackMessage.text.toString()
            // Text like "   " trims to empty and is ignored. Non-blank text is sent untrimmed,
            // exactly as typed.
            if (message.trim().isNotEmpty()) {
                presenter.onSubmitFeedback(message)
            }
        }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

}
