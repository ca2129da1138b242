/*
 * Hosts the Cocos2d-x game and lays ads over it. onCreate adds a banner pinned above the game view
 * and prepares a full-screen interstitial whose listener loads a new ad each time one is closed.
 * Static methods let game code show that interstitial and read the banner's pixel size through
 * static references set in onCreate. The pause, resume and destroy callbacks pass the activity
 * lifecycle on to the banner, and onDestroy clears the static references.
 */
package com.renterel.dualtris;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	private AdView _adView;
	/**
	 * Both dimensions wrap the content, so the frame is only as large as the banner; the gravity
	 * is set in onCreate.
	 */
	private FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, 
    	    FrameLayout.LayoutParams.WRAP_CONTENT);
	
	private final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdRequest adRequest = new AdRequest.Builder()
                                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                                    .addTestDevice("Test Device ID")
                                    .build();
	
	private static InterstitialAd interstitial;
	private static final String LOG_TAG = "interstitial";
	private static AppActivity _appActivity;
	
	private static Context _context = null;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The static methods below dereference this and _context, so they must not be called
        // before onCreate has run or after onDestroy.
        _appActivity = this;

		        // Places the banner at the top middle of the frame, over the game.
		        adParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

		        this._adView = new AdView(this);
		        this._adView.setAdSize(AdSize.BANNER);
		        this._adView.setAdUnitId(AD_UNIT_ID);

		        // Create an ad request. Check your logcat output for the hashed device ID to
		        // get test ads on a physical device.
		        AdRequest adRequest = new AdRequest.Builder()
		                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		                .addTestDevice("Test Device ID")
		                .build();
		        
		        // Start loading the ad in the background.
		        this._adView.loadAd(adRequest);
		        
		        // The game shows through around the banner.
		        this._adView.setBackgroundColor(Color.TRANSPARENT);
		        
		        // addContentView adds the banner next to the content view that is already set
		        // instead of replacing it, so the game view stays underneath.
		        addContentView(this._adView, adParams);
		        
		        
		        _context = this;
		        
		        interstitial = new InterstitialAd(this);
		        interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		        // Reloading on close means the next launchInterstitial call can find a loaded ad.
		        interstitial.setAdListener(new AdListener() {
		            @Override
		            public void onAdClosed() {
		            	AppActivity.loadMyInterstitial();
		            }
		        });
		        
		        // Starts the first load, so a show is possible once it finishes.
		        loadMyInterstitial();
        
    }
    
    
    public static void launchInterstitial(){
		Activity activity =(Activity)_context;
		
		// Callers such as the game loop may not be on the UI thread, so the show is posted to it.
		activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
				// If no ad has finished loading, the call does nothing and the show is not retried
				// later.
				if (interstitial.isLoaded()) {
		            interstitial.show();
		        }
            }
		});
	}
	
	public static void loadMyInterstitial(){
	    // Builds a new request on each call, with no test devices added.
	    interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	
	/**
	 * Maps the four known error codes to text, for example ERROR_CODE_NO_FILL to "No fill"; any
	 * other code gives an empty string.
	 */
	private String getErrorReason(int errorCode) {
	    String errorReason = "";
	    switch(errorCode) {
	    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
	        errorReason = "Internal error";
	        break;
	    case AdRequest.ERROR_CODE_INVALID_REQUEST:
	        errorReason = "Invalid request";
	        break;
	    case AdRequest.ERROR_CODE_NETWORK_ERROR:
	        errorReason = "Network Error";
	        break;
	    case AdRequest.ERROR_CODE_NO_FILL:
	        errorReason = "No fill";
	        break;
	    }
	    return errorReason;
	 }
    
    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        if (_adView != null) {
            _adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    protected void onResume() {
        super.onResume();
        if (_adView != null) {
            _adView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
    	_adView.removeAllViews();
        _adView.destroy();
        // Setting the field to null makes the checks in onPause and onResume skip the destroyed
        // banner.
        _adView = null;
        // Cleared unless a newer activity has set its own.
        if (_appActivity == this) {
        	_appActivity = null;
        	_context = null;
        	interstitial = null;
        }
        super.onDestroy();
        
    }
    
    public static int getAdBannerWidthPhysicalPixels(){
    	// The banner has a fixed size in density-independent units, so its pixel width depends on
    	// screen density; for example, its 320 dp width is 640 pixels at density 2.0.
    	return AdSize.BANNER.getWidthInPixels(_appActivity);
    }
    
    public static int getAdBannerHeightPhysicalPixels(){
    	return AdSize.BANNER.getHeightInPixels(_appActivity);
    }
    
}
