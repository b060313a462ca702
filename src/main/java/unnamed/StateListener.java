/*
 * Listener told once at start, then of state changes as int codes such as these constants.
 */
package unnamed;

public interface StateListener {

    /** 无状态 */
    int STATE_NONE = 0;

    /** 有效状态 */
    int STATE_ACTIVE = 1;

    int STATE_DONE = 2;


    void onStart();

    /** 状态发生改变 */
    void onStateChanged(int state);
}
