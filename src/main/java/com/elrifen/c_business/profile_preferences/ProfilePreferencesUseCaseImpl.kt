/*
 * Supports the profile preference screens: email and text notification options, reimbursement
 * details, phone validation and app messages. Option lists are fetched from and posted to URLs
 * that Holder3 resolves by name, while the text options and the user profile live in injected
 * stores read through get(). getReimbursement loads the details for the logged-in user. On success
 * it rewrites header titles with the configured product labels and writes the entity back into the
 * profile, where isPaycheckOrCheckMethod and isReimbursementEnabled later read it. When the nested
 * Exception type is thrown, most methods return false or null.
 */
package com.elrifen.c_business.profile_preferences

import io.reactivex.rxjava3.functions.Consumer
import provider.FeaturesAvailableProvider
import threading.ThreadingProvider
import result.Result
import result.DefaultError
import result.NoContent
import com.elrifen.d_entity.bean.AuthorizationMessagesEntity
import com.elrifen.d_entity.bean.EntryRecord
import com.elrifen.d_entity.bean.HeaderEntity
import com.elrifen.d_entity.bean.PhoneValidationResult
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.d_entity.bean.ReimbursementEntity
import javax.inject.Inject
import notifications.ProfileInfo
import server.Holder3
import server.Holder6
import server.Holder7
import server.Linker
import server.LoginSettingsStore
import server.PairQuery
import server.RecordHolder
import server.Finder2
import server.EntryHolder
import server.StoreHolder
import usecase.ProfilePreferencesUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Implementation of ProfilePreferencesUseCase
 */
class ProfilePreferencesUseCaseImpl() : ProfilePreferencesUseCase {

    @Inject
    lateinit var clientConfigurationRepository: Holder3

    @Inject
    lateinit var loginRepository: LoginSettingsStore

    @Inject
    lateinit var featuresAvailableProvider: FeaturesAvailableProvider

    @Inject
    lateinit var textOptionsRepository: EntryHolder

    @Inject
    lateinit var emailOptionsRepository: Finder2

    @Inject
    lateinit var reimbursementRepository: StoreHolder

    @Inject
    lateinit var userProfileRepository: Holder6

    @Inject
    lateinit var cfmsSettingsRepository: Linker

    @Inject
    lateinit var rxThreadingProvider: ThreadingProvider

    @Inject
    lateinit var settingsRepository: PairQuery

    @Inject
    lateinit var appMessagesRepository: RecordHolder

    @Inject
    lateinit var currentSessionRepository: Holder7

    /**
     * Any exclusion flag is checked first, so excluding check, paycheck or manual reimbursement
     * gives false even when manual reimbursement is allowed. Otherwise, manual permission gives
     * true, and so does a benefit-account method of paycheck or check in any letter case. Example:
     * no exclusions, manual not allowed and method "PAYCHECK" gives true.
     */
    override fun isPaycheckOrCheckMethod(): Boolean {
        with(userProfileRepository.get()) {
            if (productEnrollmentProfile.excludesCheckReimbursement()) {
                return false
            } else if (productEnrollmentProfile.excludesPaycheckReimbursement()) {
                return false
            } else if (productEnrollmentProfile.excludesManualReimbursement()) {
                return false
            } else if (productEnrollmentProfile.allowsManualReimbursement()) {
                return true
            } else if ("paycheck".equals(userProfileRepository.get().benefitAccount?.reimbursementMethod, true)) {
                return true
            } else if ("check".equals(userProfileRepository.get().benefitAccount?.reimbursementMethod, true)) {
                return true
            } else {
                return false
            }
        }
    }

    override fun isPasswordChangeEnabled(): Boolean {
        return try {
            // The setting must equal YES, ignoring case. A missing link or setting compares null
            // with "YES", which gives false.
            cfmsSettingsRepository.findLink(loginRepository.getUserName())?.getSettingValue(
                "ppt_common_ezr_app_change_password_enable"
            )
                .equals("YES", ignoreCase = true)
        } catch (exception: Exception) {
            false
        }
    }

    override fun hasActiveProfileOption(profileOptions: List<ProfileOptionEntity>): Boolean {
        return try {
            // Returns true only when option 141 is present and enabled; an empty list gives false.
            profileOptions.any { it.optionId == 141L && it.enabled }
        } catch (exception: Exception) {
            false;
        }
    }

    override fun fetchEmailOptions(): Single<*>? {
        // Unlike fetchTextOptions, this call has no try block, so a lookup exception reaches the
        // caller.
        return emailOptionsRepository.findByKey(clientConfigurationRepository.get().getUrl(name = "getEmailOptionsUrl"))
    }

    override fun fetchTextOptions(): Single<*>? {
        return try {
            textOptionsRepository.findEntry(clientConfigurationRepository.get().getUrl(name = "getTextOptionsUrl"))
        } catch (exception: Exception) {
            null;
        }
    }

