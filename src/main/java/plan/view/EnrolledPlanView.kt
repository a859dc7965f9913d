/*
 * Renders one enrolled benefit plan as a card. bind fills the title and the balance, plus up to
 * three label/value rows, from an EnrolledPlanBenefit. It then builds one spoken description from
 * whichever views are visible, and finally rebuilds the FSA links section. The layout is inflated
 * and its child views cached once in init, so bind can run again on the same instance; the
 * benefit-row table and the FSA section are cleared before they are refilled. FSA clicks go
 * through companion helpers to the two public listener properties, which are read when the click
 * happens, not when bind runs.
 */
package plan.view

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableRow

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import app.format.AccessibilityText
import app.format.DateFormatter
import app.home.model.DirectPayType
import app.home.model.EnrolledPlanBenefit
import app.home.model.EnrollmentInfo
import com.google.android.material.textview.MaterialTextView
import com.elrifen.d_entity.bean.CurrencyFormats
import com.elrifen.d_entity.bean.WWDate
import com.elrifen.ezreceipts.AnimIds2
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.comm.ProgramType

import java.util.regex.Pattern

class EnrolledPlanView(context: Context?) : RelativeLayout(context) {

    /**
     * Receives the content description that bind assembles from the visible text views.
     */
    private lateinit var mainView: View
    private lateinit var titleTv: MaterialTextView
    private lateinit var amountTv: MaterialTextView
    private lateinit var hsaOnCallStatusTv: MaterialTextView
    private lateinit var upperLabelTv: MaterialTextView
    private lateinit var upperTv: MaterialTextView
    private lateinit var middleLabelTv: MaterialTextView
    private lateinit var middleTv: MaterialTextView
    private lateinit var lowerLabelTv: MaterialTextView
    private lateinit var lowerTv: MaterialTextView
    /**
     * Gets extra left padding when the coverage tier is highlighted for a flagged plan.
     */
    private lateinit var lowerTvLayout: View
    /**
     * The three table rows are shown or hidden as whole units by bind, independently of their
     * label views.
     */
    private lateinit var upperContainer: TableRow
    private lateinit var middleContainer: TableRow
    private lateinit var lowerContainer: TableRow

    // Container that toggles the FSA links
    private lateinit var fsaStoreContainer: View

    // FSA button click listeners
    var fsaCardlessPayListener: (() -> Unit)? = null
    /**
     * Both listeners are read when the click happens, so they may be assigned before or after
     * bind; a null listener makes the click do nothing.
     */
    var fsaStoreListener: (() -> Unit)? = null

    init {
        // Must run before any bind call, because every lateinit view field is assigned here.
        initViews()
    }

    private fun initViews() {
        // Attaches the inflated layout directly to this RelativeLayout, so the findViewById calls
        // below search the new children.
        inflate(context, ViewIds.enrolledPlanView, this)

        mainView = findViewById(ResourceIds.mainView)
        titleTv = findViewById(ResourceIds.titleTv)
        amountTv = findViewById(ResourceIds.amountTv)
        hsaOnCallStatusTv = findViewById(ResourceIds.hsaOnCallStatusTv)
        upperLabelTv = findViewById(ResourceIds.upperLabelTv)
        upperTv = findViewById(ResourceIds.upperTv)
        middleLabelTv = findViewById(ResourceIds.middleLabelTv)
        middleTv = findViewById(ResourceIds.middleTv)
        lowerLabelTv = findViewById(ResourceIds.lowerLabelTv)
        lowerTv = findViewById(ResourceIds.lowerTv)
        lowerTvLayout = findViewById(ResourceIds.lowerTvLayout)
        upperContainer = findViewById(ResourceIds.upperContainer)
        middleContainer = findViewById(ResourceIds.middleContainer)
        lowerContainer = findViewById(ResourceIds.lowerContainer)

        // Uses the same id that showFsaButtons looks up as fsaLayout, so both names refer to one
        // view.
        fsaStoreContainer = findViewById(ResourceIds.fsaStoreContainer)
    }

