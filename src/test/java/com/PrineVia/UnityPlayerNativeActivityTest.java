package com.PrineVia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
    private UnityPlayerNativeActivity launch() {
        return Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
    }

    private String unityLog() {
        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            calls.append(item.msg).append('\n');
        return calls.toString();
    }

    @Test
    public void startLaunchesThePlayerWithTheBannerOverIt() {
        UnityPlayerNativeActivity activity = launch();

        assertSame(activity, UnityPlayer.currentActivity);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(unityLog().startsWith("init 1 false"));
        View playerView = activity.mUnityPlayer.getView();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(playerView, content.getChildAt(0));
        assertTrue(playerView.hasFocus());
        assertSame(activity.mAdView, activity.layout.getChildAt(0));
        assertSame(activity.layout, content.getChildAt(1));
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(50 * density), activity.mAdView.getHeight());
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAPP").isLoaded());
        assertTrue(ReflectionHelpers.<InterstitialAd>getField(activity, "interstitialAPPExit").isLoaded());
    }
}
