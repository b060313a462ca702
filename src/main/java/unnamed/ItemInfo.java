/*
 * Mutable bean for an item's title and label; both stay null until their setters are called.
 */
package unnamed;

/**
 * 素材关联的条目：标题与标签
 */
public class ItemInfo {
    private String title;
    private String label;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
