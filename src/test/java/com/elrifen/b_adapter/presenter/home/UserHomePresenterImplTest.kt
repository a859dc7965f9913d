/*
 * Builds a real UserHomeUseCaseImpl over a real claims and activity repository whose only fake
 * part is the remote storage, and answers every other repository with fixed values. The presenter
 * is attached to a proxy view that shares one HomeViewState. The remote logs each request and
 * answers by transaction type, which lets the test check both the requests made and the counts and
 * claims that reach the state.
 */
package com.elrifen.b_adapter.presenter.home

import app.home.model.BenefitTransaction
import app.home.model.HomeViewState
import app.home.model.UserHomeView
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.claims_and_activity.ClaimsAndActivityRepositoryImpl
import com.elrifen.c_business.user_home.UserHomeUseCaseImpl
import com.elrifen.d_entity.bean.ActivityTransactions
import com.elrifen.d_entity.bean.ClaimsAiWrapper
import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.d_entity.bean.CurrentSessionEntity
import com.elrifen.d_entity.bean.FcmTokenDataEntity
import com.elrifen.d_entity.bean.LinkEntity
import com.elrifen.d_entity.bean.ProfileStatus
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.Transaction2
import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.ezreceipts.a_framework.provider.FeaturesAvailableProviderImpl
import com.elrifen.ezreceipts.a_framework.rx.AndroidRxThreadingProvider
import com.elrifen.ezreceipts.a_framework.storage.volatil.ClaimsAndActivityVolatileStorageImpl
import com.elrifen.ezreceipts.comm.Session
import errors.ErrorTranslator
import factories.KeyFactory2
import fcm.FcmTokenUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import locator.ServiceLocator
import notifications.PushNotificationsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result
import server.*
import session.NextSessionTimeoutUseCase
import usecase.UserHomeCurrentAccountsUseCase
import org.junit.Rule
import testing.MainThreadTrampoline

/**
 * The home screen's claims: the count of card transactions that need a receipt, and the recent
 * claims (at most five, of the last 60 days, in the server's order), fetched for the signed-in employee.
 */
@RunWith(RobolectricTestRunner::class)
class UserHomePresenterImplTest {

    /**
     * One fixed instant feeds the claims' service dates, the remote answers and the time range, so
     * "days ago" is measured from the same moment throughout.
     */
    private val now = System.currentTimeMillis()
    /**
     * Each entry is the URL, the employee and the transaction type joined by spaces, in the order
     * the requests were made.
     */
    private val requests = mutableListOf<String>()

    /**
     * The service date is formatted as MM/dd/yyyy at daysAgo whole days of 86,400,000 ms before
     * now; for example, 70 days is 6,048,000,000 ms earlier.
     */
    private fun claim(id: Long, daysAgo: Long) = Transaction2().apply {
        transactionId = id
        transactionDescription = "Claim $id"
        transactionServiceDate = SimpleDateFormat("MM/dd/yyyy").format(now - daysAgo * 86_400_000L)
    }

    /**
     * The last two request arguments are ignored. Card-receipt requests get three claims, all
     * within three days. Every other type gets seven claims in this order, of which claim 2, at 70
     * days, is the only one older than 60 days.
     */
    private val remote = KeyFactory2 { url, employee, type, _, _ ->
        requests.add("$url $employee $type")
        Single.just(Result(ActivityTransactions(if (type == "ALL_NEED_CARD_RECEIPTS") listOf(claim(8, 1), claim(9, 2), claim(10, 3))
            else listOf(claim(1, 10), claim(2, 70), claim(3, 5), claim(4, 20), claim(5, 30), claim(6, 40), claim(7, 50)), false, now)))
    }

    /**
     * Turns name-to-value pairs into a Fake whose named methods each return their fixed value
     * whatever the arguments.
     */
    private fun <T> fake(type: Class<T>, vararg answers: Pair<String, Any?>) =
        Fake(type, answers.associate { (name, value) -> name to { _: Array<out Any?> -> value } }).instance

