/*
 * Hosts a MoPub banner view and reports its events through an optional AdEvent listener. loadAd
 * unregisters and destroys the current banner, then starts loading a new HEIGHT_250 banner with a
 * BannerAdListenerImpl attached. The new view is added as a child only when that listener's load
 * callback calls setAdView, which first removes every child. hide and show toggle the visibility
 * of this layout itself.
 */
package com.bravebex.money.mediation.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bravebex.extension.lockscreen.R;
import com.mopub.mobileads.MoPubView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import offers.model.AdEvent;

import app.ui.visibility.ViewVisibilityUtils;

import kotlin.Unit;

public final class RecycledMopubBannerLayout extends FrameLayout {
    private MoPubView adView;
    private Function1<? super AdEvent, Unit> onAdActionListener;

    public RecycledMopubBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        inflateLayout(context);
    }

    private final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.recycled_mopub_banner, this, true);
    }

    public final void setAdView(MoPubView adView) {
        Intrinsics.checkNotNullParameter(adView, "adView");
        // Removes every child, including the views inflateLayout added, and drops the old
        // reference; destroying a banner is left to loadAd or destroyAdView.
        clearAdView();
        this.adView = adView;
        addView(adView);
    }

    public final void loadAd(String unitId) {
        Intrinsics.checkNotNullParameter(unitId, "unitId");

        // The old banner's listener is unregistered before destroy, so its BannerAdListenerImpl is
        // detached during teardown.
        MoPubView currentAdView = this.adView;
        if (currentAdView != null) {
            currentAdView.setBannerAdListener(null);
        }
        MoPubView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }

        MoPubView newAdView = new MoPubView(getContext());
        newAdView.setFocusableInTouchMode(true);
        newAdView.setFocusable(true);
        newAdView.setBannerAdListener(new BannerAdListenerImpl(newAdView, this, unitId));
        newAdView.setAdUnitId(unitId);
        newAdView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_250);
        newAdView.loadAd();
        // Stored right away even though it is not a child yet, so a later loadAd or destroyAdView
        // can still reach it.
        this.adView = newAdView;
    }

    public final void clearAdView() {
        removeAllViews();
        this.adView = null;
    }

    /**
     * Destroys the current banner but keeps the reference and leaves the view in the layout; a
     * later loadAd calls destroy on it again.
     */
    public final void destroyAdView() {
        MoPubView subview = this.adView;
        if (subview != null) {
            subview.destroy();
        }
    }

    public final void hide() {
        ViewVisibilityUtils.hide(this);
    }

    public final void show() {
        ViewVisibilityUtils.show(this);
    }

    public final Function1<AdEvent, Unit> getOnAdActionListener() {
        return (Function1<AdEvent, Unit>) this.onAdActionListener;
    }

    public final void setOnAdActionListener(Function1<? super AdEvent, Unit> listener) {
        this.onAdActionListener = listener;
    }
}
