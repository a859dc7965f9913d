package maintenance

import app.mapping.BaseResultMapper

/**
 * Reads the answer of the maintenance check. Any successful answer means the server is up, so the
 * Result holds false (not in maintenance); a server in maintenance answers 555, which arrives as an
 * error Result carrying that code.
 */
class MaintenanceResultMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? = false
}
