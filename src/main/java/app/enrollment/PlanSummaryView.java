/*
 * A custom RelativeLayout that shows one enrolled benefit plan as a summary card and builds a
 * single spoken description for it. The constructor inflates the layout and caches its child
 * views; bindPlan then fills them from an EnrolledPlan, first looking up the matching health care
 * enrollment in the session's user profile when the plan is a health care benefit. Perpetual HSA
 * plans with such an enrollment take one branch showing available, invested and total funds, plus
 * an optional on-call line. Every other plan takes a branch that works out a coverage range,
 * balance and claim-by line, merging all plans with the same id for wellness plans on the
 * dashboard. The last step reads the visible texts back into the container's content description,
 * so it has to run after all text is set.
 */
package app.enrollment;

import app.format.DateFormatter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.d_entity.bean.PlanType;
import com.elrifen.ezreceipts.AttrIds;
import com.elrifen.ezreceipts.DimenIds;
import com.elrifen.ezreceipts.DrawableIds;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.StringIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.bean.xml.userall.Care;
import com.elrifen.ezreceipts.bean.xml.userall.Enrollment;
import com.elrifen.ezreceipts.bean.xml.userall.NonCoveragePeriod;
import com.elrifen.ezreceipts.bean.xml.userall.UserProfile;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.ui.util.BaseConstants;
import com.elrifen.ezreceipts.ui.view.PlanView$ArrayOutOfBoundsException;
import plan.view.HsaOnCallStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import locator.ServiceLocator;

public class PlanSummaryView extends RelativeLayout {

    private MaterialTextView planNameText;
    private MaterialTextView balanceText;
    private MaterialTextView hsaLabelText;
    private MaterialTextView coverageRangeText;
    private MaterialTextView fundsLabelText;
    private MaterialTextView fundsText;
    private MaterialTextView investedLabelText;
    private MaterialTextView claimByText;
    private View dividerView;

    private MaterialTextView onCallText;
    private TableRow hsaCompatibleRow;
    private TableRow claimByRow;
    private TableRow wellnessRow;

    public PlanSummaryView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates the layout with this view as its parent and caches the children. bindPlan uses
     * every field set here without null checks, so the constructor must call this before any
     * binding.
     */
    private void initViews() {
        inflate(getContext(), ViewIds.planSummaryView, this);
        planNameText = findViewById(ResourceIds.planName);
        balanceText = findViewById(ResourceIds.balance);
        onCallText = findViewById(ResourceIds.onCallStatus);
        hsaLabelText = findViewById(ResourceIds.hsaLabel);
        coverageRangeText = findViewById(ResourceIds.coverageRange);
        fundsLabelText = findViewById(ResourceIds.fundsLabel);
        fundsText = findViewById(ResourceIds.funds);
        investedLabelText = findViewById(ResourceIds.investedLabel);

        claimByText = findViewById(ResourceIds.claimBy);
        dividerView = findViewById(ResourceIds.divider);
        wellnessRow = findViewById(ResourceIds.wellnessRow);

        hsaCompatibleRow = findViewById(ResourceIds.hsaCompatibleRow);
        claimByRow = findViewById(ResourceIds.claimByRow);
    }

    /**
     * Clears earlier rows before adding new ones, so binding twice does not duplicate periods.
     * Each period gets a title row, but dates and reason are filled only when both start and end
     * dates exist; otherwise the row shows just the title. A PlanView$ArrayOutOfBoundsException
     * stops the loop silently and keeps the rows already added.
     */
    private void showNonCoveragePeriods(Enrollment enrollment) {
        try {
            LinearLayout nonCoveragePeriodsLayout = findViewById(ResourceIds.nonCoveragePeriods);
            nonCoveragePeriodsLayout.setVisibility(VISIBLE);
            findViewById(ResourceIds.nonCoverageHeader).setVisibility(VISIBLE);
            nonCoveragePeriodsLayout.removeAllViews();
            for (Object objectNoncoveragePeriod : enrollment.getNonCoveragePeriods()) {
                NonCoveragePeriod noncoveragePeriod = (NonCoveragePeriod) objectNoncoveragePeriod;
                // Inflated without a parent, so the XML root's layout_* attributes are dropped and
                // addView gives the row the LinearLayout's default params.
                View periodRow = LayoutInflater.from(getContext()).inflate(ViewIds.nonCoveragePeriodRow, null);
                ((MaterialTextView) periodRow.findViewById(ResourceIds.nonCoverageTitle)).setText(HtmlCompat.fromHtml(getResources()
                        .getString(StringIds.nonCoverageTitle), HtmlCompat.FROM_HTML_MODE_LEGACY));
                MaterialTextView dateRangeTextView = periodRow.findViewById(ResourceIds.nonCoverageDates);
                MaterialTextView reasonTextView = periodRow.findViewById(ResourceIds.nonCoverageReason);
                if (noncoveragePeriod.getStartDate() != null && noncoveragePeriod.getEndDate() != null) {
                    dateRangeTextView.setText(noncoveragePeriod.getStartDate().toFormattedDate("MM/dd/yyyy") + " - " + noncoveragePeriod.getEndDate()
                            .toFormattedDate("MM/dd/yyyy"));
                    reasonTextView.setText(noncoveragePeriod.getReason());
                }
                nonCoveragePeriodsLayout.addView(periodRow);
            }
        } catch (PlanView$ArrayOutOfBoundsException e) {
        }
    }

