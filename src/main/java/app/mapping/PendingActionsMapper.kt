/*
 * Wraps the optional and require parts of an Auth0PendingActionsDTO into an
 * Auth0PendingActionsResponseEntity, or returns null when the imported ParseException type is
 * thrown.
 */
package app.mapping

import app.dto.Auth0PendingActionsDTO
import com.elrifen.d_entity.bean.Auth0PendingActionsResponseEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.Auth0PendingActionsToEntityResultMapper.ParseException

class PendingActionsMapper : BaseResultMapper() {
    override fun mapInput(input: Any?): Any? {
        return try {
            mapPending(input as Auth0PendingActionsDTO)
        } catch (e: ParseException) {
            null
        }
    }
    @Throws(ParseException::class)
    protected fun mapPending(inData: Auth0PendingActionsDTO): Auth0PendingActionsResponseEntity? {
        // Only optional and require are copied. The catch here and the one in mapInput both turn
        // ParseException into null.
        return try {
            Auth0PendingActionsResponseEntity(
                optionalEntity = inData.optional,
                requireEntity = inData.require
            )
        }
        catch (e: ParseException) {
            null
        }
    }
}