    // Function to show FSA links and button.
    private fun showFsaButtons(enrolledPlanInfo: EnrolledPlanBenefit) {
        // The FSA layout is only visible when the plan has a direct pay type
        val fsaLayout = findViewById<RelativeLayout>(ResourceIds.fsaStoreContainer)
        fsaLayout.visibility =
            if (enrolledPlanInfo.status != DirectPayType.NONE) VISIBLE else GONE

        // Clears links inflated by an earlier bind so repeated binds do not stack copies of the
        // section.
        fsaLayout.removeAllViews()

        // Re-inflate the FSA links layout
        val fsaLinksLayout = LayoutInflater.from(context).inflate(
            ViewIds.fsaLinks,
            null
        )
        // The header inside the freshly inflated links layout is forced visible whatever its
        // layout default is.
        fsaLinksLayout.findViewById<View>(ResourceIds.fsaLinksHeader).visibility = VISIBLE

        // Get the arrow icon
        val navArrowIv = fsaLinksLayout.findViewById<ImageView>(ResourceIds.navArrowIv)
        // Get the horizontal line linear layout container
        val separateLl = fsaLinksLayout.findViewById<LinearLayout>(ResourceIds.separateLl)

        // Check if Direct Pay to show the CardLess Pay TextView if applicable.
        if (enrolledPlanInfo.status == DirectPayType.DIRECT_PAY) {
            // Only DIRECT_PAY shows the cardless pay entry; any other status that is not NONE
            // shows the section without it.
            val cardlessPayTv =
                fsaLinksLayout.findViewById<View>(ResourceIds.cardlessPayTv)
            // Setting content description before making the view visible.
            cardlessPayTv.contentDescription = AccessibilityText.toAccessibleText(
                context.getString(
                    ResourceIds2.cardlessPayDescription
                )
            )
            cardlessPayTv.visibility = VISIBLE
            cardlessPayTv.setOnClickListener { view: View ->
                onCardlessPayClicked(
                    this,
                    view
                )
            }
        }

        // Set the content description of the FSA links section
        fsaLinksLayout.contentDescription = AccessibilityText.toAccessibleText(
            context.getString(ResourceIds2.fsaLinksDescription)
        )
        // Set the FSA store button click
        val fsaStoreButton =
            fsaLinksLayout.findViewById<View>(ResourceIds.fsaStoreButton)
        // The lambda passes this card explicitly, so the companion helper reaches whichever
        // listener is set on this instance at click time.
        fsaStoreButton.setOnClickListener { view: View -> onFsaStoreClicked(this, view) }
        // The container's listener is replaced on every bind and captures the views of the newly
        // inflated links layout, so toggling acts on the current copy.
        fsaStoreContainer.setOnClickListener { view: View ->
            toggleLayout(
                separateLl,
                navArrowIv,
                view
            )
        }
        // The links layout was inflated without a parent, so it joins the view tree only here.
        fsaLayout.addView(fsaLinksLayout)
    }

    //benefit table row
    private fun addBenefitRows(enrollmentInfo: EnrollmentInfo) {
        // The table and the tax forms icon are made visible here and are not hidden anywhere else
        // in this class.
        val benefitTableLayout = findViewById<LinearLayout>(ResourceIds.benefitTableLayout)
        benefitTableLayout.visibility = VISIBLE
        val taxFormsIv = findViewById<View>(ResourceIds.taxFormsIv)
        taxFormsIv.visibility = VISIBLE

        //layout is first clear for all the previous rows
        benefitTableLayout.removeAllViews()
        // One row is inflated per non-coverage period; an empty list leaves the table visible but
        // with no rows.
        for (nonCoveragePeriodInfo in enrollmentInfo.nonCoveragePeriods) {
            val tableRow =
                LayoutInflater.from(this.context).inflate(ViewIds.nonCoverageRow, null)
            // Flag 0 selects the legacy HTML parsing mode, so markup in the string resource is
            // rendered as styled text.
            val medicalTableTitle = tableRow.findViewById<View>(ResourceIds.nonCoverageTitleTv)
            (medicalTableTitle as MaterialTextView).text = HtmlCompat.fromHtml(
                resources.getString(ResourceIds2.nonCoverageTitle),
                0
            )
            val benefitPeriodTv = tableRow.findViewById<View>(ResourceIds.nonCoveragePeriodTv)
            val benefitPeriodDateTv = benefitPeriodTv as MaterialTextView
            val reasonTv = tableRow.findViewById<View>(ResourceIds.nonCoverageReasonTv)
            val nonCoveredReasonTv = reasonTv as MaterialTextView
            // Both dates must be present; otherwise neither the period nor the reason is set and
            // the row keeps its layout defaults. For example, a start of 01/01 and an end of 03/31
            // produce "01/01 - 03/31".
            if (nonCoveragePeriodInfo.startDate != null && nonCoveragePeriodInfo.endDate != null) {
                val benefitPeriod =
                    nonCoveragePeriodInfo.startDate + " - " + nonCoveragePeriodInfo.endDate
                benefitPeriodDateTv.text = benefitPeriod
                nonCoveredReasonTv.text = nonCoveragePeriodInfo.reason
            }
            benefitTableLayout.addView(tableRow)
        }
    }

