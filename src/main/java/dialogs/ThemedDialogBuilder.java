package dialogs;

import android.content.Context;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import listeners.MessageListener;
import listeners.SessionActivityListener;

/**
 * The alert dialog of the app's screens. A touch on it counts as user activity for the screen
 * that opened it, so the idle timers restart while the user works in the dialog.
 */
public class ThemedDialogBuilder extends AlertDialog {

    private final SessionActivityListener sessionActivityListener;

    public ThemedDialogBuilder(Context context, SessionActivityListener sessionActivityListener, MessageListener messageListener) {
        super(context);
        this.sessionActivityListener = sessionActivityListener;
    }

    /**
     * The dialog style the caller asks for: the theme of the context decides the look, so nothing
     * is kept.
     */
    public void setStyle(int style) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sessionActivityListener != null) {
            sessionActivityListener.onTouchActivity();
        }
        return super.dispatchTouchEvent(ev);
    }
}
