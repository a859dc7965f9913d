/*
 * Declares one setter through which the connected state is recorded.
 */
package connectivityusecase

interface ConnectivityUseCase {
    fun setConnected(connected: Boolean)
}
