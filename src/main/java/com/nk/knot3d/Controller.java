/*
 * Application subclass that exposes itself and its context through static fields, creates an
 * AdmobAdManager at startup and tracks the foreground activity. It registers itself for activity
 * lifecycle callbacks and as an observer of the process lifecycle.
 */
package com.nk.knot3d;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.nk.knot3d.adManager.AdmobAdManager;

public class Controller extends Application implements Application.ActivityLifecycleCallbacks,LifecycleObserver {
    public static Context mContext;
    public static Controller instance;
    private Activity currentActivity = null;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Both statics are set before the AdmobAdManager is built. Controller.instance is passed
        // to it and would otherwise still be null at first launch.
        instance = this;
        registerActivityLifecycleCallbacks(this);

        new AdmobAdManager(Controller.instance, "hi");

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume, so it holds the most recently started or resumed activity;
        // no callback here clears it.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
