package com.drateno.sdk.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class Drateno4GameSplashActivity extends Activity {

    private final static String TAG = Drateno4GameSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before any content view is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent activityIntent = new Intent();
        // The target is named by this application's package and a class string; if no such activity
        // is installed, startActivity throws ActivityNotFoundException.
        activityIntent.setClassName(getPackageName(), "com.drateno.android.sdk.view.Yodo1SplashActivity");
        startActivity(activityIntent);

        Log.d(TAG, "========onCreate==========");
    }

}
