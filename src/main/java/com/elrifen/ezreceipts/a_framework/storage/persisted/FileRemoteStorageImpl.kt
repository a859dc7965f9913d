/*
 * Downloads a file by URL through the file API and returns its bytes as a FileEntity inside a
 * Result. The content type picks the endpoint: PDF or image. Offline the method returns
 * ErrorEntity(-2) without a request. Otherwise request errors are turned into ResponseResult
 * values, and each mapper builds either a FileEntity from the body or, through the shared
 * buildError, an ErrorEntity copied from the response message.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.functions.Function
import app.format.DateFormatter
import app.api.ApiRegistry
import filestorage.FileRemoteStorage
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import com.elrifen.d_entity.bean.FileEntity
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.comm.ErrorMessage
import com.elrifen.framework.comm.ExtendedMessage
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody

class FileRemoteStorageImpl : FileRemoteStorage
{

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    // Every message field is read through a cast to ExtendedMessage, so a message of any other
    // type throws ClassCastException here.
    private fun buildError(e: ResponseResult): Result<*>
    {
        val errorEntity = ErrorEntity()
        errorEntity.setCode((e.getMessage() as ExtendedMessage).code)
        errorEntity.setTitle((e.getMessage() as ExtendedMessage).title)
        errorEntity.setParagraph((e.getMessage() as ExtendedMessage).paragraph)
        errorEntity.setAdditionalInfo((e.getMessage() as ExtendedMessage).additionalInfo)
        // The throwable is copied only when the message is also an ErrorMessage; otherwise the
        // ErrorEntity has none.
        if (e.getMessage() is ErrorMessage)
        {
            errorEntity.setThrowable((e.getMessage() as ErrorMessage).throwable)
        }
        return Result<Any>(errorEntity)
    }

    override fun getFile(url: String, contentType: String): Single<Result<*>>
    {
        return if (DateFormatter.instance.isNetworkAvailable())
            // An exact, case-sensitive match: "application/PDF" or any other value goes to the
            // image endpoint.
            if (contentType == "application/pdf")
                this.apiEndpointProvider.getFileApi()
                        .downloadPdf(url)
                        .subscribeOn(Schedulers.io())
                        .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .cast(ResponseResult::class.java)
                        .map(PdfFileMapper(contentType))
            else
                this.apiEndpointProvider.getFileApi()
                        .downloadImage(url)
                        .subscribeOn(Schedulers.io())
                        .map(DefaultHttpRequest())
                        .onErrorReturn(RetrofitErrorMapper()::mapError)
                        .cast(ResponseResult::class.java)
                        .map(FileMapper(contentType))
        else
            Single.just(Result<Any>(ErrorEntity(-2)))

    }

    // On success the whole body is read into memory, and the requested content type is kept on the
    // FileEntity.
    private inner class FileMapper(private val contentType: String) : Function<ResponseResult, Result<*>>
    {
        override fun apply(response: ResponseResult): Result<*>
        {
            if (response.isSuccessful())
            {
                return Result(FileEntity(
                        (response.getBody() as ResponseBody).byteStream().readBytes(),
                        contentType))
            }
            else
                return buildError(response)
        }
    }

    // Same logic as FileMapper; used only on the application/pdf branch of getFile.
    private inner class PdfFileMapper(private val contentType: String) : Function<ResponseResult, Result<*>>
    {
        override fun apply(response: ResponseResult): Result<*>
        {
            if (response.isSuccessful())
            {
                return Result(FileEntity(
                        (response.getBody() as ResponseBody).byteStream().readBytes(),
                        contentType))
            }
            else
                return buildError(response)
        }
    }
}
