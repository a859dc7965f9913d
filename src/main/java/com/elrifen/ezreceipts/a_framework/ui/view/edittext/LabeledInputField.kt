/*
 * A compound view that inflates a layout holding a Material TextInputLayout and TextInputEditText,
 * reads a hint and an input type from XML attributes, and applies them to those inner views. Every
 * constructor goes through init, which assigns the lateinit view fields, so no other member works
 * before it finishes. The two accessor properties expose the inner views, and the remaining
 * methods pass filters, text, input type and padding on to the edit text.
 */
package com.elrifen.ezreceipts.a_framework.ui.view.edittext

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.format.UiHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.StyleableIds
import com.elrifen.ezreceipts.ViewIds

class LabeledInputField : RelativeLayout {
    private var hint: String?
    private var inputType: Int = 0
    private lateinit var layout: TextInputLayout
    private lateinit var editText: TextInputEditText

    open class ArrayOutOfBoundsException : RuntimeException()

    constructor(context: Context) : super(context) {
        hint = ""
        init(context, null, -1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        hint = ""
        init(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        hint = ""
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes the hint stays empty and the input type stays 0.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                StyleableIds.labeledInputField,
                defStyleAttr,
                0
            )
            hint = typedArray.getString(StyleableIds.styleableMode)
            inputType = typedArray.getInt(StyleableIds.styleableFlag, 0)
            // The typed array is recycled after both values are read and is not touched again.
            typedArray.recycle()
        }

        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below can find them.
        inflate(getContext(), ViewIds.labeledInputFieldLayout, this)

        layout = findViewById(ResourceIds.labeledInputLayout)
        layout.hint = "" + hint
        editText = findViewById(ResourceIds.labeledInputEditText)
        editText.inputType = inputType
        UiHelper.impl.setupSelectionCallback(editText)
    }

    val etTv: TextInputLayout
        get() = layout

    val etData: TextInputEditText
        get() = editText

    fun setEditTextMaxLength(length: Int) {
        // The single length filter replaces every filter already on the edit text, so filters set
        // earlier through setFilters or configure are dropped.
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        editText.setFilters(filterArray)
    }

    fun setFilters(inputFilters: Array<InputFilter?>) {
        editText.setFilters(inputFilters)
    }

    /**
     * Sets the field up in one call: its first text, its filters and its input type. When
     * cursorChangeEnabled is false a tap keeps the cursor at the end of the text.
     */
    fun configure(cursorChangeEnabled: Boolean, initialValue: String, filters: Array<InputFilter>, inputType: Int) {
        // The field is updated too, so it stays in step with the edit text.
        this.inputType = inputType
        editText.inputType = inputType
        editText.filters = filters
        // The text is set after the filters, so they apply to it: with LengthFilter(3), "abcdef"
        // is stored as "abc".
        editText.setText(initialValue)
        if (!cursorChangeEnabled) {
            // Each tap moves the cursor to the text length, so for "12.50" it lands at position 5.
            editText.setOnClickListener { editText.setSelection(editText.length()) }
        }
    }

    /** Padding of the text inside the field, in pixels. */
    fun setPaddings(left: Int, top: Int, right: Int, bottom: Int) {
        editText.setPadding(left, top, right, bottom)
    }
}
