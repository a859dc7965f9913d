package plan.view

/**
 * Label shown for an HSA on-call status. The program records no separate label table for the
 * statuses, so the status text itself is the label; a missing or blank status has none.
 */
object HsaOnCallStatus {
    @JvmStatic
    fun labelFor(status: String?): String? = if (status.isNullOrBlank()) null else status
}
