/*
 * Shows remote images and animations in Android views using Glide for bitmaps and GIFs and Lottie
 * for vector animations. Which library is used depends on the URL ending, tested in lower case
 * against decoded suffix constants, or on whether a Lottie JSON URL is present. Lottie paths loop
 * the animation forever and start playback at once. Optional callbacks report success or failure.
 * Preloading warms the library caches so that later show calls can find the data.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipInputStream;

public class ImageLoader {
    /**
     * Suffix that selects Glide's DATA disk caching, which stores the source bytes rather than the
     * resized result.
     */
    private static final String CACHED_IMAGE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Suffix that routes a URL to Lottie in preloadAnimation and loadMedia.
     */
    private static final String LOTTIE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECONDARY_LOTTIE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Загрузка обычной картинки с фолбэком
     */
    public static void loadWithFallback(Context context, ImageView imageView, String url, int fallbackResId) {

        // An empty URL or a null view quietly does nothing.
        if (TextUtils.isEmpty(url) || imageView == null) return;
        // In this branch fallbackResId is not applied; only the other branch sets the error and
        // fallback drawables.
        if(url.toLowerCase().endsWith(CACHED_IMAGE_SUFFIX)) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions().error(fallbackResId).fallback(fallbackResId);
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadImageSized(context, imageView, url, 0, 0);
    }

    /**
     * Метод загружающий анимацию в lottie image view по строке
     */
    public static void setLottieFromUrl(LottieAnimationView lottieAnimationView, String url, @Nullable LottieOnCompositionLoadedListener listener, @Nullable LottieListener<Throwable> failureListener) {
        // Null listeners are skipped, so callers can pass only the ones they need.
        if (TextUtils.isEmpty(url) || lottieAnimationView == null) return;
        lottieAnimationView.setAnimationFromUrl(url);
        if (failureListener != null) lottieAnimationView.setFailureListener(failureListener);
        if (listener != null) lottieAnimationView.addLottieOnCompositionLoadedListener(listener);
        // A repeat count of -1 makes Lottie loop the animation with no end.
        lottieAnimationView.setRepeatCount(-1);
        lottieAnimationView.playAnimation();
    }

    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null) return;
        if(url.toLowerCase().endsWith(CACHED_IMAGE_SUFFIX)) {
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
            // Both sizes must be positive before an override is applied; otherwise Glide sizes to
            // the view.
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions();
            if (width > 0 && height > 0) {
                requestOptions = requestOptions.override(width, height);
            }
            Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageView);
        }
    }

    public static void loadAnimationWithCallback(LottieAnimationView animationView, String json, String gif, ImageCallback callback) {
        // A non-empty JSON URL takes priority; the GIF URL is used only when the JSON is empty.
        if (!TextUtils.isEmpty(json)) {
            setLottieFromUrl(animationView, json, new LottieOnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    if (callback != null) callback.success();
                }
            }, new LottieListener<Throwable>() {
                @Override
                public void onResult(Throwable result) {
                    if (callback != null) callback.error();
                }
            });
        } else {
            // IMMEDIATE priority puts this request ahead of other pending Glide loads.
            RequestBuilder<Drawable> animationRequest = Glide.with(animationView.getContext()).load(gif).priority(Priority.IMMEDIATE);
            animationRequest.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (callback != null) callback.success();
                    // Returning false leaves Glide to place the drawable into the view itself
                    // after the callback.
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (callback != null) callback.error();
                    // Returning false lets Glide go on with its normal failure handling, such as
                    // error drawables.
                    return false;
                }
            }).into(animationView);
        }
    }

    private static void fetchAnimation(LottieAnimationView animationView, String json) {
        // The network work runs inside the task handed to DelayedTaskScheduler, not in the caller.
        DelayedTaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(json).openConnection();
                    con.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    con.connect();

                    // A non-null error stream means the server answered with an error, so nothing
                    // is shown.
                    if (con.getErrorStream() != null) return;
                    int responseCode = con.getResponseCode();

                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        String typeOfAnimation = con.getContentType();
                        // The content type picks the handling: one marker means a zipped Lottie
                        // bundle read from the open stream, the other passes the URL to Lottie to
                        // load again itself.
                        if (typeOfAnimation.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            InputStream inputStream = con.getInputStream();
                            ZipInputStream zipInputStream = new ZipInputStream(inputStream);
                            // The null cache key is passed to Lottie. The streams and connection
                            // are closed inside the result listener, only after parsing has
                            // delivered a composition.
                            LottieCompositionFactory.fromZipStream(zipInputStream, null).addListener(new LottieListener<LottieComposition>() {
                                @Override
                                public void onResult(LottieComposition result) {
                                    animationView.setComposition(result);
                                    animationView.setRepeatCount(-1);
                                    animationView.playAnimation();
                                    try {
                                        zipInputStream.close();
                                        inputStream.close();
                                        con.disconnect();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (typeOfAnimation.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            animationView.setAnimationFromUrl(json);
                            animationView.setRepeatCount(-1);
                            animationView.playAnimation();
                            con.disconnect();
                        }
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public static void preloadAnimation(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) return;
        // Lottie URLs start a composition fetch whose task is not kept; Lottie caches loaded
        // compositions by URL. Other URLs are preloaded into Glide's cache.
        if (url.toLowerCase().endsWith(LOTTIE_SUFFIX)) {
            LottieCompositionFactory.fromUrl(AppHelper.getApplication(), url);
        } else {
            Glide.with(context).load(url).preload();
        }
    }

    public static void loadAnimation(LottieAnimationView animationView, String json, String gif) {
        ImageLoader.loadAnimationWithCallback(animationView, json, gif, null);
    }

    public static void loadLottie(LottieAnimationView lottieAnimationView, String url) {
        ImageLoader.setLottieFromUrl(lottieAnimationView, url, null, null);
    }

    public static void showCachedAnimation(LottieAnimationView animationView, String json) {
        try {
            // fromUrlSync blocks the calling thread until the composition is loaded. Any failure,
            // including a missing composition, is printed instead of thrown.
            animationView.setComposition(LottieCompositionFactory.fromUrlSync(AppHelper.getApplication(), json).getValue());
            animationView.playAnimation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void removeCachedAnimation(String json) {
        // Issues the same Lottie fetch as preloadAnimation and drops the returned task.
        LottieCompositionFactory.fromUrl(AppHelper.getApplication(), json);
    }

    public static void loadMedia(Context context, LottieAnimationView animationView, String url) {
        if (TextUtils.isEmpty(url) || animationView == null) return;
        // Either Lottie suffix plays the animation from the URL; unlike setLottieFromUrl, no
        // repeat count is set here.
        if (url.toLowerCase().endsWith(LOTTIE_SUFFIX)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else if (url.toLowerCase().endsWith(SECONDARY_LOTTIE_SUFFIX)) {
            animationView.setAnimationFromUrl(url);
            animationView.playAnimation();
        } else {
            // Other URLs load as a plain image through Glide, since LottieAnimationView is an
            // ImageView.
            ImageLoader.loadImage(context, animationView, url);
        }
    }
}
