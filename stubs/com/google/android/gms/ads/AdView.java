// Stand-in for the Mobile Ads SDK's banner: a loaded ad is a plain bar of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		View ad = new View(getContext());
		ad.setBackgroundColor(Color.YELLOW);
		addView(ad, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
