package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BasePresenter
import app.presenter.BaseView
import submitcontract.EnterReceiptsPreviewPresenter
import javax.inject.Inject

/**
 * The preview screen places each loaded photo itself and only reports it; the screen in the tree
 * is no presenter view, so there is nothing to hand back.
 */
class EnterReceiptsPreviewPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), EnterReceiptsPreviewPresenter {

    override fun onPreviewPhotoLoaded() {
    }
}
