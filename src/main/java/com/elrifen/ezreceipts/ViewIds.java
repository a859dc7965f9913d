/*
 * Collects view and layout resource ids as mutable public static ints: one hundred eighty literal
 * values, then one hundred sixty-three values copied from R.id and R.layout at class
 * initialisation. The R-sourced group mixes both kinds, so a field's R prefix, not its name, tells
 * whether it is a view id for findViewById or a layout to inflate. Many R.id entries come in
 * _layout, _title and _value groups sharing one stem. Fields are not final, so a reassignment
 * changes the id for every later reader.
 */
package com.elrifen.ezreceipts;

public abstract class ViewIds {
    /**
     * The literal block is not tied to R; each number is used exactly as written. Values rise with
     * the field number, with gaps between some neighbours.
     */
    public static int viewRes1 = 2131558428;
    public static int viewRes2 = 2131558429;
    public static int viewRes3 = 2131558430;
    public static int viewRes4 = 2131558431;
    public static int viewRes5 = 2131558432;
    public static int viewRes6 = 2131558433;
    public static int viewRes7 = 2131558434;
    public static int viewRes8 = 2131558435;
    public static int viewRes9 = 2131558436;
    public static int viewRes10 = 2131558439;
    public static int viewRes11 = 2131558440;
    public static int viewRes12 = 2131558443;
    public static int viewRes13 = 2131558445;
    public static int viewRes14 = 2131558447;
    public static int viewRes15 = 2131558449;
    public static int viewRes16 = 2131558450;
    public static int viewRes17 = 2131558451;
    public static int viewRes18 = 2131558455;
    public static int viewRes19 = 2131558457;
    public static int viewRes20 = 2131558458;
    public static int viewRes21 = 2131558459;
    public static int viewRes22 = 2131558460;
    public static int viewRes23 = 2131558461;
    public static int viewRes24 = 2131558462;
    public static int viewRes25 = 2131558463;
    public static int viewRes26 = 2131558464;
    public static int viewRes27 = 2131558468;
    public static int viewRes28 = 2131558475;
    public static int viewRes29 = 2131558476;
    public static int viewRes30 = 2131558477;
    public static int viewRes31 = 2131558478;
    public static int viewRes32 = 2131558479;
    public static int viewRes33 = 2131558480;
    public static int viewRes34 = 2131558481;
    public static int viewRes35 = 2131558484;
    public static int viewRes36 = 2131558485;
    public static int viewRes37 = 2131558487;
    public static int viewRes38 = 2131558489;
    public static int viewRes39 = 2131558491;
    public static int viewRes40 = 2131558493;
    public static int viewRes41 = 2131558510;
    public static int viewRes42 = 2131558511;
    public static int viewRes43 = 2131558512;
    public static int viewRes44 = 2131558513;
    public static int viewRes45 = 2131558514;
    public static int viewRes46 = 2131558515;
    public static int viewRes47 = 2131558516;
    public static int viewRes48 = 2131558517;
    public static int viewRes49 = 2131558518;
    public static int viewRes50 = 2131558519;
    public static int viewRes51 = 2131558520;
    public static int viewRes52 = 2131558521;
    public static int viewRes53 = 2131558522;
    public static int viewRes54 = 2131558523;
    public static int viewRes55 = 2131558524;
    public static int viewRes56 = 2131558525;
    public static int viewRes57 = 2131558528;
    public static int viewRes58 = 2131558529;
    public static int viewRes59 = 2131558530;
    public static int viewRes60 = 2131558531;
    public static int viewRes61 = 2131558533;
    public static int viewRes62 = 2131558534;
    public static int viewRes63 = 2131558535;
    public static int viewRes64 = 2131558547;
    public static int viewRes65 = 2131558549;
    public static int viewRes66 = 2131558550;
    public static int viewRes67 = 2131558551;
    public static int viewRes68 = 2131558552;
    public static int viewRes69 = 2131558553;
    public static int viewRes70 = 2131558554;
    public static int viewRes71 = 2131558555;
    public static int viewRes72 = 2131558556;
    public static int viewRes73 = 2131558557;
    public static int viewRes74 = 2131558558;
    public static int viewRes75 = 2131558559;
    public static int viewRes76 = 2131558560;
    public static int viewRes77 = 2131558561;
    public static int viewRes78 = 2131558562;
    public static int viewRes79 = 2131558563;
    public static int viewRes80 = 2131558564;
    public static int viewRes81 = 2131558565;
    public static int viewRes82 = 2131558566;
    public static int viewRes83 = 2131558567;
    public static int viewRes84 = 2131558568;
    public static int viewRes85 = 2131558570;
    public static int viewRes86 = 2131558571;
    public static int viewRes87 = 2131558572;
    public static int viewRes88 = 2131558573;
    public static int viewRes89 = 2131558574;
    public static int viewRes90 = 2131558575;
    public static int viewRes91 = 2131558577;
    public static int viewRes92 = 2131558578;
    public static int viewRes93 = 2131558579;
    public static int viewRes94 = 2131558580;
    public static int viewRes95 = 2131558581;
    public static int viewRes96 = 2131558582;
    public static int viewRes97 = 2131558583;
    public static int viewRes98 = 2131558584;
    public static int viewRes99 = 2131558585;
    public static int viewRes100 = 2131558586;
    public static int viewRes101 = 2131558587;
    public static int viewRes102 = 2131558588;
    public static int viewRes103 = 2131558589;
    public static int viewRes104 = 2131558590;
    public static int viewRes105 = 2131558591;
    public static int viewRes106 = 2131558592;
    public static int viewRes107 = 2131558593;
    public static int viewRes108 = 2131558594;
    public static int viewRes109 = 2131558595;
    public static int viewRes110 = 2131558596;
    public static int viewRes111 = 2131558597;
    public static int viewRes112 = 2131558598;
    public static int viewRes113 = 2131558599;
    public static int viewRes114 = 2131558600;
    public static int viewRes115 = 2131558601;
    public static int viewRes116 = 2131558602;
    public static int viewRes117 = 2131558603;
    public static int viewRes118 = 2131558604;
    public static int viewRes119 = 2131558605;
    public static int viewRes120 = 2131558606;
    public static int viewRes121 = 2131558607;
    public static int viewRes122 = 2131558608;
    public static int viewRes123 = 2131558609;
    public static int viewRes124 = 2131558610;
    public static int viewRes125 = 2131558611;
    public static int viewRes126 = 2131558612;
    public static int viewRes127 = 2131558613;
    public static int viewRes128 = 2131558614;
    public static int viewRes129 = 2131558615;
    public static int viewRes130 = 2131558616;
    public static int viewRes131 = 2131558617;
    public static int viewRes132 = 2131558618;
    public static int viewRes133 = 2131558619;
    /**
     * The values still rise from here, but the jump from the previous field is larger than
     * anywhere before it.
     */
    public static int viewRes134 = 2131558661;
    public static int viewRes135 = 2131558662;
    public static int viewRes136 = 2131558663;
    public static int viewRes137 = 2131558664;
    public static int viewRes138 = 2131558665;
    public static int viewRes139 = 2131558666;
    public static int viewRes140 = 2131558668;
    public static int viewRes141 = 2131558669;
    public static int viewRes142 = 2131558721;
    public static int viewRes143 = 2131558724;
    public static int viewRes144 = 2131558725;
    public static int viewRes145 = 2131558726;
    public static int viewRes146 = 2131558740;
    public static int viewRes147 = 2131558741;
    public static int viewRes148 = 2131558742;
    public static int viewRes149 = 2131558743;
    public static int viewRes150 = 2131558744;
    public static int viewRes151 = 2131558745;
    public static int viewRes152 = 2131558746;
    public static int viewRes153 = 2131558747;
    public static int viewRes154 = 2131558748;
    public static int viewRes155 = 2131558749;
    public static int viewRes156 = 2131558750;
    public static int viewRes157 = 2131558751;
    public static int viewRes158 = 2131558752;
    public static int viewRes159 = 2131558753;
    public static int viewRes160 = 2131558755;
    public static int viewRes161 = 2131558756;
    public static int viewRes162 = 2131558757;
    public static int viewRes163 = 2131558759;
    public static int viewRes164 = 2131558761;
    public static int viewRes165 = 2131558762;
    public static int viewRes166 = 2131558764;
    public static int viewRes167 = 2131558765;
    public static int viewRes168 = 2131558766;
    public static int viewRes169 = 2131558783;
    public static int viewRes170 = 2131558784;
    public static int viewRes171 = 2131558785;
    public static int viewRes172 = 2131558786;
    public static int viewRes173 = 2131558787;
    public static int viewRes174 = 2131558792;
    public static int viewRes175 = 2131558793;
    public static int viewRes176 = 2131558794;
    public static int viewRes177 = 2131558796;
    public static int viewRes178 = 2131558797;
    public static int viewRes179 = 2131558799;
    /**
     * Last literal in the numbered viewRes series; the R-sourced fields below take their values
     * from R instead.
     */
    public static int viewRes180 = 2131558803;

