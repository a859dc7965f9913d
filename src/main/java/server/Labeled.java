/*
 * Declares setting a label string and reading separate title and name strings.
 */
package server;

public interface Labeled {
    void setLabel(String value);

    String getTitle();

    String getName();
}
