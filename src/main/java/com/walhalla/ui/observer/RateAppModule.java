/*
 * Lifecycle observer that reads a launch counter from the default shared preferences once, when it
 * is built, and checks it on every start. Only a stored value of exactly 1 triggers the prompt.
 * The value is then raised to 2, and the dialog's positive button opens the app's store page: in a
 * store app if one handles market links, otherwise as a web page. Nothing in this class moves the
 * count from 0 to 1.
 */
package com.walhalla.ui.observer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.walhalla.eysenck_iq_test.R;

import unnamed.IntentUtils;

/**
 * Asks once to rate the app, on the start after the launch count reached 1.
 */
public class RateAppModule implements LifecycleObserver {
    /**
     * Preference key for the counter; this class only ever writes 2 to it.
     */
    public static final String KEY = "rate_launch_count_";
    public final Activity activity;
    public final SharedPreferences preferences;
    public int launchCount;

    public RateAppModule(Activity activity) {
        this.activity = activity;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        launchCount = preferences.getInt(KEY, 0);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Saving 2 before the dialog appears means a dismissed or ignored dialog never comes back;
        // apply writes asynchronously.
        if (launchCount == 1) {
            launchCount = 2;
            preferences.edit().putInt(KEY, launchCount).apply();
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.action_rate_app)
                    .setMessage(R.string.rate_app_message)
                    .setPositiveButton(android.R.string.yes, (dialog, which) -> rate())
                    .setNegativeButton(R.string.rate_later, null)
                    .show();
        }
    }

    private void rate() {
        String appPackageName = activity.getPackageName();
        try {
            // ActivityNotFoundException means no app handles market links, so the web address is
            // opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException e) {
            IntentUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + appPackageName);
        }
    }
}
