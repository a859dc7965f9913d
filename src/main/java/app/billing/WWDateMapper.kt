/*
 * Converts between CalendarDate and WWDate by copying year, month and day unchanged in either
 * direction. A null input gives null, and so does the parse exception if it is raised during
 * construction. No offset is applied, so any difference between the two types' month numbering
 * would pass through as is.
 */
package app.billing

import com.elrifen.b_adapter.presenter.common.`WWDateTranslator$ParseException`
import com.elrifen.d_entity.bean.WWDate

class WWDateMapper {

    companion object converter {

        fun toWWDate(dateInfo: CalendarDate?): WWDate? {
            return if (dateInfo == null) null else try {
                WWDate(dateInfo.year, dateInfo.month, dateInfo.day)
            } catch (e: `WWDateTranslator$ParseException`) {
                null
            }
        }

        fun toDateInfo(wwDate: WWDate?): CalendarDate? {
            return if (wwDate == null) null else try {
                CalendarDate(wwDate.year, wwDate.month, wwDate.day)
            } catch (e: `WWDateTranslator$ParseException`) {
                null
            }
        }
    }
}
