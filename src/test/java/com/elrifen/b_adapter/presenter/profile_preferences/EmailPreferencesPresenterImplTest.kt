/*
 * Runs the e-mail preferences presenter over the real preferences use case and options repository,
 * with the remote lookup source, the client configuration holder and the app messages holder
 * faked. The configuration lists a get link and a set link. The fake lookup returns two options
 * only for the get link, and whenever a list is sent it records the link and each option's id and
 * enabled flag. The test loads on attach, flips the second switch, saves, and checks what reached
 * the set link and the order of the screen callbacks.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import app.storage.contract.LookupSource
import com.elrifen.b_adapter.presenter.login.Fake
import com.elrifen.b_adapter.repository.profile_preferences.EmailOptionsRepositoryImpl
import com.elrifen.c_business.profile_preferences.ProfilePreferencesUseCaseImpl
import com.elrifen.d_entity.bean.AppMessagesEntity
import com.elrifen.d_entity.bean.AuthorizationMessagesEntity
import com.elrifen.d_entity.bean.CertificationAuthorizationTextEntity
import com.elrifen.d_entity.bean.ClaimValidationErrorMessagesEntity
import com.elrifen.d_entity.bean.ClientConfiguration2
import com.elrifen.d_entity.bean.CustomPaymentCalendarMessagesEntity
import com.elrifen.d_entity.bean.InstructionMessages
import com.elrifen.d_entity.bean.LinkEntity
import com.elrifen.d_entity.bean.MessageEntity
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.d_entity.bean.SelectBenefitMonthErrorMessagesEntity
import errors.ErrorTranslator
import io.reactivex.rxjava3.core.Single
import notifications.EmailPreferencesView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Result
import server.Holder3
import server.RecordHolder
import org.junit.Rule
import testing.MainThreadTrampoline

/**
 * E-mail preferences: the options the server lists are shown as switches, and saving sends each
 * option's id and switch state to the save link of the client configuration, then closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmailPreferencesPresenterImplTest {

    /**
     * Each entry is a link plus the option id and enabled pairs sent to it, in send order.
     */
    private val saved = mutableListOf<Pair<String, List<Pair<Long, Boolean>>>>()

    private fun option(id: Long, on: Boolean) = ProfileOptionEntity().apply { optionId = id; enabled = on; value = "Option $id" }

    /**
     * lookup answers with Result(null) for any link other than the get link, so the options appear
     * only if the use case resolves the get link from the configuration.
     */
    private val remote = object : LookupSource {
        override fun lookup(spec: String): Single<*> =
            Single.just(Result(if (spec == "https://ee/email/get") listOf(option(1, true), option(2, false)) else null))

        override fun lookupIn(list: List<*>, spec: String): Single<*> {
            // A list element that is not a ProfileOptionEntity makes this cast throw.
            saved.add(spec to list.map { (it as ProfileOptionEntity).optionId to it.enabled })
            return Single.just(Result<Any>(Any()))
        }
    }

    /**
     * Only the two authorization message texts are filled in; the other parts are empty or
     * default.
     */
    private val messages = AppMessagesEntity(CertificationAuthorizationTextEntity(), ClaimValidationErrorMessagesEntity(),
        CustomPaymentCalendarMessagesEntity(), AuthorizationMessagesEntity(MessageEntity("Certify"), MessageEntity("Agree")),
        InstructionMessages(emptyList(), emptyList(), emptyList()), AuthorizationMessagesEntity(),
        SelectBenefitMonthErrorMessagesEntity(MessageEntity(), MessageEntity()))

    private val useCase = ProfilePreferencesUseCaseImpl().apply {
        emailOptionsRepository = EmailOptionsRepositoryImpl().apply { emailOptionsRemoteStorage = remote }
        // Both holder fakes answer get whatever the arguments, so every read returns the same
        // configuration and messages.
        clientConfigurationRepository = Fake(Holder3::class.java, mapOf("get" to { _: Array<out Any?> ->
            ClientConfiguration2(links = listOf(LinkEntity("getEmailOptionsUrl", "https://ee/email/get"),
                LinkEntity("setEmailOptionsUrl", "https://ee/email/set")))
        })).instance
        appMessagesRepository = Fake(RecordHolder::class.java, mapOf("get" to { _: Array<out Any?> -> messages })).instance
    }

    private class Screen : EmailPreferencesView {
        override val viewState = EmailPreferencesViewState()
        val events = mutableListOf<String>()
        /**
         * updateLoadingState logs isLoading at call time, so the events show the load and the save
         * each bracketed by loading true and false.
         */
        override fun updateLoadingState() { events.add("loading=" + viewState.isLoading) }
        override fun showDialog() { events.add("error") }
        override fun closeScreen() { events.add("close") }
        override fun updateAuthorization() { events.add("options") }
        override fun showInfoDialog() {}
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    @Test
    fun listedOptionsAreShownAndTheirSwitchesAreSavedToTheSaveLink() {
        val presenter = EmailPreferencesPresenterImpl().apply {
            profilePreferencesUseCase = useCase
            errorTranslator = ErrorTranslator { ErrorTranslator.translateDefault(it) }
        }
        val screen = Screen()
        presenter.attachView(screen)

        val shown = screen.viewState.options
        // Option 1 starts on and option 2 off, as the get link returned them.
        assertEquals(listOf(1L to true, 2L to false), shown.map { it.optionId to it.isChecked })
        assertEquals("Option 2", shown[1].title)
        assertTrue(screen.viewState.isAuthorized)

        // Only option 2 is switched, yet the expected save still lists option 1, so every listed
        // option is sent, not just the changed one.
        shown[1].updateChecked(true)
        presenter.save()

        assertEquals(listOf("https://ee/email/set" to listOf(1L to true, 2L to true)), saved)
        assertEquals(listOf("loading=true", "options", "loading=false", "loading=true", "close", "loading=false"), screen.events)
    }
}
