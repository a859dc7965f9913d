package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elrifen.ezreceipts.EzReceiptsApp

/**
 * Runtime permission checks of the app.
 */
object PermissionUtils {

    @JvmStatic
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(EzReceiptsApp.getInstance(), permission) ==
            PackageManager.PERMISSION_GRANTED

    /** True when the platform asks for an explanation before the permission is requested again. */
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}
