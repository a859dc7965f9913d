/*
 * Presenter for text-message phone preferences backed by a profile preferences use case. Binding
 * fills the view state with the enabled phone entries, the current phone numbers and a range taken
 * from the secondary app messages, then renders it. Going back rebuilds the stored text options
 * from the view's phone list and submits them, showing success or a translated error, with an
 * editing flag set for the duration.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.d_entity.bean.ProfileOptionEntity
import errors.ErrorTranslator
import notifications.LayoutIds
import notifications.TextPreferencesPresenter
import notifications.TextPreferencesView
import app.presenter.BasePresenter
import result.ErrorEntity
import schedulers.AppSchedulers
import usecase.ProfilePreferencesUseCase
import javax.inject.Inject
import javax.inject.Named

class TextPreferencesPresenterImpl : BasePresenter<TextPreferencesView>(), TextPreferencesPresenter {

    @Inject
    lateinit var profilePreferencesUseCase: ProfilePreferencesUseCase

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: TextPreferencesView) {
        bindView(view)
    }

    override fun takeView(view: Any) {
        bindView(view as TextPreferencesView)
    }

    override fun onReset() {
        getView()?.showReset()
    }

    override fun onToggleChanged() {
        // A null view, state or profile info counts as disabled and opens the editor; when
        // enabled, isRequired takes isValid, or false when isValid is unavailable.
        if (getView()?.viewState?.profileInfo?.isEnabled ?: false) {
            getView()?.viewState?.profileInfo?.isRequired = getView()?.viewState?.isValid ?: false
        }else{
            getView()?.showEditor()
        }
    }

    override fun onBack() {
        val entity = profilePreferencesUseCase.getTextOptions()

        if (entity != null) {
            // The options list is replaced, so only the options currently in the view are
            // submitted; each option's selected flag becomes required.
            entity.options = ArrayList()

            getView()?.viewState?.phoneNumbers?.options?.forEach {
                entity.options.add(ProfileOptionEntity().apply {
                    optionId = it.optionId
                    value = it.value
                    enabled = it.enabled
                    visible = it.visible
                    required = it.selected
                })
            }

            addDisposable(profilePreferencesUseCase
                    .submitTextOptions(entity)!!
                    .doOnSubscribe {
                        getView()?.viewState?.setEditing(true)
                        getView()?.refreshView()
                    }
                    .observeOn(AppSchedulers.main())
                    .doOnSuccess {
                        if (it.isSuccess) {
                            getView()?.showSaveSuccess()
                        } else {
                            getView()?.viewState?.isErrorState = true
                            getView()?.viewState?.error = errorTranslator.translate(it.error as ErrorEntity?)
                            getView()?.showSaveError()
                        }
                    }
                    .doAfterTerminate {
                        getView()?.viewState?.setEditing(false)
                        getView()?.refreshView()
                    }
                    .subscribe())
        } else {
            // With no stored text options nothing is submitted, and the view is told the save
            // succeeded.
            getView()?.showSaveSuccess()
        }
    }

    fun bindView(view: TextPreferencesView) {
        super.attachView(view)

        view.viewState?.let {
            // Null enabled phone options become an empty list; phoneNumbers stays null when no
            // text options are stored.
            it.phoneNumberList = TextOptionsMapper.toPhoneEntries(profilePreferencesUseCase.getEnabledPhoneOptions().orEmpty())
            it.phoneNumbers = profilePreferencesUseCase.getTextOptions()?.let { entity -> TextOptionsMapper.toPhoneNumbersList(entity) }
            it.range = LayoutIds.getPrimaryPhoneType(profilePreferencesUseCase.getSecondaryAppMessages())
        }

        // Renders even when viewState is null and nothing was filled.
        view.renderState()
    }
}
