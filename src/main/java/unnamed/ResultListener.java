/*
 * Callback taking a string result and a UserInfo2 on attachment.
 */
package unnamed;

public interface ResultListener {

    void onListenerResult(String result);

    void onListenerAttached(UserInfo2 info);
}
