/*
 * Checks that ExitActivity shows the exit message and finishes itself three seconds after setup,
 * advancing the main looper in two steps on either side of the 3000 ms mark.
 */
package com.free.bitcoin.miner.pro.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bitcoin.miner.claim.free.btc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void showsExitLayoutAndFinishesThreeSecondsLater() {
        ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The message is taken to be the first child of the layout's root group; the cast fails if
        // the layout order changes.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.exit_message), message.getText().toString());

        // 2900 ms is just short of the delay, so the activity must still be open; the next 200 ms
        // brings the total to 3100 ms, past 3000, and finish must have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(activity.isFinishing());
    }
}
