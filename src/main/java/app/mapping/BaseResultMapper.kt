/*
 * The shared RxJava Function that turns a ResponseResult into a Result. apply casts the input and
 * calls mapResult, which either hands the payload to the subclass's mapInput or builds an
 * ErrorEntity from the message. Subclasses supply only mapInput.
 */
package app.mapping

import io.reactivex.rxjava3.functions.Function
import result.ErrorEntity
import result.Result
import com.elrifen.ezreceipts.a_framework.storage.mappers.ResultToEntityResultMapper
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.comm.ErrorMessage
import com.elrifen.framework.comm.ExtendedMessage

abstract class BaseResultMapper: Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return try {
            @Suppress("UNCHECKED_CAST")
            input as ResponseResult
            mapResult(input)
        } catch (e: ResultToEntityResultMapper.Exception) {
            null
        }
    }

    fun mapResult(result: ResponseResult): Result<*> {
        // A null message means success, and mapInput then converts result.data, which may itself
        // be null.
        return if (result.message == null) {
            Result<Any?>(mapInput(result.data))
        } else {

            val errorEntity = ErrorEntity()
            // The message must be an ExtendedMessage; code, title, paragraph and additionalInfo
            // are copied one field at a time.
            errorEntity.code = (result.message!! as ExtendedMessage).code
            errorEntity.title = (result.message!! as ExtendedMessage).title
            errorEntity.paragraph = (result.message!! as ExtendedMessage).paragraph
            errorEntity.additionalInfo = (result.message!! as ExtendedMessage).additionalInfo
            // Only an ErrorMessage adds a throwable; other messages leave it unassigned.
            if (result.message is ErrorMessage) {
                errorEntity.throwable = (result.message as ErrorMessage?)!!.throwable
            }

            Result<Any?>(errorEntity)
        }
    }
    /**
     * Receives result.data, and only on success; its return value becomes the Result payload.
     */
    protected abstract fun mapInput(input: Any?): Any?

}
