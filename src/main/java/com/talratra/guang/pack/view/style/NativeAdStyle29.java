/*
 * Binds the style-29 layout to BaseNativeAdView. Each getter looks up its view by id inside
 * bannerContainer, and initListener installs a BannerImageRenderer on the image frame. The four
 * setters write the download app's details straight into their text views.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.BannerImageRenderer;
import unnamed.BaseNativeAdView;

/**
 * Native style 29: image, title, body and button, with the download app's version, developer,
 * privacy and permission details that the ad source hands over.
 */
public class NativeAdStyle29 extends BaseNativeAdView {
    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public void initListener() {
        // The renderer gets the image frame from getBannerContainer, so it draws inside fl_ad_img
        // and not across the whole banner.
        setListener(new BannerImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Views are looked up on every call, not cached, so bannerContainer must already hold the
        // inflated layout.
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getClickView() {
        // The click view and the action text view are the same button, so a tap on the button's
        // text counts as the ad click.
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        return bannerContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getActionTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    /**
     * Each of these setters casts its view to TextView and sets the given text as is.
     */
    public void setVersionName(String versionName) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_version)).setText(versionName);
    }

    public void setAuthorName(String authorName) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_author)).setText(authorName);
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_privacy)).setText(privacyAgreement);
    }

    /**
     * The permissions URL is shown as plain text; nothing here opens it.
     */
    public void setPermissionsUrl(String permissionsUrl) {
        ((TextView) bannerContainer.findViewById(R.id.tv_app_permissions)).setText(permissionsUrl);
    }
}
