/*
 * Declares one synchronous void call that takes two strings and returns no result.
 */
package server;

public interface Notifier {
    void notifyUser(String _id, String ruleExpression);
}
