/*
 * Builds its view tree in code rather than from a layout file: the constructor makes two
 * horizontal rows of TextViews and then applies the default state. The mode and the four button
 * modes live in fields, and each setter stores its value and reapplies it, so setters can be
 * called in any order. Button texts are held in fields and written to the views only by
 * applyButtonModes, while title, subtitle and step text go straight to their views.
 */
package com.elrifen.ezreceipts.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrifen.ezreceipts.R;

/**
 * The screen header: a top row (left button, title, right button) and a bottom row (left button,
 * subtitle, right button). The mode says which rows and texts show; each button has its own
 * button mode (icon, text, text and icon, or gone). In wizard mode the subtitle row shows the step.
 */
public class HeaderLinearLayout extends LinearLayout {

    /**
     * TOP hides the bottom row; TOP_BOTTOM shows it with the subtitle invisible but keeping its
     * space; the other three show the subtitle, bold only in TOP_BOTTOM_BOLD_SUBTITLE.
     */
    public enum Mode { TOP, TOP_BOTTOM, TOP_BOTTOM_SUBTITLE, TOP_BOTTOM_BOLD_SUBTITLE, WIZARD }

    public enum BtnMode { ICON, TEXT, TEXT_ICON, GONE }

    private final TextView leftTv;
    private final TextView titleTv;
    private final TextView rightTv;
    private final TextView bottomLeftTv;
    private final TextView subtitleTv;
    private final TextView bottomRightTv;
    private final TextView stepTv;
    private final LinearLayout bottomRow;

    /**
     * These defaults give one top row with every button hidden once the constructor applies them.
     */
    private Mode mode = Mode.TOP;
    private BtnMode leftButtonMode = BtnMode.GONE;
    private BtnMode rightButtonMode = BtnMode.GONE;
    private BtnMode bottomLeftBtnMode = BtnMode.GONE;
    private BtnMode bottomRightBtnMode = BtnMode.GONE;
    /**
     * Texts stay null until set, so a button in TEXT mode shows nothing before its setter runs.
     */
    private String leftText;
    private String rightText;
    private String bottomLeftText;
    private String bottomRightText;

    public HeaderLinearLayout(Context context) {
        this(context, null);
    }

