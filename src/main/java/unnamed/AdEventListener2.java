package unnamed;

public interface AdEventListener2 {

    void onLoad();

    void onShow();

    void onClick();

    void onClose();
}
