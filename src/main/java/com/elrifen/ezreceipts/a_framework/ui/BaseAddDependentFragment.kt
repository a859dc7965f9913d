/*
 * A base fragment for an add-dependent form with first and last name fields, a relationship
 * dropdown and a round photo preview. Subclasses supply the presenter, the form data and the
 * dependent label used in titles and dialogs. onViewReady copies formData into the views and wires
 * the listeners. From then on, text watchers and dropdown picks write edits back into
 * formData.details and notify the presenter. The delete and retry dialogs send their button result
 * to presenter.onPositiveAction or onNegativeAction. The adapter and views exist only after
 * onViewReady, so the protected refresh helpers depend on it having run.
 */
package com.elrifen.ezreceipts.a_framework.ui

import android.content.DialogInterface
import android.graphics.Bitmap
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import app.image.ImageLoader
import android.widget.ImageView.ScaleType
import app.bitmap.SubsetBitmapLoader
import app.enrollment.RoundedBitmapDrawable
import app.format.AccessibilityText
import app.format.DateFormatter
import app.format.UiHelper
import app.images.DependentListItems
import watchers.TextWatcherAdapter
import app.presenter.DependentFormData
import app.presenter.DependentPresenter
import app.ui.PhotoOptionChooserFragment
import app.billing.DependentTypeInfo
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.comm.FileStreamSource
import com.elrifen.ezreceipts.databinding.FragmentAddDependentBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import java.util.Locale

