/*
 * Checks that a load-more footer writes the texts set on it into its layout and, for STATUS_END,
 * shows the end view and hides the fail view. The layout comes from getLayoutId and is inflated
 * without a parent. convert is then called directly with a BaseViewHolder, as the list adapter
 * would call it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.syhsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadMoreFooterAdapterTest {
    @Test
    public void footerShowsTheTextsItWasGiven() {
        LoadMoreFooterAdapter footer = new LoadMoreFooterAdapter();
        footer.setNoMoreDataText("No more videos");
        footer.setFailPromptText("Could not load");
        footer.setLoadMoreStatus(LoadMoreView.STATUS_END);
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(footer.getLayoutId(), null);

        // convert reads the status set above, which decides which of the end and fail views is
        // visible.
        footer.convert(new BaseViewHolder(view));

        assertEquals("No more videos", ((TextView) view.findViewById(R.id.tv_no_more_data)).getText().toString());
        // The fail prompt is written into its view even though that view stays hidden for the end
        // status.
        assertEquals("Could not load", ((TextView) view.findViewById(R.id.tv_fail_prompt)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.load_more_load_fail_view).getVisibility());
    }
}
