// Stand-in for the MoPub SDK's MoPubView (com.mopub:mopub-sdk-banner, an ad service these machines cannot reach):
// a plain view whose load succeeds at once with a visible placeholder naming the ad unit, and which reports the
// load and taps to its BannerAdListener as the SDK does.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    public enum MoPubAdSize {
        MATCH_VIEW(-1),
        HEIGHT_50(50),
        HEIGHT_90(90),
        HEIGHT_250(250),
        HEIGHT_280(280);

        private final int heightDp;

        MoPubAdSize(int heightDp) {
            this.heightDp = heightDp;
        }
    }

    private BannerAdListener bannerAdListener;
    private String adUnitId;
    private MoPubAdSize adSize = MoPubAdSize.MATCH_VIEW;

    public MoPubView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (bannerAdListener != null) {
                bannerAdListener.onBannerClicked(this);
            }
        });
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.bannerAdListener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Reports onBannerLoaded before loadAd returns, while the SDK reports a network load later;
     * onBannerFailed, onBannerExpanded and onBannerCollapsed are never called here.
     */
    public void loadAd() {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad " + adUnitId);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        int height = adSize.heightDp < 0 ? LayoutParams.MATCH_PARENT
                : Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        if (bannerAdListener != null) {
            bannerAdListener.onBannerLoaded(this);
        }
    }

    public void destroy() {
        removeAllViews();
        bannerAdListener = null;
    }
}
