// Stand-in for the Unity engine's player, which no registry serves: a FrameLayout, the view the
// game renders into. Each call that reaches the engine is logged under the tag "Unity".
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    private final Bundle settings = new Bundle();

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity)
            currentActivity = (Activity) context;
        // The engine takes the game's key input.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public Bundle getSettings() { return settings; }
    public View getView() { return this; }
    public void init(int glesMode, boolean trueColor) { Log.i("Unity", "init " + glesMode + " " + trueColor); }
    public void pause() { Log.i("Unity", "pause"); }
    public void resume() { Log.i("Unity", "resume"); }
    public void quit() { Log.i("Unity", "quit"); }
    public void configurationChanged(Configuration config) { Log.i("Unity", "configurationChanged " + config); }
    public void windowFocusChanged(boolean hasFocus) { Log.i("Unity", "windowFocusChanged " + hasFocus); }

    @Override public boolean onKeyMultiple(int keyCode, int count, KeyEvent event) {
        Log.i("Unity", "onKeyMultiple " + keyCode + " " + count + " " + event);
        return true;
    }
}
