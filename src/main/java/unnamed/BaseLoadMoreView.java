/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper list, with text for its
 * loading, failure and no-more-data states that callers may override. The setters only store
 * strings, convert applies them each time the footer is bound, and the id getters tell the base
 * class which layout and child views belong to each state.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.syvetor.basis.R;

public class BaseLoadMoreView extends LoadMoreView {
    private String noMoreDataText;
    private String failPromptText;

    public void setNoMoreDataText(String noMoreDataText) {
        this.noMoreDataText = noMoreDataText;
    }

    public void setFailPromptText(String failPrompt) {
        this.failPromptText = failPrompt;
    }

    /**
     * setFailText is an alias of setFailPromptText, while setNoMoreText and setLoadEndText both
     * write the no-more-data text, so whichever of those three is called last wins.
     */
    public void setFailText(String failText) {
        setFailPromptText(failText);
    }

    public void setNoMoreText(String noMoreText) {
        setNoMoreDataText(noMoreText);
    }

    public void setLoadEndText(String loadEndText) {
        setNoMoreDataText(loadEndText);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // Defaults are written on every bind, so a reused footer whose custom text was later set
        // to null or empty shows the default again.
        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int resId = R.id.tv_fail_prompt;
        holder.setText(resId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int resNoMoreId = R.id.tv_no_more_data;
        holder.setText(resNoMoreId, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Custom text replaces the default only when it is non-empty.
        if (!TextUtils.isEmpty(noMoreDataText)) {
            holder.setText(resNoMoreId, noMoreDataText);
        }

        if (!TextUtils.isEmpty(failPromptText)) {
            // Unlike the no-more-data text, the custom fail text gets a decoded suffix appended.
            holder.setText(resId, failPromptText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The base class runs only after every text is in place.
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
