/*
 * Holds app configuration that Gson fills from JSON by matching each key named in @SerializedName,
 * so Java field names can differ from the keys. Feature switches are kept as text rather than
 * booleans, and callers decide how to read them. Timeouts and lists have defaults that remain when
 * the JSON omits their key.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class AppConfig {

    @SerializedName("wwMobileSiteSSOURL")
    @Expose
    public String wwMobileSiteSsoUrl;
    @SerializedName("wwEESiteSSOURL")
    @Expose
    public String wwEeSiteSsoUrl;
    /**
     * Declared as String, so Gson turns a JSON true into the text "true" rather than failing.
     */
    @SerializedName("ssoToEmployeeSiteAllowed")
    @Expose
    public String ssoToEmployeeSiteAllowed;
    @SerializedName("forcedUpgradeURL")
    @Expose
    public String forcedUpgradeUrl;
    @SerializedName("lastAppMessageUpdateDate")
    @Expose
    public String lastAppMessageUpdateDate;
    @SerializedName("fsaStoreUrl")
    @Expose
    public String fsaStoreUrl;
    @SerializedName("hsaStoreUrl")
    @Expose
    public String hsaStoreUrl;
    @SerializedName("healthEquityAppStoreUrl")
    @Expose
    public String healthEquityAppStoreUrl;
    @SerializedName("fedsOpenSeasonUrl")
    @Expose
    public String fedsOpenSeasonUrl;
    @SerializedName("fedsEnrollmentQleUrl")
    @Expose
    public String fedsEnrollmentQleUrl;
    @SerializedName("fedsEnrollmentBelatedUrl")
    @Expose
    public String fedsEnrollmentBelatedUrl;
    @SerializedName("forgotPasswordUrl")
    @Expose
    public String forgotPasswordUrl;
    @SerializedName("userRegistrationUrl")
    @Expose
    public String userRegistrationUrl;
    /**
     * Keys that start with "is" map to fields without that prefix; only the key string has to
     * match the JSON.
     */
    @SerializedName("isClaimsAndActivityFilterOptionFeatureAvailable")
    @Expose
    public String claimsAndActivityFilterOptionFeatureAvailable;
    @SerializedName("isAccountStatementFeatureAvailable")
    @Expose
    public String accountStatementFeatureAvailable;
    @SerializedName("isProfileAndPreferencesFeatureAvailable")
    @Expose
    public String profileAndPreferencesFeatureAvailable;
    /**
     * Gson matches this key character for character, so the field can be renamed freely but the
     * string must stay exactly as it is.
     */
    @SerializedName("isEmailPreferncesFeatureAvailable")
    @Expose
    public String emailPreferencesFeatureAvailable;
    @SerializedName("isTextPreferncesFeatureAvailable")
    @Expose
    public String textPreferencesFeatureAvailable;
    @SerializedName("isGoToWebSiteFeatureAvailable")
    @Expose
    public String goToWebSiteFeatureAvailable;
    @SerializedName("isHelpMenuFeatureAvailable")
    @Expose
    public String helpMenuFeatureAvailable;
    @SerializedName("isAppDiagnosticsReportingEnabled")
    @Expose
    public String appDiagnosticsReportingEnabled;
    @SerializedName("allowAddingImagesToDependentProfiles")
    @Expose
    public String allowAddingImagesToDependentProfiles;
    @SerializedName("showNeedReceiptsButton")
    @Expose
    public String showNeedReceiptsButton;
    @SerializedName("isEnhancedReceiptCaptureFeatureEnabled")
    @Expose
    public String enhancedReceiptCaptureFeatureEnabled;
    /**
     * Gson builds this class through its no-argument constructor, so this initializer runs and a
     * missing key leaves -1 instead of 0.
     */
    @SerializedName("clientSessionTimeOut")
    @Expose
    public int clientSessionTimeOut = -1;
    @SerializedName("selectToContinueTimeOut")
    @Expose
    public int selectToContinueTimeOut = -1;
    @SerializedName("absoluteSesionTimeOut")
    @Expose
    public int absoluteSessionTimeOut = -1;
    /**
     * Starts as Kotlin's shared empty list, so a missing key gives an empty list instead of null;
     * that list is read-only, so copy it before adding.
     */
    @SerializedName("apiKeys")
    @Expose
    public List<KeyValuePair> apiKeys = kotlin.collections.CollectionsKt.emptyList();
    @SerializedName("links")
    @Expose
    public List<Link> links = kotlin.collections.CollectionsKt.emptyList();
    @SerializedName("supportUrl")
    @Expose
    public String supportUrl;

}
