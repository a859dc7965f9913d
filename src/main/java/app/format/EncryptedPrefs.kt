/*
 * Keeps one SharedPreferences store whose keys and values are encrypted, behind a shared instance
 * created lazily on first access. The constructor gets or creates a master key with the Jetpack
 * security library and opens the named encrypted file with the application context, so the app
 * instance must already exist when the instance is first requested. Writes go through
 * commitEditor, which turns a failed synchronous commit into an exception. Reads pass straight
 * through to the underlying store.
 */
package app.format

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.elrifen.ezreceipts.EzReceiptsApp

@Suppress("unused")
class EncryptedPrefs private constructor() {

    private val prefs: SharedPreferences

    init {
        val encKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        prefs = EncryptedSharedPreferences.create(
                "com.elrifen.ezreceipts_prefs",
                encKey,
                EzReceiptsApp.getInstance().applicationContext,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    fun putString(key: String?, value: String?) {
        val editor = prefs.edit()
        editor.putString(key, value)
        commitEditor(editor)
    }

    /**
     * commit() writes synchronously and returns false on failure, so a write that did not persist
     * makes putString throw instead of returning normally.
     */
    fun commitEditor(editor: SharedPreferences.Editor) {
        if (!editor.commit()) {
            throw RuntimeException()
        }
    }

    /**
     * An absent key yields null.
     */
    fun getString(key: String): String? {
        return prefs.getString(key, null)
    }

    fun getStringOrDefault(key: String?, defaultValue: String?): String? {
        return prefs.getString(key, defaultValue)
    }

    fun hasKey(key: String?): Boolean {
        return prefs.contains(key)
    }

    companion object {

        private var current: EncryptedPrefs? = null

        // Lazily creates the shared instance on first access
        @JvmStatic
        val instance: EncryptedPrefs
            get() {
                if (current == null) {
                    current = EncryptedPrefs()
                }
                return current!!
            }
    }


}
