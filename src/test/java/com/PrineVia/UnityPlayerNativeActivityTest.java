/*
 * Robolectric tests that take UnityPlayerNativeActivity through its lifecycle and check its
 * window, view tree, banner, interstitials and engine calls. The engine calls are read back from
 * the stub player's "Unity" log, and the ads from the stub dialogs they open.
 */
package com.PrineVia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
    /**
     * setup() runs create, start, postCreate, resume and visible, so each test begins with a
     * resumed, laid-out activity. It must be declared before game, because the stub UnityPlayer
     * sets currentActivity only when the activity builds it.
     */
    private final ActivityController<UnityPlayerNativeActivity> controller =
            Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
    // The game's scripts reach the activity this way.
    private final UnityPlayerNativeActivity game = (UnityPlayerNativeActivity) UnityPlayer.currentActivity;

    /**
     * Ends each "Unity" message with a newline so a call sequence compares as one string, e.g.
     * "pause\nresume\n"; tests needing an exact sequence clear the log first.
     */
    private String unityLog() {
        String calls = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            calls += item.msg + "\n";
        return calls;
    }

    /**
     * Dialog delivers its dismiss listener as a queued message, so the stub's onAdClosed runs only
     * once the main looper idles.
     */
    private void close(Dialog ad) {
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startLaunchesThePlayerWithTheBannerOverIt() {
        assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(unityLog().startsWith("init 1 false\n"));
        ViewGroup content = game.findViewById(android.R.id.content);
        // Player first and banner layout second in the content view, so the banner draws over the
        // player.
        assertSame(game.mUnityPlayer.getView(), content.getChildAt(0));
        assertTrue(game.mUnityPlayer.getView().hasFocus());
        assertSame(game.layout, content.getChildAt(1));
        assertSame(game.mAdView, game.layout.getChildAt(0));
        // AdSize.BANNER is 50 dp; the stub measures round(50 × density), e.g. 50 px at density
        // 1.0.
        assertEquals(Math.round(50 * game.getResources().getDisplayMetrics().density), game.mAdView.getHeight());
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(game, "interstitialAPP").isLoaded());
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(game, "interstitialAPPExit").isLoaded());
    }

    @Test
    public void bannerHidesAndShowsFromTheGamesThread() throws InterruptedException {
        game.HideAdMob();
        assertEquals(View.GONE, game.mAdView.getVisibility());
        // A script calls ShowAdMob off the main thread; the change appears only after idling, so
        // it must be posted to the UI thread.
        Thread script = new Thread(game::ShowAdMob);
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, game.mAdView.getVisibility());
        // The stub paints a ColorDrawable only in loadAd, so this shows the banner was loaded.
        assertTrue(game.mAdView.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void interstitialShowsOncePerLoadAndClosingLoadsTheNext() {
        game.ShowAd();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // show() clears isLoaded, so while the ad is open these calls must open no second dialog.
        game.reklame();
        game.moreApps();
        assertSame(ad, ShadowDialog.getLatestDialog());
        // Closing reloads, so the next call opens a fresh dialog.
        close(ad);
        game.reklame();
        Dialog next = ShadowDialog.getLatestDialog();
        assertNotSame(ad, next);
        close(next);
        game.moreApps();
        assertNotSame(next, ShadowDialog.getLatestDialog());
        assertFalse(game.isFinishing());
    }

    @Test
    public void exitAdFinishesTheActivityOnlyWhenClosed() {
        game.ShowAdOnExit();
        Dialog ad = ShadowDialog.getLatestDialog();
        // A repeat exit call while the exit ad is open opens nothing.
        game.ShowAdOnExit();
        assertSame(ad, ShadowDialog.getLatestDialog());
        assertFalse(game.isFinishing());
        close(ad);
        assertTrue(game.isFinishing());
    }

    @Test
    public void lifecycleReachesThePlayerAndQuitsItOnlyWhenFinishing() {
        ShadowLog.clear();
        controller.pause().resume();
        game.finish();
        controller.pause().stop().destroy();
        // The earlier non-finishing pause must not quit; after finish, stop and destroy each log
        // quit.
        assertEquals("pause\nresume\npause\nquit\nquit\n", unityLog());
    }

    @Test
    public void configurationFocusAndMultipleKeysReachThePlayer() {
        ShadowLog.clear();
        Configuration landscape = new Configuration(game.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The same instance proves the activity was not recreated for the new orientation.
        assertSame(game, controller.get());
        controller.windowFocusChanged(false);
        // This constructor makes an ACTION_MULTIPLE event with key code 0 and count 0, hence
        // "onKeyMultiple 0 0".
        KeyEvent multiple = new KeyEvent(0, "x", 0, 0);
        assertTrue(game.dispatchKeyEvent(multiple));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        String log = unityLog();
        assertTrue(log, log.startsWith("configurationChanged ") && log.contains(" land "));
        // The ACTION_DOWN key must add nothing, so the multiple-key entry stays last.
        assertTrue(log, log.endsWith("\nwindowFocusChanged false\nonKeyMultiple 0 0 " + multiple + "\n"));
    }
}
