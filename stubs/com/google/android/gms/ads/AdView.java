// Stand-in for the Mobile Ads SDK's banner, which no registry serves: a View of its AdSize that a
// loaded ad paints one solid colour, there being no ad service here.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String adUnitId) {}
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public void loadAd(AdRequest request) { setBackgroundColor(Color.rgb(255, 160, 0)); }
    public void pause() {}
    public void resume() {}
    public void destroy() {}

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
