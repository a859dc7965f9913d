/*
 * Checks that the resume-session offer depends on who signs in after an inactivity logout. The
 * session use case has its collaborators faked to return the user jane. It logs out and writes to
 * a current-session repository that it shares with the resume-session use case. The resume use
 * case reads the newly signed-in profile through a fake whose username comes from the signedIn
 * variable. Each call to offered builds a fresh presenter over the same use case, so the same
 * stored logout is compared first with jane and then with john.
 */
package com.elrifen.b_adapter.presenter.resume_session

import app.storage.CurrentSessionStorage
import app.storage.ResumeSessionStorage
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.login_status.LoginStatusRepositoryImpl
import com.elrifen.b_adapter.repository.resume_session.ResumeSessionRepositoryImpl
import com.elrifen.b_adapter.repository.session.CurrentSessionRepositoryImpl
import com.elrifen.b_adapter.repository.user.UserProfileRepositoryImpl
import com.elrifen.c_business.resume_session.ResumeSessionUseCaseImpl
import com.elrifen.c_business.session_timeout.SessionTimeoutProvider
import com.elrifen.c_business.session_timeout.SessionUseCaseImpl
import com.elrifen.d_entity.bean.ProfileStatus
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.UserLocalDataEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.ezreceipts.a_framework.storage.volatil.LoginStatusVolatileStorageImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resumecontract.ResumeSessionState
import resumecontract.ResumeSessionView
import server.LoginSettingsStore
import server.ReportRunner
import server.Repository
import server.Resettable
import user.UserProfileVolatileStorage

/**
 * Resuming after an inactivity logout: the logout keeps who was signed in, and once someone signs
 * in again the resume dialog is offered only when it is the same user.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeSessionPresenterImplTest {

    private class Screen : ResumeSessionView {
        override val state = ResumeSessionState()
    }

    /**
     * A handler that ignores its arguments and returns Unit, used for the faked methods whose
     * results are not read.
     */
    private val none = { _: Array<out Any?> -> Unit }

    /**
     * Only the username varies; the other constructor values are fixed so that a complete profile
     * can be built.
     */
    private fun profile(username: String) = UserProfileEntity(username, "Jane", null, "Doe", 1L, true, 0L, "Acme", true,
        ProfileStatus(true, true, false, false, true), null,
        SpendingAccountEntity(true, true, true, true, true, true, true, true, false, false, true, true, true, false,
            null, null, emptyList()),
        null, emptyList(), null)

    @Test
    fun resumeIsOfferedOnlyToTheUserWhoWasLoggedOut() {
        // This one repository instance is passed to both use cases, which is how what logout
        // stores reaches the resume check.
        val sessions = CurrentSessionRepositoryImpl().apply { currentSessionVolatileStorage = CurrentSessionStorage() }
        val session = SessionUseCaseImpl(Fake(SessionTimeoutProvider::class.java,
            mapOf("setCallback" to none, "cancelSessionTimeout" to none)).instance).apply {
            loginStatusRepo = LoginStatusRepositoryImpl().apply { loginStatusStorage = LoginStatusVolatileStorageImpl() }
            // The stored login name and the local user data both say jane, matching the first
            // signed-in user.
            loginRepository = Fake(LoginSettingsStore::class.java, mapOf("getUserName" to { _: Array<out Any?> -> "jane" })).instance
            userLocalDataRepository = Fake(Repository::class.java, mapOf("saveRepo" to none, "findRepo" to { _: Array<out Any?> ->
                UserLocalDataEntity("jane", 1L, 0L, primary = true, eligible = true) })).instance
            currentSessionRepository = sessions
            multipleSessionRepositories = Fake(Resettable::class.java, mapOf("resetState" to none)).instance
            fileRepository = Fake(ReportRunner::class.java, mapOf("closeRunner" to none, "resetRunner" to none)).instance
        }
        // A var captured by the profile fake's lambda, so changing it changes the profile that
        // every later read returns.
        var signedIn = "jane"
        val useCase = ResumeSessionUseCaseImpl().apply {
            currentSessionRepository = sessions
            resumeSessionRepo = ResumeSessionRepositoryImpl().apply { resumeSessionStorage = ResumeSessionStorage() }
            userProfileRepo = UserProfileRepositoryImpl().apply {
                userProfileVolatileStorage = Fake(UserProfileVolatileStorage::class.java,
                    mapOf("get" to { _: Array<out Any?> -> profile(signedIn) })).instance
            }
        }
        // the inactivity logout, then the login screen is opened with resume wanted (BaseFragment.startLoginScreen)
        session.logout()
        useCase.setResumeEnabled(true)

        // as ResumeSessionUi.attach does on the first screen after the new sign-in
        fun offered(): Boolean {
            val screen = Screen()
            // Each call builds a new presenter and screen, so nothing carries over between the two
            // checks except what the use case holds.
            ResumeSessionPresenterImpl().apply { resumeSessionUseCase = useCase; resumeSession(); attachView(screen) }
            return screen.state.inactive
        }
        assertEquals(true, offered())
        // Changing only the signed-in name flips the result, so the offer turns on the profile's
        // username.
        signedIn = "john"
        assertEquals(false, offered())
    }
}
