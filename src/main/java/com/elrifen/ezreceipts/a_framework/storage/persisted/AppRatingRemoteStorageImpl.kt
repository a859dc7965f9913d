/*
 * Sends the user's response to an app-rating invitation and emits the mapped result as a Single.
 * The entity's response and path are placed in an AppRatingInvitationResponseDTO inside an
 * AppRatingInvitationStatusDTO and passed to the statement API's saveSettings call. The reply then
 * goes through DefaultHttpRequest, RetrofitErrorMapper and TextOptionsCall in turn.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.api.ApiRegistry
import app.dto.AppRatingInvitationResponseDTO
import app.dto.AppRatingInvitationStatusDTO
import app.format.DateFormatter
import app.mapping.TextOptionsCall
import result.ErrorEntity
import result.Result
import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import rating.AppRatingRemoteStorage
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AppRatingRemoteStorageImpl : AppRatingRemoteStorage{


    @Inject
    lateinit var apiEndpointProvider: ApiRegistry


    override fun sendInvitationStatus(url: String, appRatingInvitationStatusEntity: AppRatingInvitationStatusEntity): Single<*>{
        return if (DateFormatter.isNetworkAvailable()) {
            apiEndpointProvider.statementApi
                    .saveSettings(url, AppRatingInvitationStatusDTO(AppRatingInvitationResponseDTO(appRatingInvitationStatusEntity.response, appRatingInvitationStatusEntity.path)))
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .map(TextOptionsCall())
        } else {
            // Offline, no DTO or request is built, and the caller receives Result(ErrorEntity(-2))
            // right away.
            Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

}
