/*
 * Presents the email preference options and saves them back. attachView delegates to bindView,
 * which first shows the use case's default preferences and then replaces them with the loaded
 * ones, or with a translated error message. save turns the view model's current options into
 * ProfileOptionEntity objects, sends them through the use case and closes the view on success.
 * Every request is registered with addDisposable and switches to the main scheduler before it
 * touches the view.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.d_entity.bean.ProfileOptionEntity
import errors.ErrorTranslator
import javax.inject.Inject
import javax.inject.Named
import notifications.EmailPreferencesPresenter
import notifications.EmailPreferencesView
import notifications.LayoutIds
import app.presenter.BasePresenter
import usecase.ProfilePreferencesUseCase

class EmailPreferencesPresenterImpl : BasePresenter<EmailPreferencesView>(),
    EmailPreferencesPresenter {

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    @Inject
    lateinit var profilePreferencesUseCase: ProfilePreferencesUseCase

    override fun attachView(view: EmailPreferencesView) {
        bindView(view)
    }

    override fun save() {

        // If the view or its view model is absent, the list is empty and the screen closes without
        // calling the use case.
        val profileInfos = view?.viewModel?.preferences ?: emptyList()
        val list = profileInfos.map { profileInfo ->
            ProfileOptionEntity().apply {
                optionId = profileInfo.optionId
                enabled = profileInfo.isChecked
            }
        }

        if (list.isNotEmpty()) {
            addDisposable(
                profilePreferencesUseCase.savePreferences(list)
                    .doOnSubscribe {
                        // Setting the loading flag only changes the view model, so refreshState is
                        // needed to draw it.
                        view?.viewModel?.showLoading(true)
                        view?.refreshState()
                    }
                    .observeOn(schedulers.AppSchedulers.main())
                    .doOnSuccess { result ->
                        if (result.isSuccess)
                            view?.close()
                        else {
                            // On failure the view stays open and shows both the save error flag
                            // and the translated message.
                            view?.viewModel?.showSaveError(true)
                            view?.viewModel?.showErrorMessage(errorTranslator.translate(result.error))
                            view?.showError()
                        }
                    }
                    .doFinally { finishLoadingOnView() }
                    .subscribe()
            )
        } else {
            view?.close()
        }
    }

    fun bindView(view: EmailPreferencesView) {
        super.attachView(view)
        // Defaults are applied at once, before the request starts, so the view has options while
        // loading; a successful load overwrites them.
        view.viewModel?.applyDefaults(LayoutIds.viewToLayoutIds(profilePreferencesUseCase.defaultPreferences()))
        addDisposable(
            profilePreferencesUseCase.loadPreferences()
                .doOnSubscribe {
                    view.viewModel?.showLoading(true)
                    view.refreshState()
                }
                .observeOn(schedulers.AppSchedulers.main())
                .doOnSuccess { result ->
                    if (result.isSuccess) {
                        view.viewModel?.applyPreferences(profilePreferencesUseCase.mapPreferences(result.data))
                        // The selection comes from the raw result.data through LayoutIds,
                        // separately from the mapped preferences applied just above.
                        view.viewModel?.applySelection(LayoutIds.layoutToViewIds(result.data))
                        view.showContent()
                    } else {
                        view.viewModel?.showErrorMessage(errorTranslator.translate(result.error))
                        view.showError()
                    }
                }
                .doFinally { finishLoading(view) }
                .subscribe()
        )
    }

    /**
     * Uses the view captured at bind time, so it still clears loading even if the presenter's view
     * changes meanwhile.
     */
    private fun finishLoading(view: EmailPreferencesView) {
        view.viewModel?.showLoading(false)
        view.refreshState()
    }

    /**
     * Reads the presenter's current nullable view, so it does nothing once no view is attached.
     */
    private fun finishLoadingOnView() {
        view?.viewModel?.showLoading(false)
        view?.refreshState()
    }

    override fun onEmailToggled() {
        // An editable combined option takes the view model's overall checked state
        if (view?.viewModel?.allOption?.isEditable == true) {
            // The early return covers the allOption value becoming null after the editable check.
            val profileInfoAll = view?.viewModel?.allOption ?: return
            // A missing isAllChecked value counts as unchecked.
            val isChecked = view?.viewModel?.isAllChecked ?: false
            profileInfoAll.updateChecked(isChecked)
        } else {
            view?.refreshPreferences()
        }
    }

    override fun onBackClicked() {
        view?.close()
    }
}
