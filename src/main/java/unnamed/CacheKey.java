/*
 * A value holder: every field except filePath is fixed at construction, and filePath stays null
 * until CacheFactory.resolve sets it.
 */
package unnamed;

/**
 * One update that the check answered: where its APK is, its version and checksum, whether it is forced,
 * and (once a file is chosen for it) the local file it downloads to.
 */
public class CacheKey {
    private final String key;
    private final String url;
    private final boolean forceUpdate;
    private final int versionCode;
    private final String md5;
    /**
     * The only mutable field; it is null until a file has been chosen.
     */
    private String filePath;

    /**
     * Takes the values as given, with no checks, so a null url or md5 is stored as it is.
     */
    public CacheKey(String key, String url, boolean forceUpdate, int versionCode, String md5) {
        this.key = key;
        this.url = url;
        this.forceUpdate = forceUpdate;
        this.versionCode = versionCode;
        this.md5 = md5;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getMd5() {
        return md5;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
