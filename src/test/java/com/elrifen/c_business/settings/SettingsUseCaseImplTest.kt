/*
 * Builds one SettingsUseCaseImpl over in-memory repositories and checks the switches it derives
 * from them. The plan's settings sit in a persistent storage keyed by the same user name the login
 * store returns. The client configuration supplies the store URLs and the employee app settings
 * links, and a mutable map backs the local user record. The first two tests only read this shared
 * setup. The diagnostics test assigns its own employee app settings repository, fetches before the
 * switch can turn on, and then updates it.
 */
package com.elrifen.c_business.settings

import app.service.ApiService
import app.storage.EmployeeAppSettingsStorage
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.presenter.settings.ContactUsPresenterImpl
import com.elrifen.b_adapter.repository.ee_app_settings.EmployeeAppSettingsRepositoryImpl
import com.elrifen.b_adapter.repository.login.CfmsSettingsRepositoryImpl
import com.elrifen.b_adapter.repository.login.ClientConfigurationRepositoryImpl
import com.elrifen.b_adapter.repository.user.UserLocalDataRepositoryImpl
import com.elrifen.d_entity.bean.CfmsSetting
import com.elrifen.d_entity.bean.CfmsSettingsEntity
import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.d_entity.bean.FourFlags
import com.elrifen.d_entity.bean.LinkEntity
import com.elrifen.d_entity.bean.ProfileStatus
import com.elrifen.d_entity.bean.SpendingAccountEntity
import com.elrifen.d_entity.bean.UserLocalDataEntity
import com.elrifen.d_entity.bean.UserProfileEntity
import com.elrifen.ezreceipts.a_framework.provider.FeaturesAvailableProviderImpl
import io.reactivex.rxjava3.core.Single
import loginstorage.CfmsSettingsPersistentStorage
import loginstorage.ClientConfigurationVolatileStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import result.Result
import server.Holder6
import server.LoginSettingsStore
import server.TextHolder
import settingscontract.ContactUsView
import settingscontract.ContactUsViewState
import userstorage.UserPersistentStorage

/**
 * The settings and contact screens' switches, read from the plan's CFMS settings of the signed-in
 * user and the client configuration; the diagnostics switch, from the employee app settings.
 */
class SettingsUseCaseImplTest {

    /**
     * The values mix YES, lowercase yes and NO; the test expects the lowercase yes of the FSA link
     * setting to count as enabled. The customer service number is what the contact screen is
     * expected to show as its phone number.
     */
    private val plan = CfmsSettingsEntity().apply {
        settings = listOf(
            CfmsSetting("ppt_common_ezr_app_chat", "YES"),
            CfmsSetting("ppt_common_ezr_app_cs_phone", "NO"),
            CfmsSetting("ppt_common_fsa_store_link_on_ezr", "yes"),
            CfmsSetting("ppt_common_hsa_store_link_on_ezr", "NO"),
            CfmsSetting("ppt_common_customer_service_number", "800-555-0100"))
    }
    /**
     * Backs the user persistent storage below: updateUser replaces the entry under the entity's
     * username, getUser returns null for any other name, and getAllUsers returns a copied list of
     * the values.
     */
    private val users = mutableMapOf("ann" to UserLocalDataEntity("ann", 1L, 0L, primary = true, eligible = true))
    /**
     * Kept as a field so the diagnostics test can check, through calls, that setText is the single
     * call recorded on the app repository; its handler returns null.
     */
    private val textHolder = Fake(TextHolder::class.java, mapOf("setText" to { _: Array<out Any?> -> null }))

