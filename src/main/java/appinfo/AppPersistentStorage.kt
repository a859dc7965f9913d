/*
 * Reads app version, version suffix, URL format and application id; stores username.
 */
package appinfo

interface AppPersistentStorage {
    fun getAppVersion(): String
    fun setUsername(username: String)
    fun getVersionSuffix(): String
    fun getUrlFormat(): String
    fun getApplicationId(): String
}
