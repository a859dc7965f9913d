/*
 * Loads, edits and saves contact details held in the view's form, keeping a normalized copy as the
 * baseline that edits are compared against. Attaching the view either fetches the details and
 * state lists through a reactive chain or reuses details already in the form. User actions then
 * compare the current details with the baseline, revert to it, pick a state from the states map,
 * or save and reset the baseline. Loading flags, errors, option lists and dirty state all live on
 * the view's form, so each handler reads and writes that shared object.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import schedulers.AppSchedulers
import app.presenter.BasePresenter
import usecase.ClaimWizardChooserUseCase
import result.Result
import contact.ContactInfoPresenter
import notifications.ContactInfoView
import errors.ErrorTranslator
import usecase.StatesUseCase
import preferencesusecase.ContactInfoUseCase
import session.SessionUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class ContactInfoPresenterImpl : BasePresenter<ContactInfoView>(), ContactInfoPresenter {

    @Inject
    lateinit var sessionUseCase: SessionUseCase

    @Inject
    lateinit var contactInfoUseCase: ContactInfoUseCase

    @Inject
    lateinit var statesUseCase: StatesUseCase

    @Inject
    lateinit var claimWizardChooserUseCase: ClaimWizardChooserUseCase

    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: ContactInfoView) {
        super.attachView(view)
        // A missing "TITLE_COMM" cache entry gives an empty title rather than null.
        view.form?.title = claimWizardChooserUseCase.getCache()["TITLE_COMM"].orEmpty()

        // Details already in the form, such as after the view is recreated, are reused without a
        // fetch; only a missing baseline is rebuilt from them.
        if (view.form?.contactInfo == null) {
            fetchContactInfo()
        } else {
            if (view.form?.savedContactInfo == null) {
                view.form?.savedContactInfo = normalizeAddress(view.form?.contactInfo)
            }
            view.showContent()
        }
    }

    /**
     * A failed contact-info result only records the error, and the states request still runs, so
     * one pass can show several failures and the last one recorded wins. The final step shows
     * content only when no error was recorded, and doFinally clears the loading flag on success,
     * failure or disposal.
     */
    private fun fetchContactInfo() {
        addDisposable(
                contactInfoUseCase.contactInfo
                        .doOnSubscribe {
                            view?.form?.isLoading = true
                            view?.refreshLoading()
                        }
                        .observeOn(AppSchedulers.main())
                        .flatMap { contactInfo ->
                            if (contactInfo.isSuccess) {
                                // Placeholders are cleared before the baseline is built, so the
                                // baseline and the editable copy start out equal.
                                view?.form?.contactInfo = ContactInfoMapper.toModel(contactInfo.data, contactInfoUseCase.isOnline)
                                clearPlaceholderValues()
                                view?.form?.savedContactInfo = normalizeAddress(view?.form?.contactInfo)
                            } else {
                                view?.form?.error = errorTranslator.translate(contactInfo.error)
                            }

                            (statesUseCase.get() as Single<Result<Map<String, String>>>)
                                    .doOnSuccess { states ->
                                        if (states.isSuccess) {
                                            view?.form?.map = states.data
                                        } else {
                                            view?.form?.error = errorTranslator.translate(states.error)
                                        }
                                    }
                        }
                        .flatMap { states ->
                            if (!contactInfoUseCase.isValid(view?.form?.contactInfo?.let { ContactInfoMapper.toEntity(it) })) {
                                // State options are fetched only when the use case rejects the
                                // current details; a null form maps to a null entity for this
                                // check.
                                contactInfoUseCase.states
                                        .doOnSuccess {
                                            if (it.isSuccess) {
                                                view?.form?.stateOptions = ContactInfoMapper.toStateOptions(it.data)
                                            } else {
                                                view?.form?.error = errorTranslator.translate(it.error)
                                            }
                                        }
                            } else {
                                // The wrapped states value is not read further down the chain;
                                // only the success callback runs next.
                                Single.just(Result(states))
                            }
                        }
                        .observeOn(AppSchedulers.main())
                        .doOnSuccess {
                            if (view?.form?.error == null) {
                                view?.showContent()

                                // E-mail option lists are built only in online mode after a fetch;
                                // onSave rebuilds them in either mode.
                                if (contactInfoUseCase.isOnline) {
                                    syncContactFields()
                                }
                            } else {
                                view?.showError()
                            }
                        }
                        .doFinally {
                            view?.form?.isLoading = false
                            view?.refreshLoading()
                        }
                        .subscribe()
        )
    }

    // Replaces missing e-mails and "0" phone placeholders with empty strings
    private fun clearPlaceholderValues() {
        val contactInfo = view?.form?.contactInfo
        if (contactInfo != null) {
            contactInfo.email = contactInfo.email ?: ""
        }
        // Only the primary phone's number is checked here; its area code is left as it is.
        if ("0" == contactInfo?.phone?.number) {
            contactInfo?.phone?.number = ""
        }
        if (contactInfo != null) {
            contactInfo.alternateEmail = contactInfo.alternateEmail ?: ""
        }
        if (contactInfo != null) {
            val alternatePhone = contactInfo.alternatePhone
            if (alternatePhone != null) {
                if ("0" == alternatePhone.areaCode) {
                    alternatePhone.areaCode = ""
                }
                if ("0" == alternatePhone.number) {
                    alternatePhone.number = ""
                }
            }
        }
    }

    /**
     * Details go through an entity round trip so the result is a separate, normalized object. Null
     * in gives null out.
     */
    override fun normalizeAddress(address: ContactDetails?): ContactDetails? {
        return if (address != null) ContactInfoMapper.toModel(contactInfoUseCase.normalize(ContactInfoMapper.toEntity(address)), contactInfoUseCase.isOnline) else null
    }

    override fun onFormChanged() {
        val contactInfo = view?.form?.contactInfo
        // Structural equality with the baseline decides "unchanged"; null details always count as
        // changed.
        if (contactInfo != null && contactInfo == view?.form?.savedContactInfo) {
            view?.onFormUnchanged()
            return
        }
        view?.onFormChanged()
    }

    override fun onUpdateContactInfo() {
        val contactInfo = view?.form?.contactInfo ?: return
        // The !! throws if the mapper returns no entity for non-null details.
        addDisposable(
                contactInfoUseCase.save(ContactInfoMapper.toEntity(contactInfo)!!)
                        .doOnSubscribe {
                            view?.form?.isLoading = true
                            view?.refreshLoading()
                        }
                        .observeOn(AppSchedulers.main())
                        .doOnSuccess { result ->
                            if (result.isSuccess) {
                                // After a successful save the baseline becomes the normalized
                                // current details, so onFormChanged then reports the form as
                                // unchanged.
                                view?.form?.savedContactInfo = normalizeAddress(view?.form?.contactInfo)
                                view?.showSaving()
                            } else {
                                view?.form?.error = errorTranslator.translate(result.error)
                                view?.showError()
                            }
                        }
                        .doFinally {
                            view?.form?.isLoading = false
                            view?.refreshLoading()
                        }
                        .subscribe()
        )
    }

    override fun onFormLoaded() {
        // Marks the form so the next onResume refreshes the session and the view once.
        view?.form?.isDirty = true
        view?.form?.webLink = contactInfoUseCase.webLink
        view?.showFormLoaded()
    }

    override fun onFieldsChanged() {
        if (view?.form?.contactInfo != view?.form?.savedContactInfo) {
            // Reverting copies the normalized baseline rather than sharing the baseline object, so
            // later edits leave the baseline intact.
            view?.form?.contactInfo = normalizeAddress(view?.form?.savedContactInfo)
            view?.showFieldsChanged()
            view?.showContent()
        }
    }

    override fun onResume() {
        if (view?.form?.isDirty == true) {
            // The flag is cleared first, so each onFormLoaded leads to at most one refresh.
            view?.form?.isDirty = false
            sessionUseCase.refreshSessionStatus()
            view?.refresh()
        }
    }

    override fun onSelectItem(position: Int) {
        val contactInfo = view?.form?.contactInfo
        if (contactInfo != null && contactInfo.isEnabled) {
            val address = view?.form?.contactInfo?.address
            if (address != null) {
                // Position indexes the states map's keys in iteration order; with keys [K1, K2,
                // K3], position 1 stores K2. A null map or an out-of-range position throws here.
                address.state = view?.form?.map?.keys!!.toList()[position]
            }
            // The selection is updated even when the details have no address.
            view?.updateSelection(position)
        }
    }

    override fun onIndexChanged(position: Int) {
        val contactInfo = view?.form?.contactInfo
        if (contactInfo != null && contactInfo.isEnabled) {
            view?.showIndex(position)
        }
    }

    override fun onBack() {
        view?.showContent()
    }

    override fun onContinue() {
        // Unchanged details show the saved state. Changed details that are not saveable do
        // nothing. Otherwise, details needing confirmation while the use case reports empty go to
        // the next step; all other cases save directly.
        if (contactInfoUseCase.isUnchanged(ContactInfoMapper.toEntity(view?.form?.contactInfo))) {
            view?.showSaved()
        } else if (view?.form?.isSaveable == true) {
            if (contactInfoUseCase.needsConfirmation(ContactInfoMapper.toEntity(view?.form?.contactInfo)) && contactInfoUseCase.isEmpty) {
                view?.showNext()
            } else {
                onUpdateContactInfo()
            }
        }
    }

    override fun onSave() {
        syncContactFields()
    }

    override fun onClearError() {
        view?.hideError()
    }

    // Builds the e-mail choices from the current, saved and known addresses
    private fun syncContactFields() {
        val emails = contactInfoUseCase.emails
        val email = view?.form?.contactInfo?.email ?: ""
        val alternateEmail = view?.form?.contactInfo?.alternateEmail ?: ""
        val savedEmail = view?.form?.savedContactInfo?.email ?: ""
        val savedAlternateEmail = view?.form?.savedContactInfo?.alternateEmail ?: ""

        // The current, alternate, saved and saved-alternate values come first, followed by known
        // e-mails, with blanks and repeats dropped. For email "A", alternate "", saved "A", saved
        // alternate "B" and known [C, A], the list is [A, B, C].
        view?.form?.emailOptions = (listOf(email, alternateEmail, savedEmail, savedAlternateEmail) + emails)
                .filter { it.length > 0 }
                .distinct()

        // The same sources without the current e-mail; in the example above this gives [B, C].
        view?.form?.alternateEmailOptions = (listOf(email, alternateEmail, savedEmail, savedAlternateEmail) + emails)
                .filter { it.length > 0 && it != email }
                .distinct()

        // Equal values, including both being empty, clear the alternate selection.
        if (email == alternateEmail) {
            view?.form?.contactInfo?.alternateEmailSelection = ""
        }
        view?.updateEmailOptions()
    }

}
