/*
 * Gathers string resource ids, plus one style id, into public static int fields: two fixed
 * literals and eighty-six values copied from R.string or R.style when the class initialises. The
 * fields hold ids only; text comes from Context.getString, and the wording, placeholders and
 * addresses live in the resource files. Any field can be reassigned at runtime, which changes what
 * every later reader gets.
 */
package com.elrifen.ezreceipts;

public abstract class StringIds {
    /**
     * Literals used exactly as written, independent of R.
     */
    public static int stringRes1 = 2132017155;
    public static int stringRes2 = 2132017165;

    // Resources read by name, valued from the generated R class.
    public static int availableNowLabel = R.string.availableNowLabel;
    public static int cancel = R.string.cancel;
    /**
     * When a string carries format specifiers, getString(id, args) substitutes the arguments; too
     * few arguments, or ones of the wrong type, make the underlying String.format call throw at
     * runtime, while extra arguments are ignored.
     */
    public static int claimByPerpetualFormat = R.string.claimByPerpetualFormat;
    public static int claimChooserInfoMessage = R.string.claimChooserInfoMessage;
    public static int claimChooserInfoTitle = R.string.claimChooserInfoTitle;
    public static int claimChooserSubtitle = R.string.claimChooserSubtitle;
    public static int claimChooserTitle = R.string.claimChooserTitle;
    public static int claimCountFormat = R.string.claimCountFormat;
    public static int claimDetailsTitle = R.string.claimDetailsTitle;
    /**
     * Addresses such as this one are stored as string resources, so changing one means editing the
     * resource, not this field.
     */
    public static int claimDetailsUrl = R.string.claimDetailsUrl;
    public static int commuterInstructions = R.string.commuterInstructions;
    public static int confirmDialogMessage = R.string.confirmDialogMessage;
    /**
     * The negative and positive button labels are separate entries from the title and message, so
     * each of the four can be reworded alone.
     */
    public static int confirmDialogNegative = R.string.confirmDialogNegative;
    public static int confirmDialogPositive = R.string.confirmDialogPositive;
    public static int confirmDialogTitle = R.string.confirmDialogTitle;
    public static int contentDescriptionPrefix = R.string.contentDescriptionPrefix;
    public static int costMessageFormat = R.string.costMessageFormat;
    public static int costTitleFormat = R.string.costTitleFormat;
    public static int createPinTitle = R.string.createPinTitle;
    public static int deleteDialogMessage = R.string.deleteDialogMessage;
    public static int deleteDialogTitle = R.string.deleteDialogTitle;
    public static int dependentCareInstructions = R.string.dependentCareInstructions;
    public static int dependentCareIntro = R.string.dependentCareIntro;
    /**
     * Taken from R.style, not R.string: it names a theme for dialog construction, and passing it
     * to getString throws Resources.NotFoundException because the id is not a string.
     */
    public static int dialogTheme = R.style.dialogTheme;
    public static int directPay = R.string.directPay;
    public static int directPayDeposit = R.string.directPayDeposit;
    public static int directPayDialogButton = R.string.directPayDialogButton;
    public static int directPayDialogMessage = R.string.directPayDialogMessage;
    public static int directPayDialogTitle = R.string.directPayDialogTitle;
    public static int directPayFormatArg = R.string.directPayFormatArg;
    public static int directPayMessageFormat = R.string.directPayMessageFormat;
    public static int directPaySettingsTitle = R.string.directPaySettingsTitle;
    public static int editNotice = R.string.editNotice;
    public static int editProfile = R.string.editProfile;
    public static int effectiveDateLabel = R.string.effectiveDateLabel;
    public static int fsa = R.string.fsa;
    public static int goToFormat = R.string.goToFormat;
    public static int healthCareInstructions = R.string.healthCareInstructions;
    public static int hmrReceiptUrl = R.string.hmrReceiptUrl;
    public static int hsaLabel = R.string.hsaLabel;
    public static int hsaStoreDefaultName = R.string.hsaStoreDefaultName;
    public static int initSsoTokenUrl = R.string.initSsoTokenUrl;
    public static int investedLabel = R.string.investedLabel;
    public static int leavingAppMessageFormat = R.string.leavingAppMessageFormat;
    public static int loadingMessage = R.string.loadingMessage;
    public static int logosAnnouncement = R.string.logosAnnouncement;
    public static int nameListConjunction = R.string.nameListConjunction;
    /**
     * The intro and the conjunction are two separate strings; any sentence built from them is
     * assembled outside this class.
     */
    public static int nameListIntro = R.string.nameListIntro;
    public static int nonCoverageTitle = R.string.nonCoverageTitle;
    public static int noPdfAppError = R.string.noPdfAppError;
    public static int noReceiptImages = R.string.noReceiptImages;
    public static int noTransactions = R.string.noTransactions;
    public static int noTransactionsMessage = R.string.noTransactionsMessage;
    public static int onCallStatusFormat = R.string.onCallStatusFormat;
    public static int openPdfChooserTitle = R.string.openPdfChooserTitle;
    public static int pastPlan = R.string.pastPlan;
    public static int pastPlanLabel = R.string.pastPlanLabel;
    public static int paymentMethod = R.string.paymentMethod;
    public static int pdfOpenError = R.string.pdfOpenError;
    /**
     * The three PIN errors are separate entries, one per message.
     */
    public static int pinInvalidError = R.string.pinInvalidError;
    public static int pinMismatchError = R.string.pinMismatchError;
    public static int pinTooShortError = R.string.pinTooShortError;
    public static int qle = R.string.qle;
    public static int saveDialogMessage = R.string.saveDialogMessage;
    public static int saveDialogNegative = R.string.saveDialogNegative;
    public static int saveDialogPositive = R.string.saveDialogPositive;
    public static int saveDialogTitle = R.string.saveDialogTitle;
    public static int settingSelected = R.string.settingSelected;
    public static int settingsTitle = R.string.settingsTitle;
    public static int shareNotice = R.string.shareNotice;
    public static int shareNoticeWithEdit = R.string.shareNoticeWithEdit;
    public static int signOut = R.string.signOut;
    public static int signOutMessage = R.string.signOutMessage;
    /**
     * ssn_length_error_format sits beside this plain message as its own resource, so the two can
     * differ in wording.
     */
    public static int ssn_error_message = R.string.ssn_error_message;
    public static int ssn_length_error_format = R.string.ssn_length_error_format;
    /**
     * Like the other URL-named fields, its value is only an id; the address itself is read at
     * runtime from the resource.
     */
    public static int ssoRedirectUrl = R.string.ssoRedirectUrl;
    public static int statusIntro = R.string.statusIntro;
    public static int storeDefaultName = R.string.storeDefaultName;
    public static int submitDialogTitle = R.string.submitDialogTitle;
    public static int subscriptionLabel = R.string.subscriptionLabel;
    public static int summary = R.string.summary;
    public static int summaryLinkLabel = R.string.summaryLinkLabel;
    public static int tax = R.string.tax;
    public static int transactionReceiptUrl = R.string.transactionReceiptUrl;
    public static int viewDocument = R.string.viewDocument;
    /**
     * Last of the R-sourced fields; each takes its value from R when the class initialises, so an
     * entry removed from the resources breaks compilation here.
     */
    public static int wellnessLastStep = R.string.wellnessLastStep;
}
