/*
 * Routes an authorization result to listeners through one of two AuthResultHandler variants chosen
 * by getHandler. Both variants follow the same path in handle. A request whose isEmpty() is true
 * is passed on at once when isActive() is true; otherwise it first goes through
 * UserApi.updateUser, where success forwards the original request and failure forwards a new one
 * built from the error. Any other request, or null, is forwarded directly. ChainedAuthHandler
 * forwards to an optional next handler and then to its list, while BroadcastAuthHandler forwards
 * to its list only. Each forwarding through handle empties the list afterwards, whereas onResp
 * leaves it intact.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class CompositeAuthHandler {

    private final AuthResultHandler broadcastHandler;
    private final AuthResultHandler chainHandler;

    /**
     * The two lists are stored as passed, not copied, so dispatching empties the caller's lists.
     * getHandler hands out these same two instances on every call.
     */
    public CompositeAuthHandler(List<AuthResultHandler> loginObserverList,
                                List<AuthResultHandler> authObserverList,
                                AuthResultHandler nextHandler) {
        broadcastHandler = new BroadcastAuthHandler(authObserverList);
        chainHandler = new ChainedAuthHandler(nextHandler, loginObserverList);
    }

    // type 2 selects the chained handler; 1 and any other value the broadcast handler
    public AuthResultHandler getHandler(int type) {
        long startTime = System.currentTimeMillis();
        if (type == 1) {
            AuthResultHandler handler = broadcastHandler;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return handler;
        } else if (type == 2) {
            AuthResultHandler handler = chainHandler;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return handler;
        } else {
            AuthResultHandler handler = broadcastHandler;
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return handler;
        }
    }

    public static final class ChainedAuthHandler implements AuthResultHandler {
        private final List<AuthResultHandler> handlers;
        private AuthResultHandler next;

        /**
         * nextHandler may be null, since dispatch and onResp check it. handlers must not be null,
         * because both methods iterate it without a check.
         */
        public ChainedAuthHandler(AuthResultHandler nextHandler, List<AuthResultHandler >handlers) {
            this.handlers = handlers;
            this.next = nextHandler;
        }

        /**
         * This is the success path of updateUser: info is only logged, and the request that was
         * sent is what gets forwarded.
         */
        private void onUserInfoLoaded(UserUpdateRequest profile, UserInfo info) {
            long startTime = System.currentTimeMillis();
            AppLogger2.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + info);
            dispatch(profile);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * This is the failure path of updateUser: a YGServerError passes on its own error code as
         * the count, while any other VolleyError, such as a timeout, gives -1.
         */
        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            UserUpdateRequest profile = new UserUpdateRequest();
            if (error instanceof YGServerError) {
                YGServerError serverError = (YGServerError) error;
                profile.setCount(serverError.getErrorCode());
            } else {
                profile.setCount(-1);
            }
            // The error message, possibly null, travels in the region field so that listeners can
            // see why the call failed.
            profile.setRegion(error.getMessage());
            dispatch(profile);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * next is served before the list, and null entries in the list are skipped.
         */
        private void dispatch(UserUpdateRequest profile) {
            long startTime = System.currentTimeMillis();
            if (next != null) {
                next.handle(profile);
            }
            for (AuthResultHandler iterator : handlers) {
                if (iterator != null) {
                    iterator.handle(profile);
                }
            }
            // Clearing means each registration receives at most one handle result. Listeners added
            // after this are served by the next dispatch, while next is served on every dispatch.
            handlers.clear();
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void handle(UserUpdateRequest model) {
            long startTime = System.currentTimeMillis();
            if (model != null && model.isEmpty()) {
                // An active request needs no server round trip, so it is forwarded as is.
                if (model.isActive()) {
                    dispatch(model);
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1717729139729L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                UserApi userApi = ServiceLocator.get(UserApi.class);
                // model is reassigned in the else branch, so it is not effectively final, and the
                // lambda needs this final copy.
                UserUpdateRequest captured = model;
                // The call returns before any result arrives, so handle itself dispatches nothing
                // on this path. Listeners are reached later from onUserInfoLoaded or onError.
                userApi.updateUser(model, info -> onUserInfoLoaded(captured, info), error -> onError(error));
            } else {
                // A null request is replaced by one with count -1, the same marker onError uses
                // for non-server failures. As a result, every dispatch hands listeners a non-null
                // request.
                if (model == null) {
                    model = new UserUpdateRequest();
                    model.setCount(-1);
                    model.setRegion(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                // This is also reached for a non-null request whose isEmpty() is false, which is
                // forwarded unchanged without a server call.
                dispatch(model);
            }
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Does nothing beyond the timing check; user info arriving this way is not forwarded to
         * anyone.
         */
        @Override
        public void onUserInfo(UserInfo info) {
            long startTime = System.currentTimeMillis();
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Unlike dispatch, this forwards to next and then the list without clearing it, so the
         * same listeners still receive the later handle result.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            if (next != null) {
                next.onResp(resp);
            }
            for (AuthResultHandler iterator : handlers) {
                if (iterator != null) {
                    iterator.onResp(resp);
                }
            }
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Has the same handle, success, failure and clearing behaviour as ChainedAuthHandler, but with
     * no next handler: only the list passed in is served.
     */
    public static final class BroadcastAuthHandler implements AuthResultHandler {
        private final List<AuthResultHandler> handlers;

        public BroadcastAuthHandler(List<AuthResultHandler> handlers) {
            this.handlers = handlers;
        }

        private void onUserInfoLoaded(UserUpdateRequest profile, UserInfo info) {
            long startTime = System.currentTimeMillis();
            AppLogger2.info(null, StringDecoder.decode(new byte[] {}, new byte[] {}) + info);
            dispatch(profile);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        private void onError(VolleyError error) {
            long startTime = System.currentTimeMillis();
            UserUpdateRequest profile = new UserUpdateRequest();
            if (error instanceof YGServerError) {
                YGServerError serverError = (YGServerError) error;
                profile.setCount(serverError.getErrorCode());
            } else {
                profile.setCount(-1);
            }
            profile.setRegion(error.getMessage());
            dispatch(profile);
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * The list given to the constructor must be non-null. Null entries in it are skipped, and
         * it is emptied after each pass.
         */
        private void dispatch(UserUpdateRequest profile) {
            long startTime = System.currentTimeMillis();
            for (AuthResultHandler iterator : handlers) {
                if (iterator != null) {
                    iterator.handle(profile);
                }
            }
            handlers.clear();
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void handle(UserUpdateRequest model) {
            long startTime = System.currentTimeMillis();
            if (model != null && model.isEmpty()) {
                if (model.isActive()) {
                    dispatch(model);
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1717729139729L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                UserApi userApi = ServiceLocator.get(UserApi.class);
                // This copy is needed for the lambda because model may be reassigned in the else
                // branch.
                UserUpdateRequest captured = model;
                userApi.updateUser(model, info -> onUserInfoLoaded(captured, info), error -> onError(error));
            } else {
                // Same null substitute as in the chained handler, so listeners get a request with
                // count -1.
                if (model == null) {
                    model = new UserUpdateRequest();
                    model.setCount(-1);
                    model.setRegion(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                dispatch(model);
            }
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        @Override
        public void onUserInfo(UserInfo info) {
            long startTime = System.currentTimeMillis();
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }

        /**
         * Forwards to the list without clearing it, so these listeners remain registered for the
         * next handle result.
         */
        @Override
        public void onResp(BaseResp resp) {
            long startTime = System.currentTimeMillis();
            for (AuthResultHandler iterator : handlers) {
                if (iterator != null) {
                    iterator.onResp(resp);
                }
            }
            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139729L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
