package result;

/**
 * Outcome of an operation: the data of a success, or the error of a failure.
 */
public class DataResult<T, E extends DataError> {

    private final T data;
    private final E error;

    public DataResult(T data) {
        this.data = data;
        this.error = null;
    }

    public DataResult(E error) {
        this.data = null;
        this.error = error;
    }

    /**
     * A result without an error is a success, even when its data is null.
     */
    public boolean isSuccess() {
        return error == null;
    }

    public T getData() {
        return data;
    }

    public E getError() {
        return error;
    }
}
