/*
 * Downloads URLs into files managed by a StrategyCache, keyed by a string key, asynchronously
 * through the shared OkHttp client. loadFile returns an existing cached file at once, or else
 * starts one download. prefetchFile deletes the cached copy and downloads it again, at most once
 * per interval for each key. Both methods add the key to pendingUrls before starting a download
 * and remove it in their wrapping callback, so a second request for a key already in flight starts
 * no download.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class StrategyStorage {
    private final StrategyCache fileCache;
    /**
     * Keys with a download in flight; the set is synchronized because the OkHttp callbacks remove
     * keys on worker threads.
     */
    private final Set<String> pendingUrls;
    /**
     * Time in milliseconds of the last prefetch for each key; only prefetchFile reads or writes
     * it.
     */
    private final Map<String, Long> lastRequestTimes;

    /**
     * 5 * 60 * 1000 = 300000 ms, the minimum gap between two prefetches of the same key.
     */
    public static final int DOWNLOAD_INTERVAL_MS =  5 * 60 * 1000; // 5分钟

    public StrategyStorage(StrategyCache fileCache) {
        this.fileCache = fileCache;
        this.pendingUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }



    /**
     * 把 url 下载到 key 对应的缓存文件
     */

    private void downloadToFile(String key, String url, ResultCallback3<String> callback) {
        Request request = new Request.Builder().url(url).build();

        // enqueue returns immediately, and both callback methods then run on an OkHttp worker
        // thread rather than the caller's.
        HttpRequestHelper.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failure passes the exception message as it is, without the prefix
                // added to failures in onResponse.
                if (callback != null) callback.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File outputFile = fileCache.getCacheFile(key);

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), Thread.currentThread().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + outputFile.getAbsolutePath());

                boolean success = false;
                String message = null;
                BufferedSink sink = null;
                try {
                    // A non-2xx status closes the response and throws, so the catch records the
                    // status code, such as "404", as the message.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException(String.valueOf(response.code()));
                    }
                    // Streams the body straight into the cache file, overwriting any content
                    // already there.
                    sink = Okio.buffer(Okio.sink(outputFile));
                    sink.writeAll(response.body().source());
                    sink.close();
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    message = e.getMessage();
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }

                // success is true only after the whole body has been written and the sink closed.
                if (callback != null) {
                    if (success) {
                        callback.onSuccess(outputFile.getAbsolutePath());
                    } else {
                        callback.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }
                }
            }
        });
    }


    /**
     * 真正使用时调用，加载文件，如果缓存中没有就下载
     */

    public void loadFile(String key, String url, ResultCallback3<String> callback) {
        File existFile = fileCache.getExistingFile(key);
        if (existFile != null) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onSuccess(existFile.getAbsolutePath());
            return;
        }

        // A repeat request for a key already downloading returns without calling this callback;
        // only the first caller is notified.
        if (pendingUrls.contains(key)) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        pendingUrls.add(key);
        // The wrapper clears the pending mark before forwarding, so a later loadFile after a
        // failure starts a new attempt.
        downloadToFile(key, url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String path) {
                pendingUrls.remove(key);

                if (callback != null) callback.onSuccess(path);
            }

            @Override
            public void onFail(String errorMessage) {
                pendingUrls.remove(key);

                if (callback != null) callback.onFail(errorMessage);
            }
        });
    }


    public void prefetchFile(String key, String url) {
        if(pendingUrls.contains(key)) return;

        // A key with no entry counts as time 0, so its first prefetch always passes the interval
        // check.
        final long lastTime = lastRequestTimes.get(key) != null ? lastRequestTimes.get(key) : 0;
        if (System.currentTimeMillis() - lastTime < DOWNLOAD_INTERVAL_MS) return;
        // The time is recorded before the download starts, so a failed attempt also blocks
        // prefetches for the interval: a prefetch at t followed by one at t + 200000 ms is
        // skipped, since 200000 < 300000.
        lastRequestTimes.put(key, System.currentTimeMillis());

        pendingUrls.add(key);

        File existFile = fileCache.getExistingFile(key);
        if (existFile != null) {
            // While the new copy downloads, loadFile finds no existing file, sees the key pending
            // and returns.
            fileCache.deleteFile(existFile);
        }

        // The result is ignored apart from clearing the pending mark.
        downloadToFile(key, url, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String path) {
                pendingUrls.remove(key);
            }

            @Override
            public void onFail(String errorMessage) {
                pendingUrls.remove(key);
            }
        });
    }


}
