package app.billing

import java.io.Serializable

/**
 * One relationship a dependent can have: its code and the name shown in the picker. A missing
 * name shows as blank.
 */
class DependentTypeInfo(val typeCode: String, typeName: String?) : Serializable {
    val typeName: String = typeName ?: ""
}
