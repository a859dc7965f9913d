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
import server.CurrentSessionHolder
import server.FlagHolder

/**
 * Registry of API services built from one Retrofit client. Every getter calls create on each read,
 * so callers get a new service object per access and should keep it if one instance is needed.
 */
@Singleton
class RetrofitApiEndpointProvider @Inject constructor() : ApiRegistry {
    /**
     * Assigned once in init, before any getter can run, so every service shares this client's base
     * URL, converters and interceptors.
     */
    private val apiClient: Retrofit

    @Inject
    lateinit var currentSessionRepository: CurrentSessionHolder

    @Inject
    lateinit var loginStatusRepository: FlagHolder

    /**
     * Declared nullable by the interface, but getters without a try block return the created
     * service or throw; they never yield null.
     */
    override val transactionApi: TransactionApi?
        get() = apiClient.create(
            TransactionApi::class.java
        )
    override val benefitApi: LookupApi?
        get() = apiClient.create(
            LookupApi::class.java
        )
    override val contactApi: ContactApi?
        get() = apiClient.create(
            ContactApi::class.java
        )
    override val authApi: ExpenseApi?
        get() = apiClient.create(
            ExpenseApi::class.java
        )
    override val receiptApi: ReceiptApi?
        get() = apiClient.create(
            ReceiptApi::class.java
        )
    override val fileApi: DocumentApi?
        get() = apiClient.create(
            DocumentApi::class.java
        )
    override val settingsApi: CompanyApi?
        get() = apiClient.create(
            CompanyApi::class.java
        )
    override val profileApi: ProfileApi?
        get() = apiClient.create(
            ProfileApi::class.java
        )
    /**
     * Only the getters with a try block turn the nested IOException into null; the others let
     * every exception from create propagate.
     */
    override val passwordApi: MarketingApi?
        get() = try {
            apiClient.create(
                MarketingApi::class.java
            )
        } catch (e: IOException) {
            null
        }
    override val submissionApi: SubmissionApi?
        get() = apiClient.create(
            SubmissionApi::class.java
        )
    override val tokenApi: TokenApi?
        get() = try {
            apiClient.create(
                TokenApi::class.java
            )
        } catch (e: IOException) {
            null
        }
    override val userApi: PasswordApi?
        get() = apiClient.create(
            PasswordApi::class.java
        )
    override val sessionApi: UserSessionApi?
        get() = apiClient.create(
            UserSessionApi::class.java
        )
    override val documentApi: BenefitHistoryApi?
        get() = apiClient.create(
            BenefitHistoryApi::class.java
        )
    override val policyApi: PolicyApi?
        get() = apiClient.create(
            PolicyApi::class.java
        )
    override val claimApi: ClaimSubmissionApi?
        get() = apiClient.create(
            ClaimSubmissionApi::class.java
        )
    override val employeeApi: BenefitApi?
        get() = apiClient.create(
            BenefitApi::class.java
        )
    override val expenseApi: ReimbursementApi?
        get() = apiClient.create(
            ReimbursementApi::class.java
        )
    override val loginApi: AuthApi?
        get() = apiClient.create(
            AuthApi::class.java
        )
    override val benefitAccountApi: BenefitAccountApi?
        get() = apiClient.create(
            BenefitAccountApi::class.java
        )
    override val receiptLookupApi: EmployeeApi?
        get() = apiClient.create(
            EmployeeApi::class.java
        )
    override val notificationApi: ClaimApi?
        get() = try {
            apiClient.create(
                ClaimApi::class.java
            )
        } catch (e: IOException) {
            null
        }
    override val accountLookupApi: SettingsLookupApi?
        get() = apiClient.create(
            SettingsLookupApi::class.java
        )
    override val mfaApi: ProfileUpdateApi?
        get() = apiClient.create(
            ProfileUpdateApi::class.java
        )
    override val taxApi: XmlApi?
        get() = apiClient.create(XmlApi::class.java)
    override val cookieSessionApi: CookieApi?
        get() = apiClient.create(
            CookieApi::class.java
        )
    override val preferenceApi: ConsentApi?
        get() = apiClient.create(
            ConsentApi::class.java
        )
    override val reportApi: DraftApi?
        get() = apiClient.create(
            DraftApi::class.java
        )
    override val statementApi: SettingsApi?
        get() = apiClient.create(
            SettingsApi::class.java
        )

    /**
     * Unchecked and distinct from java.io.IOException; the catch blocks above match only this
     * class.
     */
    class IOException : RuntimeException()

    /**
     * Runs during construction, before field injection fills the lateinit repositories, so it must
     * not read them.
     */
    init {
        apiClient = RetrofitClientInstance.getRetrofit()
    }
}
