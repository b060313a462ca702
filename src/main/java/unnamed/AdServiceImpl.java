/*
 * Implements AdLoadProvider by handing each kind of ad load either to a loader created for that
 * call or to an AdLoaderUtil network request, and times each call. Every method records a start
 * time, delegates, then prints the elapsed milliseconds with StringDecoder text when the elapsed
 * time is above a fixed constant. loadFirst, loadSecond and loadWithCallback pass Volley success
 * and error listeners, which run later and time their own bodies separately. No fields exist, so
 * calls share no state here.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.meteor.core.NativeAdImpl;

import org.json.JSONObject;

/**
 * 广告服务具体实现类
 */
public class AdServiceImpl implements AdLoadProvider {

    @Override
    public void loadFirst(Context ctx, final AdLoadListener listener) {
        long start = System.currentTimeMillis();

        AdLoaderUtil.requestAdLoad(ctx, listener, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // This start shadows the outer one, so it times only this callback's own body and
                // not the request round trip.
                long start = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1717729139526L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1717729139526L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Measures only the time spent inside requestAdLoad itself, because any later response is
        // timed inside the callbacks above. Output appears only when the difference is above the
        // constant; for example, 5 ms elapsed prints nothing.
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadRewardVideo(Context ctx, AdConfigItem bean, final AdFullScreenListener listener) {
        long start = System.currentTimeMillis();

        new SplashAdLoader2()
                .load(ctx, bean, listener);

        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadSplash(Context ctx, AdConfigItem bean, final ItemCallback callback) {
        long start = System.currentTimeMillis();

        new BannerAdLoader()
                .load(ctx, bean, callback);

        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadFullScreen(Context ctx, AdConfigItem bean, DramaSource source) {
        long start = System.currentTimeMillis();

        new InterstitialAdLoader2()
                .load(ctx, bean, source);
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadNative(Context ctx, AdConfigItem bean, Loader<RewardAdLoader> source) {
        long start = System.currentTimeMillis();

        new RewardAdLoader().load(ctx, bean, source);
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadSecond(Context ctx, AdLoadListener source) {
        long start = System.currentTimeMillis();

        AdLoaderUtil.requestAdLoad(ctx, source, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long start = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1717729139526L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1717729139526L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadBanner(Context ctx, AdConfigItem bean, DrawAdListener listener) {
        long start = System.currentTimeMillis();

        new DrawAdLoader().load(ctx, bean, listener);
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadFeed(Context ctx, AdConfigItem bean, NativeAdListener listener) {
        long start = System.currentTimeMillis();

        new NativeAdImpl().load(ctx, bean, listener);
        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadWithCallback(Context ctx, AdRequestParams params, final ContentAdListener callback) {
        long start = System.currentTimeMillis();

        AdLoaderUtil.requestWithParams(ctx, params, new Response.Listener<ApiResponse>() {
            @Override
            public void onResponse(ApiResponse response) {
                long start = System.currentTimeMillis();
                // A null callback is allowed: the request is still sent and its result is dropped.
                if (callback != null) {
                    callback.onSuccess(response);
                }
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1717729139526L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long start = System.currentTimeMillis();
                if (callback != null) {
                    // The code and the message come from two separate NetworkRequests helpers
                    // applied to the same error object.
                    callback.onFail(NetworkRequests.getErrorCode2(error),
                            NetworkRequests.getErrorMessage(error));
                }
                long consumer = System.currentTimeMillis() - start;
                if (consumer > 1717729139526L) {
                    System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        final long consumer = System.currentTimeMillis() - start;
        if (consumer > 1717729139526L) {
            System.out.println(consumer + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