    // Resources read by name, valued from the generated R class.
    public static int account_number_layout = R.id.account_number_layout;
    /**
     * Title and value ids are resolved with findViewById inside the view that holds them; they
     * identify nodes in a view tree, not layout files.
     */
    public static int account_number_title = R.id.account_number_title;
    /**
     * The _layout, _title and _value ids of one group share a stem but are separate R.id entries;
     * renaming one in XML without the others makes only that field fail to compile here.
     */
    public static int account_number_value = R.id.account_number_value;
    /**
     * From R.layout: this id goes to LayoutInflater.inflate or setContentView, and findViewById
     * with it matches no view, because no view carries a layout's id.
     */
    public static int actionModeHeader = R.layout.actionModeHeader;
    /**
     * The logged-in and login host layouts are separate files; which one an activity shows is set
     * by whichever code passes the id.
     */
    public static int activityLoggedInHost = R.layout.activityLoggedInHost;
    public static int activityLoginHost = R.layout.activityLoginHost;
    public static int activityNotificationDetails = R.layout.activityNotificationDetails;
    /**
     * amount_approved follows the usual three-id group for one labelled row.
     */
    public static int amount_approved_layout = R.id.amount_approved_layout;
    public static int amount_approved_title = R.id.amount_approved_title;
    public static int amount_approved_value = R.id.amount_approved_value;
    public static int appOptionsLayout = R.layout.appOptionsLayout;
    /**
     * Approved and denied detail layouts are distinct files even though their names differ only in
     * the outcome word.
     */
    public static int automaticHcApprovedDetails = R.layout.automaticHcApprovedDetails;
    public static int automaticHcDeniedDetails = R.layout.automaticHcDeniedDetails;
    public static int benefitHeaderLayout = R.layout.benefitHeaderLayout;
    public static int benefitItemLayout = R.layout.benefitItemLayout;
    public static int benefitStatusDeniedView = R.layout.benefitStatusDeniedView;
    public static int benefitStatusView = R.layout.benefitStatusView;
    public static int btn_processing_details_layout = R.id.btn_processing_details_layout;
    /**
     * Button ids only identify views; the click behaviour is attached by the code that finds them.
     */
    public static int btn_response_claim = R.id.btn_response_claim;
    public static int btn_send_receipt = R.id.btn_send_receipt;
    public static int btn_view_receipt = R.id.btn_view_receipt;
    public static int buttonListItem = R.layout.buttonListItem;
    public static int cardReceiptApprovedDetails = R.layout.cardReceiptApprovedDetails;
    /**
     * The _viewId suffix, also on checked_viewId, initialsText_viewId, nameText_viewId,
     * photo_viewId and relationshipText_viewId, is part of the R.id name itself, and the field
     * mirrors it unchanged.
     */
    public static int cardView_viewId = R.id.cardView_viewId;
    public static int checked_viewId = R.id.checked_viewId;
    public static int claim_amount_layout = R.id.claim_amount_layout;
    public static int claim_amount_title = R.id.claim_amount_title;
    public static int claim_amount_value = R.id.claim_amount_value;
    /**
     * claimDetailsLayout is an R.layout entry despite sitting among R.id triples in alphabetical
     * order.
     */
    public static int claimDetailsLayout = R.layout.claimDetailsLayout;
    public static int claimDetailsReceivedRepayment = R.layout.claimDetailsReceivedRepayment;
    public static int cleared_date_layout = R.id.cleared_date_layout;
    public static int cleared_date_title = R.id.cleared_date_title;
    public static int cleared_date_value = R.id.cleared_date_value;
    public static int clearedProviderView = R.layout.clearedProviderView;
    public static int clearedView = R.layout.clearedView;
    public static int contactInfoInputView = R.layout.contactInfoInputView;
    /**
     * denial_reasons has no _title or _value partners; it stands alone among the R.id fields.
     */
    public static int denial_reasons = R.id.denial_reasons;
    /**
     * detail_row, detail_title and detail_value form a group like the triples, but with _row in
     * place of _layout.
     */
    public static int detail_row = R.id.detail_row;
    public static int detail_title = R.id.detail_title;
    public static int detail_value = R.id.detail_value;
    public static int dobForm = R.layout.dobForm;
    public static int dobPickerView = R.layout.dobPickerView;
    public static int dropdownItemLayout = R.layout.dropdownItemLayout;
    public static int enrolledPlanView = R.layout.enrolledPlanView;
    /**
     * Fragment layouts mix snake_case and camelCase names; each field copies its R name exactly,
     * since the right-hand side must compile.
     */
    public static int fragment_pnp_select_unverified = R.layout.fragment_pnp_select_unverified;
    public static int fragment_pnp_settings_confirmation = R.layout.fragment_pnp_settings_confirmation;
    public static int fragment_summary = R.layout.fragment_summary;
    public static int fragmentAddDependentLayout = R.layout.fragmentAddDependentLayout;
    public static int fragmentChangePassword = R.layout.fragmentChangePassword;
    public static int fragmentClaimChooserPnp = R.layout.fragmentClaimChooserPnp;
    public static int fragmentEnterBarcodeManually = R.layout.fragmentEnterBarcodeManually;
    public static int fragmentIdVerification = R.layout.fragmentIdVerification;
    public static int fragmentLoading = R.layout.fragmentLoading;
    public static int fragmentLogos = R.layout.fragmentLogos;
    public static int fragmentOnlineAccess = R.layout.fragmentOnlineAccess;
    public static int fragmentPinSetup = R.layout.fragmentPinSetup;
    public static int fragmentPpReimbursement = R.layout.fragmentPpReimbursement;
    public static int fragmentSettings = R.layout.fragmentSettings;
    public static int fragmentTextPreferences = R.layout.fragmentTextPreferences;
    public static int fsaLinks = R.layout.fsaLinks;
    public static int hcRepaymentDetails = R.layout.hcRepaymentDetails;
    /**
     * header and headerPager are separate layouts, just as summary below and fragment_summary
     * above are.
     */
    public static int header = R.layout.header;
    public static int headerPager = R.layout.headerPager;
    public static int health_plan_claim_number_layout = R.id.health_plan_claim_number_layout;
    public static int health_plan_claim_number_title = R.id.health_plan_claim_number_title;
    public static int health_plan_claim_number_value = R.id.health_plan_claim_number_value;
    /**
     * Though snake_case like the R.id triples around it, this entry comes from R.layout, so it is
     * inflated rather than found in a view tree.
     */
    public static int health_plan_inbox_row_item = R.layout.health_plan_inbox_row_item;
    public static int health_plan_name_layout = R.id.health_plan_name_layout;
    public static int health_plan_name_title = R.id.health_plan_name_title;
    public static int health_plan_name_value = R.id.health_plan_name_value;
    public static int hiddenClaimsLayout = R.layout.hiddenClaimsLayout;
    public static int imagePagerItem = R.layout.imagePagerItem;
    public static int imagePair = R.layout.imagePair;
    /**
     * A view id from R.id, like nameText_viewId and photo_viewId further down, which share the
     * same suffix.
     */
    public static int initialsText_viewId = R.id.initialsText_viewId;
    public static int invoice_number_layout = R.id.invoice_number_layout;
    public static int invoice_number_title = R.id.invoice_number_title;
    public static int invoice_number_value = R.id.invoice_number_value;
    /**
     * item_claim_summary and layout_summary_total are layouts, not view ids, despite their
     * snake_case names.
     */
    public static int item_claim_summary = R.layout.item_claim_summary;
    public static int itemOption = R.layout.itemOption;
    public static int labeledInputFieldLayout = R.layout.labeledInputFieldLayout;
    public static int layout_summary_total = R.layout.layout_summary_total;
    public static int loading = R.layout.loading;
    public static int nameText_viewId = R.id.nameText_viewId;
    public static int need_receipt_layout = R.id.need_receipt_layout;
    public static int need_receipt_title = R.id.need_receipt_title;
    public static int need_receipt_value = R.id.need_receipt_value;
    public static int nonCoveragePeriodRow = R.layout.nonCoveragePeriodRow;
    public static int nonCoverageRow = R.layout.nonCoverageRow;
    public static int not_eligible_layout = R.id.not_eligible_layout;
    public static int not_eligible_title = R.id.not_eligible_title;
    public static int not_eligible_value = R.id.not_eligible_value;
    public static int not_paid_layout = R.id.not_paid_layout;
    public static int not_paid_title = R.id.not_paid_title;
    public static int not_paid_value = R.id.not_paid_value;
    public static int notPaidView = R.layout.notPaidView;
    public static int obtaRoClaim = R.layout.obtaRoClaim;
    public static int obtaRoClaimStatic = R.layout.obtaRoClaimStatic;
    public static int obtaRoItem = R.layout.obtaRoItem;
    public static int obtaRoSetting = R.layout.obtaRoSetting;
    public static int paid_back_layout = R.id.paid_back_layout;
    public static int paid_back_title = R.id.paid_back_title;
    public static int paid_back_value = R.id.paid_back_value;
    public static int paid_to_holder_layout = R.id.paid_to_holder_layout;
    public static int paid_to_holder_title = R.id.paid_to_holder_title;
    public static int paid_to_holder_value = R.id.paid_to_holder_value;
    public static int participatingHealthPlansLayout = R.layout.participatingHealthPlansLayout;
    /**
     * patient_layout and patient_title have no patient_value field; text_patient_name below is a
     * separate id with its own name.
     */
    public static int patient_layout = R.id.patient_layout;
    public static int patient_title = R.id.patient_title;
    /**
     * payment_amount, payment_name and payment_row are single ids rather than a _layout, _title
     * and _value group.
     */
    public static int payment_amount = R.id.payment_amount;
    public static int payment_date_layout = R.id.payment_date_layout;
    public static int payment_date_title = R.id.payment_date_title;
    public static int payment_date_value = R.id.payment_date_value;
    public static int payment_name = R.id.payment_name;
    public static int payment_row = R.id.payment_row;
    public static int paymentDetails = R.layout.paymentDetails;
    public static int paymentDetailsView = R.layout.paymentDetailsView;
    /**
     * A view id from R.id, unlike paymentDetails and paymentDetailsView just above, which are
     * layouts.
     */
    public static int payments_container = R.id.payments_container;
    public static int photo_viewId = R.id.photo_viewId;
    public static int pickAProcessLayout = R.layout.pickAProcessLayout;
    public static int pinEntry = R.layout.pinEntry;
    public static int pinViewLayout = R.layout.pinViewLayout;
    public static int planSummaryView = R.layout.planSummaryView;
    public static int preferencesList = R.layout.preferencesList;
    public static int profileForm = R.layout.profileForm;
    public static int provideFeedbackLayout = R.layout.provideFeedbackLayout;
    /**
     * The provider address group has four ids, adding provider_address_row to the usual three,
     * while provider_name has only three.
     */
    public static int provider_address_layout = R.id.provider_address_layout;
    public static int provider_address_row = R.id.provider_address_row;
    public static int provider_address_title = R.id.provider_address_title;
    public static int provider_address_value = R.id.provider_address_value;
    public static int provider_name_layout = R.id.provider_name_layout;
    public static int provider_name_title = R.id.provider_name_title;
    public static int provider_name_value = R.id.provider_name_value;
    public static int provider_row_summary_item_layout = R.layout.provider_row_summary_item_layout;
    public static int providerStatusDeniedView = R.layout.providerStatusDeniedView;
    public static int providerStatusView = R.layout.providerStatusView;
    /**
     * radioGroup here is an R.layout entry, a layout file, not the platform RadioGroup widget
     * class.
     */
    public static int radioGroup = R.layout.radioGroup;
    public static int receiptClaimStatusDetails = R.layout.receiptClaimStatusDetails;
    public static int receiptDeniedDetails = R.layout.receiptDeniedDetails;
    public static int recyclerList = R.layout.recyclerList;
    public static int relationshipText_viewId = R.id.relationshipText_viewId;
    public static int repaymentItem = R.layout.repaymentItem;
    public static int requested_date_layout = R.id.requested_date_layout;
    public static int requested_date_title = R.id.requested_date_title;
    public static int requested_date_value = R.id.requested_date_value;
    public static int scrollForm = R.layout.scrollForm;
    /**
     * selectedClaims is a layout from R.layout; LayoutIds holds a different field,
     * viewSelectedClaims, for another layout.
     */
    public static int selectedClaims = R.layout.selectedClaims;
    public static int service_date_layout = R.id.service_date_layout;
    public static int service_date_title = R.id.service_date_title;
    public static int service_date_value = R.id.service_date_value;
    public static int settingsFooter = R.layout.settingsFooter;
    public static int settingsForm = R.layout.settingsForm;
    public static int simpleListDialog = R.layout.simpleListDialog;
    public static int statementItem = R.layout.statementItem;
    public static int submissionDatesView = R.layout.submissionDatesView;
    /**
     * summary comes from R.layout; the StringIds field of the same name comes from R.string, so
     * the two hold different ids despite matching names.
     */
    public static int summary = R.layout.summary;
    public static int teldaBexSettingsLayout = R.layout.teldaBexSettingsLayout;
    /**
     * A single view id with no title or layout partner.
     */
    public static int text_patient_name = R.id.text_patient_name;
    public static int total_paid_layout = R.id.total_paid_layout;
    public static int total_paid_title = R.id.total_paid_title;
    public static int total_paid_value = R.id.total_paid_value;
    /**
     * view_transaction is a layout in snake_case among camelCase neighbours; the field copies the
     * R name as is.
     */
    public static int view_transaction = R.layout.view_transaction;
    public static int viewAuthorization = R.layout.viewAuthorization;
    /**
     * The final R.layout entry; like every field in this block, it is filled from R when the class
     * initialises.
     */
    public static int viewGenericBanner = R.layout.viewGenericBanner;
}
