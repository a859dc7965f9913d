/*
 * Presenter that lets the user add, remove and save phone numbers. It reads phone preferences and
 * text options from ProfilePreferencesUseCase into the attached view's state, writes changes back
 * through the use case, and asks the view to refresh or show a message. Each add or remove stores
 * the whole phone list with updatePhonePreferences, then reloads numbers and text options from the
 * use case so the view state matches what was stored. Saving text options runs asynchronously and
 * sets the view's saving flag around the request.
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
        // Validation needs an attached view whose state holds a new entry, because the !! throws
        // NullPointerException otherwise.
        val status : ValidationStatus = profilePreferencesUseCase.validateTextOption(Mapper.toTextOption(viewOf(this)?.viewState()?.getNewEntry()!!))
            when (status) {
                ValidationStatus.VALID -> {
                    // A valid entry loses its new flag before it is appended; the full list is
                    // then stored and both lists are reloaded from the use case.
                    viewOf(this)?.viewState()?.getNewEntry()?.isNew = false
                    viewOf(this)?.viewState()?.getPhoneNumbers()?.entries?.add(viewOf(this)?.viewState()?.getNewEntry()!!)
                    profilePreferencesUseCase.updatePhonePreferences(Mapper.toRecord(viewOf(this)?.viewState()?.getPhoneNumbers()))
                    viewOf(this)?.viewState()?.setPhoneNumbers(profilePreferencesUseCase.phonePreferences()?.let { Mapper.toPhoneNumbers(it) })
                    viewOf(this)?.viewState()?.setTextOptions(Mapper.toList(profilePreferencesUseCase.textOptions()))
                    // A fresh blank entry flagged as new replaces the one just added, ready for
                    // the next input.
                    val entry = PhoneNumbersList.PhoneEntry()
                    entry.isNew = true
                    viewOf(this)?.viewState()?.setNewEntry(entry)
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
        if (viewOf(this)?.viewState()?.getEditingEntry()?.getId() == -1L) {
            viewOf(this)?.viewState()?.getPhoneNumbers()?.entries?.remove(viewOf(this)?.viewState()?.getEditingEntry()!!)
        } else {
            // first throws NoSuchElementException if no listed entry has the editing entry's id;
            // the editing entry is cleared only on this branch.
            viewOf(this)?.viewState()?.getPhoneNumbers()?.entries?.first { it.getId() == viewOf(this)?.viewState()?.getEditingEntry()?.getId() }?.isSelected = false
            viewOf(this)?.viewState()?.setEditingEntry(null)
        }
        // Both branches then store the list and reload it, so a dropped unsaved entry disappears
        // and a deselection is persisted.
        profilePreferencesUseCase.updatePhonePreferences(Mapper.toRecord(viewOf(this)?.viewState()?.getPhoneNumbers()))
        viewOf(this)?.viewState()?.setPhoneNumbers(profilePreferencesUseCase.phonePreferences()?.let { Mapper.toPhoneNumbers(it) })
        viewOf(this)?.viewState()?.setTextOptions(Mapper.toList(profilePreferencesUseCase.textOptions()))
        viewOf(this)?.refresh()
    }

    override fun onSaveClicked() {
        val textOptions = viewOf(this)?.viewState()?.getPhoneEntries()
        // Example: 2 entries in the view and no stored text options starts a save; 0 entries with
        // 3 stored options shows the no-numbers message; 2 entries with 3 options, or a null entry
        // list, shows the empty state.
        if (!textOptions.isNullOrEmpty() && profilePreferencesUseCase.textOptions().isEmpty()) {
            updateTextOptions()
        } else if (textOptions != null && textOptions.isEmpty() && profilePreferencesUseCase.textOptions().isNotEmpty()) {
            viewOf(this)?.showNoPhoneNumbers()
        } else {
            viewOf(this)?.showEmptyState()
        }
    }

    override fun onDismissed() {
        viewOf(this)?.finish()
    }

    override fun attachView(view: EditPhoneNumbersView) {
        // super.attachView runs first, then the state is filled through the passed view directly;
        // a null phonePreferences gives an empty entry list and null phone numbers.
        super.attachView(view)
        view.viewState()?.let {
            it.setPhoneEntries(Mapper.toList(profilePreferencesUseCase.phonePreferences()?.phoneNumbers() ?: emptyList()))
            it.setPhoneNumbers(profilePreferencesUseCase.phonePreferences()?.let { it1 -> Mapper.toPhoneNumbers(it1) })
            it.setTextOptions(Mapper.toList(profilePreferencesUseCase.textOptions()))
        }
        view.refresh()
    }

    private fun updateTextOptions() {
        // A null phonePreferences yields no subscription, so the empty state is shown instead of
        // saving.
        val subscription = profilePreferencesUseCase.phonePreferences()?.let {
            profilePreferencesUseCase.saveTextOptions(it).doOnSubscribe {
                // Runs when subscribe is called, marking the state as saving before the request
                // starts.
                viewOf(this)?.viewState()?.isSaving = true
                viewOf(this)?.showContent()
            }.observeOn(AppSchedulers.main())
                .doOnSuccess {
                    if (it.isSuccess) {
                        viewOf(this)?.onSaveSuccess()
                    } else {
                        viewOf(this)?.viewState()?.setHasError(true)
                        viewOf(this)?.viewState()?.setErrorMessage(errorTranslator.translate(it.error()))
                        viewOf(this)?.showError()
                    }
                }
                .doFinally {
                    // Clears the saving flag and shows content whether the result was a success or
                    // not.
                    onSaveFinished(this)
                }
                .subscribe()
        }
        if (subscription != null) {
            // The subscription is handed to addDisposable from the base presenter.
            addDisposable(subscription)
        } else {
            viewOf(this)?.showEmptyState()
        }
    }

    companion object {
        private fun onSaveFinished(presenter: EditPhoneNumbersPresenterImpl) {
            viewOf(presenter)?.viewState()?.setSaving(false)
            viewOf(presenter)?.showContent()
        }
        /**
         * getView can return null when no view is attached, which is why call sites chain with ?.
         */
        private fun viewOf(presenter: EditPhoneNumbersPresenterImpl): EditPhoneNumbersView? {
            return presenter.getView()
        }
    }
}
