// Stand-in for the Mobile Ads SDK's interstitial: a full-screen view that a tap closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public final class InterstitialAd {
	private final Activity activity;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.activity = (Activity) context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Marked loaded at once; the SDK loads asynchronously.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		View ad = new View(activity);
		ad.setBackgroundColor(Color.MAGENTA);
		ad.setOnClickListener(view -> {
			((ViewGroup) view.getParent()).removeView(view);
			listener.onAdClosed();
		});
		// The SDK shows its own activity, not a content view.
		activity.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
