/*
 * Keeps the login moment in memory as a long that is set and read back.
 */
package loginmomentstorage

interface LoginMomentVolatileStorage {
    fun getLoginMoment(): Long
    fun setLoginMoment(loginMoment: Long)
}
