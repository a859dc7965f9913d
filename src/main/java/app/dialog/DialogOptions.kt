package app.dialog

import android.content.DialogInterface

/**
 * What a screen wants done when its error dialog is dismissed (for example the maintenance
 * listener of BaseFragment, which ends the session). DialogCreator calls it on the dismiss of a
 * maintenance error.
 */
interface DialogOptions : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface)
}