    public HeaderLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.header_background);

        LinearLayout topRow = newRow(context);
        leftTv = newButton(context, Gravity.START | Gravity.CENTER_VERTICAL);
        titleTv = newText(context);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        rightTv = newButton(context, Gravity.END | Gravity.CENTER_VERTICAL);
        topRow.addView(leftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the title all the room the buttons leave, so its centered
        // text stays between them.
        topRow.addView(titleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topRow.addView(rightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        bottomRow = newRow(context);
        bottomLeftTv = newButton(context, Gravity.START | Gravity.CENTER_VERTICAL);
        subtitleTv = newText(context);
        bottomRightTv = newButton(context, Gravity.END | Gravity.CENTER_VERTICAL);
        // Starts gone; setSteps is the only method that shows it, and setMode never hides it.
        stepTv = newText(context);
        stepTv.setVisibility(GONE);
        bottomRow.addView(bottomLeftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomRow.addView(subtitleTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bottomRow.addView(stepTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bottomRow.addView(bottomRightTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addView(topRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bottomRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Both run last because they touch bottomRow, subtitleTv and the buttons, which must
        // already exist.
        applyMode();
        applyButtonModes();
    }

    private static LinearLayout newRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        return row;
    }

    private static TextView newText(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Clickable and focusable so the header buttons take listeners; getLeftTv, getRightTv and
     * getBottomRightTv hand three of them out, and bottomLeftTv has no getter.
     */
    private static TextView newButton(Context context, int gravity) {
        TextView tv = new TextView(context);
        tv.setGravity(gravity);
        tv.setClickable(true);
        tv.setFocusable(true);
        return tv;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        applyMode();
    }

    /**
     * Touches only the bottom row, the subtitle's visibility and its typeface, so a later
     * setMode(TOP) hides a row that showSubtitle or setSteps had shown.
     */
    private void applyMode() {
        boolean bottom = mode != Mode.TOP;
        bottomRow.setVisibility(bottom ? VISIBLE : GONE);
        boolean subtitle = mode == Mode.TOP_BOTTOM_SUBTITLE || mode == Mode.TOP_BOTTOM_BOLD_SUBTITLE || mode == Mode.WIZARD;
        // INVISIBLE rather than GONE keeps the weighted subtitle filling the middle, so stepTv and
        // the bottom right button stay at the right edge.
        subtitleTv.setVisibility(subtitle ? VISIBLE : INVISIBLE);
        subtitleTv.setTypeface(mode == Mode.TOP_BOTTOM_BOLD_SUBTITLE ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public BtnMode getLeftButtonMode() {
        return leftButtonMode;
    }

    public void setLeftButtonMode(BtnMode mode) {
        leftButtonMode = mode;
        applyButtonModes();
    }

    public BtnMode getRightButtonMode() {
        return rightButtonMode;
    }

    public void setRightButtonMode(BtnMode mode) {
        rightButtonMode = mode;
        applyButtonModes();
    }

    public void setBottomLeftBtnMode(BtnMode mode) {
        bottomLeftBtnMode = mode;
        applyButtonModes();
    }

    public BtnMode getBottomRightBtnMode() {
        return bottomRightBtnMode;
    }

    public void setBottomRightBtnMode(BtnMode mode) {
        bottomRightBtnMode = mode;
        applyButtonModes();
    }

    /**
     * All four buttons are reapplied on every change; only the left one gets an icon, the
     * appcompat back arrow.
     */
    private void applyButtonModes() {
        applyButtonMode(leftTv, leftButtonMode, leftText, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        applyButtonMode(rightTv, rightButtonMode, rightText, 0);
        applyButtonMode(bottomLeftTv, bottomLeftBtnMode, bottomLeftText, 0);
        applyButtonMode(bottomRightTv, bottomRightBtnMode, bottomRightText, 0);
    }

    /**
     * ICON shows the button without text (a left button gets the back arrow), TEXT shows its text
     * only, TEXT_ICON both, GONE hides it.
     */
    private static void applyButtonMode(TextView button, BtnMode mode, String text, int icon) {
        // Returning early leaves text and drawable as they were until the button is shown again.
        if (mode == BtnMode.GONE) {
            button.setVisibility(GONE);
            return;
        }
        button.setVisibility(VISIBLE);
        button.setText(mode == BtnMode.ICON ? null : text);
        if (icon != 0) {
            // Left button only: TEXT clears the arrow, ICON and TEXT_ICON put it on the start
            // side; ICON on any other button just clears its text.
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(mode == BtnMode.TEXT ? 0 : icon, 0, 0, 0);
        }
    }

    public TextView getLeftTv() {
        return leftTv;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public TextView getBottomRightTv() {
        return bottomRightTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setLeftText(String text) {
        leftText = text;
        applyButtonModes();
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String text) {
        rightText = text;
        applyButtonModes();
    }

    public void setBottomLeftText(String text) {
        bottomLeftText = text;
        applyButtonModes();
    }

    public void setBottomRightText(String text) {
        bottomRightText = text;
        applyButtonModes();
    }

    public void setRightBtnContentDescription(CharSequence description) {
        rightTv.setContentDescription(description);
    }

    public void setTitle(String title) {
        // Text only: a title hidden by setHeaderTitle(title, false) stays hidden until showTitle
        // or setHeaderTitle(title, true).
        titleTv.setText(title);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    /**
     * @param visible whether the title shows; the title row keeps its place either way.
     */
    public void setHeaderTitle(String title, boolean visible) {
        setTitle(title);
        titleTv.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setHeaderText(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void showTitle(String title) {
        setHeaderTitle(title, true);
    }

    public void setSubtitle(String subtitle) {
        // Visibility is left alone, so in TOP or TOP_BOTTOM mode the text is set but not seen.
        subtitleTv.setText(subtitle);
    }

    public void setHeaderSubtitle(String subtitle) {
        setSubtitle(subtitle);
    }

    public void setSubtitleText(String subtitle) {
        setSubtitle(subtitle);
    }

    /**
     * Shows the subtitle row with the given text.
     */
    public void showSubtitle(String subtitle) {
        setSubtitle(subtitle);
        // Both are needed: the row is GONE in TOP mode and the subtitle INVISIBLE in TOP_BOTTOM.
        bottomRow.setVisibility(VISIBLE);
        subtitleTv.setVisibility(VISIBLE);
    }

    /**
     * Wizard header: shows "current/total" after the subtitle.
     */
    public void setSteps(int total, int current) {
        bottomRow.setVisibility(VISIBLE);
        subtitleTv.setVisibility(VISIBLE);
        stepTv.setVisibility(VISIBLE);
        // Arguments come total first but the text reads current first: setSteps(5, 2) shows "2/5".
        stepTv.setText(current + "/" + total);
    }
}
