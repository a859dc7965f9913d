/*
 * Requests the notification permission on Android 13 and later, but only when it is not already
 * granted, and keeps the presenter informed of the outcome. If the system prompt can still appear,
 * it launches the request; otherwise a dialog offers the app's settings screen. The permission
 * result, the dialog's other button and every resume each call back into the presenter from
 * getPresenter().
 */
package app.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import app.format.DateFormatter
import app.presenter.ActionView
import app.presenter.HeaderBinding
import app.presenter.PushPreferenceView
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment

abstract class NotificationPermissionFragment<VB : ViewBinding> : BaseFragment<VB>(),
    ActionView {

  abstract fun getPresenter(): HeaderBinding

  /**
   * Registered as a property initializer so it exists before the fragment starts, which the result
   * API requires.
   */
  private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    onPermissionResult(it)
  }

  private fun onPermissionResult(it: Boolean) {
    getPresenter().refreshPermissionState()
  }

  override fun requestNotificationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
      !DateFormatter.ConfigHolder.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
    ) {
      // The rationale flag is false both before any request and after a permanent denial, so
      // wasPermissionRequested() tells them apart; a null view state makes the comparison false
      // and leads to the dialog.
      val canRequest = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) ||
          (viewState as PushPreferenceView?)?.wasPermissionRequested() == false

      if (canRequest) {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
      } else {
        // The system dialog will not show again, so offer the app settings instead.
        dialogCreator.showSimpleDialog(
          requireContext(),
          getString(ResourceIds2.notificationPermissionTitle),
          getString(ResourceIds2.notificationPermissionMessage),
          getString(ResourceIds2.notificationPermissionPositive),
          getString(ResourceIds2.notificationPermissionNegative),
        ){
            di: DialogInterface, i: Int -> onPermissionDialogClick(di, i)
        }
      }
    }
  }

  private fun onPermissionDialogClick(di: DialogInterface, i: Int) {
    // Any button other than positive, including negative, only refreshes the presenter's
    // permission state.
    if (i == DialogInterface.BUTTON_POSITIVE) {
      (viewState as PushPreferenceView?)?.setSettingsOpened(true)

      val intent = Intent(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", requireContext().packageName, null),
      ).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      }
      startActivity(intent)
      di.dismiss()
    } else {
      getPresenter().refreshPermissionState()
      di.dismiss()
    }
  }

  /**
   * Also runs after returning from the settings screen, where the user may have changed the
   * permission.
   */
  override fun onResume() {
    super.onResume()
    getPresenter().onViewResumed()
  }
}
