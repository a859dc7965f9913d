/*
 * Declares a single yes-or-no validity test shared by the list-based and flag-based checks.
 */
package state;

public interface ValidityCheck {
    boolean isValid();
}
