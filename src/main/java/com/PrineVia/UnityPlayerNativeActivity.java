/*
 * Hosts the Unity player inside a native activity and lays Google Mobile Ads over it. onCreate
 * builds the player, makes its view the content view, starts loading two interstitials, and then
 * calls AdMob, which adds a banner in a layout on top of the player. Each ad method posts its work
 * to the UI thread, so it can be called from other threads. Each interstitial method shows its ad
 * only once the ad has loaded. Lifecycle, focus, configuration and key callbacks go to the
 * UnityPlayer and, once it exists, to the AdView.
 */
package com.PrineVia;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity
{
	    /**
	     * The player's view becomes the content view, and every lifecycle override passes the
	     * event on to the player.
	     */
	    protected UnityPlayer mUnityPlayer;
	    /**
	     * Null until the task posted by AdMob runs on the UI thread, which is why the lifecycle
	     * methods check it before use.
	     */
	    AdView mAdView;
	    LinearLayout layout;
		/**
		 * Reloaded after each close, so it can be shown any number of times.
		 */
		private InterstitialAd interstitialAPP;
		/**
		 * Finishes the activity when closed, so it serves only the exit path.
		 */
		private InterstitialAd interstitialAPPExit;

		/**
		 * The one request built in onCreate is reused for every interstitial load, both the first
		 * loads and the reloads.
		 */
		AdRequest adRequest;
	    @Override protected void onCreate (Bundle savedInstanceState)
	    {
	        // Window features must be requested before content is added, so this call comes before
	        // super.onCreate and setContentView.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        super.onCreate(savedInstanceState);

			
			// Passing null stops the native activity from taking the window surface, which leaves
			// it to the player's view.
			getWindow().takeSurface(null);
	        setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
	        getWindow().setFormat(PixelFormat.RGB_565);

	        mUnityPlayer = new UnityPlayer(this);
	        // The setting defaults to true, so fullscreen applies unless the player settings turn
	        // it off.
	        if (mUnityPlayer.getSettings ().getBoolean ("hide_status_bar", true))
	            getWindow ().setFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                                   WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        
	        
	        // The GLES mode falls back to 1 when the setting is absent.
	        mUnityPlayer.init (mUnityPlayer.getSettings ().getInt ("gles_mode", 1), false);
	       
	        View playerView = mUnityPlayer.getView();
		    setContentView(playerView);
			// Focus goes to the player view so that key events reach it.
			playerView.requestFocus();
			interstitialAPP = new InterstitialAd(this);
			interstitialAPP.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

			interstitialAPPExit = new InterstitialAd(this);
			interstitialAPPExit.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
			adRequest = new AdRequest.Builder().build();
			
			interstitialAPP.loadAd(adRequest);
			interstitialAPPExit.loadAd(adRequest);

			// Reloading on close keeps an ad ready for the next call to ShowAd, reklame or
			// moreApps.
			interstitialAPP.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					interstitialAPP.loadAd(adRequest);

				}
			});
	        
	        // The exit path closes the activity only when this ad is dismissed. If the exit ad
	        // never loaded, ShowAdOnExit shows nothing and the activity stays open.
	        interstitialAPPExit.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					finish();

				}
			});
			
			AdMob();

	    }
	    	
	    /**
	     * Uses mAdView without a null check, so AdMob's task must have run first. The banner is
	     * loaded only here, so it stays empty until this is called, and each call sends a new
	     * request.
	     */
	    void ShowAdMob()
		{
	    	 UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	             public void run() {
	            	 mAdView.loadAd(new AdRequest.Builder().build());
					 mUnityPlayer.getView().setVisibility(View.GONE);

	            	 mUnityPlayer.getView().setVisibility(View.VISIBLE);
		             mAdView.setVisibility(View.VISIBLE);	       	
	             }});
		}
		/**
		 * Hides the banner without destroying it, and ShowAdMob makes it visible again.
		 */
		void HideAdMob()
		{
		 UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
             public void run() {
            	 mAdView.setVisibility(View.GONE);       	             
             }});
		}
	    /**
	     * Adds a full-size LinearLayout on top of the existing content, then places a BANNER-sized
	     * AdView in it with wrap-content size and top gravity.
	     */
	    public void AdMob()
		{

	    	 UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	             public void run() {
	     	        layout=new LinearLayout(UnityPlayer.currentActivity); 
	     	        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
	     	        		LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

	     	       params.gravity = Gravity.BOTTOM;
	     	     LinearLayout.LayoutParams bannerParams = new LinearLayout.LayoutParams(
       	        		LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

       	       bannerParams.gravity = Gravity.TOP;  	 
	     	    
	     	     UnityPlayer.currentActivity.addContentView(layout, new ViewGroup.LayoutParams(params));
	     	        
	   
	     	        
	     	     mAdView = new AdView(UnityPlayer.currentActivity);
	   		    mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
	   		    mAdView.setAdSize(AdSize.BANNER);	 
	   		    layout.addView(mAdView.getRootView(), bannerParams);

	   		 mUnityPlayer.getView().setVisibility(View.GONE);
	   		 mUnityPlayer.getView().setVisibility(View.VISIBLE);
             mAdView.setVisibility(View.VISIBLE);	       	
             
           
	             }});
		} 
	   
	    @Override protected void onDestroy ()
	    {
	        // The guard covers a destroy that happens before AdMob's task has created the banner.
	        if (mAdView != null) {
	            mAdView.destroy();
	        }
	        super.onDestroy();
	        mUnityPlayer.quit();       
	    }
		/**
		 * Does nothing if the exit ad has not finished loading.
		 */
		public void ShowAdOnExit()
		{
			 UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	                public void run() {
	               	   if (interstitialAPPExit.isLoaded()) {
	           			    interstitialAPPExit.show();
	           			  }

	                }});
			
		
		    
		}
	    // Pause Unity
	    @Override protected void onPause()
	    {
	        super.onPause();
	        mUnityPlayer.pause();
	       // When the activity is finishing, the player is also quit here and not only in
	       // onDestroy.
	       if (isFinishing())
	            mUnityPlayer.quit();
	        if (mAdView != null) {
	            mAdView.pause();
	        }
        
	    }
	 
	    // Resume Unity
	    @Override protected void onResume()
	    {
	        super.onResume();
	   	                // The banner resumes before the player, the reverse of the order in
	   	                // onPause.
	   	                if (mAdView != null) {
	   	            mAdView.resume();
	   	             }    
	        mUnityPlayer.resume();
	    }
	    public void reklame()
		{
			  UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	                public void run() {
	               	    if (interstitialAPP.isLoaded()) {
	           			    interstitialAPP.show();
	           			  }
	                }});
		}
		/**
		 * Behaves the same as reklame and moreApps: all three show interstitialAPP only when it
		 * has loaded.
		 */
		public void ShowAd()
		{
			  UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	                public void run() {
	               	    if (interstitialAPP.isLoaded()) {
	           			    interstitialAPP.show();
	           			  }
						  
						  
						  
	                }});
		}
	    public void moreApps()
		{
			  UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
	                public void run() {
	               	    if (interstitialAPP.isLoaded()) {
	               	    	interstitialAPP.show();
	           			  }
	                }});
		}
	   
	 
	    @Override public void onConfigurationChanged(Configuration newConfig) {
	        super.onConfigurationChanged(newConfig); 
	        mUnityPlayer.configurationChanged(newConfig);
	    }
	    
	    @Override public void onWindowFocusChanged(boolean hasFocus) {
	        super.onWindowFocusChanged(hasFocus);
	        mUnityPlayer.windowFocusChanged(hasFocus);
	    }
	    
	    // Multiple-key events go straight to UnityPlayer
	    @Override public boolean dispatchKeyEvent(KeyEvent event) {
	        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
	            return mUnityPlayer.onKeyMultiple(event.getKeyCode(), event.getRepeatCount(), event);
	        return super.dispatchKeyEvent(event);
	    }
}
