/*
 * Vertical compound view that inflates a date-of-birth layout into itself, keeps references to its
 * input field, content area and date picker, and exposes the text typed in the input field.
 */
package com.elrifen.ezreceipts.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

import java.util.Objects;

public class DobPicker extends LinearLayout {
    private final TextInputLayout dateInputLayout;
    private final LinearLayout contentLayout;
    private final DatePicker datePicker;

    public DobPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as root attaches the layout here, so the lookups below search the
        // freshly added children.
        View view = inflate(context, ViewIds.dobPickerView, this);
        dateInputLayout = view.findViewById(ResourceIds.dobInputLayout);
        contentLayout = view.findViewById(ResourceIds.dobContentLayout);
        datePicker = view.findViewById(ResourceIds.dobDatePicker);
    }
    public String getDateFromTopArea() {
        try {
            return Objects.requireNonNull(this.dateInputLayout.getEditText()).getText().toString();
        } catch (DobPickerFault e) {
            return null;
        }
    }
}
