/*
 * Declares reading, setting and resetting a stored PIN retry number.
 */
package pinretry;

public interface PinRetryNumberStorage {
    void setRetryNumber(int number);

    int get();

    void reset();
}
