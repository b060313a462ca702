package unnamed;

public class AppConstants {

    public interface LoadState {

        int STATE_IDLE = 0;

        int STATE_LOADING = 5;

        int STATE_ERROR = 6;

        int STATE_READY = 7;
    }

    public static final boolean ENABLE_LOG = true;
}
