/*
 * Robolectric tests that start AppActivity through the launcher intent, then check the banner's
 * place and pixel size over the game view, the static banner-size getters at xhdpi, interstitials
 * launched from a background thread showing once, closing on a tap and showing again, and that
 * destroying the activity empties the banner and lets the activity be collected.
 */
package com.renterel.dualtris;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import java.lang.ref.WeakReference;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	/** Starts the activity that the launcher intent names, as Android does. */
	private static ActivityController<AppActivity> start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails if the manifest's launcher entry names another activity.
		assertEquals(AppActivity.class, Class.forName(launch.getComponent().getClassName()));
		return Robolectric.buildActivity(AppActivity.class, launch).setup();
	}

	private static ViewGroup content(AppActivity activity) {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	public void startsFromLauncherWithBannerOverGame() throws Exception {
		AppActivity activity = start().get();
		// Runs work queued on the main thread before the views are checked.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup content = content(activity);
		// Child 0 is the game view set by Cocos2dxActivity; the banner is added after it, so the
		// FrameLayout draws it on top.
		assertEquals(2, content.getChildCount());
		AdView banner = (AdView) content.getChildAt(1);
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
				((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals(AdSize.BANNER.getWidthInPixels(activity), banner.getWidth());
		assertEquals(AdSize.BANNER.getHeightInPixels(activity), banner.getHeight());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void tellsBannerSizeInPixels() throws Exception {
		start();
		// xhdpi has density 2, so the 320 by 50 dp banner gives 640 by 100 pixels.
		assertEquals(640, AppActivity.getAdBannerWidthPhysicalPixels());
		assertEquals(100, AppActivity.getAdBannerHeightPhysicalPixels());
	}

	/** Calls launchInterstitial from another thread, as game code does, then runs the main looper. */
	private static void launchFromGame() throws Exception {
		Thread game = new Thread(AppActivity::launchInterstitial);
		game.start();
		// Joining first means the call has finished before the looper runs whatever it posted.
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsInterstitialAndReloadsItWhenClosed() throws Exception {
		ViewGroup content = content(start().get());
		launchFromGame();
		assertEquals(3, content.getChildCount());
		View ad = content.getChildAt(2);
		// A launch while the ad is still up must add no second view.
		launchFromGame();
		assertEquals(3, content.getChildCount());
		ad.performClick();
		assertEquals(2, content.getChildCount());
		// Showing again after the close proves a new ad was loaded.
		launchFromGame();
		assertEquals(3, content.getChildCount());
	}

	@Test
	public void followsLifecycle() throws Exception {
		ActivityController<AppActivity> controller = start();
		AdView banner = (AdView) content(controller.get()).getChildAt(1);
		controller.pause().resume().pause().stop().destroy();
		assertEquals(0, banner.getChildCount());
		WeakReference<AppActivity> destroyed = new WeakReference<>(controller.get());
		// Dropping the test's own references leaves only references held by app code able to keep
		// the destroyed activity alive.
		controller = null;
		banner = null;
		System.gc();
		assertEquals(null, destroyed.get());
	}
}
