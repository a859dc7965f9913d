/*
 * Builds LoginUseCaseImpl over the project's repositories and in-memory storages. Two Fake
 * instances sit under it: a server that answers each method from the map the test passes, and a
 * persistent store whose save and get share one local variable. The server Fake is kept in a field
 * so a test can read the recorded method names afterwards. Two fields declared in
 * BaseLoginUseCaseImpl are set by reflection. The tests cover error passthrough, the
 * pending-action branch, sign-in without MFA, the new-PIN rules and the PIN miss count.
 */
package com.elrifen.c_business.login

import app.storage.CurrentSessionStorage
import app.storage.LoginDataStorage
import app.storage.TempUserStorage
import app.storage.TwoFaAuthStorage
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.login.LoginRepositoryImpl
import com.elrifen.b_adapter.repository.login.PinRetryNumberRepositoryImpl
import com.elrifen.b_adapter.repository.login.TempUserRepositoryImpl
import com.elrifen.b_adapter.repository.session.CurrentSessionRepositoryImpl
import com.elrifen.b_adapter.repository.two_fa.TwoFaAuthRepositoryImpl
import com.elrifen.d_entity.bean.Auth0PendingActionsResponseEntity
import com.elrifen.d_entity.bean.Auth0TokenResponseEntity
import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.d_entity.bean.LoginSettingsEntity
import com.elrifen.d_entity.bean.MfaType
import com.elrifen.d_entity.bean.PinCheckResult
import com.elrifen.d_entity.bean.PinCreationResult
import com.elrifen.ezreceipts.a_framework.rx.AndroidRxThreadingProvider
import com.elrifen.ezreceipts.a_framework.storage.volatil.LoginSettingsVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.PinRetryNumberVolatileStorageImpl
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import provider.FeaturesAvailableProvider
import result.ErrorEntity
import result.Result
import storage.LoginApiRemoteStorage
import storage.LoginPersistentStorage
import org.junit.Rule
import testing.MainThreadTrampoline

