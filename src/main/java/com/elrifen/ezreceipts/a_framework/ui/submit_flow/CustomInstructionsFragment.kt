/*
 * Shows one set of custom instructions: the header title joins the view state's name with two
 * string resources, and the body renders the state's signature as HTML. The presenter is attached
 * in setupViews and destroyed in releaseViews. The next button forwards to the presenter, which
 * answers through showNext or showErrorDialog.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import app.presenter.BaseViewState
import app.presenter.model.CustomInstructionsPresenter
import com.elrifen.b_adapter.presenter.submit_flow.CustomInstructionsPresenterContract
import app.presenter.model.CustomInstructionsView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentCustomInstructionsBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject

class CustomInstructionsFragment : BaseFragment<FragmentCustomInstructionsBinding>(), CustomInstructionsView {
    /**
     * Replaced on every onViewSetup, either by a fresh state or by the copy saved under
     * viewStateKey.
     */
    override var viewState: CustomInstructionsPresenterContract.CustomInstructionsViewState? = null

    @Inject
    lateinit var presenter: CustomInstructionsPresenter

    private fun handleBackClick(v: View) {
        requireActivity().onBackPressed()
    }

    private fun handleNextClick(v: View) {
        presenter.onNextClicked()
    }

    override val layoutResId: Int
        get() = R.layout.fragment_custom_instructions

    override fun shouldClearTaskOnLogout(): Boolean {
        return true
    }

    override fun getBaseViewState(): BaseViewState? {
        return viewState
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = CustomInstructionsPresenterContract.CustomInstructionsViewState()

        // set up viewstate if there is one to restore
        savedInstanceState?.let { b ->
            val vs = viewStateKey

            // A bundle without viewStateKey, as on first creation, keeps the fresh state; a stored
            // one replaces it and is marked restored.
            if (b.containsKey(vs)) {
                viewState = b.getSerializable(vs) as CustomInstructionsPresenterContract.CustomInstructionsViewState
                viewState?.setRestored(true)
            }
        }
    }

    override fun showErrorDialog() {
        // Passes this screen's destination id together with the action that leads to the error
        // dialog.
        navigateIfCurrent(R.id.custom_instructions_fragment, R.id.action_custom_instructions_fragment_to_dialog)
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        // Example: a name of Lunch gives "Lunch " followed by the label and suffix strings, each
        // separated by one space.
        headerLayout.setTitleText(viewState?.name + " " +
                getString(R.string.custom_instructions_header_label) + " " +
                getString(R.string.custom_instructions_header_suffix))

        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.mode = HeaderLinearLayout.Mode.TOP
        // The header's left text acts as a back button, handled by the activity's back press.
        headerLayout.leftTv.setOnClickListener { v: View ->
            handleBackClick(v)
        }
        // A null signature renders as empty text; legacy mode puts two newlines between block
        // elements.
        binding.instructionsTv.text = HtmlCompat.fromHtml(viewState?.signature ?: "",HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.nextBtn.setOnClickListener { v: View ->
            handleNextClick(v)
        }
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override val analyticsScreenName: String get() {
        return "Custom Instructions"
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomInstructionsBinding get() {
        return FragmentCustomInstructionsBinding::inflate
    }

    companion object {}

    /** The graph has no step after the instructions: back to the screen that opened them. */
    override fun showNext() {
        navController.popBackStack()
    }
}
