/*
 * Strips at most one leading and one trailing double quote, so "\"abc\"" becomes abc and unquoted
 * text is left unchanged.
 */
package app.mapping

import com.elrifen.ezreceipts.a_framework.storage.mappers.ClaimsAiProcessReceiptResultToEntityResultMapper.ArrayOutOfBoundsException

class QuotedStringMapper : BaseResultMapper() {
    override fun mapInput(i: Any?): Any? = try { unquote(i as String) }
                                          catch(e: ArrayOutOfBoundsException) { null }

    protected fun unquote(i: String) = i.removePrefix("\"").removeSuffix("\"")
}
