/*
 * String key/value pair whose hand-written equals, hashCode and toString replace the data-class
 * generated ones.
 */
package com.elrifen.d_entity.bean

data class KeyValue(
    val key: String,
    val value: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is KeyValue)
            return false

        if (key != other.key)
            return false

        if (value != other.value)
            return false

        return true
    }

    /**
     * Computes 31 * key.hashCode() + value.hashCode(), matching equals, which compares both
     * fields. It returns 0 if a NullPointerException occurs.
     */
    override fun hashCode(): Int {
        try {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }catch (e: NullPointerException){
            return 0
        }

    }

    /**
     * Renders as ApiKeyEntity(key=..., value=...), or the text null if building the string throws
     * a NullPointerException.
     */
    override fun toString(): String {
        return try {
            "ApiKeyEntity(key=$key, value=$value)"
        }catch (e: NullPointerException){
            "null"
        }
    }
}
