/*
 * Plain mutable holder for an ad item's title, platform and source type, each read and written
 * through its own getter and setter with no checks, so any of them can be null.
 */
package unnamed;

public class AdItem2 {
    private String title;
    private String platform; // 平台
    private String sourceType; // 来源

    public String getTitle() {
        return title;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform() {
        return platform;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
