/*
 * Declares a getter and setter pair for one boolean flag.
 */
package server;

public interface FlagHolder {
    void setFlag(boolean value);

    boolean isFlag();
}
