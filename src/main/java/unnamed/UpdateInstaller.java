/*
 * Holds the cache file and request for one update and decides whether an existing file can be
 * reused. initialize stores both, also in the second pair of fields. isCached is false for a
 * missing file; otherwise validateCache decides, and any exception counts as not usable.
 */
package unnamed;

import java.io.File;

public abstract class UpdateInstaller {
     public File cacheFile;
     public CacheKey request;
     public File apkFile;
     public CacheKey updateEntity;

    /**
     * Checks the existing cache file; returns true if it can be used
     */
    public abstract boolean validateCache() throws Exception;


    public final boolean isCached(){
        if(cacheFile == null || !cacheFile.exists()){
            return false;
        }
        try {
            return validateCache();
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public final void initialize(CacheKey request,File cacheFile){
        this.request = request;
        this.cacheFile = cacheFile;
        this.apkFile = cacheFile;
        this.updateEntity = request;
    }

    public abstract void prepareDownload() throws Exception;
}