abstract class BaseAddDependentFragment<VB: ViewBinding>
    : PhotoOptionChooserFragment<FragmentAddDependentBinding>() {

    /**
     * Null until onViewReady builds it, so the safe call in refreshInputFields does nothing before
     * then.
     */
    private var dependentAdapter: ArrayAdapter<String>? = null

    abstract val presenter: DependentPresenter
    abstract val formData: DependentFormData?
    abstract val dependentName: String

    /**
     * Keeps the order of dependentTypes, so a dropdown position is also an index into
     * formData.dependentTypes; for types [A, B], picking position 1 reads dependentTypes[1].
     */
    private fun collectItemNames(dependentTypes: List<DependentTypeInfo>): ArrayList<String> {
        val itemNames = ArrayList<String>()
        for (dependentType in dependentTypes) {
            itemNames.add(dependentType.typeName)
        }
        return itemNames
    }

    /**
     * Cancel always comes last; the two existing-photo options are added before it only when a
     * photo is present, giving super's items plus one or three.
     */
    override fun addOptions(items: MutableList<Any?>, dpImageInfo: ImageInfo2) {
        super.addOptions(items, dpImageInfo)
        // Both the holder and the value its get() returns must be non-null before the photo counts
        // as present.
        if (dpImageInfo.image != null && dpImageInfo.image?.get() != null) {
            val selectByName = getString(ResourceIds2.existingPhotoOptionPrimary)
            items.add(DependentListItems.TextListItem(selectByName))
            val selectNew = getString(ResourceIds2.existingPhotoOptionSecondary)
            items.add(DependentListItems.TextListItem(selectNew))
        }

        val cancelText = getString(ResourceIds2.cancelOption)
        items.add(DependentListItems.TextListItem(cancelText))
    }

    /**
     * Does nothing when formData or its imageInfo is null. image.title is read as a file path and
     * image.image as the crop region. The result is a square of dependentPhotoSize pixels in
     * RGB_565. With no path or no bitmap, the placeholder drawable is shown instead.
     */
    protected fun updatePhotoSection() {
        val image = formData?.imageInfo
        if (image != null) {
            var bitmap: Bitmap? = null
            val path = image.title
            if (path != null) {
                val size = resources.getDimension(DimenIds.dependentPhotoSize).toInt()
                val stream = FileStreamSource(path)
                val scaleType = ScaleType.CENTER_CROP
                val rect = image.image?.get()
                val requestOut = ImageLoader.load(SubsetBitmapLoader(stream, intArrayOf(size, size),
                    rect, scaleType, Bitmap.Config.RGB_565))
                bitmap = requestOut.getBitmap()
            }

            val b = binding
            val drawable = if (bitmap != null) RoundedBitmapDrawable(bitmap) else ResourcesCompat.getDrawable(resources,
                DrawableIds.dependentPhotoPlaceholder, requireActivity().theme)
            b.icon.setImageDrawable(drawable)

            // The add-photo label shows only while no real photo is displayed.
            b.addPhotoLbl.visibility = if (bitmap == null) View.VISIBLE else View.GONE
            AccessibilityText.makeAccessible(b.addPhotoLbl)
        }
    }

    /**
     * Truncates to the configured limit and warns once; with a limit of 20 and 25 typed
     * characters, the first 20 are kept. The replace re-runs afterTextChanged, but that pass sees
     * length equal to the limit and stops.
     */
    private fun enforceMaxLength(s: Editable) {
        val maxLength = resources.getInteger(IntegerIds.maxNameLength)
        if (s.length > maxLength) {
            dialogCreator.showDialogWithOk(context, getString(ResourceIds2.nameTooLongTitle),
                String.format(getString(ResourceIds2.nameTooLongMessageFormat), maxLength), null, null)
            s.replace(0, s.length, s.subSequence(0, maxLength))
        }
    }

    /**
     * Each call adds one more watcher to each field, so calling it twice would write every edit
     * twice and could show the length dialog twice.
     */
    protected fun setupInputFieldsListener() {
        val firstNameTw: TextWatcherAdapter = object : TextWatcherAdapter() {
            override fun afterTextChanged(e: Editable) {
                enforceMaxLength(e)

                val dependentInfo = formData?.details
                if (dependentInfo != null) {
                    val b = binding
                    // Reads the field itself rather than e, trimmed of leading and trailing spaces
                    // and control characters, so details never store padded names.
                    val firstN = b.firstNameLayout.editText?.text.toString().trim { it <= ' ' }
                    dependentInfo.firstName = firstN
                }
            }
        }

        val lastNameTw: TextWatcherAdapter = object : TextWatcherAdapter() {
            override fun afterTextChanged(e: Editable) {
                enforceMaxLength(e)

                val dependentInfo = formData?.details
                if (dependentInfo != null) {
                    val b = binding
                    val lastN = b.lastNameLayout.editText?.text.toString().trim { it <= ' ' }
                    dependentInfo.lastName = lastN
                }
            }
        }

        val b = binding
        b.firstNameLayout.editText?.addTextChangedListener(firstNameTw)
        b.lastNameLayout.editText?.addTextChangedListener(lastNameTw)
    }

    /**
     * The stored display text is copied into the dropdown only when it is non-empty. Setting text
     * on an auto-complete field filters its list, and filter(null) restores the full list. The
     * content description is the hint plus the selection, for example "Relationship, Child", or
     * the hint alone when the field is empty.
     */
    protected fun refreshInputFields() {
        val depName = formData?.details?.relationshipCodeDisplayText
        if (!TextUtils.isEmpty(depName)) {
            binding.dropdownLayout.visibility = View.VISIBLE
            val edit = binding.dropdownLayout.editText
            if (edit != null) {
                edit.setText(formData?.details?.relationshipCodeDisplayText)
            }
        }
        dependentAdapter?.filter?.filter(null)
        val b = binding
        val title = getString(ResourceIds2.dependentTypeHint)
        val edit = b.dropdownLayout.editText
        val selection = if (TextUtils.isEmpty(edit?.text)) "" else ", " + b.dropdownLayout.editText?.text
        b.dropdownLayout.contentDescription = AccessibilityText.describe(title + selection)
    }

    /**
     * formData must be non-null here, because the !! throws otherwise. The message shows the
     * stored first and last names separated by a space.
     */
    protected fun showDeleteConfirmDialog() {
        val context = requireContext()
        val title = String.format(getString(ResourceIds2.deleteDependentTitleFormat), dependentName)
        val msgString = String.format(getString(ResourceIds2.deleteDependentMessageFormat),
            "${formData!!.details?.firstName} ${formData!!.details?.lastName}")
        val cancel = getString(ResourceIds2.deleteDialogCancel)
        val confirm = String.format(getString(ResourceIds2.deleteDialogConfirmFormat), dependentName)
        dialogCreator.showSimpleDialog(context, title, msgString, cancel, confirm
        ) { dialog, which -> onDeleteDialogResult(dialog, which) }
    }

    /**
     * Title and message come from formData.messageInfo, so the presenter must fill that in before
     * calling this.
     */
    protected fun showErrorDialog() {
        dialogCreator.showMessageDialog(requireContext(), formData?.messageInfo?.title,
            formData?.messageInfo?.message, getString(ResourceIds2.ok), null, null,
            android.R.attr.alertDialogIcon, false)
    }

    /**
     * The dialog callback maps BUTTON_POSITIVE to presenter.onPositiveAction and any other button
     * to onNegativeAction.
     */
    protected fun showRetryDialog() {
        val context = requireContext()
        val title = String.format(getString(ResourceIds2.retryTitleFormat), dependentName)
        // Locale.US keeps the lowercasing the same whatever the device locale is.
        val msg = String.format(getString(ResourceIds2.retryMessageFormat), dependentName.lowercase(
            Locale.US
        ))
        val retryNowText = getString(ResourceIds2.retryNow)
        val remindLaterText = getString(ResourceIds2.remindLater)
        dialogCreator.showSimpleDialog(context, title, msg, retryNowText, remindLaterText
        ) { dialog, which -> onRetryDialogResult(dialog, which) }
    }

    protected fun showInfoDialog() {
        val context = requireContext()
        val title = getString(ResourceIds2.infoDialogTitle)
        val message = String.format(getString(ResourceIds2.infoDialogMessageFormat),
            dependentName.lowercase(Locale.US))
        dialogCreator.showErrorDialogDirect(context, title, message, null, null, true)
    }

    /**
     * Requires headerLayout to be non-null. formData and its dependentTypes must also be set,
     * because the cast on the adapter line fails on null.
     */
    override fun onViewReady(view: View) {
        super.onViewReady(view)

        headerLayout!!.setMode(HeaderLinearLayout.Mode.TOP)
        headerLayout!!.setTitle(String.format(getString(ResourceIds2.headerTitleFormat), dependentName))
        headerLayout!!.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)

        // Both name fields share this one filter instance.
        val inputFilter = DateFormatter.ConfigHolder.createFilter(false, "")

        val b = binding

        val b1 = b.firstNameLayout
        b1.hint = getString(ResourceIds2.firstNameHint)
        b1.editText?.setText(formData?.details?.firstName)
        b1.editText?.filters = arrayOf(inputFilter)
        b1.editText?.inputType = UiHelper.inputType

        val b2 = b.lastNameLayout
        b2.hint = getString(ResourceIds2.lastNameHint)
        b2.editText?.setText(formData?.details?.lastName)
        b2.editText?.filters = arrayOf(inputFilter)
        b2.editText?.inputType = UiHelper.inputType

        b.contentLayout.contentDescription = AccessibilityText.describe(getString(ResourceIds2.photoButtonDescription))
        // Tapping the photo area opens the photo option chooser for the current dependent.
        b.contentLayout.setOnClickListener { onNextClicked() }

        b.dropdownLayout.hint = getString(ResourceIds2.dependentTypeHint)
        dependentAdapter = ArrayAdapter(requireContext(), ViewIds.dropdownItemLayout, ResourceIds.resId2131363518,
            collectItemNames(formData?.dependentTypes as List<DependentTypeInfo>))
        (b.dropdownLayout.editText as AutoCompleteTextView).setAdapter(dependentAdapter)
        // The clicked position indexes formData.dependentTypes directly, which relies on the order
        // kept by collectItemNames.
        b.dropdownInput.setOnItemClickListener {
            parent, view1, position, id ->
            onDependentSelected(parent, view1, position, id)
        }
        b.dropdownLayout.isEnabled = true

        // The submit button clears the dependent through the presenter.
        b.submitButton.setOnClickListener { onClearClicked() }
        b.firstNameLayout.editText?.requestFocus()
        // The first-name layout must contain an edit text, because the !! throws otherwise.
        onViewFocused(b.firstNameLayout.editText!!)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddDependentBinding
        get() = FragmentAddDependentBinding::inflate

    override val layoutResId: Int
        get() = ViewIds.fragmentAddDependentLayout

    /**
     * Hides the keyboard first and does nothing more when details is null; otherwise the
     * dependent's id selects which photo options are offered.
     */
    private fun onNextClicked() {
        hideKeyboardForView(headerLayout)

        val dependentInfo = formData?.details
        if (dependentInfo != null) {
            val id = dependentInfo.id
            showOptionDialog(id)
        }
    }

    /**
     * Stores both the code and the display text, so refreshInputFields can show the choice again
     * later before the presenter reacts to the change.
     */
    private fun onDependentSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val typeId = formData?.dependentTypes!![position].typeCode
        val typeName = formData?.dependentTypes!![position].typeName

        formData?.details?.relationshipCode = typeId
        formData?.details?.relationshipCodeDisplayText = typeName

        presenter.onDependentChanged()
    }

    private fun onClearClicked() {
        hideKeyboardForView(headerLayout)
        presenter.clearDependent()
    }

    /**
     * Only the positive button confirms; any other result, such as cancel, goes to
     * onNegativeAction.
     */
    private fun onDeleteDialogResult(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.onPositiveAction()
        } else {
            presenter.onNegativeAction()
        }
    }

    /**
     * Uses the same mapping as the delete dialog, so the presenter must track which dialog is open
     * to tell the two results apart.
     */
    private fun onRetryDialogResult(dialog: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            presenter.onPositiveAction()
        } else {
            presenter.onNegativeAction()
        }
    }
}
