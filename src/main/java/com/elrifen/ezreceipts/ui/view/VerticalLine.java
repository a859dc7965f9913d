package com.elrifen.ezreceipts.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The vertical line of a transaction row (view_transaction.xml). TransactionView only shows,
 * hides and re-margins it, so it is a plain view drawn by its layout attributes.
 */
public class VerticalLine extends View {
    public VerticalLine(Context context) {
        super(context);
    }

    public VerticalLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
