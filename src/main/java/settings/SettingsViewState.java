/*
 * Holds everything the settings screen draws; its presenter fills it in and the view reads it
 * back. Several setters with different names write one shared field: setError and getDialogMessage
 * share one message, setTermsText feeds getFilePath, setPhone and setSupportPhone share one phone
 * field, and four URL setter pairs share a single url. In each group the last write is what every
 * getter of the group returns. Boolean flags start false and object fields null until something
 * sets them.
 */
package settings;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;

/**
 * State of the settings screen: which entries and links are offered, the store labels, the
 * support contacts and links, the loading flag and the message of a failed request.
 */
public class SettingsViewState extends BaseViewState {

    /**
     * Read under two names, isLoading and getLoading, so either accessor sees the same value; the
     * view's setProgressVisible shows or hides the loading dialog from it.
     */
    private boolean loading;
    private boolean loaded;
    /**
     * Backs getDialogMessage, getError and setError; it stays null until a failed request's
     * message is stored, and a later error replaces the earlier one.
     */
    private DialogMessage dialogMessage;
    /**
     * Written only by setTermsText, so getFilePath and getTermsText always return the same string.
     */
    private String filePath;
    /**
     * Shared by setPhone and setSupportPhone: calling setPhone with the user's number and then
     * setSupportPhone with the support number leaves getPhone returning the support number, and
     * the reverse order leaves the user's number.
     */
    private String phone;
    private String text;
    private String subText;
    private String amount;
    private String costUrl;
    private String paymentUrl;
    private String pricingUrl;
    private String summaryUrl;
    private String supportUrl;
    /**
     * Each flag below reads false until written.
     */
    private boolean pdf;
    private boolean subscription;
    private boolean belatedAvailable;
    private boolean directPayAvailable;
    private boolean directPayEnabled;
    private boolean fsaAvailable;
    private boolean hsaAvailable;
    private boolean hsaStoreAvailable;
    private boolean intercomEnabled;
    private boolean openSeasonAvailable;
    private boolean pricingAvailable;
    private boolean qleAvailable;
    private boolean qleEnrollmentAvailable;
    private boolean storeAvailable;
    private boolean summaryAvailable;
    private boolean taxAvailable;

