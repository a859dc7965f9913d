/*
 * Screen where the user picks one program type and one transaction type to filter the claims and
 * activity list. initFilterConfig builds a working FilterConfiguration from saved state, a clone
 * of the session's filter, or a fixed default. initViews finds the radio buttons, shows rows for
 * enrolled programs, reflects the config as checked buttons with a trailing arrow icon, and only
 * then attaches change listeners. Each listener writes the new choice into the working config and
 * moves the arrow. applyFilter stores the config in the session and returns to ClaimsAndActivity,
 * and onSaveInstanceState keeps the config across recreation.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.TransactionType;
import com.elrifen.ezreceipts.ui.common.FilterConfiguration;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

public class EditFilterActivity extends BaseHeaderActivity {

    /**
     * Button references are filled in initViews from the edit_filter_activity layout; the
     * listeners and drawable helpers assume initViews has run, or they would hit null fields.
     */
    private RadioGroup programTypeGroup;
    private RadioGroup transactionTypeGroup;
    private RadioButton healthCareButton;
    private MaterialRadioButton allProgramsButton, dependentCareButton;
    private MaterialRadioButton commuterButton, wellnessButton, allTransactionsButton;
    private MaterialRadioButton allClaimsButton, allNeedCardReceiptsButton, allPaymentsButton;
    private MaterialRadioButton allNeedReceiptsButton, holdMyReceiptsButton;

    /**
     * Working copy that every handler mutates; the session sees it only when applyFilter hands it
     * over.
     */
    private FilterConfiguration filterConfig;
    /**
     * Created fresh with each activity instance, so edits made to it while it is the working
     * config do not carry over to the next launch.
     */
    private final FilterConfiguration defaultFilterConfig = new FilterConfiguration(ProgramType.ALL, TransactionType.ALL_NEED_CARD_RECEIPTS);

    @Override
    protected void inflateContent() {
        setContentView(R.layout.edit_filter_activity);
    }

    @Override
    protected String getHeaderTitle() {
        return "Claims & Activity Filter";
    }

    @Override
    protected String getLeftButtonText() {
        return getString(R.string.txt_return);
    }

    @Override
    protected void initFilterConfig(Bundle savedInstance) {
        // Read before the branches because it overrides whatever they load, including state
        // restored after rotation, since the launching intent keeps the extra.
        final boolean isNeedReceipt = getIntent().getBooleanExtra("isNeedReceipt",false);
        super.initFilterConfig(savedInstance);
        if (savedInstance != null) {
            filterConfig = (FilterConfiguration) savedInstance.getSerializable("filterConfig");
        } else {
            // Cloned so toggling radios here leaves the session's filter unchanged until the
            // filter is applied.
            filterConfig = getSession().getFilterConfig().clone();
        }
        // Example: launched with isNeedReceipt=true while the session holds WELLNESS/ALL_CLAIMS,
        // the screen still opens on ALL programs and ALL_NEED_CARD_RECEIPTS.
        filterConfig = isNeedReceipt ? defaultFilterConfig : filterConfig;
    }

    @Override
    protected void initViews(Bundle savedInstance) {
    	super.initViews(savedInstance);
        // The bottom-left button gets the Apply label and the bottom-right the close label.
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP_BOTTOM);
        headerLayout.setBottomLeftBtnMode(HeaderLinearLayout.BtnMode.TEXT);
        headerLayout.setBottomLeftText(getString(R.string.button_apply));

        headerLayout.setHeaderTitle(getString(R.string.edit_filter_title_string), true);
        setTitle(R.string.edit_filter_title_string);

        headerLayout.setBottomRightBtnMode(HeaderLinearLayout.BtnMode.TEXT);
        headerLayout.setBottomRightText(getString(R.string.peek_notification_close));

        programTypeGroup = (RadioGroup) findViewById(R.id.radiogroup_program_type);
        transactionTypeGroup = (RadioGroup) findViewById(R.id.radiogroup_transaction_type);

        // This key view is made visible unconditionally, while the hold-my-receipts radio button
        // and its own key row appear only when the session flag is set in
        // showEnrolledProgramViews.
        findViewById(R.id.hold_my_receipts_key).setVisibility(View.VISIBLE);

        allProgramsButton = (MaterialRadioButton) findViewById(R.id.radio_allprograms);
        healthCareButton = (RadioButton) findViewById(R.id.radio_HealthCare);
        // Program labels come from session titles, so text set in the layout is replaced.
        healthCareButton.setText(getSession().getTitle("ppt_common_hc_product_label"));
        dependentCareButton = (MaterialRadioButton) findViewById(R.id.radio_DependentCare);
        dependentCareButton.setText(getSession().getTitle("ppt_common_dc_product_label"));
        commuterButton = (MaterialRadioButton) findViewById(R.id.radio_Commuter);
        commuterButton.setText(getSession().getTitle("ppt_common_com_product_label"));
        wellnessButton = (MaterialRadioButton) findViewById(R.id.radio_Wellness);
        wellnessButton.setText(getSession().getTitle("ppt_common_well_product_label"));

        allTransactionsButton = (MaterialRadioButton) findViewById(R.id.radio_allTransactions);
        allClaimsButton = (MaterialRadioButton) findViewById(R.id.radio_allClaims);
        allNeedCardReceiptsButton = (MaterialRadioButton) findViewById(R.id.radio_allNeedCardReceipts);
        allPaymentsButton = (MaterialRadioButton) findViewById(R.id.radio_allPayments);
        allNeedReceiptsButton = (MaterialRadioButton) findViewById(R.id.radio_allNeedReceipts);
        holdMyReceiptsButton = (MaterialRadioButton) findViewById(R.id.radio_hold_my_receipts);

        // Must run before applyCheckedState because it can change the program type in
        // filterConfig, and the checked button has to reflect that change.
        showEnrolledProgramViews();
        applyCheckedState();

        // Bound last: RadioGroup.check fires the change listener, so attaching listeners earlier
        // would make the initial checks clear drawables and rewrite filterConfig.
        bindRadioListeners();
    }

    private void bindRadioListeners() {
        programTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onProgramTypeChanged(group, checkedId));
        transactionTypeGroup.setOnCheckedChangeListener((group, checkedId) -> onTransactionTypeChanged(group, checkedId));
    }

    private void applyCheckedState() {
        // One variable serves both groups; a value missing from a switch leaves the previous id,
        // or 0 for the first group, to be passed to check.
        int checkedId = 0;
        switch (filterConfig.getProgramType()) {
            case ALL:
                checkedId = R.id.radio_allprograms;
                // The checked row gets the blue arrow as its end drawable; All programs has no
                // leading icon, while each program row keeps its own leading icon alongside the
                // arrow.
                allProgramsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case HEALTH_CARE:
                checkedId = R.id.radio_HealthCare;
                healthCareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_doctor), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case DEPENDENT_CARE:
                checkedId = R.id.radio_DependentCare;
                dependentCareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_ionic_ios_body_blue26), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case COMMUTER:
                checkedId = R.id.radio_Commuter;
                commuterButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_bus_blue_26), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case WELLNESS:
                checkedId = R.id.radio_Wellness;
                wellnessButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_type_fit_blue_26), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
        }
        programTypeGroup.check(checkedId);

        // Same pattern as the program group; none of the transaction rows has a leading icon, so
        // only the end slot is set.
        switch (filterConfig.getTransactionType()) {
            case ALL_TRANSACTIONS:
                checkedId = R.id.radio_allTransactions;
                allTransactionsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case ALL_CLAIMS:
                checkedId = R.id.radio_allClaims;
                allClaimsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case ALL_NEED_CARD_RECEIPTS:
                checkedId = R.id.radio_allNeedCardReceipts;
                allNeedCardReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case ALL_PAYMENTS:
                checkedId = R.id.radio_allPayments;
                allPaymentsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case ALL_NEED_RECEIPTS:
                checkedId = R.id.radio_allNeedReceipts;
                allNeedReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
            case ALL_HOLD_MY_RECEIPTS:
                checkedId = R.id.radio_hold_my_receipts;
                holdMyReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
                break;
        }

        transactionTypeGroup.check(checkedId);
    }

    private boolean isHoldMyReceipts(TransactionType transactionType) {
        return transactionType == TransactionType.ALL_HOLD_MY_RECEIPTS;
    }

    /**
     * group is unused; the decision rests on checkedId and the current transaction type, and a
     * cleared group (-1) matches no branch, leaving every arrow removed.
     */
    private void onProgramTypeChanged(RadioGroup group, int checkedId) {
        clearProgramDrawables();

        // Held receipts are only shown across all programs
        if (isHoldMyReceipts(filterConfig.getTransactionType())) {
            // While hold-my-receipts is the transaction type, any program tap is reverted to All;
            // the check call fires this listener once more with the All id, which returns here
            // again and stops because the group already holds that id.
            filterConfig.setProgramType(ProgramType.ALL);
            programTypeGroup.check(R.id.radio_allprograms);
            allProgramsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_allprograms) {
            filterConfig.setProgramType(ProgramType.ALL);
            allProgramsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_HealthCare) {
            filterConfig.setProgramType(ProgramType.HEALTH_CARE);
            healthCareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_doctor), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_DependentCare) {
            filterConfig.setProgramType(ProgramType.DEPENDENT_CARE);
            dependentCareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_ionic_ios_body_blue26), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_Commuter) {
            filterConfig.setProgramType(ProgramType.COMMUTER);
            commuterButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_bus_blue_26), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_Wellness) {
            filterConfig.setProgramType(ProgramType.WELLNESS);
            wellnessButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_type_fit_blue_26), null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        }
    }

    private void onTransactionTypeChanged(RadioGroup group, int checkedId) {
        // Arrows are wiped first so only the newly chosen row shows one.
        clearTransactionDrawables();

        if (checkedId == R.id.radio_allTransactions) {
            filterConfig.setTransactionType(TransactionType.ALL_TRANSACTIONS);
            allTransactionsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_allClaims) {
            filterConfig.setTransactionType(TransactionType.ALL_CLAIMS);
            allClaimsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_allNeedCardReceipts) {
            filterConfig.setTransactionType(TransactionType.ALL_NEED_CARD_RECEIPTS);
            allNeedCardReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_allPayments) {
            filterConfig.setTransactionType(TransactionType.ALL_PAYMENTS);
            allPaymentsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_allNeedReceipts) {
            filterConfig.setTransactionType(TransactionType.ALL_NEED_RECEIPTS);
            allNeedReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        } else if (checkedId == R.id.radio_hold_my_receipts) {
            filterConfig.setTransactionType(TransactionType.ALL_HOLD_MY_RECEIPTS);
            holdMyReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
            // Picking hold-my-receipts forces the program group to All. If another program was
            // checked, check fires onProgramTypeChanged, which now sees the hold type and also
            // sets ProgramType.ALL; the arrow is set again here for the case where All was already
            // checked and no event fires.
            programTypeGroup.check(R.id.radio_allprograms);
            allProgramsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.ic_continue_blue_24), null);
        }
    }

    /**
     * Removes only the trailing arrow: program rows get their leading icons back, because passing
     * null for the start slot would drop them.
     */
    private void clearProgramDrawables() {
        allProgramsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        healthCareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_doctor), null, null, null);
        dependentCareButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_ionic_ios_body_blue26), null, null, null);
        commuterButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_bus_blue_26), null, null, null);
        wellnessButton.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_type_fit_blue_26), null, null, null);
    }

    /**
     * Transaction rows have no leading icons, so all four slots are cleared.
     */
    private void clearTransactionDrawables() {
        allTransactionsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        allClaimsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        allNeedCardReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        allPaymentsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        allNeedReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        holdMyReceiptsButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * If the first view is null, the exception stops the method before the second is shown. If
     * only the second is null, the first stays visible.
     */
    private void showViews(View keyView, View valueView) {
        try {
            keyView.setVisibility(View.VISIBLE);
            valueView.setVisibility(View.VISIBLE);
        } catch (NullPointerException ignored) {
        }
    }

    /**
     * Each program row and its key view appear only if the profile has ever been enrolled in that
     * program; rows not shown keep the visibility set in the layout.
     */
    private void showEnrolledProgramViews() {
        if (getSession().getUserProfile().hasEverEnrolledInHealthCare())
            showViews(healthCareButton, this.findViewById(R.id.radio_HealthCare_key));
        if (getSession().getUserProfile().hasEverEnrolledInDependentCare())
            showViews(dependentCareButton, this.findViewById(R.id.radio_DependentCare_key));
        if (getSession().getUserProfile().hasEverEnrolledInCommuter())
            showViews(commuterButton, this.findViewById(R.id.radio_Commuter_key));
        if (getSession().getUserProfile().hasEverEnrolledInWellness())
            showViews(wellnessButton, this.findViewById(R.id.radio_Wellness_key));
        // With exactly one enrolled program, the filter is pinned to that program regardless of
        // the restored, session or default value. Example: a commuter-only profile opening with
        // ALL ends with the commuter button checked.
        if (getSession().getUserProfile().getEnrolledProgramTypesCount() == 1)
            filterConfig.setProgramType(getSession().getUserProfile().getEnrolledProgramType());
        // The radio button is looked up by id rather than through holdMyReceiptsButton; both refer
        // to the same view id.
        if (getSession().isDisplayHoldMyReceipts())
            showViews(this.findViewById(R.id.radio_hold_my_receipts), this.findViewById(R.id.radio_hold_my_receipts_key));
    }

    @Override
    protected void onBottomLeftClick() {
        // Goes through closeActivity, which finishes without passing filterConfig to the session,
        // so unapplied changes are dropped.
        closeActivity();
    }

    @Override
    protected void applyFilter() {
        // Runs the base class's apply step before this one hands the filter to the session and
        // starts the list screen.
        super.applyFilter();
        Intent intent = new Intent(this, ClaimsAndActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses a ClaimsAndActivity already in the task and removes the
        // activities above it, this screen included, rather than stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The working instance itself is stored rather than a copy; it is set before startActivity
        // so the list screen reads the new filter.
        getSession().setFilterConfig(filterConfig);
        startActivity(intent);
    }

    @Override
    protected void closeActivity() {
        super.closeActivity();
        // finish follows the base close logic, so that logic runs while the activity is still
        // alive.
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in initFilterConfig on recreation, so in-progress selections survive rotation
        // unless the isNeedReceipt extra replaces them with the default.
        outState.putSerializable("filterConfig", filterConfig);
    }
}
