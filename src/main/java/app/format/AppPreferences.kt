/*
 * Wraps the app's default SharedPreferences, looked up once from the application context when the
 * companion object is first used, behind a lazily created single instance. Reads pass a default
 * through to SharedPreferences and return a fixed fallback when the imported NullPointerException
 * type is thrown. Writes open an editor and go through commitEditor, which saves synchronously
 * with commit() and throws a RuntimeException when that commit reports failure.
 */
package app.format

import android.content.SharedPreferences
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.a_framework.util.PreferencesManager.NullPointerException
import android.preference.PreferenceManager

class AppPreferences private constructor() {
    fun getBoolean(key: String?): Boolean {
        return try {
            prefs.getBoolean(key, false)
        } catch (e: NullPointerException) {
            false
        }
    }

    fun getBooleanWithDefault(
        key: String?,
        defValue: Boolean
    ): Boolean {
        return try {
            prefs.getBoolean(key, defValue)
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * Returns null instead of an editor when the exception is caught, so callers must check before
     * writing; changes made on the returned editor are saved only when the caller commits or
     * applies them.
     */
    fun edit(): SharedPreferences.Editor? {
        try {
            return prefs.edit()
        } catch (ape: NullPointerException) {
            return null
        }
    }

    fun getInt(key: String, defValue: Int): Int {
        return try {
            prefs.getInt(key, defValue)
        } catch (e: NullPointerException) {
            0
        }
    }

    fun getLong(key: String?): Long {
        return try {
            // A missing key reads as -1 here, distinct from the 0 returned when the exception is
            // caught.
            prefs.getLong(key, -1)
        } catch (e: NullPointerException) {
            0
        }
    }

    fun getString(key: String?): String? {
        return try {
            prefs.getString(key, null)
        } catch (e: NullPointerException) {
            null
        }
    }

    fun getStringWithDefault(key: String?, defValue: String?): String? {
        return try {
            prefs.getString(key, defValue)
        } catch (e: NullPointerException) {
            null
        }
    }

    operator fun contains(key: String?): Boolean {
        return try {
            prefs.contains(key)
        } catch (e: NullPointerException) {
            false
        }
    }

    fun putBoolean(key: String?, value: Boolean) {
        try {
            val editor = prefs.edit()
            editor.putBoolean(key, value)
            commitEditor(editor)
        } catch (e: NullPointerException) {
            return
        }
    }

    /**
     * No catch block here, so every exception from the editor or from commitEditor, including its
     * RuntimeException on a failed commit, reaches the caller.
     */
    fun putInt(key: String, value: Int) {
        val editor = prefs.edit()
        editor.putInt(key, value)
        commitEditor(editor)
    }

    fun putLong(key: String?, value: Long) {
        val editor = prefs.edit()
        editor.putLong(key, value)
        commitEditor(editor)
    }

    fun putString(key: String?, value: String?) {
        val editor = prefs.edit()
        editor.putString(key, value)
        commitEditor(editor)
    }

    fun remove(key: String?) {
        try {
            val editor = prefs.edit()
            editor.remove(key)
            commitEditor(editor)
        } catch (e: NullPointerException) {
            return
        }
    }

    companion object {
        /**
         * Set only in the init block below; if that lookup throws, the property stays unset and
         * any later access throws Kotlin's UninitializedPropertyAccessException.
         */
        private lateinit var prefs: SharedPreferences

        init {
            try {
                prefs = PreferenceManager.getDefaultSharedPreferences(EzReceiptsApp.getInstance().applicationContext)
            } catch (ape: NullPointerException) {
			}
        }

        private var instance: AppPreferences? = null

        fun commitEditor(editor: SharedPreferences.Editor) {
            try {
                // commit() writes on the calling thread and returns whether the write succeeded,
                // unlike apply(), which reports nothing.
                val committed = editor.commit()
                if (!committed) {
                    // Only the imported NullPointerException type is caught below, so this
                    // RuntimeException propagates to the put or remove caller.
                    throw RuntimeException()
                }
            } catch (e: NullPointerException) {
                return
            }
        }

        @JvmStatic fun getInstance(): AppPreferences {
            // Created on the first call and reused afterwards; the preferences object itself lives
            // in the companion and is shared, not held per instance.
            if (instance == null) {
                instance = AppPreferences()
            }
            return instance!!
        }

        fun getInstanceOrNull(): AppPreferences? {
            // Returns null only if getInstance throws the imported NullPointerException type; any
            // other exception propagates.
            return try {
                AppPreferences.getInstance()
            } catch (npe: NullPointerException) {
                null
            }
        }
    }
}
