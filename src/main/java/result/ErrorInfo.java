package result;

/**
 * Outcome of a request: either the data of a success or the details of a failure.
 */
public class ErrorInfo {

    /**
     * What a failure reports about itself.
     */
    public interface ErrorInfoDetails {

        int getCode();

        String getTitle();

        String getParagraph();

        String getDescription();

        String getAdditionalInfo();
    }

    private final Object data;
    private final ErrorInfoDetails error;

    public ErrorInfo(Object data) {
        this.data = data;
        this.error = null;
    }

    public ErrorInfo(ErrorInfoDetails error) {
        this.data = null;
        this.error = error;
    }

    /**
     * A result without error details is a success, even when its data is null.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public Object getData() {
        return data;
    }

    public Object getBody() {
        return data;
    }

    public ErrorInfoDetails getError() {
        return error;
    }

    public ErrorInfoDetails getMessage() {
        return error;
    }
}
