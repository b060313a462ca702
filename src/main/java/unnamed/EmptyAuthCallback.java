/*
 * A base AuthListener whose three callbacks do nothing, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class EmptyAuthCallback implements AuthListener {

    @Override
    public void onSuccess(AuthResult loginResult) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String errorMsg) {
    }
}
