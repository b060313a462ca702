/*
 * Resolves ad strategy racks by their code against the strategy config held in AdPositionCache,
 * and fetches strategies for racks that have no local shelves. processTables and processJsonTables
 * look up each rack with findItems, hand the whole list to the callback at once, and then pass the
 * racks still lacking shelves to downloadMissing. downloadMissing asks the AdStrategyLoader for
 * each one; on success onStrategyDownloaded parses that rack's protobuf cache file and writes the
 * converted rack back into AdPositionCache. The loader must be set before a lookup can miss,
 * because the download path calls it directly.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * One instance is shared process-wide through getInstance; only the loader field changes after
 * construction.
 */
public class StrategyCache {

    /**
     * Created lazily on the first getInstance call and never replaced.
     */
    private static StrategyCache instance = null;

    /**
     * Comes from AppCore.getApplication() and is used only to resolve the cache directory in
     * getCacheFile.
     */
    private final Context context;

    private static final String baseDirName = null;

    /**
     * Subdirectory name under the base files directory; it is computed once at class
     * initialisation.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stays null until setLoader is called; downloadMissing and onStrategyDownloaded call it
     * without a null check.
     */
    private AdStrategyLoader loader;


    /**
     * The first call builds the instance from the application context, and later calls return that
     * same object.
     */
    public static StrategyCache getInstance() {
        long ais = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCache(AppCore.getApplication());
        }


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        // The elapsed milliseconds are compared with a fixed threshold and printed only when they
        // exceed it; every method here repeats this pattern, and it has no effect on what the
        // method returns.
        if (aif > 1717729138925L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return instance;
    }

    private StrategyCache(Context context) {
        this.context = context;
    }

