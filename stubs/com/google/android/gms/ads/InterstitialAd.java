// Stand-in for the Mobile Ads SDK's full-screen ad, which no registry serves: every load succeeds,
// there being no ad service here, and show() opens a full-screen Dialog of one solid colour whose
// dismissal closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) { this.context = context; }

    public void setAdUnitId(String adUnitId) {}
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public void loadAd(AdRequest request) { loaded = true; }
    public boolean isLoaded() { return loaded; }

    public void show() {
        loaded = false;
        View ad = new View(context);
        ad.setBackgroundColor(Color.rgb(0, 120, 215));
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
    }
}
