/*
 * Relays the lifecycle callbacks of one MoPubView to the owning RecycledMopubBannerLayout. Load,
 * failure and click each send the matching AdEvent to the layout's optional action listener. After
 * a load, the banner is moved into the layout; after a failure, this listener is unregistered from
 * the view and the banner is destroyed. Expand and collapse only check their argument.
 */
package com.bravebex.money.mediation.banners;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import offers.model.AdEvent;

import kotlin.Unit;

public final class BannerAdListenerImpl implements MoPubView.BannerAdListener {
    final MoPubView view;
    final RecycledMopubBannerLayout layout;
    final String unitId;

    BannerAdListenerImpl(MoPubView view, RecycledMopubBannerLayout layout, String unitId) {
        this.view = view;
        this.layout = layout;
        this.unitId = unitId;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        Function1<AdEvent, Unit> onAdActionListener = layout.getOnAdActionListener();
        if (onAdActionListener != null) {
            onAdActionListener.invoke(AdEvent.LoadEvent.INSTANCE);
        }
        // Runs after the load event is reported, so the listener sees the event before setAdView
        // removes the old children and attaches this banner.
        layout.setAdView(banner);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        Function1<AdEvent, Unit> onAdActionListener = layout.getOnAdActionListener();
        if (onAdActionListener != null) {
            onAdActionListener.invoke(AdEvent.FailEvent.INSTANCE);
        }
        // Unregistered before destroy, so this listener is no longer attached to the view being
        // torn down.
        view.setBannerAdListener(null);
        banner.destroy();
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        Function1<AdEvent, Unit> onAdActionListener = layout.getOnAdActionListener();
        if (onAdActionListener != null) {
            onAdActionListener.invoke(AdEvent.ClickEvent.INSTANCE);
        }
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerExpanded(MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
    }

    @Override // com.mopub.mobileads.MoPubView.BannerAdListener
    public void onBannerCollapsed(MoPubView banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
    }
}
