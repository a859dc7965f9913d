/*
 * Drives the phone-number editing screen by reading and writing the view's view state and
 * persisting changes through the profile preferences use case. Confirming or removing an entry
 * saves the whole phone list, then reloads both the list and the enabled entries from the use case
 * so the state matches what was stored, and refreshes the view. Saving submits the stored text
 * options asynchronously, raising a loading flag around the request and reporting success or a
 * translated error. View access goes through viewOf, so with no view attached most calls do
 * nothing, except where a non-null assertion throws.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import schedulers.AppSchedulers
import com.elrifen.d_entity.bean.PhoneValidationResult as ValidationStatus
import errors.ErrorTranslator
import javax.inject.Inject
import javax.inject.Named
import notifications.EditPhoneNumbersPresenter
import notifications.EditPhoneNumbersView
import app.presenter.BasePresenter
import usecase.ProfilePreferencesUseCase

internal class EditPhoneNumbersPresenterImpl : BasePresenter<EditPhoneNumbersView>(), EditPhoneNumbersPresenter {

    @Inject
    lateinit var profilePreferencesUseCase: ProfilePreferencesUseCase
    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    override fun onEntryConfirmed() {
        // The new entry and the validation result are both asserted non-null, so this throws if no
        // view or state is attached, if newPhone is null, or if validatePhone returns null.
        val status : ValidationStatus = profilePreferencesUseCase.validatePhone(TextOptionsMapper.toTextOptionEntry(viewOf(this)?.viewState()?.newPhone!!))!!
            when (status) {
                ValidationStatus.VALID -> {
                    viewOf(this)?.viewState()?.newPhone?.isNew = false
                    viewOf(this)?.viewState()?.phoneNumbers?.phones?.add(viewOf(this)?.viewState()?.newPhone!!)
                    profilePreferencesUseCase.saveTextOptions(TextOptionsMapper.toEntryRecord(viewOf(this)?.viewState()?.phoneNumbers))
                    // The in-memory list is replaced with what the use case now returns; if
                    // getTextOptions yields null, phoneNumbers becomes null.
                    viewOf(this)?.viewState()?.phoneNumbers = profilePreferencesUseCase.getTextOptions()?.let { TextOptionsMapper.toPhoneNumbersList(it) }
                    viewOf(this)?.viewState()?.phones = TextOptionsMapper.toPhoneEntries(profilePreferencesUseCase.getEnabledPhoneOptions().orEmpty())
                    // A fresh blank entry flagged as new replaces the confirmed one, so the next
                    // entry starts empty.
                    val entry = PhoneNumbersList.PhoneEntry()
                    entry.isNew = true
                    viewOf(this)?.viewState()?.newPhone = entry
                    viewOf(this)?.refresh()
                }
                ValidationStatus.INVALID -> {
                    viewOf(this)?.showInvalidPhoneNumber()
                }
                ValidationStatus.DUPLICATE -> {
                    viewOf(this)?.showDuplicatePhoneNumber()
                }
            }

    }

    override fun onAddClicked() {
        viewOf(this)?.refresh()
    }

    override fun onRemoveClicked() {
        // Entries that were never saved (id -1) are dropped; saved ones are only deselected
        if (viewOf(this)?.viewState()?.editedPhone?.id == -1L) {
            viewOf(this)?.viewState()?.phoneNumbers?.phones?.remove(viewOf(this)?.viewState()?.editedPhone!!)
        } else {
            // first throws NoSuchElementException when no entry has the edited id; the match is
            // disabled rather than removed, so it stays in the saved list.
            viewOf(this)?.viewState()?.phoneNumbers?.phones?.first { it.id == viewOf(this)?.viewState()?.editedPhone?.id }?.enabled = false
            // Only this branch clears editedPhone; the unsaved-entry branch leaves it set.
            viewOf(this)?.viewState()?.editedPhone = null
        }
        profilePreferencesUseCase.saveTextOptions(TextOptionsMapper.toEntryRecord(viewOf(this)?.viewState()?.phoneNumbers))
        viewOf(this)?.viewState()?.phoneNumbers = profilePreferencesUseCase.getTextOptions()?.let { TextOptionsMapper.toPhoneNumbersList(it) }
        viewOf(this)?.viewState()?.phones = TextOptionsMapper.toPhoneEntries(profilePreferencesUseCase.getEnabledPhoneOptions().orEmpty())
        viewOf(this)?.refresh()
    }

    override fun onSaveClicked() {
        val textOptions = viewOf(this)?.viewState()?.phones
        // Example: two entries in phones and no enabled stored options submits; zero entries with
        // at least one enabled stored option shows the no-numbers message; a null phones list,
        // both lists empty, or both non-empty fall through to the empty state.
        if (!textOptions.isNullOrEmpty() && profilePreferencesUseCase.getEnabledPhoneOptions().orEmpty().isEmpty()) {
            updateTextOptions()
        } else if (textOptions != null && textOptions.isEmpty() && profilePreferencesUseCase.getEnabledPhoneOptions().orEmpty().isNotEmpty()) {
            viewOf(this)?.showNoPhoneNumbers()
        } else {
            viewOf(this)?.showEmptyState()
        }
    }

    override fun onDismissed() {
        viewOf(this)?.finish()
    }

    override fun attachView(view: EditPhoneNumbersView) {
        super.attachView(view)
        view.viewState()?.let {
            it.phones = TextOptionsMapper.toPhoneEntries(profilePreferencesUseCase.getTextOptions()?.phones ?: emptyList())
            it.phoneNumbers = profilePreferencesUseCase.getTextOptions()?.let { it1 -> TextOptionsMapper.toPhoneNumbersList(it1) }
            // This assignment overwrites the phones set two lines above, so after attach phones
            // holds only the enabled options.
            it.phones = TextOptionsMapper.toPhoneEntries(profilePreferencesUseCase.getEnabledPhoneOptions().orEmpty())
        }
        view.refresh()
    }

    private fun updateTextOptions() {
        val subscription = profilePreferencesUseCase.getTextOptions()?.let {
            // doOnSubscribe sits before observeOn, so the loading flag is set on the subscribing
            // thread, while the success handling below runs on the main scheduler.
            profilePreferencesUseCase.submitTextOptions(it)?.doOnSubscribe {
                viewOf(this)?.viewState()?.loading = true
                viewOf(this)?.showContent()
            }?.observeOn(AppSchedulers.main())
                ?.doOnSuccess {
                    if (it.isSuccess) {
                        viewOf(this)?.onSaveSuccess()
                    } else {
                        // On failure the translated error is stored as the view state's dialog
                        // before showError reads it.
                        viewOf(this)?.viewState()?.dialog = errorTranslator.translate(it.error)
                        viewOf(this)?.showError()
                    }
                }
                ?.doFinally {
                    // doFinally clears the loading flag whether the request succeeded, failed or
                    // was disposed.
                    onSaveFinished(this)
                }
                ?.subscribe()
        }
        // A null subscription means getTextOptions or submitTextOptions returned null, so no
        // request was sent.
        if (subscription != null) {
            addDisposable(subscription)
        } else {
            viewOf(this)?.showEmptyState()
        }
    }

    companion object {
        private fun onSaveFinished(presenter: EditPhoneNumbersPresenterImpl) {
            viewOf(presenter)?.viewState()?.loading = false
            viewOf(presenter)?.showContent()
        }
        /**
         * getView returns null when no view is attached, which the callers' safe calls turn into
         * no-ops.
         */
        private fun viewOf(presenter: EditPhoneNumbersPresenterImpl): EditPhoneNumbersView? {
            return presenter.getView()
        }
    }
}
