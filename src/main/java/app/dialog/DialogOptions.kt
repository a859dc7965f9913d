package app.dialog

import android.content.DialogInterface

/**
 * What a screen wants done when one of its dialogs is dismissed (for example the maintenance
 * listener of BaseFragment, which ends the session). DialogCreator calls it on dismiss.
 */
interface DialogOptions : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface)
}
