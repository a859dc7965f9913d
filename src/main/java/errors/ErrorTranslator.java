package errors;

import app.presenter.model.DialogMessage;
import result.ErrorEntity;

/**
 * Turns an ErrorEntity into the dialog shown to the user.
 */
public interface ErrorTranslator {

    DialogMessage translate(ErrorEntity error);

    /**
     * Shows the title and text the error came with; null for a null error.
     */
    static DialogMessage translateDefault(ErrorEntity error) {
        if (error == null) {
            return null;
        }
        return new DialogMessage(error.getTitle(), error.getMessage());
    }
}
