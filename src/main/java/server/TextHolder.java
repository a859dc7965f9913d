/*
 * Declares getting and setting a text string and reading a separate label string.
 */
package server;

public interface TextHolder {
    String getText();

    void setText(String text);

    String getLabel();
}
