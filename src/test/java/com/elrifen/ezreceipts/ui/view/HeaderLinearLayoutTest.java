/*
 * Robolectric checks of a HeaderLinearLayout built in code from the application context. The tests
 * cover how the right and bottom-right button modes set text and visibility, how TOP mode and
 * wizard steps decide whether the bottom row shows, and how the title setters set text and
 * visibility.
 */
package com.elrifen.ezreceipts.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderLinearLayoutTest {

    private HeaderLinearLayout header() {
        return new HeaderLinearLayout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void iconModeShowsTheButtonWithoutItsText_andGoneHidesIt() {
        HeaderLinearLayout h = header();
        h.setRightText("Apply");
        h.setRightButtonMode(HeaderLinearLayout.BtnMode.TEXT);
        assertEquals("Apply", h.getRightTv().getText().toString());
        h.setRightButtonMode(HeaderLinearLayout.BtnMode.ICON);
        assertEquals(View.VISIBLE, h.getRightTv().getVisibility());
        // ICON keeps the view visible but clears its text.
        assertEquals("", h.getRightTv().getText().toString());
        h.setRightButtonMode(HeaderLinearLayout.BtnMode.GONE);
        assertEquals(View.GONE, h.getRightTv().getVisibility());
    }

    @Test
    public void topModeHidesTheBottomRow_wizardStepsStayWhenTheBottomButtonGoes() {
        HeaderLinearLayout h = header();
        h.setMode(HeaderLinearLayout.Mode.TOP);
        // The bottom row is found as the parent view of the bottom-right text view.
        View bottomRow = (View) h.getBottomRightTv().getParent();
        assertEquals(View.GONE, bottomRow.getVisibility());

        // setSteps(3, 2) is shown as 2/3, the current step over the total, in a child of the
        // bottom row.
        h.setSteps(3, 2);
        h.setBottomRightBtnMode(HeaderLinearLayout.BtnMode.GONE);
        // The row is visible again after TOP mode hid it, because steps are set, even though the
        // bottom button is gone.
        assertEquals(View.VISIBLE, bottomRow.getVisibility());
        boolean stepShown = false;
        for (int i = 0; i < ((android.view.ViewGroup) bottomRow).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) bottomRow).getChildAt(i);
            // contentEquals compares against the CharSequence, which may be styled text rather
            // than a String.
            if (child instanceof TextView && "2/3".contentEquals(((TextView) child).getText())
                    && child.getVisibility() == View.VISIBLE) {
                stepShown = true;
            }
        }
        assertTrue(stepShown);
    }

    @Test
    public void everyTitleSetterWritesTheTitle() {
        HeaderLinearLayout h = header();
        h.setHeaderTitle("Settings");
        assertEquals("Settings", h.getTitleTv().getText().toString());
        h.setHeaderTitle("Filter", false);
        // false hides the title with INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, h.getTitleTv().getVisibility());
        h.showTitle("Shown");
        assertEquals(View.VISIBLE, h.getTitleTv().getVisibility());
        assertEquals("Shown", h.getTitleTv().getText().toString());
    }
}
