/*
 * Exercises two list helpers with real views under Robolectric. ScrollListenerBase decides whether
 * refresh and load-more are allowed from a scroll view's position and the app bar state.
 * SimpleLoadMoreView binds its footer layout for the end status. Each test builds and lays out the
 * views, drives the helper, then reads back what it reports or what the views show.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollListenerBaseTest {

    @Test
    public void refreshOnlyAtTheTopAndWhileTheAppBarAllowsIt() {
        Application app = RuntimeEnvironment.getApplication();
        ScrollView list = new ScrollView(app);
        View tall = new View(app);
        tall.setMinimumHeight(1000);
        list.addView(tall, new FrameLayout.LayoutParams(100, 1000));
        // Measuring and laying out at 100 by 100 over a child 1000 pixels tall gives a scroll
        // range of 1000 - 100 = 900, so the view can scroll in both directions.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 100);
        ScrollListenerBase content = new ScrollListenerBase(list);

        // At scroll 0 the view cannot scroll up, so refresh is allowed. It still has 900 pixels
        // left below, so load-more is refused.
        assertTrue(content.canRefresh());
        assertFalse(content.canLoadMore());

        // Scrolling to 900 reaches the end of the range. Refresh is now refused and load-more is
        // allowed.
        list.scrollTo(0, 900);
        assertFalse(content.canRefresh());
        assertTrue(content.canLoadMore());

        list.scrollTo(0, 0);
        // Even back at the top, the app bar state passed here makes canRefresh false, so both
        // conditions must hold for a refresh.
        content.onAppBarStateChanged(false, true);
        assertFalse(content.canRefresh());
    }

    @Test
    public void loadMoreFooterShowsTheTextItWasGiven() {
        Application app = RuntimeEnvironment.getApplication();
        SimpleLoadMoreView footer = new SimpleLoadMoreView();
        View view = LayoutInflater.from(app).inflate(footer.getLayoutId(), null);
        // The text and status are set on the footer object first, and convert then applies them to
        // the views held by the holder.
        footer.setNoMoreText("no more");
        footer.setLoadMoreStatus(LoadMoreView.STATUS_END);

        footer.convert(new BaseViewHolder(view));

        assertEquals("no more", ((TextView) view.findViewById(R.id.tv_no_more_data)).getText().toString());
        // The end status shows the end view and hides the loading view.
        assertEquals(View.VISIBLE, view.findViewById(R.id.load_more_load_end_view).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.load_more_loading_view).getVisibility());
    }
}
