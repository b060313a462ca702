package unnamed;

public class EventCallbacks {
    public void onOpened() {
    }

    public void onClosed() {}
    public void onItemSelected(IndexedLabel item) {}

    public void onShown() {}

    public void onHidden() {}

    public void onNameChanged(String name) {}

    public void onStarted() {}
    public void onStopped() {}

    @Deprecated
    public void onDismissed() {}

    public void onClicked() {}

    public void onRefreshed() {
    }

    public void onReset() {}
}
