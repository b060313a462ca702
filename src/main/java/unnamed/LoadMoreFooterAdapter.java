/*
 * Describes the load-more footer of a list adapter: its layout, the ids of its loading, failed and
 * finished views, and optional texts that override the layout's defaults. The texts are stored by
 * the setters and written into the views when the footer is bound.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.syhsdk.R;

public class LoadMoreFooterAdapter extends BaseLoadMoreView {

    /**
     * Both texts stay null until set, so the layout's own text is shown by default.
     */
    private String endText;
    private String failText;
    public LoadMoreFooterAdapter() {
        super();
    }

    @Override
    public int getLayoutId() {
        return R.layout.syh_content_cpu_view_simple_load_more2;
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

    @Override
    public void setNoMoreDataText(String loadEndText) {
        this.endText = loadEndText;
    }

    @Override
    public void setFailPromptText(String failText) {
        this.failText = failText;
    }

    @Override
    public void convert(BaseViewHolder helper) {
        // The base binding runs first, so the texts set here are not overwritten by it.
        super.convert(helper);
        // A null or empty text leaves whatever the layout already shows.
        if(!TextUtils.isEmpty(endText)) {
            helper.setText(R.id.tv_no_more_data, endText);
        }
        if(!TextUtils.isEmpty(failText)) {
            helper.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
