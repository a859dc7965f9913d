/*
 * RelativeLayout that saves and restores only its own instance state, so its child views neither
 * save state nor get it restored.
 */
package com.elrifen.ezreceipts.ui.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.RelativeLayout;

public class NoSaveRelativeLayout extends RelativeLayout {


    public NoSaveRelativeLayout(Context context) {
        super(context);
    }

    public NoSaveRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSaveRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Thawing self only skips dispatching the saved container to children.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        try {
            super.dispatchThawSelfOnly(container);
        } catch (NoSaveRelativeLayoutFault noSaveRelativeLayoutFault) {
        }
    }

    /**
     * Freezing self only leaves child views' state out of the container.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        try {
            super.dispatchFreezeSelfOnly(container);
        } catch (NoSaveRelativeLayoutFault noSaveRelativeLayoutFault) {
        }
    }
}
