/*
 * A process-wide singleton that opens Android asset files for URLs. After init supplies a Context,
 * open2 takes the URL path and either opens it directly under the configured asset folder or, with
 * preload enabled, matches it by suffix against asset paths gathered by a background scan that
 * preload starts. Stored paths are relative to the asset folder. stop halts a running scan and
 * empties the set. init must come before preload, openAsset or open2, because they use the context
 * and the set it creates.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetCacheManager {
    private boolean preloadEnabled = false;
    private String assetFolder = "";
    /**
     * Created by init, filled from the scan thread and read by open2; the copy-on-write set lets
     * open2 iterate while entries are still being added, and duplicate paths collapse.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private volatile static AssetCacheManager instance;


    private boolean stopped = false;

    private Context context;

    /**
     * Double-checked lazy creation; the volatile field makes the finished instance visible to
     * other threads.
     */
    public static AssetCacheManager getInstance() {
        if (instance == null) {
            synchronized (AssetCacheManager.class) {
                if (instance == null) {
                    instance = new AssetCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Cuts everything up to and including the first "folder/" occurrence, e.g. folder "web" and
     * path "web/js/a.js" store "js/a.js"; with an empty folder the path is stored as is.
     */
    private void addAssetPath(String path){
        String ignorePath = assetFolder + File.separator;
        if(!TextUtils.isEmpty(assetFolder)){
            int index = path.indexOf(ignorePath);
            if(index >= 0){
                path = path.substring(index + ignorePath.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * Gives a fresh empty set and clears the stop flag, so a scan can run again after stop.
     */
    public AssetCacheManager init(Context context){
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        stopped = false;
        return this;
    }

    /**
     * Stop search assets
     */
    public void stop(){
        stopped = true;
        if(assetPaths != null && assetPaths.size() > 0){
            assetPaths.clear();
        }
    }


    public AssetCacheManager enablePreload(boolean enabled){
        preloadEnabled = enabled;
        return this;
    }

    /**
     * Returns null when the asset cannot be opened; the caller must close the returned stream.
     */
    public InputStream openAsset(String path){
        try {
            InputStream inputStream = context.getAssets().open(path);
            return inputStream;
        }catch (IOException e){

        }
        return null;
    }


    public AssetCacheManager setAssetFolder(String assetFolder) {
        this.assetFolder = assetFolder;
        return this;
    }

    /**
     * Does nothing unless enablePreload(true) was called, and starts a scan only while the set is
     * empty, so repeat calls do not rescan. The scan runs on a new thread, so open2 may miss
     * assets not reached yet.
     */
    public AssetCacheManager preload(){
        if(!preloadEnabled){
            return this;
        }
        if(assetPaths.size() == 0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    scanAssetDir(assetFolder);
                }
            }).start();
        }
        return this;
    }

    /**
     * Breadth-first walk: an entry whose list() is empty counts as a file, otherwise its path is
     * queued as a directory. The top level is listed once, then queued directories are taken in
     * FIFO order until the queue empties or stop is called. An IOException ends the scan silently,
     * keeping what was found.
     */
    private AssetCacheManager scanAssetDir(String assetFolder){
        try{

            String[] files;
            LinkedList<String> cacheDirQueue = new LinkedList<>();
            files = context.getAssets().list(assetFolder);


            for (int i = 0; i < files.length; i++) {
                // With an empty folder the root entries are used as they are; otherwise they are
                // joined to the folder with File.separator.
                String path = TextUtils.isEmpty(assetFolder) ? files[i] : assetFolder + File.separator + files[i];
                String[] childFiles = context.getAssets().list(path);
                if (childFiles.length == 0) {//It is a file
                    addAssetPath(path);
                } else {//directory
                    cacheDirQueue.add(path);
                }
            }

            while(!cacheDirQueue.isEmpty() && !stopped){
                String cacheDirPath =cacheDirQueue.removeFirst();
                String[] cacheDirFiles = context.getAssets().list(cacheDirPath);
                if(cacheDirFiles.length == 0){
                    addAssetPath(cacheDirPath);
                    continue;
                }

                for (int j = 0; j < cacheDirFiles.length; j++) {
                    AssetManager assets = context.getAssets();
                    if (assets.list(cacheDirPath + File.separator + cacheDirFiles[j]).length == 0) {//It is a file
                        addAssetPath(cacheDirPath + File.separator + cacheDirFiles[j]);
                    } else {//directory
                        cacheDirQueue.add(cacheDirPath + File.separator + cacheDirFiles[j]);
                    }

                }
            }
        } catch (IOException e) {
        }
        return this;
    }

    /**
     * Returns null for an empty path or when nothing opens. With preload off, path "img/a.png" and
     * folder "web" open "web/img/a.png". With preload on, the first stored path in iteration order
     * that the URL path ends with wins; plain string suffixes are used, so "img/xa.png" also
     * matches a stored "a.png".
     */
    public  InputStream open2(String url){
        String path = extractPath(url);
        if(TextUtils.isEmpty(path)){
            return null;
        }
        //Go to AssetFolder
        if(!preloadEnabled){
            if(TextUtils.isEmpty(assetFolder)){
                return openAsset(path);
            }else{
                return openAsset(assetFolder + File.separator + path);
            }
        }
        if(assetPaths != null){
            for (String p : assetPaths) {
                if (path.endsWith(p)) {
                    if(TextUtils.isEmpty(assetFolder)){
                        return openAsset(p);
                    }else{
                        return openAsset(assetFolder + File.separator + p);
                    }
                }
            }
        }

        return null;
    }

    private String extractPath(String url){
        String path = "";
        try {
            URL u = new URL(url);
            path = u.getPath();
            if(path.startsWith("/")){
                if(path.length() == 1){
                    return path;
                }else{
                    path = path.substring(1);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }
}
