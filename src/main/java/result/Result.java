package result;

/**
 * Outcome of an operation: the data of a success, or the ErrorEntity of a failure.
 */
public class Result<T> {

    private final T data;
    private ErrorEntity error;

    public Result(T data) {
        this.data = data;
        this.error = null;
    }

    public Result(ErrorEntity error) {
        this.data = null;
        this.error = error;
    }

    /**
     * A result without an error is a success, even when its data is null.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public boolean isSuccessful() {
        return isSuccess();
    }

    public T getData() {
        return data;
    }

    public T getValue() {
        return data;
    }

    public T result() {
        return data;
    }

    public ErrorEntity getError() {
        return error;
    }

    public void setError(ErrorEntity error) {
        this.error = error;
    }

    public ErrorEntity getErrorDetails() {
        return error;
    }
}
