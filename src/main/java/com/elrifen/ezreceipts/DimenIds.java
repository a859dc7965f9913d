/*
 * Exposes dimension resource ids through public static int fields: twenty-five literal numbers and
 * forty-three values taken from R.dimen during class initialisation. Nothing here converts an id
 * to pixels; each caller turns it into a size through Resources. Because the fields are mutable
 * and static, a reassignment is seen by every later reader in the process.
 */
package com.elrifen.ezreceipts;

public abstract class DimenIds {
    /**
     * These literals are used exactly as written and do not follow R; like the others, each still
     * needs a Resources lookup to become a size.
     */
    public static int dimenRes1 = 2131165332;
    public static int dimenRes2 = 2131165375;
    public static int dimenRes3 = 2131165377;
    public static int dimenRes4 = 2131165379;
    public static int dimenRes5 = 2131165380;
    public static int dimenRes6 = 2131165383;
    public static int dimenRes7 = 2131165384;
    public static int dimenRes8 = 2131165387;
    public static int dimenRes9 = 2131165389;
    public static int dimenRes10 = 2131165873;
    public static int dimenRes11 = 2131166093;
    public static int dimenRes12 = 2131166101;
    public static int dimenRes13 = 2131166103;
    public static int dimenRes14 = 2131166104;
    public static int dimenRes15 = 2131166105;
    public static int dimenRes16 = 2131166108;
    public static int dimenRes17 = 2131166111;
    public static int dimenRes18 = 2131166114;
    public static int dimenRes19 = 2131166115;
    public static int dimenRes20 = 2131166116;
    public static int dimenRes21 = 2131166125;
    public static int dimenRes22 = 2131166127;
    public static int dimenRes23 = 2131166129;
    public static int dimenRes24 = 2131166130;
    public static int dimenRes25 = 2131166132;

    // Resources read by name, valued from the generated R class.
    public static int authorizationHeaderTopPadding = R.dimen.authorizationHeaderTopPadding;
    /**
     * getDimensionPixelSize rounds while getDimensionPixelOffset truncates, so a dimension of 4.5
     * px gives 5 from the first and 4 from the second; getDimensionPixelSize also turns a positive
     * size such as 0.3 px into 1 rather than 0, so paddings read both ways can disagree by a
     * pixel.
     */
    public static int authorizationPadding = R.dimen.authorizationPadding;
    /**
     * getDimension returns pixels, so a text size read that way goes to TextView.setTextSize with
     * TypedValue.COMPLEX_UNIT_PX; the one-argument setTextSize treats its number as sp and would
     * scale an already converted value a second time.
     */
    public static int bodyTextSize = R.dimen.bodyTextSize;
    public static int bottom_spacing = R.dimen.bottom_spacing;
    public static int claimByExpiredPadding = R.dimen.claimByExpiredPadding;
    public static int column_width = R.dimen.column_width;
    public static int coverageTierAlertPadding = R.dimen.coverageTierAlertPadding;
    public static int cropCircleMargin = R.dimen.cropCircleMargin;
    public static int dependentPhotoSize = R.dimen.dependentPhotoSize;
    public static int drawable_padding = R.dimen.drawable_padding;
    public static int health_plan_padding = R.dimen.health_plan_padding;
    public static int iconPadding = R.dimen.iconPadding;
    public static int itemMarginLeft = R.dimen.itemMarginLeft;
    public static int itemSpacingBottom = R.dimen.itemSpacingBottom;
    public static int itemSpacingRight = R.dimen.itemSpacingRight;
    public static int itemSpacingSmall = R.dimen.itemSpacingSmall;
    public static int line_top_margin = R.dimen.line_top_margin;
    public static int listSpacing = R.dimen.listSpacing;
    public static int medium_spacing = R.dimen.medium_spacing;
    public static int noteSpanPadding = R.dimen.noteSpanPadding;
    /**
     * The X and Y corner radii are independent resources; a span corner is circular only while
     * both resolve to the same size.
     */
    public static int noteSpanRadiusX = R.dimen.noteSpanRadiusX;
    public static int noteSpanRadiusY = R.dimen.noteSpanRadiusY;
    public static int photoSize = R.dimen.photoSize;
    /**
     * The dot height, spacing and width are three separate entries, so each can be changed without
     * touching the other two.
     */
    public static int pinDotHeight = R.dimen.pinDotHeight;
    public static int pinDotSpacing = R.dimen.pinDotSpacing;
    public static int pinDotWidth = R.dimen.pinDotWidth;
    public static int providerDividerMargin = R.dimen.providerDividerMargin;
    public static int receiptDateWidth = R.dimen.receiptDateWidth;
    public static int severityIconMarginTop = R.dimen.severityIconMarginTop;
    public static int small_padding = R.dimen.small_padding;
    public static int status_span_corner_radius = R.dimen.status_span_corner_radius;
    /**
     * Stroke width and corner radius of the status span come from different entries; altering one
     * does not resize the other.
     */
    public static int status_span_stroke_width = R.dimen.status_span_stroke_width;
    public static int summary_image_top_margin = R.dimen.summary_image_top_margin;
    public static int summary_total_row_height = R.dimen.summary_total_row_height;
    public static int summaryAmountTopPadding = R.dimen.summaryAmountTopPadding;
    public static int summaryLabelTopPadding = R.dimen.summaryLabelTopPadding;
    public static int summaryStartPadding = R.dimen.summaryStartPadding;
    public static int textPadding = R.dimen.textPadding;
    public static int title_left_margin = R.dimen.title_left_margin;
    public static int titleTextSize = R.dimen.titleTextSize;
    public static int toggleTextSize = R.dimen.toggleTextSize;
    public static int top_card_padding_start_and_end = R.dimen.top_card_padding_start_and_end;
    public static int transactionMargin = R.dimen.transactionMargin;
}
