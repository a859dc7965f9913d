package result;

/**
 * The answer of a call that succeeds without a body (a save or submit of options).
 */
public class NoContent {
}
