package app.util.date

object StringChecks {

    @JvmStatic
    fun isNullOrBlank(value: String?): Boolean = value == null || value.isBlank()

    /**
     * The last digits of an account number that carry nothing are left out, as isNullOrBlank
     * decides for the same digits elsewhere.
     */
    @JvmStatic
    fun isExcluded(value: String?): Boolean = isNullOrBlank(value)
}
