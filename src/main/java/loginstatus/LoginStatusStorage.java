/*
 * Holds whether the user is logged in, as a flag that is set and read.
 */
package loginstatus;

public interface LoginStatusStorage {
    void setLoggedIn(boolean loggedIn);

    boolean isLoggedIn();
}