    override fun submitTextOptions(textOptions: EntryRecord): Single<Result<*>>? {
        // The storage emits result.Result.
        @Suppress("UNCHECKED_CAST")
        return textOptionsRepository.addEntry(clientConfigurationRepository.get().getUrl(name = "setTextOptionsUrl"), textOptions) as Single<Result<*>>?
    }

    /**
     * Errors of the nested type are swallowed, so the caller cannot tell whether the save failed.
     */
    override fun saveTextOptions(textOptions: EntryRecord) {
        try {
            textOptionsRepository.setEntry(textOptions)
        } catch (exception: Exception) {
        }
    }

    override fun getTextOptions(): EntryRecord? {
        // Marks options 5 and 6 as required and clears the flag on every other option, writing
        // each one back through the list iterator. The method returns the record itself, or null
        // when the store holds none.
        return textOptionsRepository.get()?.also {
            val iterator = it.getOptions()?.listIterator()
            while (iterator != null && iterator.hasNext()) {
                val option: ProfileOptionEntity = iterator.next()
                with(option) {
                    required = optionId == 5L || optionId == 6L
                }
                iterator.set(option)
            }
        }
    }

    override fun saveEmailOptions(emailOptions: List<ProfileOptionEntity>): Single<*>? {
        return try {
            emailOptionsRepository.findByList(emailOptions, clientConfigurationRepository.get().getUrl(name = "setEmailOptionsUrl"))
        } catch (exception: Exception) {
            null;
        }
    }

    override fun getAppMessages(): AuthorizationMessagesEntity? {
        return try {
            appMessagesRepository.get().emailOptionsMessages
        } catch (exception: Exception) {
            null;
        }
    }

    override fun getSecondaryAppMessages(): AuthorizationMessagesEntity? {
        return try {
            appMessagesRepository.get().textOptionsMessages
        } catch (exception: Exception) {
            null;
        }
    }

    override fun getReimbursement(): Single<Result<ReimbursementEntity>> {
        // The cast from the store's untyped Single is unchecked. The handler runs only on a
        // success emission, and the same Result then passes on unchanged.
        return (reimbursementRepository.findStore(loginRepository.getUserName()) as Single<Result<ReimbursementEntity>>)
            .doOnSuccess(ReimbursementLoadHandler())
    }

    /**
     * This is an inner class so it can reach the outer stores. Only ReimbursementIOException is
     * swallowed here; any other exception thrown in the consumer turns the Single into an error,
     * as doOnSuccess does.
     */
    inner class ReimbursementLoadHandler : Consumer<Result<ReimbursementEntity>> {
        override fun accept(it: Result<ReimbursementEntity>) {
            try {
                handleReimbursement(it)
            } catch (exception: ReimbursementIOException) {
            }
        }

        private fun handleReimbursement(it: Result<ReimbursementEntity>) {
            if (it.isSuccess()) {
                // map is used only for its side effect: each header title is rewritten in place
                // and the mapped list is discarded. A title whose replacement returns null becomes
                // an empty string.
                it.getData().headers.map { item: HeaderEntity ->
                    item.title = replaceProductNamesSafely(item.title).orEmpty()
                }
                with(userProfileRepository.get()) {
                    // The loaded entity becomes the profile's benefit account, and the profile is
                    // saved back to the store, where isReimbursementEnabled reads it.
                    benefitAccount = it.getData()
                    userProfileRepository.setHolder6(this)
                }
            }
        }
    }

    /**
     * The Linker entry for the current user is looked up again for each replacement. The
     * replacements run in sequence, so a label that itself contains a later search text, such as
     * "Dependent Care", is replaced again. A null title gives null. A missing link makes !! throw
     * NullPointerException, which is not the nested Exception type, so it propagates.
     */
    private infix fun replaceProductNamesSafely(title: String?): String? {
        return try {
            title
                ?.replace(
                    "Commuter",
                    cfmsSettingsRepository.findLink(loginRepository.getUserName())!!.getSettingValue(
                        "ppt_common_com_product_label"
                    )
                )
                // the card label goes first, since "Health Care" is part of "Health Care Card"
                ?.replace(
                    "Health Care Card",
                    cfmsSettingsRepository.findLink(loginRepository.getUserName())!!.getSettingValue(
                        "ppt_common_hc_card_label"
                    )
                )
                ?.replace(
                    "Health Care",
                    cfmsSettingsRepository.findLink(loginRepository.getUserName())!!.getSettingValue(
                        "ppt_common_hc_product_label"
                    )
                )
                ?.replace(
                    "Dependent Care",
                    cfmsSettingsRepository.findLink(loginRepository.getUserName())!!.getSettingValue(
                        "ppt_common_dc_product_label"
                    )
                )
        } catch (exception: Exception) {
            null;
        }
    }

