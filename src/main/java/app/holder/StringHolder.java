/*
 * Holder contract to get, set and reset a single string value.
 */
package app.holder;

public interface StringHolder {
    String get();
    void reset();
    void setValue(String value);
}