    private val useCase = UserHomeUseCaseImpl().apply {
        featuresAvailableProvider = FeaturesAvailableProviderImpl()
        threadingProvider = AndroidRxThreadingProvider()
        loginRepository = fake(LoginSettingsStore::class.java, "getUserName" to "ann")
        // The 12L in this profile is the only 12 in the setup and is the employee value both
        // logged requests carry.
        userProfileRepository = fake(Holder6::class.java, "get" to UserProfileEntity("ann", "Ann", null, "Lee", 12L, true, 0L,
            "Acme", true, ProfileStatus(true, true, false, false, true), null,
            SpendingAccountEntity(true, true, true, true, true, true, true, true, false, false, true, true, true, false, null, null,
                emptyList()), null, emptyList(), null))
        fcmTokenRepository = fake(Session3::class.java, "getHolder11" to FcmTokenDataEntity(false, false, false, false, false))
        timeRepository = object : Range { override fun getMin() = 0L; override fun getMax() = now }
        loginStatusRepository = fake(FlagHolder::class.java, "isFlag" to false)
        connectivityRepository = fake(Flag::class.java, "isReady" to true)
        currentSessionRepository = fake(Holder7::class.java, "get" to CurrentSessionEntity())
        claimsAiRepository = fake(Assignment::class.java, "getDetails" to ClaimsAiWrapper())
        lastTappedNotificationKeyRepository = fake(StorageKeyHolder::class.java, "setStorageKey" to null)
        // The link named claimsAndActivityTransactionsURL supplies the URL seen in both logged
        // requests.
        clientConfigurationRepository = fake(Holder3::class.java, "get" to ClientConfiguration2(
            links = listOf(LinkEntity("claimsAndActivityTransactionsURL", "https://ee/claims"))))
        // The repository and its volatile storage are the real classes, so the test covers their
        // handling of the remote answers.
        claimsAndActivityRepository = ClaimsAndActivityRepositoryImpl().apply {
            claimsAndActivityRemoteStorage = remote
            claimsAndActivityVolatileStorage = ClaimsAndActivityVolatileStorageImpl()
        }
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    @Test
    fun homeShowsTheCardReceiptCountAndTheFiveRecentClaims() {
        ServiceLocator.register(Session::class.java, Session())
        val state = HomeViewState()
        // Returns the shared state for getState and getViewState and null for every other view
        // call, so only the changes to the state can be observed.
        val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserHomeView::class.java)) { _, method, _ ->
            if (method.name == "getState" || method.name == "getViewState") state else null
        } as UserHomeView
        UserHomePresenterImpl().apply {
            userHomeUseCase = useCase
            errorTranslator = ErrorTranslator { ErrorTranslator.translateDefault(it) }
            fcmTokenUseCase = fake(FcmTokenUseCase::class.java, "getFcmToken" to "token")
            pushNotificationsUseCase = fake(PushNotificationsUseCase::class.java, "getEnabled" to false,
                "observeSubscriptions" to Observable.never<Any>())
            userHomeCurrentAccountsUseCase = fake(UserHomeCurrentAccountsUseCase::class.java,
                "getPlans" to emptyList<Any>(), "getClassicSortedPlans" to emptyList<Any>())
            // 900,000 ms, which is fifteen minutes.
            nextSessionTimeoutUseCase = fake(NextSessionTimeoutUseCase::class.java, "getSessionTimeout" to 900_000L)
        }.attachView(screen)

        // The card-receipts request comes before the all-claims request, and both use the
        // configured URL and employee 12.
        assertEquals(listOf("https://ee/claims 12 ALL_NEED_CARD_RECEIPTS", "https://ee/claims 12 ALL_CLAIMS"), requests)
        // Three, the length of the card-receipts answer.
        assertEquals(3, state.count)
        // Traced: dropping claim 2 (70 days) leaves 1, 3, 4, 5, 6 and 7 in server order. The first
        // five are kept, so claim 7 (50 days) is cut by the limit, not by its age.
        assertEquals(listOf("Claim 1", "Claim 3", "Claim 4", "Claim 5", "Claim 6"),
            state.items.map { (it as BenefitTransaction).transactionDescription })
    }
}
