/*
 * Groups small helper checks. DoubleComparator orders prices highest first, BaseLoadMoreView shows
 * only the view for its status, CacheManager measures and clears the cache directory, CacheStore2
 * stores and reads back a value, and UserGroupTestManager puts no blank id into a group. The cache
 * test writes a real file into the Robolectric application's cache directory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;
import com.syvetor.jieya.util.UserGroupTestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiAndFormatHelpersTest {

    @Test
    public void pricesSortHighestFirstAndEqualPricesAreEqual() {
        // Used as a list comparator, compare2 must put larger values first. Equal values compare
        // as 0 in both methods, so the stable List.sort keeps duplicates in their order.
        DoubleComparator comparator = new DoubleComparator();
        List<Double> prices = new ArrayList<>(Arrays.asList(2.0, 5.0, 2.0, 9.0));
        prices.sort(comparator::compare2);
        assertEquals(Arrays.asList(9.0, 5.0, 2.0, 2.0), prices);
        assertEquals(0, comparator.compare2(2.0, 2.0));
        assertEquals(0, comparator.compareDoubles(2.0, 2.0));
    }

    @Test
    public void loadMoreFooterShowsTheViewOfItsStatus() {
        Application app = RuntimeEnvironment.getApplication();
        BaseLoadMoreView footer = new BaseLoadMoreView();
        // Inflating the footer's own layout with a null parent gives the views that convert then
        // shows or hides by id.
        View view = LayoutInflater.from(app).inflate(footer.getLayoutId(), null);
        footer.setFailText("tap to retry");
        footer.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        // The fail text and status are set before convert, which applies them to the holder's
        // views.
        footer.convert(new BaseViewHolder(view));

        assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.load_more_loading_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals("tap to retry", ((TextView) view.findViewById(R.id.tv_fail_prompt)).getText().toString());
    }

    @Test
    public void cacheSizeIsCountedAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 2048 zero bytes read back as "2.00", so with this one file the size is reported in units
        // of 1024 bytes with two decimals.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.bin"))) {
            out.write(new byte[2048]);
        }
        CacheManager cacheManager = new CacheManager();
        assertEquals("2.00", cacheManager.getCacheSize(app));
        assertTrue(cacheManager.clearCacheFiles(app));
        // An empty cache gives "0.0", not "0.00", so a zero size is formatted differently from a
        // non-zero one.
        assertEquals("0.0", cacheManager.getCacheSize(app));
    }

    @Test
    public void cachedValueIsStoredAndRead() throws Exception {
        // the param names are hidden (empty here), so key and value come from the same entry
        org.json.JSONObject param = new org.json.JSONObject().put("", "token-7");
        assertTrue(CacheStore2.putValue(param));
        assertEquals("token-7", CacheStore2.getValue(param));
    }

    @Test
    public void noUserGroupBeforeTheDeviceHasAnId() {
        UserGroupTestManager groups = UserGroupTestManager.Companion.getInstance();
        // Checks the edge ids null, empty and "0" in turn. Each must answer false without
        // throwing.
        assertFalse(groups.isUserInGroup(null));
        assertFalse(groups.isUserInGroup(""));
        assertFalse(groups.isUserInGroup("0"));
    }
}
