package dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;

import listeners.SessionActivityListener;

/**
 * The blocking progress dialog of a screen: shows a message with a spinner until dismissed. A
 * touch on it counts as user activity for the screen that opened it.
 */
public class ProgressHelper extends ProgressDialog {

    private final SessionActivityListener sessionActivityListener;

    public ProgressHelper(Context context, SessionActivityListener sessionActivityListener) {
        super(context);
        this.sessionActivityListener = sessionActivityListener;
        setIndeterminate(true);
        setCancelable(false);
    }

    public void showMessage(String message) {
        setMessage(message);
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (sessionActivityListener != null) {
            sessionActivityListener.onTouchActivity();
        }
        return super.dispatchTouchEvent(ev);
    }
}
