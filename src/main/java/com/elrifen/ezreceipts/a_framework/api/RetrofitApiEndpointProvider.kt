/*
 * Hands out Retrofit service proxies for each API interface that the ApiRegistry contract asks
 * for. A single Retrofit client is fetched from RetrofitClientInstance in init, and every getter
 * reuses it. Three getters wrap the proxy creation in a try block and return null when the nested
 * IOException is thrown. The rest return the proxy directly, even though their declared return
 * types are nullable. The two injected holders are filled after construction, and none of the
 * getters here reads them.
 */
package com.elrifen.ezreceipts.a_framework.api

import app.api.ApiRegistry
import app.api.AuthApi
import app.api.BenefitAccountApi
import app.api.BenefitApi
import app.api.BenefitHistoryApi
import app.api.ClaimApi
import app.api.ClaimSubmissionApi
import app.api.CompanyApi
import app.api.ConsentApi
import app.api.ContactApi
import app.api.CookieApi
import app.api.DocumentApi
import app.api.DraftApi
import app.api.EmployeeApi
import app.api.ExpenseApi
import app.api.LookupApi
import app.api.MarketingApi
import app.api.PasswordApi
import app.api.PolicyApi
import app.api.ProfileApi
import app.api.ProfileUpdateApi
import app.api.ReceiptApi
import app.api.ReimbursementApi
import app.api.SettingsApi
import app.api.SettingsLookupApi
import app.api.SubmissionApi
import app.api.TokenApi
import app.api.TransactionApi
import app.api.UserSessionApi
import app.api.XmlApi
import com.elrifen.framework.android.comm.http.RetrofitClientInstance
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Retrofit
import server.Holder7
import server.FlagHolder

@Singleton
class RetrofitApiEndpointProvider @Inject constructor() : ApiRegistry {
    /**
     * Assigned in init rather than at its declaration. It is set before any getter can run,
     * because init finishes during construction.
     */
    private val apiClient: Retrofit

    /**
     * These fields are filled by field injection, which happens after the constructor and init
     * have run, so they cannot be used from init.
     */
    @Inject
    lateinit var currentSessionRepository: Holder7

    @Inject
    lateinit var loginStatusRepository: FlagHolder

    /**
     * Retrofit.create builds a new dynamic proxy on every call and nothing is cached here, so
     * callers that make many requests should keep the returned instance.
     */
    override fun getTransactionApi(): TransactionApi?
        = apiClient.create(
            TransactionApi::class.java
        )
    override fun getBenefitApi(): LookupApi?
        = apiClient.create(
            LookupApi::class.java
        )
    override fun getContactApi(): ContactApi?
        = apiClient.create(
            ContactApi::class.java
        )
    override fun getAuthApi(): ExpenseApi?
        = apiClient.create(
            ExpenseApi::class.java
        )
    override fun getReceiptApi(): ReceiptApi?
        = apiClient.create(
            ReceiptApi::class.java
        )
    override fun getFileApi(): DocumentApi?
        = apiClient.create(
            DocumentApi::class.java
        )
    override fun getSettingsApi(): CompanyApi?
        = apiClient.create(
            CompanyApi::class.java
        )
    override fun getProfileApi(): ProfileApi?
        = apiClient.create(
            ProfileApi::class.java
        )
    /**
     * Here a failure while creating the proxy returns null instead of propagating, so callers must
     * handle a null result.
     */
    override fun getPasswordApi(): MarketingApi?
        = try {
            apiClient.create(
                MarketingApi::class.java
            )
        } catch (e: IOException) {
            null
        }
    override fun getSubmissionApi(): SubmissionApi?
        = apiClient.create(
            SubmissionApi::class.java
        )
    /**
     * This getter follows the same null-on-exception pattern as getPasswordApi, and callers have
     * to check for null.
     */
    override fun getTokenApi(): TokenApi?
        = try {
            apiClient.create(
                TokenApi::class.java
            )
        } catch (e: IOException) {
            null
        }
    override fun getUserApi(): PasswordApi?
        = apiClient.create(
            PasswordApi::class.java
        )
    override fun getSessionApi(): UserSessionApi?
        = apiClient.create(
            UserSessionApi::class.java
        )
    override fun getDocumentApi(): BenefitHistoryApi?
        = apiClient.create(
            BenefitHistoryApi::class.java
        )
    override fun getPolicyApi(): PolicyApi?
        = apiClient.create(
            PolicyApi::class.java
        )
    override fun getClaimApi(): ClaimSubmissionApi?
        = apiClient.create(
            ClaimSubmissionApi::class.java
        )
    override fun getEmployeeApi(): BenefitApi?
        = apiClient.create(
            BenefitApi::class.java
        )
    override fun getExpenseApi(): ReimbursementApi?
        = apiClient.create(
            ReimbursementApi::class.java
        )
    override fun getLoginApi(): AuthApi?
        = apiClient.create(
            AuthApi::class.java
        )
    override fun getBenefitAccountApi(): BenefitAccountApi?
        = apiClient.create(
            BenefitAccountApi::class.java
        )
    override fun getReceiptLookupApi(): EmployeeApi?
        = apiClient.create(
            EmployeeApi::class.java
        )
    /**
     * This is the third getter that turns the nested IOException into a null return. The others
     * let every exception propagate.
     */
    override fun getNotificationApi(): ClaimApi?
        = try {
            apiClient.create(
                ClaimApi::class.java
            )
        } catch (e: IOException) {
            null
        }
    override fun getAccountLookupApi(): SettingsLookupApi?
        = apiClient.create(
            SettingsLookupApi::class.java
        )
    override fun getMfaApi(): ProfileUpdateApi?
        = apiClient.create(
            ProfileUpdateApi::class.java
        )
    override fun getTaxApi(): XmlApi?
        = apiClient.create(XmlApi::class.java)
    override fun getCookieSessionApi(): CookieApi?
        = apiClient.create(
            CookieApi::class.java
        )
    override fun getPreferenceApi(): ConsentApi?
        = apiClient.create(
            ConsentApi::class.java
        )
    override fun getReportApi(): DraftApi?
        = apiClient.create(
            DraftApi::class.java
        )
    override fun getStatementApi(): SettingsApi?
        = apiClient.create(
            SettingsApi::class.java
        )

    /**
     * A nested unchecked exception. The try blocks above catch only this type, so any other
     * exception thrown by create reaches the caller.
     */
    class IOException : RuntimeException()

    /**
     * Runs as part of construction, before the injector sets the lateinit fields above.
     */
    init {
        apiClient = RetrofitClientInstance.getRetrofit()
    }
}
