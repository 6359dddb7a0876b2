/*
 * Starts the app at SplashActivity under Robolectric and follows it through at most five screens,
 * printing each activity's simple class name and then the visible, non-empty texts in its view
 * tree. start builds each activity, lets two seconds of main-looper time pass so delayed work
 * runs, prints the screen, then builds the activity named by the intent the current one started.
 * printTexts walks the views depth first.
 */
package com.free.bitcoin.miner.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.bitcoin.miner.pro.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app from its launcher activity and prints each activity it goes through with the
 * texts on its screen. Not part of the test run: README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // An installed app is signed; LoginActivity's FacebookHelper hashes the signature.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature("308201")};
        // setup() runs create, start and resume and makes the window visible, so the first layout
        // exists before any idling.
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The walk ends after five screens, or as soon as a screen started nothing and activity
        // became null.
        for (int step = 0; step < 5 && activity != null; step++) {
            // Two simulated seconds let delayed posts, such as a splash timer, run before the
            // screen is read and its next start is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("== " + activity.getClass().getSimpleName());
            printTexts(activity.getWindow().getDecorView());
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The new activity is built with the started intent so its extras reach it; asSubclass
            // throws ClassCastException if the named class is not an Activity.
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void printTexts(View view) {
        // isShown leaves out hidden views and views under a hidden parent.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
