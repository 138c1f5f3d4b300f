// Stand-in for the Mobile Ads SDK, which no registry serves: what an ad tells its app.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}
}