    /**
     * Call this before any lookup can reach downloadMissing, so that the loader is not null there.
     */
    public void setLoader(AdStrategyLoader loader) {
        long ais = System.currentTimeMillis();
        this.loader = loader;


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138925L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Fills the caller's own Rack objects in place with the shelves found in the cached config.
     * Every input rack is returned in its input order, whether or not it was resolved, and the
     * callback runs once, before any download starts.
     */
    @WorkerThread
    public void processTables(ArrayList<Inventory.Rack> shelfList, Callback2<List<Inventory.Rack>> callback) {
        long ais = System.currentTimeMillis();
        // A null or empty input skips the config read and reports an empty list; here a null
        // callback is tolerated.
        if (shelfList == null || shelfList.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }

            //AOP代码插桩 埋入运行时间
            long aif = System.currentTimeMillis() - ais;
            if (aif > 1717729138926L) {
                System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }



            return;
        }

        List<Inventory.Rack> result = new ArrayList<>();

        List<Inventory.Rack> missing = new ArrayList<>();

        // The config snapshot is read once, so every rack in this call is matched against the same
        // data.
        Inventory answer = AdPositionCache.getSourceStrategyConfig();

        for (int i = 0; i < shelfList.size(); i++) {
            Inventory.Rack shelf = shelfList.get(i);
            ArrayList<Inventory.Shelf> localItem = findItems(answer, shelf.getCode());
            // Example: with input [A, B], where the config lists A with two shelves and has no
            // entry for B, A gets those two shelves and B keeps whatever it had, giving result [A,
            // B] and missing [B].
            if (localItem != null && localItem.size() > 0) {
                shelf.setShelves(localItem);
                result.add(shelf);
            } else {
                // A null result means no config or no rack with that code; a non-empty-checked
                // miss means a matching rack has no shelves. The two cases get separate log lines.
                if (localItem == null) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + shelf.getCode()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + shelf.getCode()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missing.add(shelf);
                // Unresolved racks stay in the result, so the callback always receives the same
                // number of racks as the input.
                result.add(shelf);
            }
        }

        // The callback gets the list before any downloads start; later downloads update
        // AdPositionCache but do not call the callback again.
        callback.onResult(result);

        if (missing.size() > 0) {
            downloadMissing(result, missing);
        }


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138926L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Behaves like processTables, but builds a fresh Rack from each JSON element, so the input
     * array itself is never changed.
     */
    @WorkerThread
    public void processJsonTables(JSONArray shelfList, Callback2<List<Inventory.Rack>> callback) {
        long ais = System.currentTimeMillis();
        if (shelfList == null || shelfList.length() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }

            //AOP代码插桩 埋入运行时间
            long aif = System.currentTimeMillis() - ais;
            if (aif > 1717729138926L) {
                System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }



            return;
        }

        List<Inventory.Rack> result = new ArrayList<>();

        List<Inventory.Rack> missing = new ArrayList<>();

        Inventory answer = AdPositionCache.getSourceStrategyConfig();

        for (int i = 0; i < shelfList.length(); i++) {
            // Each element must be a JSON object: optJSONObject returns null for anything else,
            // and toString() would then throw. fastjson maps the object's text onto the Rack
            // class.
            Inventory.Rack shelf = JSON.parseObject(shelfList.optJSONObject(i).toString(), Inventory.Rack.class);
            ArrayList<Inventory.Shelf> localItem = findItems(answer, shelf.getCode());
            if (localItem != null && localItem.size() > 0) {
                shelf.setShelves(localItem);
                result.add(shelf);
            } else {
                if (localItem == null) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + shelf.getCode()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + shelf.getCode()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missing.add(shelf);
                result.add(shelf);
            }
        }

        callback.onResult(result);

        if (missing.size() > 0) {
            downloadMissing(result, missing);
        }


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138926L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shelves of the first rack whose code equals the given one, or null when there is
     * no config or no match. code must not be null, because equals is called on it.
     */
    private ArrayList<Inventory.Shelf> findItems(Inventory answer, String code) {
        long ais = System.currentTimeMillis();
        if (answer == null) {

            //AOP代码插桩 埋入运行时间
            long aif = System.currentTimeMillis() - ais;
            if (aif > 1717729138926L) {
                System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return null;
        }

        // Secondary racks are searched before primary ones, so a code listed in both resolves to
        // the secondary entry.
        if (answer.getSecondaryRacks() != null && answer.getSecondaryRacks().size() > 0) {
            for (Inventory.Rack pos : answer.getSecondaryRacks()) {
                if (code.equals(pos.getCode())) {
                    // This may be null or empty, even though a rack matched; callers treat both
                    // cases as missing.
                    ArrayList<Inventory.Shelf> shelves = pos.getShelves();

                    //AOP代码插桩 埋入运行时间
                    long aif = System.currentTimeMillis() - ais;
                    if (aif > 1717729138926L) {
                        System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }


                    return shelves;
                }
            }
        }

        if (answer.getPrimaryRacks() != null && answer.getPrimaryRacks().size() > 0) {
            for (Inventory.Rack pos : answer.getPrimaryRacks()) {
                if (code.equals(pos.getCode())) {
                    ArrayList<Inventory.Shelf> shelves = pos.getShelves();

                    //AOP代码插桩 埋入运行时间
                    long aif2 = System.currentTimeMillis() - ais;
                    if (aif2 > 1717729138926L) {
                        System.out.println(aif2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }


                    return shelves;
                }
            }
        }

        //AOP代码插桩 埋入运行时间
        long aif4 = System.currentTimeMillis() - ais;
        if (aif4 > 1717729138926L) {
            System.out.println(aif4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return null;
    }


    /**
     * Starts one loader request per missing rack that has no shelves, then waits for them on a
     * background thread so that the calling thread returns at once.
     */
    private void downloadMissing(List<Inventory.Rack> result, List<Inventory.Rack> missing) {
        long ais = System.currentTimeMillis();
        if (missing.size() == 0) {

            //AOP代码插桩 埋入运行时间
            long aif = System.currentTimeMillis() - ais;
            if (aif > 1717729138926L) {
                System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return;
        }
        // The latch counts one unit per missing rack, including the ones that are skipped below,
        // so that every rack releases exactly one count.
        final CountDownLatch latch = new CountDownLatch(missing.size());


        long ftime = System.currentTimeMillis();
        for (Inventory.Rack response : missing) {
            final String name = response.getName();
            final String code = response.getCode();
            if (!result.contains(response)) {
                result.add(response);
            }
            // A rack that already has shelves is counted down at once and no request is sent for
            // it.
            if (response.getShelves() != null && response.getShelves().size() > 0) {
                latch.countDown();
                continue;
            }
            // Success or failure each release one count. The string passed to onSuccess is not
            // used; onStrategyDownloaded reads the cache file for the code instead.
            loader.getString(code, name, new ResultCallback3<String>() {

                @Override
                public void onSuccess(String data) {
                    long fp = System.currentTimeMillis();
                    // The count drops before the cache is updated, so the waiter may log
                    // completion slightly before AdPositionCache reflects it.
                    latch.countDown();
                    onStrategyDownloaded(code, name);
                    //AOP代码插桩 埋入运行时间
                    long aint = System.currentTimeMillis() - fp;
                    if (aint > 1717729138925L) {
                        System.out.println(aint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }


                }

                @Override
                public void onFail(String errorMsg) {
                    long fp = System.currentTimeMillis();
                    latch.countDown();

                    //AOP代码插桩 埋入运行时间
                    long aint = System.currentTimeMillis() - fp;
                    if (aint > 1717729138925L) {
                        System.out.println(aint + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }


                }
            });
        }
        // Posted with zero delay so that the blocking await runs off the caller's thread.
        ThreadUtils3.postDelayedOnBackground(() -> {
            long asi = System.currentTimeMillis();
            String timeStatus;
            try {
                // await returns false once 30 seconds pass with counts remaining. Example: three
                // missing racks, one already holding shelves, start at 2 after the skip; if only
                // one reply arrives in time, the log shows a count of 1.
                if (latch.await(30L, TimeUnit.SECONDS)) {
                    timeStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    timeStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // This is measured from before the requests were issued, so it covers both request
                // time and waiting time.
                long realTime = System.currentTimeMillis() - ftime;
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + timeStatus
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + realTime
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException ignored) {
            }


            //AOP代码插桩 埋入运行时间
            long aif = System.currentTimeMillis() - asi;
            if (aif > 1717729138926L) {
                System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


        }, 0);

        //AOP代码插桩 埋入运行时间
        long aif1 = System.currentTimeMillis() - ais;
        if (aif1 > 1717729138926L) {
            System.out.println(aif1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }


    /**
     * Reads the strategy from the code's cache file. Any exception while loading is printed and
     * treated as no strategy.
     */
    public void onStrategyDownloaded(String code, String name) {
        long ais = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            strategy = loadStrategy(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a strategy with at least one table is converted. The converted rack takes the given
        // name and replaces the matching entry in AdPositionCache.
        if (strategy != null && strategy.getAdAutoStrategyTablesList() != null && strategy.getAdAutoStrategyTablesList()
                .size() > 0//
        ) {
            Inventory.Rack item = AdAutoStrategyConverter.toStrategy(strategy);
            item.setName(name);
            AdPositionCache.updateSourceConfigItem(item);
        } else {
            AppLogger2.warn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            // An empty or unreadable strategy is logged, and the code and name are handed back to
            // the loader through setString.
            loader.setString(code, name);
        }


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138926L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Delegates storage entirely to AdPositionCache; no file in this class's cache directory is
     * written here.
     */
    public void persistTable(Inventory.Rack item) {
        long ais = System.currentTimeMillis();
        AdPositionCache.saveSourceConfigItem(item);


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138926L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns null when the file for the code is absent or unreadable. Parse and I/O errors from
     * parseStrategyFile propagate to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String code) throws Exception {
        long ais = System.currentTimeMillis();
        File file = getCacheFile(code);
        if (!file.exists() || !file.canRead()) {

            //AOP代码插桩 埋入运行时间
            long aif = System.currentTimeMillis() - ais;
            if (aif > 1717729138926L) {
                System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return null;
        }

        AdAutoStrategyProto.AdAutoStrategy answer = parseStrategyFile(file);

        //AOP代码插桩 埋入运行时间
        long aif2 = System.currentTimeMillis() - ais;
        if (aif2 > 1717729138926L) {
            System.out.println(aif2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return answer;
    }

    /**
     * Builds the path base directory / cacheDirName / code. The code is used unchanged as the file
     * name, and the file itself is not created.
     */
    public File getCacheFile(String code) {
        long ais = System.currentTimeMillis();
        File cachePath = FileUtils2.getExternalFilesDirOrDefault(context, baseDirName);
        File dirPath = new File(cachePath, cacheDirName);
        // The directory is created on demand so that later writes to the returned path have a
        // parent; the result of mkdirs is not checked.
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        File file = new File(dirPath, code);


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138925L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return file;
    }

    /**
     * Returns the cache file only if it exists and is readable; otherwise it returns null.
     */
    public File getExistingFile(String code) {
        long ais = System.currentTimeMillis();
        File file = getCacheFile(code);
        if (file.exists() && file.canRead()) {

            //AOP代码插桩 埋入运行时间
            long aif = System.currentTimeMillis() - ais;
            if (aif > 1717729138925L) {
                System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return file;
        }

        //AOP代码插桩 埋入运行时间
        long aif1 = System.currentTimeMillis() - ais;
        if (aif1 > 1717729138925L) {
            System.out.println(aif1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return null;
    }

    /**
     * Returns false for a null or nonexistent file; otherwise it returns the result of
     * File.delete.
     */
    public boolean deleteFile(File file) {
        long ais = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean deleted = file.delete();

                //AOP代码插桩 埋入运行时间
                long aif = System.currentTimeMillis() - ais;
                if (aif > 1717729138925L) {
                    System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }


                return deleted;
            } catch (Exception e) {
                // A runtime exception from delete, such as a SecurityException, is logged with the
                // absolute path, and the method falls through to return false.
                AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
            }
        }

        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138925L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return false;
    }

    /**
     * Reads the whole stream as a single protobuf message. IOException and
     * InvalidProtocolBufferException reach the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategyFile(File file) throws Exception {
        long ais = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy answer;
        // try-with-resources closes the stream even when parsing throws.
        try (FileInputStream input = new FileInputStream(file)) {
            answer = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }


        //AOP代码插桩 埋入运行时间
        long aif = System.currentTimeMillis() - ais;
        if (aif > 1717729138926L) {
            System.out.println(aif + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return answer;
    }
}