    /**
     * Every repository is assigned inside apply before any test runs a method;
     * employeeAppSettingsRepository is not set here and is assigned only by the diagnostics test.
     */
    private val useCase = SettingsUseCaseImpl().apply {
        featuresAvailableProvider = FeaturesAvailableProviderImpl()
        loginRepository = Fake(LoginSettingsStore::class.java, mapOf("getUserName" to { _: Array<out Any?> -> "ann" })).instance
        // setHolder6 ignores writes, and get builds a profile with the same values on every call,
        // so nothing a test does changes the profile the use case reads.
        userProfileRepository = object : Holder6 {
            override fun setHolder6(userProfileEntity: UserProfileEntity) {}
            override fun get() = UserProfileEntity("ann", "Ann", null, "Lee", 1L, true, 0L, "Acme", true,
                ProfileStatus(true, true, false, false, true), null,
                SpendingAccountEntity(true, true, true, true, true, true, true, true, false, false, true, true, true, false,
                    null, null, emptyList()),
                null, emptyList(), null)
        }
        // The storage's save overwrites the entry for a user name, and find returns null for any
        // name that was never stored.
        cfmsSettingsRepository = CfmsSettingsRepositoryImpl().apply {
            cfmsSettingsPersistentStorage = object : CfmsSettingsPersistentStorage {
                val stored = mutableMapOf<String?, CfmsSettingsEntity?>("ann" to plan)
                override fun find(username: String?) = stored[username]
                override fun save(cfmsSettingsEntity: CfmsSettingsEntity?, username: String?) { stored[username] = cfmsSettingsEntity }
            }
        }
        // store discards its argument, so get always yields this configuration; its links pair
        // names with the employee app settings URLs, next to the FSA and HSA store URLs.
        clientConfigurationRepository = ClientConfigurationRepositoryImpl().apply {
            clientConfigurationVolatileStorage = object : ClientConfigurationVolatileStorage {
                override fun store(clientConfiguration: ClientConfiguration2) {}
                override fun get() = ClientConfiguration2(fsaStoreUrl = "https://fsa.example", hsaStoreUrl = "https://hsa.example",
                    links = listOf(LinkEntity("getEmployeeAppSettingsUrl", "https://ee/get"), LinkEntity("setDiagnosticsReportingSettingURL", "https://ee/set")))
            }
        }
        // createUserIfAbsent does nothing, so the entry seeded in the users map is the only record
        // the use case can read or update.
        userLocalDataRepository = UserLocalDataRepositoryImpl().apply {
            userPersistentStorage = object : UserPersistentStorage {
                override fun getUser(userName: String) = users[userName]
                override fun createUserIfAbsent(username: String?) {}
                override fun updateUser(user: UserLocalDataEntity?) { users[user!!.username] = user }
                override fun getAllUsers() = users.values.toList()
            }
        }
        appRepository = textHolder.instance
    }

    @Test
    fun storeLinksAndChatFollowThePlanSettings() {
        // FSA comes from the lowercase yes and HSA from NO.
        assertTrue(useCase.isFsaStoreLinkEnabled())
        assertFalse(useCase.isHsaStoreLinkEnabled())
        assertTrue(useCase.isChatEnabled())
        // Chat is YES and the customer service phone setting is NO, so only the chat-without-phone
        // state holds, and both states that need the phone enabled are false.
        assertTrue(useCase.isChatOnPhoneOff())
        assertFalse(useCase.isChatAndPhoneEnabled())
        assertFalse(useCase.isChatDisabledPhoneEnabled())
    }

    @Test
    fun contactScreenShowsTheSupportChannels() {
        // This state object is exposed as currentViewState, and the assertions read it after
        // attachView has run.
        val state = ContactUsViewState()
        val screen = object : ContactUsView {
            override val currentViewState = state
            override fun stopIntercomChat() {}
            override fun dialPhoneNumber() {}
            override fun showHelp() {}
            override fun close() {}
        }
        // attachView is the only call, so the presenter fills the state while attaching; the
        // view's other actions are no-ops.
        ContactUsPresenterImpl().apply { settingsUseCase = useCase }.attachView(screen)

        // The phone number comes from the plan's customer service number setting, and the website
        // from the client configuration's FSA store URL.
        assertEquals("800-555-0100", state.phoneNumber())
        assertTrue(state.isPhoneEnabled)
        assertEquals("https://fsa.example", state.website)
        assertTrue(state.isChatEnabled)
    }

    @Test
    fun diagnosticsSwitchFollowsTheServerAndTheUsersChange() {
        // Server flags with the first flag set; submit answers with them wrapped in a Result and
        // request answers with Result(true).
        val onServer = FourFlags().apply { setFirst(true) }
        useCase.employeeAppSettingsRepository = EmployeeAppSettingsRepositoryImpl().apply {
            employeeAppSettingsVolatileStorage = EmployeeAppSettingsStorage()
            employeeAppSettingsRemoteStorage = Fake(ApiService::class.java, mapOf(
                "submit" to { _: Array<out Any?> -> Single.just(Result(onServer)) },
                "request" to { _: Array<out Any?> -> Single.just(Result(true)) })).instance
        }
        // Before any fetch the switch reads false, although the server's flags already have the
        // first flag set.
        assertFalse(useCase.crashReportsEnabled())

        // blockingGet waits for the Single, so the fetched flags are in place before the next
        // check reads the switch.
        useCase.getAppEmployeeSettings().blockingGet()
        assertTrue(useCase.crashReportsEnabled())

        // After updating to false the switch reads false, and setText is the only call recorded on
        // the app repository.
        useCase.updateAppEmployeeSettings(false).blockingGet()
        assertFalse(useCase.crashReportsEnabled())
        assertEquals(listOf("setText"), textHolder.calls)
    }
}
