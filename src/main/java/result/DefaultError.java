package result;

/**
 * The error of a DataResult when the failure carries nothing more specific.
 */
public class DefaultError implements DataError {
}
