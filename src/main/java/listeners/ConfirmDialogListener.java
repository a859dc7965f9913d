package listeners;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Receives the button clicks of a confirm dialog; a click goes to onButtonClick unless a subclass
 * handles onClick itself.
 */
public abstract class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public ConfirmDialogListener(Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onButtonClick(dialog, which);
    }

    public void onButtonClick(DialogInterface dialog, int which) {
    }
}
