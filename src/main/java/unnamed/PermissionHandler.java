/*
 * Two boolean checks on a string and KeyInfo, plus readiness and preparation for a MediaRequest.
 */
package unnamed;

public interface PermissionHandler {
    boolean canHandleName(String str, KeyInfo keyInfo);

    boolean canHandleKey(String str, KeyInfo keyInfo);

    boolean isReady(MediaRequest adRequest);

    void prepare(MediaRequest adRequest);
}
