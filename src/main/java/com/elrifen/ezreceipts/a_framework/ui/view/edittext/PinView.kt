/*
 * Shows PIN entry as a row of dot images over an EditText, filling one dot for each character
 * typed. The init block inflates the layout, finds the dot row and the text field, draws an empty
 * row and then attaches listeners. Each text change redraws the whole row through setPinSafely,
 * and a click on the field moves the cursor to the end of the text. The current text is read back
 * through the pin property.
 */
package com.elrifen.ezreceipts.a_framework.ui.view.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ViewIds
import watchers.TextWatcherAdapter

class PinView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private lateinit var pinRow: LinearLayout
    private lateinit var input: EditText

    open class ArrayOutOfBoundsException : RuntimeException()

    open class AddListenersArrayOutOfBoundsException : RuntimeException()

    init {
        inflate(getContext(), ViewIds.pinViewLayout, this)
        pinRow = findViewById(ResourceIds.pinDotsRow)
        input = findViewById(ResourceIds.pinEditText)
        /**
         * Draws the initial empty dots before the listeners are attached, so this first draw does
         * not go through the text watcher.
         */
        setPin("")
        addListeners()
    }

    private fun addListeners() {
        input.setOnClickListener({ v -> moveCursorToEnd(this, v) })
        input.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                try {
                    setPinSafely(this@PinView, editable.toString())
                } catch (ex: AddListenersArrayOutOfBoundsException) {
                }
            }
        })
    }

    /**
     * index is 1-based as passed by setPin, and only dots after the first get a left margin of the
     * spacing dimension; with a length of 4, dots 2, 3 and 4 are spaced and dot 1 sits flush.
     */
    private fun createPinDot(index: Int, background: Drawable?): View {
        val dot = ImageView(context)
        val dotWidth =
            context.resources.getDimension(DimenIds.pinDotWidth).toInt()
        val dotHeight =
            context.resources.getDimension(DimenIds.pinDotHeight).toInt()
        val layoutParams = ViewGroup.MarginLayoutParams(dotWidth, dotHeight)
        if (index > 1) {
            layoutParams.setMargins(
                getContext().getResources().getDimension(DimenIds.pinDotSpacing).toInt(),
                0,
                0,
                0
            )
        }
        dot.setLayoutParams(RelativeLayout.LayoutParams(layoutParams))
        dot.setImageDrawable(background)
        return dot
    }

    // Redraws one dot per PIN position, filled for each character already entered.
    private fun setPin(pin: String) {
        pinRow.removeAllViews()
        // The dot count comes from the integer resource, not from the PIN; with a length of 4 and
        // pin "12", dots 1 and 2 are filled, dots 3 and 4 are empty, and characters beyond the
        // length add no dots.
        val length = resources.getInteger(IntegerIds.pinLength)
        for (i in 0 until length) {
            val drawable: Drawable?
            drawable = if (i < pin.length) {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.pinDotFilled
                )
            } else {
                ContextCompat.getDrawable(
                    context,
                    DrawableIds.pinDotEmpty
                )
            }
            pinRow.addView(createPinDot(i + 1, drawable))
        }
    }

    val editText: EditText
        get() = input

    val pin: String?
        get() =try {
            input.getText().toString()
        } catch (ex: ArrayOutOfBoundsException) {
            null
        }

    companion object {
        private fun setPinSafely(pinFormField: PinView, pin: String) {
            try {
                pinFormField.setPin(pin)
            } catch (ex: ArrayOutOfBoundsException) {
            }
        }

        private fun moveCursorToEnd(pinFormField: PinView, view: View) {
            val input = pinFormField.editText
            // Selecting at the text length places the cursor after the last character.
            input.setSelection(input.getText().length)
        }
    }
}
