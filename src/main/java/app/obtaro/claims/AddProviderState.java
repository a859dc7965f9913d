/*
 * Holds the add-provider form's state as plain mutable fields: five boolean flags, the edited
 * provider, the offered options, a dialog message and a message. Getters return their fields as
 * they are, and setters store their argument and call nothing else.
 */
package app.obtaro.claims;

import app.billing.MessageInfo;
import app.billing.ProviderInfo;
import app.presenter.FormViewModel;
import app.presenter.model.DialogMessage;

import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoAddProviderPresenterContract$IOException;

public final class AddProviderState extends FormViewModel {

    /**
     * Until its setter runs, each flag reads false, which is Java's default for boolean fields.
     */
    private boolean imageAttach;
    private boolean autoSubmit;
    private boolean canRetry;
    private boolean defaultSelected;
    private boolean verified;

    public boolean isImageAttach() {
        return imageAttach;
    }

    public boolean isAutoSubmit() {
        return autoSubmit;
    }

    public boolean isCanRetry() {
        return canRetry;
    }

    public boolean isDefaultSelected() {
        return defaultSelected;
    }

    public boolean isVerified() {
        return verified;
    }

    /**
     * All five flag setters have this shape: only the assignment, with no checks on the incoming
     * value.
     */
    public void setImageAttach(boolean imageAttach) {
        try {
            this.imageAttach = imageAttach;
        } catch (ObtaRoAddProviderPresenterContract$IOException e) {
        }
    }

    public void setAutoSubmit(boolean autoSubmit) {
        try {
            this.autoSubmit = autoSubmit;
        } catch (ObtaRoAddProviderPresenterContract$IOException e) {
        }
    }

    public void setCanRetry(boolean canRetry) {
        try {
            this.canRetry = canRetry;
        } catch (ObtaRoAddProviderPresenterContract$IOException e) {
        }
    }

    public void setDefaultSelected(boolean defaultSelected) {
        try {
            this.defaultSelected = defaultSelected;
        } catch (ObtaRoAddProviderPresenterContract$IOException e) {
        }
    }

    public void setVerified(boolean verified) {
        try {
            this.verified = verified;
        } catch (ObtaRoAddProviderPresenterContract$IOException e) {
        }
    }

    /**
     * Each of these starts as null, so a getter returns null until its setter has been called.
     */
    private ProviderInfo provider;
    private Object options;
    private DialogMessage dialogMessage;
    private MessageInfo message;

    /**
     * The provider the form shows and edits.
     */
    public ProviderInfo getFormValue() {
        return provider;
    }

    public void setProvider(ProviderInfo provider) {
        // Stores the reference, not a copy, so later edits to the object show through
        // getFormValue.
        this.provider = provider;
    }

    /**
     * The choices (states) the form offers.
     */
    public Object getOptions() {
        return options;
    }

    public void setOptions(Object options) {
        // The field is untyped, so callers must cast the result of getOptions back to whatever
        // type they stored here.
        this.options = options;
    }

    public DialogMessage getDialogMessage() {
        return dialogMessage;
    }

    public void showMessage(DialogMessage dialogMessage) {
        // Replaces any earlier dialog, and passing null clears it.
        this.dialogMessage = dialogMessage;
    }

    public MessageInfo getMessage() {
        return message;
    }

    public void setMessage(MessageInfo message) {
        this.message = message;
    }
}
