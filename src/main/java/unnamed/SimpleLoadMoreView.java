/*
 * Load-more footer for a BaseViewHolder-based list adapter. It gives the base class its layout and
 * the ids of the loading, failure and end child views. Custom failure and no-more texts are kept
 * here and also passed to the base class. They are applied in convert before the base binding
 * runs.
 */
package unnamed;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syvetor.basis.R;

public class SimpleLoadMoreView extends BaseLoadMoreView {

    private String failText;
    private String noMoreText;

    @Override
    public int getLayoutId() {
        return R.layout.view_simple_load_more2;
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
    public void setFailText(String txt){
        // Kept locally because convert reads it on every bind.
        failText = txt;
        super.setFailText(txt);
    }

    @Override
    public void setNoMoreText(String txt){
        noMoreText = txt;
        super.setNoMoreText(txt);
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // A fixed default text is set first and is replaced only when a non-empty custom text was
        // given.
        holder.setText(R.id.tv_no_more_data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(noMoreText)){
            holder.setText(R.id.tv_no_more_data, noMoreText);
        }

        holder.setText(R.id.tv_fail_prompt, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(!TextUtils.isEmpty(failText)){
            // A custom failure text gets a fixed suffix appended to it.
            holder.setText(R.id.tv_fail_prompt, failText + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        holder.setText(R.id.loading_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The base binding runs last, after all three texts are set.
        super.convert(holder);
    }
}