    /**
     * isSection switches to the combined-coverage path and adds the selected prefix to the
     * description. isSelected enables the HSA status line, and actionCode is compared only for
     * hiding the upper row.
     */
    fun bind(
        enrolledPlanInfo: EnrolledPlanBenefit,
        isSection: Boolean,
        isSelected: Boolean,
        actionCode: Long
    ) {
        titleTv.text = enrolledPlanInfo.planName

        var benefitPlanInfo: EnrollmentInfo? = null
        // The health-care case looks for the EnrollmentInfo whose id equals the plan's
        // enrollmentId; in the loop a later match overwrites an earlier one.
        if (enrolledPlanInfo.startDate == ProgramType.HEALTH_CARE.benefitTypeId) {
            val benefitPlanList = java.util.ArrayList<EnrollmentInfo>()
            for (enrollmentInfo in benefitPlanList) {
                if (enrollmentInfo.id == enrolledPlanInfo.enrollmentId) {
                    benefitPlanInfo = enrollmentInfo
                }
            }
            if (benefitPlanInfo != null) {
                // Non-coverage rows are added only outside section mode and only when there is at
                // least one period.
                if (benefitPlanInfo.nonCoveragePeriods
                        .isNotEmpty() && !isSection
                ) {
                    addBenefitRows(benefitPlanInfo)
                }
            }
        }

        // The HSA layout needs a matched EnrollmentInfo, a non-empty employer name, the policy
        // number "HSA" and an active plan; anything else takes the general path below.
        if (benefitPlanInfo != null && !TextUtils.isEmpty(
                enrolledPlanInfo.employerName
            ) && enrolledPlanInfo.policyNumber == "HSA" && enrolledPlanInfo.active
        ) {
            upperLabelTv.text = context.getString(ResourceIds2.hsaUpperLabel)
            middleContainer.visibility = VISIBLE
            lowerContainer.visibility = VISIBLE
            middleLabelTv.setText(ResourceIds2.hsaMiddleLabel)
            lowerLabelTv.text = context.getString(ResourceIds2.hsaLowerLabel)

            upperTv.text = enrolledPlanInfo.memberId
            // Shows the formatted available-now amount followed by the employer name in
            // parentheses.
            middleTv.text = String.format(
                "%s (%s)",
                CurrencyFormats.currencyFormat.format(benefitPlanInfo.availableNow),
                enrolledPlanInfo.employerName
            )
            lowerTv.text = CurrencyFormats.currencyFormat.format(
                benefitPlanInfo.investedFunds
            )
            // The status line appears only on the selected card, and only when HsaOnCallStatus
            // supplies a label for the status.
            if (isSelected) {
                val hsaStatus: String? =
                    HsaOnCallStatus.labelFor(benefitPlanInfo.hsaOnCallStatus)
                if (hsaStatus != null) {
                    hsaOnCallStatusTv.visibility = VISIBLE
                    hsaOnCallStatusTv.text = String.format(
                        context.getString(ResourceIds2.hsaOnCallStatusFormat),
                        hsaStatus
                    )
                }
            }
            // In the HSA case the headline amount is the account balance, not the available-now
            // figure shown in the middle row.
            amountTv.text = CurrencyFormats.currencyFormat.format(
                benefitPlanInfo.accountBalance
            )
        } else {
            //employer name
            if (!TextUtils.isEmpty(enrolledPlanInfo.employerName)) {
                // The employer name goes into the middle row's label view; middleTv is not set on
                // this path.
                middleContainer.visibility = VISIBLE
                middleLabelTv.text = enrolledPlanInfo.employerName
            } else {
                middleContainer.visibility = GONE
            }

            // Section mode combined with autoRenew selects the combined-coverage calculation over
            // all enrolled plans sharing this planId.
            val isExpiredMember: Boolean = enrolledPlanInfo.autoRenew && isSection
            var isExpiredPlan = false
            var claimByDateForEarliestEndDate: WWDate? = null
            //check for current coverage data
            val coverageDateRange: String = if (isExpiredMember) {
                //get all enrolled plans for expired plan
                val currentCoverageList =
                    DateFormatter.getEnrolledPlans(enrolledPlanInfo.planId)
                // The first entry seeds both extremes, so the list from
                // DateFormatter.getEnrolledPlans must not be empty or the index access throws.
                var earliestCoverageStartDate = currentCoverageList[0].coverageStartDate
                var latestCoverageEndDate = currentCoverageList[0].coverageEndDate
                var totalBalanceForExpPlan = 0.0
                for (enrolledPlan in currentCoverageList) {
                    //FIND THE EARLIEST START DATE TO DISPLAY FOR THE COVERAGE DATES
                    if (earliestCoverageStartDate.compareTo(enrolledPlan.coverageStartDate) > 0) {
                        earliestCoverageStartDate = enrolledPlan.coverageStartDate
                        claimByDateForEarliestEndDate = enrolledPlan.claimByDate
                    }
                    //FIND THE FURTHEST END DATE TO DISPLAY FOR THE COVERAGE DATES
                    if (latestCoverageEndDate.compareTo(enrolledPlan.coverageEndDate) < 0) {
                        latestCoverageEndDate = enrolledPlan.coverageEndDate
                    }
                    //ADD THE BALANCE
                    totalBalanceForExpPlan += enrolledPlan.availableBalance
                    // flag plans whose coverage expired but which can still be submitted
                    if (enrolledPlan.isCoverageExpiredButCanSubmit) {
                        isExpiredPlan = true
                    }
                }

                //date range to display for the coverage tier
                val expiredPlanCoverageDateRange: String =
                    earliestCoverageStartDate.toFormattedDate("MM/dd/yyyy") + " - " + if (enrolledPlanInfo.active) {
                        "..."
                    } else {
                        latestCoverageEndDate.toFormattedDate("MM/dd/yyyy")
                    }
                amountTv.text = CurrencyFormats.currencyFormat.format(totalBalanceForExpPlan)
                expiredPlanCoverageDateRange
            } else {
                // For a single plan, the paused flag alone decides whether the coverage tier is
                // highlighted below.
                isExpiredPlan = enrolledPlanInfo.paused

                //set coverage tier range
                val activePlanCoverageDateRange: String = enrolledPlanInfo
                    .memberId + " - " + if (enrolledPlanInfo.active) {
                    "..."
                } else {
                    enrolledPlanInfo.coverageLevel
                }

                //set current balance for current plan
                amountTv.text = CurrencyFormats.currencyFormat.format(
                    enrolledPlanInfo.contribution
                )

                activePlanCoverageDateRange
            }

            // The superscript asterisk marks that non-coverage rows are listed for this plan.
            upperTv.text =
                if (benefitPlanInfo != null && benefitPlanInfo.nonCoveragePeriods
                        .isNotEmpty()
                ) {
                    HtmlCompat.fromHtml(
                        "$coverageDateRange<sup>*</sup>", 0
                    )
                } else {
                    coverageDateRange
                }

            //set the coverage tier
            val matcher = Pattern.compile("\\d+")
                .matcher(enrolledPlanInfo.coverageTier)

            if (matcher.find()) {
                lowerContainer.visibility = VISIBLE
                // The index of the matched digits marks where the date part of the tier begins.
                val coveragePeriodIndex: Int = enrolledPlanInfo
                    .coverageTier.indexOf(
                        matcher.group(), 0, false
                    )

                // A claim-by date from the combined-coverage loop, when present, replaces the text
                // taken from the tier; it uses M/d/yy so it matches the input pattern given to
                // reformat below.
                val dependentDateTerminationEnd =
                    claimByDateForEarliestEndDate?.toFormattedDate("M/d/yy")

                //get the coverage tier
                val coverageTier =
                    dependentDateTerminationEnd ?: enrolledPlanInfo.coverageTier.substring(
                        coveragePeriodIndex
                    )

                //HRA plans with the plan flag set show the coverage tier as it is
                if (enrolledPlanInfo.policyNumber == "HRA"
                    && benefitPlanInfo != null
                    && benefitPlanInfo.plan.isIntegratedHra
                ) {
                    lowerTv.text = enrolledPlanInfo.coverageTier
                } else if (enrolledPlanInfo.active) {
                    //date shown for the coverage tier for current plan
                    lowerTv.text = String.format(
                        context.getString(ResourceIds2.activeCoverageTierFormat),
                        DateFormatter.reformat(
                            coverageTier,
                            "M/d/yy",
                            "M/d"
                        )
                    )
                } else {
                    //date shown for the coverage tier for expired plans
                    lowerTv.text = DateFormatter.reformat(
                        coverageTier,
                        "M/d/yy",
                        "MM/dd/yyyy"
                    )
                }

                //Highlight the coverage tier for flagged plans
                if (isExpiredPlan) {
                    lowerTv.background =
                        ContextCompat.getDrawable(
                            context,
                            DrawableIds.coverageTierAlertBackground
                        )
                    val typedValue = TypedValue()
                    // The theme attribute is resolved to a color resource id, with references
                    // followed, before the actual color is read.
                    context.theme.resolveAttribute(AnimIds2.coverageTierAlertColor, typedValue, true)
                    val textColor = ContextCompat.getColor(
                        context, typedValue.resourceId
                    )

                    lowerTv.setTextColor(textColor)
                    lowerTv.setTypeface(
                        lowerTv.typeface,
                        Typeface.BOLD
                    )
                    val angleArrow = lowerTvLayout
                    // The dimension is truncated to whole pixels and applied as left padding only.
                    val padding = resources.getDimension(DimenIds.coverageTierAlertPadding).toInt()
                    angleArrow.setPadding(padding, 0, 0, 0)
                }
            } else {
                lowerContainer.visibility =
                    GONE
            }
            //hide the upper row for this plan and action code
            if (actionCode == 2701L && enrolledPlanInfo.planId == 977L
                && enrolledPlanInfo.policyNumber == "GYM"
            ) {
                upperContainer.visibility = GONE
            } else {
                upperContainer.visibility = VISIBLE
            }
        }
        // The description is rebuilt from scratch on every bind; section cards start with the
        // selected prefix.
        var planContentDescription = ""
        if (isSection) {
            planContentDescription =
                resources.getString(ResourceIds2.selectedPlanPrefix) + ", "
        }

        // Set the content description of the plan view to make it accessible
        planContentDescription += titleTv.text.toString() + ", "
        // The amount is appended without a trailing separator, unlike the parts that follow.
        if (amountTv.visibility == VISIBLE) {
            planContentDescription += amountTv.text.toString()
        }
        // Each check reads the label view's own visibility, not the visibility of its containing
        // row.
        if (upperLabelTv.visibility == VISIBLE) {
            val upperLabelCd = upperLabelTv.text.toString() + ", "
            val upperValueCd = upperTv.text.toString() + ", "
            planContentDescription += (upperLabelCd + upperValueCd)
        }
        if (middleLabelTv.visibility == VISIBLE) {
            val middleLabelCd = middleLabelTv.text.toString() + ", "
            val middleValueCd = middleTv.text.toString() + ", "
            planContentDescription += (middleLabelCd + middleValueCd)
        }
        if (lowerLabelTv.visibility == VISIBLE) {
            val lowerLabelCd = lowerLabelTv.text.toString() + ", "
            val lowerValueCd = lowerTv.text.toString() + ", "
            planContentDescription += (lowerLabelCd + lowerValueCd)
        }
        if (hsaOnCallStatusTv.visibility == VISIBLE) {
            planContentDescription += hsaOnCallStatusTv.text.toString() + ", "
        }

        // Once all the TextViews are appended to the content description update the plan view
        mainView.contentDescription = planContentDescription

        //set up all the FSA buttons and relevant clicks.
        //Do this last and adds this layout to the existing plan layout.
        showFsaButtons(enrolledPlanInfo)
    }

