/*
 * Holds one card's display settings mapped from JSON by fastjson field names, and can warm Glide's
 * disk cache with its three image URLs away from the caller.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MovieCardConfig {
    /**
     * The JSON key is spelled differently from the field and must match the incoming data exactly.
     */
    @JSONField(name = "erlouImgDispalyCondition")
    public int erlouImgDisplayCondition;
    @JSONField(name = "img")
    public String imgUrl;
    @JSONField(name = "subImg")
    public String subImgUrl;
    @JSONField(name = "movieImg")
    public String movieImgUrl;
    @JSONField(name = "action")
    public String action;

    public static class ListItemConfig extends BaseParams {
    }

    private void preloadImages() {
        RequestOptions options = new RequestOptions()
                .priority(Priority.IMMEDIATE)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(AppHelper.getApplication()).load(imgUrl).apply(options).preload();
        Glide.with(AppHelper.getApplication()).load(subImgUrl).apply(options).preload();
        Glide.with(AppHelper.getApplication()).load(movieImgUrl).apply(options).preload();
    }

    public void preloadAsync() {
        // The preload is handed to DelayedTaskScheduler instead of running in the caller.
        DelayedTaskScheduler.schedule(() -> {
            preloadImages();
        });
    }
}