    /**
     * Returns the same field as getLoading below.
     */
    public boolean isLoading() {
        return loading;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Changes only loaded; the loading flag keeps its value.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Identical to getError; both read dialogMessage.
     */
    public DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    /**
     * The presenter stores a failed request's message here; the screen shows it as the dialog
     * message.
     */
    public void setError(DialogMessage error) {
        this.dialogMessage = error;
    }

    /**
     * Returns whatever setTermsText last stored; this class has no other writer of filePath.
     */
    public String getFilePath() {
        return filePath;
    }

    /**
     * The terms document the presenter downloaded; the screen opens it as the PDF file.
     */
    public void setTermsText(String termsText) {
        this.filePath = termsText;
    }

    /**
     * Returns the later of setPhone and setSupportPhone, since both write this field;
     * getSupportPhone returns the same.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * The customer support number the screen dials.
     */
    public void setSupportPhone(String supportPhone) {
        // Overwrites any user phone stored by setPhone.
        this.phone = supportPhone;
    }

    public String getText() {
        return text;
    }

    public String getSubText() {
        return subText;
    }

    public String getAmount() {
        return amount;
    }

    public String getCostUrl() {
        return costUrl;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getPricingUrl() {
        return pricingUrl;
    }

    public String getSummaryUrl() {
        return summaryUrl;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public boolean hasPdf() {
        return pdf;
    }

    public boolean hasSubscription() {
        return subscription;
    }

    public boolean isBelatedAvailable() {
        return belatedAvailable;
    }

    public boolean isDirectPayAvailable() {
        return directPayAvailable;
    }

    public boolean isDirectPayEnabled() {
        return directPayEnabled;
    }

    public boolean isFsaAvailable() {
        return fsaAvailable;
    }

    public boolean isHsaAvailable() {
        return hsaAvailable;
    }

    public boolean isHsaStoreAvailable() {
        return hsaStoreAvailable;
    }

    public boolean isIntercomEnabled() {
        return intercomEnabled;
    }

    public boolean isOpenSeasonAvailable() {
        return openSeasonAvailable;
    }

    public boolean isPricingAvailable() {
        return pricingAvailable;
    }

    public boolean isQleAvailable() {
        return qleAvailable;
    }

    public boolean isQleEnrollmentAvailable() {
        return qleEnrollmentAvailable;
    }

    public boolean isStoreAvailable() {
        return storeAvailable;
    }

    public boolean isSummaryAvailable() {
        return summaryAvailable;
    }

    public boolean isTaxAvailable() {
        return taxAvailable;
    }

    /**
     * Zero until setSessionTimeout is called; the value is kept as given, with no range check.
     */
    private long sessionTimeout;
    /**
     * The one field behind setUrl, setFsaUrl, setWebsiteUrl and setFedsUrl and their getters:
     * after setFsaUrl(a) then setWebsiteUrl(b), getFsaUrl, getFedsUrl and getUrl all return b.
     */
    private String url;
    /**
     * Boxed Boolean so that null can mean not yet known.
     */
    private Boolean ssoEnabled;
    private String accountId;

    /**
     * Same field as getDialogMessage, so both return the message setError stored.
     */
    public DialogMessage getError() {
        return dialogMessage;
    }

    /**
     * Same field as getFilePath.
     */
    public String getTermsText() {
        return filePath;
    }

    public String getSupportPhone() {
        return phone;
    }

    /**
     * Minutes until the session times out.
     */
    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    /**
     * The page the screen opens next: the FSA store, the participant website or an enrollment.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Reads the shared url, which may hold the website or enrollment link if a later setter wrote
     * it.
     */
    public String getFsaUrl() {
        return url;
    }

    public void setFsaUrl(String fsaUrl) {
        this.url = fsaUrl;
    }

    public String getWebsiteUrl() {
        return url;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.url = websiteUrl;
    }

    public String getFedsUrl() {
        return url;
    }

    public void setFedsUrl(String fedsUrl) {
        this.url = fedsUrl;
    }

    /**
     * Whether FSA store sign-on is on; null while unknown.
     */
    public Boolean isSsoEnabled() {
        // Returns the boxed value; a caller that unboxes it to a primitive boolean while it is
        // still null gets a NullPointerException.
        return ssoEnabled;
    }

    public void setSsoEnabled(Boolean ssoEnabled) {
        this.ssoEnabled = ssoEnabled;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * The HSA store button's label (text) and the FSA store button's label (subText).
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    /**
     * Read back by isStoreAvailable; false until set.
     */
    public void setStoreAvailable(boolean storeAvailable) {
        this.storeAvailable = storeAvailable;
    }

    public void setHsaStoreAvailable(boolean hsaStoreAvailable) {
        this.hsaStoreAvailable = hsaStoreAvailable;
    }

    public void setIntercomEnabled(boolean intercomEnabled) {
        this.intercomEnabled = intercomEnabled;
    }

    /**
     * The user's details and switches, copied from the settings when the screen attaches.
     */
    private String title;
    private String email;
    /**
     * Stored independently of paperless below; this class does not keep the two opposite.
     */
    private boolean marketingEnabled;
    private boolean notificationsEnabled;
    private boolean paperless;
    private String language;
    private String faq;
    private String timezone;
    private String disclosures;
    private boolean twoFactorEnabled;
    /**
     * Biometric login and PIN are separate flags; either may be true without the other.
     */
    private boolean biometric;
    private boolean pinEnabled;
    private boolean documentsEnabled;
    private boolean alertsEnabled;
    private boolean statementsEnabled;
    private boolean emailOptIn;
    /**
     * The device id as given, null until set.
     */
    private String deviceId;
    private boolean bannerVisible;

    /**
     * The user's phone; the support number set after it takes the same place.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getMarketingEnabled() {
        return marketingEnabled;
    }

    public void setMarketingEnabled(boolean marketingEnabled) {
        this.marketingEnabled = marketingEnabled;
    }

    public boolean getNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean getPaperless() {
        return paperless;
    }

    public void setPaperless(boolean paperless) {
        this.paperless = paperless;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getDisclosures() {
        return disclosures;
    }

    public void setDisclosures(String disclosures) {
        this.disclosures = disclosures;
    }

    public boolean getTwoFactorEnabled() {
        return twoFactorEnabled;
    }

    public void setTwoFactorEnabled(boolean twoFactorEnabled) {
        this.twoFactorEnabled = twoFactorEnabled;
    }

    public boolean getBiometric() {
        return biometric;
    }

    public void setBiometric(boolean biometric) {
        this.biometric = biometric;
    }

    public boolean getPinEnabled() {
        return pinEnabled;
    }

    public void setPinEnabled(boolean pinEnabled) {
        this.pinEnabled = pinEnabled;
    }

    public boolean getDocumentsEnabled() {
        return documentsEnabled;
    }

    public void setDocumentsEnabled(boolean documentsEnabled) {
        this.documentsEnabled = documentsEnabled;
    }

    public boolean getAlertsEnabled() {
        return alertsEnabled;
    }

    public void setAlertsEnabled(boolean alertsEnabled) {
        this.alertsEnabled = alertsEnabled;
    }

    public boolean getStatementsEnabled() {
        return statementsEnabled;
    }

    public void setStatementsEnabled(boolean statementsEnabled) {
        this.statementsEnabled = statementsEnabled;
    }

    public boolean getEmailOptIn() {
        return emailOptIn;
    }

    public void setEmailOptIn(boolean emailOptIn) {
        this.emailOptIn = emailOptIn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean getBannerVisible() {
        return bannerVisible;
    }

    /**
     * Whether the screen's banner shows; false until set.
     */
    public void setBannerVisible(boolean bannerVisible) {
        this.bannerVisible = bannerVisible;
    }

    /**
     * The activity feeds' on/off status, kept apart from the other switches and false until
     * setFeedsStatus writes it.
     */
    private boolean feedsStatus;

    public boolean getFeedsStatus() {
        return feedsStatus;
    }

    public void setFeedsStatus(boolean feedsStatus) {
        this.feedsStatus = feedsStatus;
    }
}