    /**
     * The helpers take the card as an argument, so one set of functions serves every instance.
     */
    companion object {
        /**
         * Forwards a cardless pay click to the listener.
         * @param view the clicked view
         */
        @Suppress("unused_parameter")
        private fun onCardlessPayClicked(planView: EnrolledPlanView, view: View) {
            planView.fsaCardlessPayListener?.invoke()
        }

        /**
         * Forwards an FSA store click to the listener.
         * @param view the clicked view
         */
        @Suppress("unused_parameter")
        private fun onFsaStoreClicked(planView: EnrolledPlanView, view: View) {
            // Dispatch the click event to the listener
            planView.fsaStoreListener?.invoke()
        }

        /**
         * Toggles the visibility of the FSA links layout and updates the arrow icon.
         * @param separateLl the layout to toggle
         * @param iconImageView the arrow icon
         * @param v the clicked view
         */
        @Suppress("unused_parameter")
        private fun toggleLayout(separateLl: LinearLayout, iconImageView: ImageView, v: View) {
            // Only GONE and VISIBLE are toggled; an INVISIBLE layout is left as it is and the
            // arrow icon is not changed.
            if (separateLl.visibility == GONE) {
                separateLl.visibility = VISIBLE
                iconImageView.setImageResource(DrawableIds.fsaLinksExpanded)
            } else {
                if (separateLl.visibility == VISIBLE) {
                    separateLl.visibility = GONE
                    iconImageView.setImageResource(DrawableIds.fsaLinksCollapsed)
                }
            }
        }
    }
}
