/*
 * Static entry points for the game's script. agreeUserPolicy stores consent and runs App's full
 * SDK init at once. The ad calls move to the UI thread and reach the ADIml of the activity that
 * AppActivity stored in the shared activity field.
 */
package com.evnelia.color.pixel.digit.utils;

import android.content.Context;

import com.evnelia.color.pixel.digit.App;
import com.evnelia.color.pixel.digit.BuildConfig;

import org.cocos2dx.javascript.AppActivity;

/**
 * The static methods the game's JavaScript calls by reflection.
 */
public class ReflectUtils {
    /**
     * The running game screen, set in AppActivity.onCreate.
     */
    public static AppActivity activity;

    public static boolean isTest() {
        return BuildConfig.DEBUG;
    }

    /**
     * The user accepted the policy: saved for the next start, and the full init runs now.
     */
    public static void agreeUserPolicy() {
        // apply updates the in-memory flag at once and writes it to disk in the background; App
        // reads it on the next start to choose the full init over the pre-init.
        App.getApp().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putBoolean("agreeUserPolicy", true).apply();
        App.getApp().initUmeng();
    }

    /**
     * activity must already be set by AppActivity.onCreate; a call before that throws
     * NullPointerException when the task dereferences it.
     */
    public static void showVideoAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.ad.showVideoAD();
            }
        });
    }

    public static void showInterAD() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.ad.showInterAD();
            }
        });
    }
}
