package unnamed;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.AdOverlayInfo;

import java.util.List;

/**
 * 提供广告覆盖视图的信息。
 */
public interface AdOverlayProvider {
    /**
     * 返回当前的叠加层信息。
     *
     * @return 叠加信息
     */
    List<AdOverlayInfo> getOverlayInfos();

    /**
     * Returns the ViewGroup that holds the overlays, or null.
     */
    @Nullable
    ViewGroup getOverlayContainer();
}