    /**
     * isDashboard suppresses the non-coverage list and turns on both the wellness merge and the
     * spoken prefix; isEnrollmentProgram only gates the on-call line in the HSA branch.
     */
    public void bindPlan(EnrolledPlan enrolledPlan, boolean isDashboard, boolean isEnrollmentProgram) {
        Context context = getContext();
        planNameText.setText(enrolledPlan.getName());

        Enrollment enrollInfo = null;
        if (enrolledPlan.getBenefitTypeID() == ProgramType.HEALTH_CARE.getBenefitTypeId()) {
            Care healthCare = ServiceLocator.get(Session.class).getUserProfile().getSpendingAccount().getHealthCare();
            // With no health care account the list is empty, enrollInfo stays null, and the plan
            // falls to the non-HSA branch with no asterisk.
            List<Enrollment> enrolls = healthCare != null ? healthCare.getEnrollments() : new ArrayList<>();
            // the last matching enrollment wins
            for (Enrollment currentInfo : enrolls) {
                if (currentInfo.getId() == enrolledPlan.getMemberAccountID()) {
                    enrollInfo = currentInfo;
                }
            }

            // The list is shown only off the dashboard, while the asterisk on the coverage range
            // further down appears in both modes.
            if (enrollInfo != null && enrollInfo.getNonCoveragePeriods().size() > 0 && !isDashboard) {
                showNonCoveragePeriods(enrollInfo);
            }
        }

        // All four conditions are needed: a matched enrollment, non-empty HSA-compatible text, the
        // HSA plan type code, and a perpetual plan. Since enrollInfo is set only for health care
        // plans, no other benefit type reaches this branch.
        if (enrollInfo != null && !TextUtils.isEmpty(enrolledPlan.getHsaCompatible()) && enrolledPlan.getPlanType()
                .equals(PlanType.HSA.getCode()) && enrolledPlan.isPerpetual()) {
            hsaLabelText.setText(context.getString(StringIds.hsaLabel));
            hsaCompatibleRow.setVisibility(VISIBLE);
            claimByRow.setVisibility(VISIBLE);
            // The int overload of setText resolves the string resource, so this matches the
            // getString calls around it.
            fundsLabelText.setText(StringIds.availableNowLabel);
            investedLabelText.setText(context.getString(StringIds.investedLabel));
            coverageRangeText.setText(enrolledPlan.getCoverageStartDate().toFormattedDate("MM/dd/yyyy"));
            // The funds line is the formatted available-now amount followed by the plan's
            // HSA-compatible text in parentheses.
            fundsText.setText(BaseConstants.currencyFormat.format(enrollInfo.getAvailableNow()) + " (" + enrolledPlan.getHsaCompatible() + ")");
            claimByText.setText(BaseConstants.currencyFormat.format(enrollInfo.getInvestedFunds()));

            if (isEnrollmentProgram) {
                // The on-call line stays in its layout state unless labelFor maps the status to a
                // non-null label.
                String onCallString = HsaOnCallStatus.labelFor(enrollInfo.getHsaOnCallStatus());
                if (onCallString != null) {
                    onCallText.setVisibility(VISIBLE);
                    onCallText.setText(String.format(context.getString(StringIds.onCallStatusFormat), onCallString));
                }
            }

            balanceText.setText(BaseConstants.currencyFormat.format(enrollInfo.getAccountBalance()));
        } else {
            if (!TextUtils.isEmpty(enrolledPlan.getHsaCompatible())) {
                hsaCompatibleRow.setVisibility(VISIBLE);
                fundsLabelText.setText(enrolledPlan.getHsaCompatible());
            } else {
                hsaCompatibleRow.setVisibility(GONE);
            }

            String coverageRangeString;
            boolean defaultHasExpired;
            double defaultAvailableBalance;
            WWDate earliestWWDate = null;
            if (enrolledPlan.isWellnessEnrolledPlan() && isDashboard) {
                // Plans sharing this plan's id are combined into the earliest start, the latest
                // end, the summed available balance, and an expired flag that is set if any one
                // plan has expired. plans.get(0) seeds the comparisons, so the list must hold at
                // least one plan.
                ArrayList<EnrolledPlan> plans = DateFormatter.getPlansById(enrolledPlan.getId());

                defaultHasExpired = false;
                defaultAvailableBalance = 0;
                WWDate earliestStart = plans.get(0).getCoverageStartDate();
                WWDate latestEnd = plans.get(0).getCoverageEndDate();
                for (EnrolledPlan currentPlan : plans) {
                    if (earliestStart.compareTo(currentPlan.getCoverageStartDate()) > 0) {
                        earliestStart = currentPlan.getCoverageStartDate();
                        // The claim-by date is taken only when a later plan starts strictly
                        // earlier than the current earliest. For example, with starts of 3/1 then
                        // 1/1, the second plan's date is used. With 1/1 then 2/1, earliestWWDate
                        // stays null and the claim-by text is used instead.
                        earliestWWDate = currentPlan.getClaimByDate();
                    }

                    if (latestEnd.compareTo(currentPlan.getCoverageEndDate()) < 0) {
                        latestEnd = currentPlan.getCoverageEndDate();
                    }

                    defaultAvailableBalance += currentPlan.getAvailableBalance();

                    if (currentPlan.isCoverageExpiredButCanSubmit()) {
                        defaultHasExpired = true;
                    }
                }

                // Perpetual plans show "..." in place of an end date, in both the merged and the
                // single-plan form.
                coverageRangeString = earliestStart.toFormattedDate("MM/dd/yyyy")
                        + " - "
                        + (enrolledPlan.isPerpetual() ? "..." : latestEnd.toFormattedDate("MM/dd/yyyy"));
                balanceText.setText(BaseConstants.currencyFormat.format(defaultAvailableBalance));
            } else {
                defaultHasExpired = enrolledPlan.isCoverageExpiredButCanSubmit();
                coverageRangeString = enrolledPlan.getCoverageStartDate().toFormattedDate("MM/dd/yyyy")
                        + " - "
                        + (enrolledPlan.isPerpetual() ? "..." : enrolledPlan.getCoverageEndDate().toFormattedDate("MM/dd/yyyy"));

                balanceText.setText(BaseConstants.currencyFormat.format(enrolledPlan.getAvailableBalance()));
            }

            CharSequence coverageRangeContentDescription = coverageRangeString;
            // With non-coverage periods, a superscript asterisk is appended and the string is
            // parsed as HTML, so the range shows a raised * pointing to the non-coverage list.
            // Otherwise the plain string is set unchanged.
            if (enrollInfo != null && enrollInfo.getNonCoveragePeriods().size() > 0) {
                coverageRangeString += ("<sup>*</sup>");
                coverageRangeContentDescription = HtmlCompat.fromHtml(coverageRangeString, HtmlCompat.FROM_HTML_MODE_LEGACY);
            }

            coverageRangeText.setText(coverageRangeContentDescription);

            // Finds the first run of digits in the claim-by text, which marks where its date
            // begins. For example, "Submit by 3/31/25" matches "3" at index 10, so the substring
            // becomes "3/31/25". Text with no digits hides the whole claim-by row.
            Matcher m = Pattern.compile("\\d+").matcher(enrolledPlan.getClaimBy());
            if (m.find()) {
                claimByRow.setVisibility(VISIBLE);
                // indexOf on the matched digits returns the match start, because any earlier
                // occurrence would itself be an earlier digit run.
                int claimByDateIndex = enrolledPlan.getClaimBy().indexOf(m.group());

                String claimByDateString = "";
                if (earliestWWDate != null) {
                    claimByDateString = earliestWWDate.toFormattedDate("M/d/yy");
                } else {
                    // no claim-by date from the plans, use the date part of the claim-by text
                    claimByDateString = enrolledPlan.getClaimBy().substring(claimByDateIndex);
                }

                // For HRA plans whose deadline is based on the service date, the raw text is kept,
                // and this check wins over the perpetual format below.
                if (enrolledPlan.getPlanType().equals(PlanType.HRA.getCode()) && enrollInfo != null && enrollInfo.getPlan()
                        .isClaimDeadlineBasedOnServiceDate()) {

                    // deadline based on service date: show the claim-by text unchanged
                    claimByText.setText(enrolledPlan.getClaimBy());
                } else if (enrolledPlan.isPerpetual()) {
                    // Perpetual plans get the date reduced to month and day inside a format
                    // string; other plans get the full MM/dd/yyyy form. Both read the source as
                    // M/d/yy, which matches the WWDate path above.
                    claimByText.setText(String.format(
                            context.getString(StringIds.claimByPerpetualFormat),
                            DateFormatter.reformatDate(claimByDateString, "M/d/yy", "M/d")
                    ));
                } else {
                    claimByText.setText(DateFormatter.reformatDate(claimByDateString, "M/d/yy", "MM/dd/yyyy"));
                }
                // Only the expired case is styled: a background drawable, a text colour resolved
                // from a theme attribute, bold text, and extra left padding on the divider.
                // Nothing here resets these when the flag is false.
                if (defaultHasExpired) {
                    claimByText.setBackground(ContextCompat.getDrawable(context, DrawableIds.claimByExpiredBackground));

                    TypedValue typedValue = new TypedValue();
                    // resolveAttribute with resolveRefs true yields the colour resource id, which
                    // ContextCompat then turns into a colour value.
                    getContext().getTheme().resolveAttribute(AttrIds.expiredTextColor, typedValue, true);
                    int defaultTextColor = ContextCompat.getColor(context, typedValue.resourceId);
                    claimByText.setTextColor(defaultTextColor);

                    claimByText.setTypeface(claimByText.getTypeface(), Typeface.BOLD);

                    dividerView.setPadding((int) getResources().getDimension(DimenIds.claimByExpiredPadding), 0, 0, 0);
                }
            } else {
                claimByRow.setVisibility(GONE);
            }

            Session session = ServiceLocator.get(Session.class);
            UserProfile profile = session.getUserProfile();

            // hide this row for one employer's gym plan
            if (profile.getEmployerID() == 2701L && enrolledPlan.getId() == 977 && enrolledPlan.getPlanType()
                    .equals(PlanType.GYM.getCode())) {
                wellnessRow.setVisibility(GONE);
            } else {
                // The row is set visible explicitly so that a view bound earlier to the hidden
                // combination does not keep GONE.
                wellnessRow.setVisibility(VISIBLE);
            }
        }

        // The description lists the plan name, then each label and value pair whose label is
        // visible, each followed by ", ". Labels pair with the views this class fills for them:
        // hsaLabel with the coverage start, and investedLabel with claimByText, which holds the
        // invested funds in the HSA branch.
        String prependedText = "";
        if (isDashboard) {
            prependedText += getResources().getString(StringIds.contentDescriptionPrefix) + ", ";
        }
        String contentDescription = prependedText + planNameText.getText() + ", ";
        if (balanceText.getVisibility() == VISIBLE) {
            contentDescription += balanceText.getText() + ", ";
        }

        if (hsaLabelText.getVisibility() == VISIBLE) {
            contentDescription += hsaLabelText.getText() + ", " + coverageRangeText.getText() + ", ";
        }

        if (fundsLabelText.getVisibility() == VISIBLE) {
            contentDescription += fundsLabelText.getText() + ", " + fundsText.getText() + ", ";
        }

        if (investedLabelText.getVisibility() == VISIBLE) {
            contentDescription += investedLabelText.getText() + ", " + claimByText.getText() + ", ";
        }

        if (onCallText.getVisibility() == VISIBLE) {
            contentDescription += onCallText.getText() + ", ";
        }

        // Set on the container so that accessibility services can read the card as this one
        // assembled string.
        findViewById(ResourceIds.summaryContainer).setContentDescription(contentDescription);
    }
}
