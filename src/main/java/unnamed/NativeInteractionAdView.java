/*
 * Builds an interaction-style ad view on top of AbstractBannerAd. The constructor looks up views
 * inside bannerContainer, starts a continuous spin on the light background and starts a pulsing
 * scale on the action button. The getter overrides hand the base class the views it needs, mostly
 * by id lookup on each call; the title and image getters return null. setNativeDate copies the ad
 * description into the button. initBannerView registers a CountdownTextUpdater, which writes the
 * remaining time into the countdown text view on each tick.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 原生互动广告视图
 */
public class NativeInteractionAdView extends AbstractBannerAd {

    /**
     * Looked up once in the constructor. getClickView and getActionTextView both return this same
     * view, so it is null when the layout has no ad_btn.
     */
    private TextView adButton;

    public NativeInteractionAdView(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);

    // Both animated views are optional: each animation starts only if its view is found, so a
    // layout without them still constructs.
    View lightView = bannerContainer.findViewById(R.id.light_bg);

    if(lightView != null){
        // With pivots at 0.5 relative to self, the view spins about its own centre. One full turn
        // takes 3000 ms and repeats forever, and the linear interpolator keeps the speed constant
        // across turns.
        RotateAnimation rotateAnimation = new RotateAnimation(
            0,360,
            Animation.RELATIVE_TO_SELF,0.5f,
            Animation.RELATIVE_TO_SELF,0.5f
        );

        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        lightView.startAnimation(rotateAnimation);
    }

    // 找到文字按钮所在控件
     adButton = bannerContainer.findViewById(R.id.ad_btn);
    if(adButton != null){
        // 创建一个缩放的动画对象（由0.7倍到1.05倍）
        ScaleAnimation scaleAnimation = new ScaleAnimation(
            0.7f, 1.05f,
            0.7f, 1.05f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        );
        // 设置动画播放重做模式
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // 设置动画执行次数（-1为无限循环）
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        // 设置动画加速二次减速插值器
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // 设置动画持续时间
        scaleAnimation.setDuration(200);
        // 给控件设置动画
        adButton.setAnimation(scaleAnimation);
        // 播放动画
        scaleAnimation.start();

    }


    }

    @Override
    public View getCloseView() {
        // Searched afresh on every call, so this returns null if the layout has no close_btn.
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getImageView() {
        // This style has no image view, so callers always get null.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        // Clicks are taken on the same button that shows the action text.
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The other getters look up ids inside this layout: light_bg, ad_btn, close_btn, ad_des,
        // banner_container, countdown_tv and native_interction_ad_tag.
        int layoutId = R.layout.yg_sdk_interction_style_5;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getBodyView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.ad_des);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Searches inside bannerContainer for a nested banner_container view, which is separate
        // from the field itself.
        ViewGroup group = bannerContainer.findViewById(R.id.banner_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // This style has no title view, so callers always get null.
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getTipsTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.countdown_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initBannerView() {
        long startTime = System.currentTimeMillis();
        // Passes the current countdown view, which may be null, to the listener; the updater
        // checks for null before writing text.
        setBannerListener(new CountdownTextUpdater(getTipsTextView()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getBannerStyle() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public TextView getActionTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = adButton;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image is looked up by id on each call.
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * update button text
     */
    @Override
    public void setNativeDate(NativeAdData<?> buttonText) {
        long startTime = System.currentTimeMillis();
        // The base class processes the data first. The button text is replaced only when the
        // description is longer than 2 characters, so a description such as "OK" leaves the
        // layout's own text in place.
        super.setNativeDate(buttonText);
        String description = buttonText.getDescription();
        if (adButton != null && description != null && description.length() > 2) {
            // The description goes through a regular-expression replacement before the trailing
            // newline is trimmed.
            String replace = buttonText.getDescription().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // remove trailing newline
            if (replace.lastIndexOf("\n") == replace.length() - 1) {
                // For example, "Open\n" has length 5 with its newline at index 4, so it becomes
                // "Open". Only one trailing newline is removed.
                replace = replace.substring(0, replace.length() - 1);
            }
            adButton.setText(replace);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139274L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Countdown listener that holds its TextView through CountdownCallback and renders each tick's
     * remaining time into it.
     */
    public static class CountdownTextUpdater extends CountdownCallback {
        public CountdownTextUpdater(TextView countdownTextView) {
            super(countdownTextView);
        }

        @Override
        public void updateCountdown(int remainTime) {
            long startTime = System.currentTimeMillis();
            final TextView tv = getTextView();
            if (tv != null) {
                // The template is formatted with remainTime and the result is parsed as HTML, so
                // markup in the template is shown styled.
                tv.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainTime)));
            }
            // Once the count goes negative, the view is handed to ViewRemover.remove. On that same
            // tick, text has already been written above.
            if (remainTime < 0) {
                ViewRemover.remove(tv);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717729139273L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