    /**
     * The format is checked before duplicates, so a malformed number reports INVALID even if it
     * matches a stored phone.
     */
    override fun validatePhone(phone: EntryRecord.TextOptionEntry): PhoneValidationResult? {
        return try {
            when {
                !phone.isValidPhone() -> {
                    PhoneValidationResult.INVALID
                }
                phone.isDuplicatePhone() -> {
                    PhoneValidationResult.DUPLICATE
                }
                else -> {
                    PhoneValidationResult.VALID
                }
            }
        } catch (exception: Exception) {
            null;
        }
    }

    private fun EntryRecord.TextOptionEntry.isValidPhone(): Boolean {
        return try {
            // Example: area code "212", prefix "555", suffix "0123" and carrier id 7 pass. A
            // four-digit area code fails, and so does a carrier id of -1.
            return this.getAreaCode().length == 3 && this.getPrefix().length == 3 && this.getSuffix().length == 4
                    && this.getCarrierId() != -1L
        } catch (exception: Exception) {
            false;
        }
    }

    private fun EntryRecord.TextOptionEntry.isDuplicatePhone(): Boolean {

        // Compares against every stored phone, including disabled ones, by area code, prefix and
        // suffix only; the carrier is ignored. With no stored record the list is empty and the
        // result is false.
        val textOptions = textOptionsRepository.get()?.getPhones() ?: ArrayList<EntryRecord.TextOptionEntry>()
        textOptions.forEach {
            if (this.getAreaCode() == it.getAreaCode() && this.getPrefix() == it.getPrefix() && this.getSuffix() == it.getSuffix()) {
                return true
            }
        }
        return false
    }

    override fun getEnabledPhoneOptions(): List<EntryRecord.TextOptionEntry>? {
        // A missing record or phone list gives an empty list rather than null.
        return textOptionsRepository.get()?.getPhones()?.filter { it.isEnabled() } ?: emptyList()
    }

    /**
     * Within this class and its inner handler, Exception names this nested type, so each catch
     * (exception: Exception) above handles only this type.
     */
    class Exception : RuntimeException()

    class ReimbursementIOException : RuntimeException()

    companion object {}

    /**
     * Casting a null result from fetchEmailOptions to a non-null Single throws. Each emitted item
     * must be a Result, or the map step fails the Single with ClassCastException.
     */
    override fun loadPreferences(): Single<Result<*>> = (fetchEmailOptions() as Single<*>).map { it as Result<*> }

    override fun savePreferences(emailOptions: List<ProfileOptionEntity>): Single<Result<*>> =
            (saveEmailOptions(emailOptions) as Single<*>).map { it as Result<*> }

    override fun defaultPreferences(): AuthorizationMessagesEntity? = getAppMessages()

    /**
     * Input that is not a list, and elements that are not ProfileOptionEntity, are dropped, so
     * null gives an empty list. Each option's value fills both value and label, and an invisible
     * option is also made read-only.
     */
    override fun mapPreferences(emailOptions: Any?): List<ProfileInfo> =
            (emailOptions as? List<*>).orEmpty().filterIsInstance<ProfileOptionEntity>().map {
                ProfileInfo().apply {
                    optionId = it.optionId
                    updateChecked(it.enabled)
                    value = it.value
                    label = it.value
                    setVisible(it.visible)
                    setReadOnly(!it.visible)
                }
            }

    override fun getLoginStatus(): Boolean = currentSessionRepository.get().isLoggedIn

    override fun getTextPreferences(): Single<Result<*>> = (fetchTextOptions() as Single<*>).map { it as Result<*> }

    /**
     * This goes through getTextOptions, so options 5 and 6 come back marked required.
     */
    override fun getPreferenceList(): List<ProfileOptionEntity> = getTextOptions()?.options.orEmpty()

    /**
     * The method of the loaded reimbursement details (its name and code); a failure passes its
     * error on.
     */
    override fun getReimbursementMethods(): Single<Result<com.elrifen.d_entity.bean.ReimbursementMethodsEntity>> =
            getReimbursement().map { result ->
                if (result.isSuccess()) {
                    // Example: a method name with a method code gives a single-entry list. A null
                    // method name, or null details, gives an empty list.
                    val details = result.getData()
                    Result(com.elrifen.d_entity.bean.ReimbursementMethodsEntity(listOfNotNull(details?.reimbursementMethod?.let {
                        com.elrifen.d_entity.bean.ReimbursementMethodsEntity.Method(it, details.methodCode)
                    })))
                } else {
                    Result<com.elrifen.d_entity.bean.ReimbursementMethodsEntity>(result.getError())
                }
            }

    /**
     * Returns true once the profile holds a benefit account with a reimbursement method, for
     * example after getReimbursement succeeds with a method set.
     */
    override fun isReimbursementEnabled(): Boolean = userProfileRepository.get().benefitAccount?.reimbursementMethod != null
}
