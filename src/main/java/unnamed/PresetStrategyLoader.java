/*
 * Loads the preset ad position strategies for the current account from a protobuf file and turns
 * them into an AdConfigData, looking first in the app assets and then in the external cache
 * directory. load drives the flow: readCacheBytes fetches the bytes, parseStrategies maps each
 * proto entry to an AdConfigData.AdPositionConfig, and reportState logs the outcome. When AppCore
 * is enabled, load also hands processResult to ThreadUtils3. That path goes through
 * processPresetList to the nested PresetStrategyCache, which writes a non-empty list as JSON into
 * the external cache directory, or deletes that file when the list is null or empty. Each method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PresetStrategyLoader {

    /**
     * Appended to the account id to form the name of the file that load reads from assets or the
     * external cache directory.
     */
    public static final String cacheFileSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final boolean timingEnabled = false;

    /**
     * Keeps the on-disk JSON copy in step with the parsed list, and is reached only through
     * processResult.
     */
    @WorkerThread
    private void processPresetList(List<AdConfigData.AdPositionConfig> presetList) {
        final long startTime = System.currentTimeMillis();
        // A null list and an empty list both go to clear, so the old JSON file is deleted rather
        // than overwritten with an empty array.
        if (presetList != null && presetList.size() > 0) {
            PresetStrategyCache.save(presetList, (Callback2<File>) cacheFile -> {
                final long callbackStart = System.currentTimeMillis();
                // writeToFile calls back after writeFileFromString whether or not the write
                // succeeded, so this existence check is what tells the two outcomes apart in the
                // log.
                if (!cacheFile.exists()) {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheFile.getAbsoluteFile());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717729138942L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            PresetStrategyCache.clear();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the string form of one position config under the class tag.
     */
    private static void logPositionConfig(AdConfigData.AdPositionConfig positionConfig) {
        final long startTime = System.currentTimeMillis();
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null rather than an empty list when the bytes do not parse or hold no entries, so
     * load can treat both cases as a failed load.
     */
    private List<AdConfigData.AdPositionConfig> parseStrategies(byte[] cacheBytes) {
        final long startTime = System.currentTimeMillis();
        List<AdConfigData.AdPositionConfig> presetList = new ArrayList<>();

        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        // A parse exception is only printed, which leaves presetStrategyData null and leads to the
        // null return below.
        try {
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(cacheBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else if (presetStrategyData.getDataCount() == 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // Entries keep proto order, one config per entry: three proto entries give a list of
        // three, even when some mapped configs are null.
        for (int j = 0; j < presetStrategyData.getDataCount(); j++) {
            AdConfigData.AdPositionConfig positionConfig = new AdConfigData.AdPositionConfig();
            AdPresetStrategyProto.PersetStrategy persetStrategy = presetStrategyData.getData(j);
            positionConfig.positionConfig = AdConfigMapper.toPositionConfigBean(persetStrategy.getAdConfig());
            positionConfig.positionIdList = persetStrategy.getAdPositionIdListList_2();
            positionConfig.positionType = persetStrategy.getAdPositionType();
            // The mapper may return null, and the type name can only be set on a real bean, while
            // the entry is still added with its id list and type.
            if (positionConfig.positionConfig != null) {
                positionConfig.positionConfig.setAdPositionTypeName(persetStrategy.getAdPositionTypeName());
            }
            presetList.add(positionConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return presetList;
    }

    /**
     * Returns the whole file content, or null when neither source can be opened.
     */
    private byte[] readCacheBytes(String fileName) {
        final long startTime = System.currentTimeMillis();
        InputStream cacheStream = null;
        // 优先读取assets
        try {
            // An IOException from the asset manager is ignored on purpose, so that a missing asset
            // falls through to the external cache lookup.
            cacheStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
        }
        // assets中不存在时，尝试读取外部缓存目录中的同名文件
        if (AppCore.isEnabled() && cacheStream == null) {
            // The path is built by plain string concatenation of the external cache directory, a
            // decoded separator and the name, and a missing file leaves cacheStream null.
            try {
                String filePath = AppCore.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName;
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
                cacheStream = new FileInputStream(filePath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        byte[] cacheBytes = null;
        // An existing but empty file gives a zero-length array, which load treats the same as no
        // file at all.
        if (cacheStream != null) {
            cacheBytes = ConvertUtils.input2OutputStream(cacheStream).toByteArray();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return cacheBytes;
    }

    private void processResult(AdConfigData data) {
        final long startTime = System.currentTimeMillis();
        processPresetList(data.positionConfigs);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Covers three cases: success logs at info level with no error code, a cache that exists but
     * does not parse logs a warning plus one error code, and no cache logs a warning plus another
     * error code.
     */
    public static void reportState(boolean hasCache, boolean success) {
        final long startTime = System.currentTimeMillis();
        String state;
        String errorCode;
        int logType = 0;
        if (success) {
            errorCode = null;
            logType = 1;
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (hasCache) {
            errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
            state = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String event = StringDecoder.decode(new byte[]{}, new byte[]{}) + state;
        if (logType == 0) {
            AppLogger2.warn(logTag, event);
        } else {
            AppLogger2.info(logTag, event);
        }

        // The error is sent only when AppCore is enabled and the chosen code is non-empty, and the
        // success branch never sends one because its code is null.
        if (AppCore.isEnabled() && !TextUtils.isEmpty(errorCode)) {
            AppLogger2.error(null, errorCode);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a new AdConfigData, so callers check loaded instead of checking for null.
     */
    @NonNull
    public AdConfigData load(Context context) {
        final long startTime = System.currentTimeMillis();
        AdConfigData data = new AdConfigData();
        byte[] cacheBytes = readCacheBytes(AppCore.getAccountId() + cacheFileSuffix);
        // Null bytes and zero-length bytes both count as having no cache, and parsing is skipped
        // for them.
        boolean hasCache = cacheBytes != null && cacheBytes.length > 0;

        List<AdConfigData.AdPositionConfig> presetList = null;
        if (hasCache) {
            presetList = parseStrategies(cacheBytes);
        }

        // fromCache records only that bytes were found, so it stays true when parsing fails, while
        // loaded is true only for a parsed, non-empty list.
        data.fromCache = hasCache;
        data.positionConfigs = presetList;
        data.loaded = presetList != null;

        // 记录加载状态
        if (presetList == null) {
            // A non-null list implies hasCache, so these three calls cover every reachable
            // combination: (false,false), (true,false) and (true,true).
            if (!hasCache) {
                reportState(false, false);
            } else {
                reportState(true, false);
            }
        } else {
            reportState(true, true);
        }

        // 序列化缓存
        if (AppCore.isEnabled()) {
            // data is captured by the lambda, so the write uses the same list that this method
            // returns. processPresetList is marked @WorkerThread, and the zero delay only sets
            // when ThreadUtils3 runs it.
            ThreadUtils3.postDelayedOnBackground(() -> processResult(data), 0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return data;
    }

    /**
     * Static holder for the JSON file in the external cache directory; it cannot be instantiated.
     */
    public static final class PresetStrategyCache {
        private PresetStrategyCache() {}

        private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Built once, when this class is first initialized, so it keeps the account id that
         * AppCore returned at that moment.
         */
        public static final String cacheFilePath = AppCore.getAccountId() + StringDecoder.decode(new byte[]{}, new byte[]{});

        public static void clear() {
            final long startTime = System.currentTimeMillis();
            deleteFile();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            final long startTime = System.currentTimeMillis();
            File cacheDir = AppCore.getApplication().getExternalCacheDir();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cacheDir;
        }

        @SuppressWarnings("all")
        public static void save(List strategies, Callback2 callback) {
            final long startTime = System.currentTimeMillis();
            writeToFile(strategies, callback);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static void writeToFile(List<AdConfigData.AdPositionConfig> strategies, Callback2<File> callback) {
            final long startTime = System.currentTimeMillis();
            File dir = getCacheDir();
            // With no external cache directory, nothing is written and the callback is never
            // called.
            if (dir == null) {
                return;
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            final File presetFile = resolveFile(dir, cacheFilePath);
            // Each write replaces the whole file with the JSON array of the current list.
            FileIOUtils.writeFileFromString(presetFile, JSON.toJSONString(strategies));
            callback.onResult(presetFile);

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static void deleteFile() {
            final long startTime = System.currentTimeMillis();
            File presetFile = resolveFile(getCacheDir(), cacheFilePath);
            // A file that is missing or read-only is left alone without any error, so clear can be
            // called whenever the list is empty.
            if (presetFile.exists() && presetFile.canWrite()) {
                presetFile.delete();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null cacheDir, which getCacheDir can return, makes the File constructor resolve
         * fileName on its own as a relative path.
         */
        private static File resolveFile(File cacheDir, String fileName) {
            final long startTime = System.currentTimeMillis();
            File file = new File(cacheDir, fileName);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138942L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return file;
        }
    }
}
