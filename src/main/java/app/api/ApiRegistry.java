/*
 * Declares one accessor for each service interface in app.api, and callers obtain the endpoint set
 * they need through it before making any request. Choose a getter by its return type, because that
 * type fixes which endpoints are available. The accessor names and return types do not always
 * share a word.
 */
package app.api;

/**
 * Only the interface contract is shown, so whether repeated calls return the same instance is not
 * fixed here.
 */
public interface ApiRegistry {
    BenefitApi getEmployeeApi();

    BenefitHistoryApi getDocumentApi();

    ClaimApi getNotificationApi();

    TransactionApi getTransactionApi();

    BenefitAccountApi getBenefitAccountApi();

    PolicyApi getPolicyApi();

    XmlApi getTaxApi();

    ReimbursementApi getExpenseApi();

    AuthApi getLoginApi();

    ExpenseApi getAuthApi();

    ClaimSubmissionApi getClaimApi();

    SettingsLookupApi getAccountLookupApi();

    CompanyApi getSettingsApi();

    SettingsApi getStatementApi();

    UserSessionApi getSessionApi();

    DraftApi getReportApi();

    MarketingApi getPasswordApi();

    ProfileUpdateApi getMfaApi();

    LookupApi getBenefitApi();

    PasswordApi getUserApi();

    ProfileApi getProfileApi();

    DocumentApi getFileApi();

    TokenApi getTokenApi();

    ReceiptApi getReceiptApi();

    ContactApi getContactApi();

    EmployeeApi getReceiptLookupApi();

    CookieApi getCookieSessionApi();

    SubmissionApi getSubmissionApi();

    ConsentApi getPreferenceApi();
}
