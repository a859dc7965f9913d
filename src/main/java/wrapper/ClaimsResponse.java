package wrapper;

/**
 * Wraps what a volatile storage holds (null when nothing is cached), so a cached value can travel
 * through a Single, which cannot carry null.
 */
public class ClaimsResponse {

    private final Object value;

    public ClaimsResponse(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public Object getData() {
        return value;
    }
}
