/*
 * Gives the view tests a NativeAdData with fixed texts and settable icon, image and media fields.
 * Tests set these package-private fields directly before building views over it.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * Ad data for the view tests: the texts, icon, images and media it is given.
 */
class AdFixture extends NativeAdData<Object> {
    String title = "Title";
    String description = "Description";
    String button = "Install";
    /**
     * iconUrl, imageUrls and mediaView start out null, so a view gets none of them unless a test
     * sets them.
     */
    String iconUrl;
    List<String> imageUrls;
    View mediaView;

    /**
     * A plain Object stands as the wrapped ad, and the callback may be null, as in the banner
     * test.
     */
    AdFixture(AdListener2 callback) {
        super(new Object(), callback);
    }

    @Override
    public String getLabel() {
        return "fixture";
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    @Override
    public String getButtonText() {
        return button;
    }

    @Override
    public boolean isDownloadAd() {
        return false;
    }

    /**
     * Has no body, so refreshing never changes the fixture's data.
     */
    @Override
    public void refresh() {
    }

    @Override
    public String getBrandName() {
        return "brand";
    }

    @Override
    public int getLogoResId() {
        // Android never assigns the resource id 0, so no logo resource is given.
        return 0;
    }
}
