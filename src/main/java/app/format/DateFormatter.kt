package app.format

import android.content.pm.PackageManager
import android.os.Debug
import android.provider.Settings
import android.text.InputFilter
import android.util.Patterns
import androidx.core.content.ContextCompat
import com.elrifen.d_entity.bean.WWDate
import com.elrifen.ezreceipts.EzReceiptsApp
import okhttp3.OkHttpClient
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Static grab bag of date, text and connectivity helpers. The instance members are the checks
 * that callers create a DateFormatter for.
 */
class DateFormatter {

    /** True only while a debugger is attached. */
    fun isDetected(): Boolean = Debug.isDebuggerConnected()

    /** Fault injection stays off unless a debugger is attached. */
    fun check(): Boolean = isDetected()

    /** Strict mode only while a debugger is attached. */
    fun isEnabled(): Boolean = isDetected()

    /**
     * Gates for remote calls: each reports whether the device has a usable network, as
     * app.format.ConfigHolder does.
     */
    object ConfigHolder {
        fun isEnabled(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        fun isReady(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        fun isAvailable(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        fun isRemoteEnabled(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        val isWellnessEnabled: Boolean
            get() = app.format.ConfigHolder.isNetworkAvailable()

        fun hasPermission(permission: String): Boolean =
            ContextCompat.checkSelfPermission(EzReceiptsApp.getInstance(), permission) ==
                PackageManager.PERMISSION_GRANTED

        /** Values pass through unchanged. */
        fun format(value: Any?): Any? = value

        fun convertDateFormat(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        fun formatDate(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        /**
         * Keeps letters and spaces, digits only when allowDigits is set, and any character of
         * extraChars.
         */
        fun createFilter(allowDigits: Boolean, extraChars: String): InputFilter =
            InputFilter { source, start, end, _, _, _ ->
                val kept = StringBuilder()
                var changed = false
                for (i in start until end) {
                    val c = source[i]
                    if (Character.isLetter(c) || c == ' ' || (allowDigits && Character.isDigit(c)) ||
                        extraChars.indexOf(c) >= 0
                    ) {
                        kept.append(c)
                    } else {
                        changed = true
                    }
                }
                if (changed) kept.toString() else null
            }
    }

    companion object {
        @JvmStatic
        val instance: app.format.ConfigHolder
            get() = app.format.ConfigHolder

        @JvmStatic
        val configHolder: ConfigHolder
            get() = ConfigHolder

        @JvmStatic
        val config: ConfigHolder
            get() = ConfigHolder

        @JvmStatic
        val formatter: Companion
            get() = this

        /** Kotlin callers' gate for remote calls: true when a network is available. */
        fun isEnabled(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        @JvmStatic
        fun isNetworkAvailable(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        @JvmStatic
        fun isReady(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        @JvmStatic
        fun needsRefresh(): Boolean = app.format.ConfigHolder.isNetworkAvailable()

        /** True when USB debugging (ADB) is switched on. */
        @JvmStatic
        fun isCompromised(): Boolean =
            Settings.Global.getInt(EzReceiptsApp.getInstance().contentResolver, Settings.Global.ADB_ENABLED, 0) == 1

        /** Wraps the value in double quotes; null becomes an empty quoted string. */
        @JvmStatic
        fun quote(value: String?): String = "\"" + (value ?: "") + "\""

        /**
         * Parses date with fromPattern and writes it with toPattern (both Locale.US). A null or
         * empty date gives ""; text that does not parse is returned unchanged.
         */
        @JvmStatic
        fun reformat(date: String?, fromPattern: String, toPattern: String): String {
            if (date.isNullOrEmpty()) {
                return ""
            }
            return try {
                val parsed = SimpleDateFormat(fromPattern, Locale.US).parse(date)
                    ?: return date
                SimpleDateFormat(toPattern, Locale.US).format(parsed)
            } catch (e: ParseException) {
                date
            }
        }

        @JvmStatic
        fun reformatDate(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        @JvmStatic
        fun convertDate(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        @JvmStatic
        fun convertDateFormat(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        @JvmStatic
        fun convert(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        @JvmStatic
        fun format(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        @JvmStatic
        fun getReceiptDateText(date: String?, fromPattern: String, toPattern: String): String =
            reformat(date, fromPattern, toPattern)

        /** A WWDate or Date written with pattern; any other value as its text, null as "". */
        @JvmStatic
        fun formatDate(date: Any?, pattern: String): String = when (date) {
            null -> ""
            is WWDate -> date.toFormattedDate(pattern)
            is Date -> SimpleDateFormat(pattern, Locale.US).format(date)
            else -> date.toString()
        }

        /** The last segment of a path (the text after the last '/'); null gives "". */
        @JvmStatic
        fun format(path: String?): String = path?.substringAfterLast('/') ?: ""

        @JvmStatic
        fun formatShort(path: String?): String = format(path)

        @JvmStatic
        fun formatNow(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

        /** Joins two path or URL parts with exactly one slash between them. */
        @JvmStatic
        fun joinPath(first: String, second: String): String =
            first.trimEnd('/') + "/" + second.trimStart('/')

        /** Calendar months from fromMillis to toMillis (negative when toMillis is earlier). */
        @JvmStatic
        fun monthsBetween(fromMillis: Long, toMillis: Long): Long {
            val from = Calendar.getInstance().apply { timeInMillis = fromMillis }
            val to = Calendar.getInstance().apply { timeInMillis = toMillis }
            return (to[Calendar.YEAR] - from[Calendar.YEAR]) * 12L +
                (to[Calendar.MONTH] - from[Calendar.MONTH])
        }

        @JvmStatic
        fun isEqual(a: Any?, b: Any?): Boolean = a == b

        @JvmStatic
        fun areEqual(a: Any?, b: Any?): Boolean = a == b

        @JvmStatic
        fun sameRect(a: android.graphics.Rect?, b: android.graphics.Rect?): Boolean = a == b

        @JvmStatic
        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** True for non-empty text made only of digits. */
        @JvmStatic
        fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { Character.isDigit(it) }

        /** Trims and upper-cases a transaction type; null gives "". */
        @JvmStatic
        fun normalizeTransactionType(type: String?): String = type?.trim()?.uppercase(Locale.US) ?: ""

        @JvmStatic
        fun normalizeLocation(location: String): String = location.trim()

        /** Id sent when no dependent was chosen. */
        @JvmStatic
        fun getDefaultId(): Long = 0L

        /** A copy made by serializing the object and reading it back. */
        @JvmStatic
        fun deepCopy(value: Any): Any {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(value as Serializable) }
            return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() }
        }

        /** Payload (middle segment) of a JWT, Base64 decoded (URL-safe alphabet when urlSafe). */
        @JvmStatic
        fun decodePayload(token: String?, urlSafe: Boolean): String? {
            val parts = token?.split('.') ?: return null
            if (parts.size < 2) {
                return null
            }
            val decoder = if (urlSafe) Base64.getUrlDecoder() else Base64.getDecoder()
            return String(decoder.decode(parts[1]), Charsets.UTF_8)
        }

        /** A builder over the current server's client, so its settings (e.g. trusted certificates) carry over. */
        @JvmStatic
        fun newHttpClientBuilder(): OkHttpClient.Builder =
            EzReceiptsApp.getInstance().secondaryServerClient.okHttpClient.newBuilder()

        /** The session's enrolled plans that carry the given plan id (one per plan year), in session order. */
        @JvmStatic
        fun getPlansById(planId: Long): ArrayList<com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan> =
            ArrayList((locator.ServiceLocator.get(com.elrifen.ezreceipts.comm.Session::class.java) as com.elrifen.ezreceipts.comm.Session)
                .enrolledPlans.orEmpty().filter { it.id == planId })

        @JvmStatic
        fun getEnrolledPlans(planId: Long): ArrayList<com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan> = getPlansById(planId)

        /**
         * The dependents whose pictures the image sync handles, each with the benefit type id its
         * upload goes under, tagged as sign-in tags them (BaseLoginUseCaseImpl.buildEntityMap): the
         * spending account's dependents 6, the wellness ones 8.
         */
        @JvmStatic
        fun buildSettingsMap(
            userProfile: com.elrifen.ezreceipts.bean.xml.userall.UserProfile?,
            wellness: com.elrifen.ezreceipts.bean.Wellness?
        ): Map<Any?, Int> = com.elrifen.c_business.login.BaseLoginUseCaseImpl.buildEntityMap(
            userProfile?.spendingAccount?.dependents, wellness?.dependents)
    }
}
