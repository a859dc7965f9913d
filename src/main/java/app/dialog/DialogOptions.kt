package app.dialog

import android.content.DialogInterface

/**
 * What a screen does when its dialog goes away; handed to DialogCreator as the dismiss listener.
 */
interface DialogOptions : DialogInterface.OnDismissListener
