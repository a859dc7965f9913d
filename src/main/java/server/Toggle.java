/*
 * Declares an on flag with a getter and setter, an active check and a visibility setter.
 */
package server;

public interface Toggle {
    boolean isOn();

    void setOn(boolean on);

    boolean isActive();

    void setVisible(boolean policiesCount);
}
