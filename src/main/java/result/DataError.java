package result;

/**
 * The error side of a DataResult.
 */
public interface DataError {
}
