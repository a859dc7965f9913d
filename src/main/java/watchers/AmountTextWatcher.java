package watchers;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Watches an amount field and enables its confirm button only while the field holds an amount
 * above zero (grouping commas are ignored). Subclasses call super.afterTextChanged first.
 */
public class AmountTextWatcher extends TextWatcherAdapter {

    private final EditText amountEditText;
    private final View confirmButton;

    public AmountTextWatcher(EditText amountEditText, View confirmButton) {
        this.amountEditText = amountEditText;
        this.confirmButton = confirmButton;
    }

    @Override
    public void afterTextChanged(Editable s) {
        double amount;
        try {
            amount = Double.parseDouble(amountEditText.getText().toString().replace(",", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        confirmButton.setEnabled(amount > 0);
    }
}
