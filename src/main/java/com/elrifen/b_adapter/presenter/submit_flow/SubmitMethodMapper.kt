package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.model.DialogMessage
import com.elrifen.d_entity.bean.ClaimFlowType

/**
 * The claim's submission method as the summary shows it: its flow type's name as the title.
 */
object SubmitMethodMapper {
    fun map(method: ClaimFlowType?): DialogMessage? = method?.let { DialogMessage(it.name) }
}
