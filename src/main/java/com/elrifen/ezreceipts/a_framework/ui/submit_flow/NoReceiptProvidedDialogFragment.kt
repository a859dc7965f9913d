/*
 * Shows a no-receipt dialog with a toggle, two clickable text views and a warning hint, and passes
 * each user action to an injected presenter. onRestoreBundle builds the view state, taking it from
 * the saved bundle when one is stored there, and the toggle writes into it. When the presenter
 * calls captureReceiptImage, the container view is drawn into a bitmap, stored as PNG bytes in the
 * view state, and then submitNoReceipt is called. returnNoReceiptResult reports a true flag to the
 * previous back stack entry and closes the dialog.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.format.AccessibilityText
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.NoReceiptProvidedContract
import submitcontract.NoReceiptProvidedPresenter
import com.elrifen.b_adapter.presenter.submit_flow.NoReceiptProvidedPresenterContract.NoReceiptProvidedViewState
import app.ui.binding.DialogNoReceiptBinding
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.dialog.DialogCreator
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import injection.FragmentInjector

class NoReceiptProvidedDialogFragment : BaseDialogFragment(), NoReceiptProvidedContract {

    @Inject
    lateinit var dialogCreator: DialogCreator

    @Inject
    lateinit var presenter: NoReceiptProvidedPresenter

    override var viewState: NoReceiptProvidedViewState? = null

    private var _binding: DialogNoReceiptBinding? = null
    /**
     * Throws when read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    val binding: DialogNoReceiptBinding get() = _binding!!

    override fun getViewStateContract(): BaseViewState? {
        return viewState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogNoReceiptBinding.bind(inflater.inflate(R.layout.dialog_no_receipt, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, so any later binding access throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dialogCreator and presenter are lateinit, so using either before this call throws
        // UninitializedPropertyAccessException.
        FragmentInjector.inject(this)
    }

    override fun captureReceiptImage() {
        // Size comes from the container's laid-out width and height, and createBitmap throws if
        // either is zero, as it is before layout.
        val bitmap = Bitmap.createBitmap(binding.container.width, binding.container.height, Bitmap.Config.RGB_565)
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        // The white fill gives parts of the container that draw nothing a white background in the
        // image.
        canvas.drawColor(ContextCompat.getColor(requireContext(), android.R.color.white))
        binding.container.draw(canvas)

        // With no view state, no image is stored, but submitNoReceipt still runs below.
        viewState?.let {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so compress ignores the quality argument of 0.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream)
            val byteArray = stream.toByteArray()
            it.receiptImage = byteArray
        }
        presenter.submitNoReceipt()
    }

    override fun onRestoreBundle(savedInstanceState: Bundle?) {
        // Starts from a fresh state, which is replaced only when the bundle holds one under the
        // view state key, and that restored state is flagged.
        viewState = NoReceiptProvidedViewState()
        savedInstanceState?.apply {
            if (containsKey(BaseFragment.getViewStateKey())) {
                viewState = getSerializable(BaseFragment.getViewStateKey()) as NoReceiptProvidedViewState
                viewState?.isRestored = true
            }
        }
    }

    override fun setUpViews(view: View) {
        binding.subtitleView.contentDescription = AccessibilityText.formatDescription(getString(R.string.no_receipt_subtitle))
        binding.subtitleView.setOnClickListener {
            presenter.onPrimaryClick()
        }
        binding.titleView.contentDescription = AccessibilityText.formatDescription(getString(R.string.no_receipt_title))
        binding.titleView.setOnClickListener {
            presenter.onSecondaryClick()
        }
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewState?.isToggled = isChecked
            presenter.onToggleChanged()
        }
    }

    override fun initViews() {
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun hideWarning() {
        binding.hintView.visibility = View.GONE
    }

    override fun showWarning() {
        binding.hintView.visibility = View.VISIBLE
        AccessibilityText.markWarning(binding.hintView)
    }

    override fun close() {
        dismiss()
    }

    override fun showDialog() {
        // The message is forced non-null, so a missing view state or message throws here.
        dialogCreator.showSimpleError(requireContext(), viewState?.createMessage()!!, null, null, null)
    }

    override fun returnNoReceiptResult() {
        val handle = findNavController().previousBackStackEntry
        // Set before popping, so the previous screen finds the flag in its savedStateHandle under
        // "noReceiptProvided" when it resumes.
        handle?.savedStateHandle?.set("noReceiptProvided", true)
        findNavController().popBackStack()
        dismiss()
    }

    companion object {}

}