/**
 * Sign-in and the PIN rules through LoginUseCaseImpl over the project's repositories and volatile
 * storages; the server (LoginApiRemoteStorage) and the persisted settings are stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseImplTest {

    /**
     * Reassigned by every useCase() call; reading it before useCase() has run throws.
     */
    private lateinit var server: Fake<LoginApiRemoteStorage>

    @get:Rule
    val mainThread = MainThreadTrampoline()

    /**
     * The id token is derived as "id-" plus the access token, so the pending-action test can check
     * both values.
     */
    private fun tokens(access: String, mfa: MfaType) =
        Auth0TokenResponseEntity(access, "id-$access", "openid", 3600, "Bearer", null, mfa, null)

    /**
     * Wraps a value in a successful Result inside a Single.
     */
    private fun answer(value: Any): Single<Any> = Single.just(Result<Any>(value))

    private fun useCase(answers: Map<String, (Array<out Any?>) -> Any?>): LoginUseCaseImpl {
        // Captured by both the get and save lambdas, so settings saved during a login can be read
        // back by the same use case.
        var saved: LoginSettingsEntity? = null
        server = Fake(LoginApiRemoteStorage::class.java, answers)
        val persisted = Fake(LoginPersistentStorage::class.java, mapOf(
            "isEnabled" to { _: Array<out Any?> -> true },
            "get" to { _: Array<out Any?> -> saved },
            "save" to { a: Array<out Any?> -> saved = a[0] as LoginSettingsEntity?; Unit },
            "userName" to { _: Array<out Any?> -> "jane" }
        ))
        val useCase = LoginUseCaseImpl()
        useCase.loginRepository = LoginRepositoryImpl().apply {
            loginPersistentStorage = persisted.instance
            loginSettingsVolatileStorage = LoginSettingsVolatileStorageImpl()
            loginOptionsVolatileStorage = LoginDataStorage()
            loginApiRemoteStorage = server.instance
        }
        useCase.currentSessionRepository = CurrentSessionRepositoryImpl().apply { currentSessionVolatileStorage = CurrentSessionStorage() }
        useCase.twoFaAuthRepository = TwoFaAuthRepositoryImpl().apply { twoFaAuthVolatileStorage = TwoFaAuthStorage() }
        useCase.threadingProvider = AndroidRxThreadingProvider()
        useCase.pinRetryNumberRepository = PinRetryNumberRepositoryImpl().apply { pinRetryNumberVolatileStorage = PinRetryNumberVolatileStorageImpl() }
        // Protected in BaseLoginUseCaseImpl: set as the injector does.
        inject(useCase, "tempUserRepository", TempUserRepositoryImpl().apply { tempUserStorage = TempUserStorage() })
        inject(useCase, "featuresAvailableProvider",
            Fake(FeaturesAvailableProvider::class.java, mapOf("isAuth0Available" to { _: Array<out Any?> -> true })).instance)
        return useCase
    }

    /**
     * getDeclaredField searches only BaseLoginUseCaseImpl itself, so it throws
     * NoSuchFieldException if the field is renamed or moved.
     */
    private fun inject(target: Any, field: String, value: Any) =
        BaseLoginUseCaseImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(target, value)

    @Test
    fun wrongPasswordHandsTheServersErrorToTheCallerAndKeepsNoToken() {
        val refused = ErrorEntity(401).apply { message = "Wrong email or password." }
        val useCase = useCase(mapOf("loginWithAuth0" to { _: Array<out Any?> -> Single.just(Result<Any>(refused)) }))

        val result = useCase.login("jane", "wrong", false, false).blockingGet()

        assertFalse(result.isSuccess)
        // The caller receives the server's own ErrorEntity instance. No token is set on the
        // session, and only one server call was made.
        assertSame(refused, result.error)
        assertNull(useCase.currentSessionRepository.get()!!.token)
        assertEquals(listOf("loginWithAuth0"), server.calls)
    }

    @Test
    fun aPendingActionAfterSignInSendsTheUserToSelfService() {
        // MFA is YES and the pending-action answer is non-empty. The lambdas assert that the
        // access and id tokens from the first answer are passed on to updatePendingActions, and
        // the access token to getAuth0Authorization.
        val useCase = useCase(mapOf(
            "loginWithAuth0" to { _: Array<out Any?> -> answer(tokens("access-1", MfaType.YES)) },
            "updatePendingActions" to { a: Array<out Any?> ->
                assertEquals(listOf("access-1", "id-access-1"), a.toList())
                answer(Auth0PendingActionsResponseEntity(listOf("acceptTerms"), emptyList()))
            },
            "getAuth0Authorization" to { a: Array<out Any?> -> assertEquals("access-1", a[0]); answer("self-service-token") }
        ))

        val result = useCase.login("jane", "secret", false, false).blockingGet()

        // A pending action turns the result's category into SQA_VERIFICATION and keeps the
        // authorization answer as the self-service token.
        assertEquals(MfaType.SQA_VERIFICATION, result.data.category)
        assertEquals("self-service-token", useCase.getSelfServiceToken())
    }

    @Test
    fun signInWithoutMfaOpensTheSessionWithTheLongLivedTokenAndKeepsIt() {
        val profile = ClaimBundle()
        val useCase = useCase(mapOf(
            "loginWithAuth0" to { a: Array<out Any?> ->
                answer(if (a[2] == true) tokens("long-lived", MfaType.NO) else tokens("access-1", MfaType.NO))
            },
            "updatePendingActions" to { _: Array<out Any?> -> answer(Auth0PendingActionsResponseEntity(emptyList(), emptyList())) },
            "loginWithAuth0Token" to { a: Array<out Any?> -> assertEquals("long-lived", a[0]); answer(profile) }
        ))

        val result = useCase.login("jane", "secret", false, false).blockingGet()

        assertSame(profile, result.data)
        assertEquals("long-lived", useCase.currentSessionRepository.get()!!.token)
        // The exact call order: sign in, pending actions, sign in again, then the token login.
        assertEquals(listOf("loginWithAuth0", "updatePendingActions", "loginWithAuth0", "loginWithAuth0Token"), server.calls)
    }

    @Test
    fun aNewPinNeedsSixDigitsFourDistinctAndNoRunOfFour() {
        val useCase = useCase(emptyMap())
        // "13579" has five digits; "112233" has only three distinct digits. "198765" holds the
        // falling run 9-8-7-6, so descending runs count too. "123856" has six digits, all
        // distinct, and its longest run is 1-2-3, so it is valid.
        assertEquals(PinCreationResult.INVALID_NUMBER_OF_DIGITS, useCase.validateNewPin("13579"))
        assertEquals(PinCreationResult.INVALID_NUMBER_OF_DISTINCT_NUMBERS, useCase.validateNewPin("112233"))
        assertEquals(PinCreationResult.TOO_MANY_SEQUENTIAL_NUMBERS, useCase.validateNewPin("198765"))
        assertEquals(PinCreationResult.VALID_PIN, useCase.validateNewPin("123856"))
    }

    @Test
    fun theSavedPinIsCheckedAndTheThirdMissInARowEndsTheTries() {
        val useCase = useCase(emptyMap())
        useCase.savePin("135790")

        assertEquals(PinCheckResult.PIN_VALID, useCase.checkPin("135790"))
        // The first two misses are reported as not matching, and the third reports too many
        // attempts.
        assertEquals(PinCheckResult.PIN_NOT_MATCHING, useCase.checkPin("000000"))
        assertEquals(PinCheckResult.PIN_NOT_MATCHING, useCase.checkPin("000000"))
        assertEquals(PinCheckResult.PIN_TOO_MANY_ATTEMPTS, useCase.checkPin("000000"))
        // The count starts again after the third miss.
        assertEquals(PinCheckResult.PIN_NOT_MATCHING, useCase.checkPin("000000"))
    }
}
