/*
 * Turns a StatesResponse into a map from state code to state name. The LinkedHashMap keeps
 * response order, and mapInput casts, delegates, and returns null on the aliased exception.
 */
package app.mapping

import app.dto.StatesResponse
import com.elrifen.ezreceipts.a_framework.storage.mappers.`StatesResultToEntityResultMapper$NullPointerException` as MapperException
import java.util.LinkedHashMap

class StatesToMapMapper : BaseResultMapper() {
    override fun mapInput(o: Any?): Any? {
        try {
            return mapStates(o as StatesResponse)
        } catch (ex: MapperException) {
            return null
        }
    }

    protected fun mapStates(inData: StatesResponse): LinkedHashMap<String, String> {
        val rsp = LinkedHashMap<String, String>()
        for (s in inData.states) {
            // A repeated code overwrites the earlier name but keeps its first position.
            rsp[s.stateCode] = s.stateName
        }
        return rsp
    }
}
