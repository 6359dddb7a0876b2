/*
 * Checks that BaseFragmentActivity drives its private lifecycleHelper, a FragmentPresenter, from
 * the activity lifecycle. The helper is read by reflection after create(), when it must report not
 * started. It must report started after start() and not started again after stop().
 */
package com.free.bitcoin.miner.pro.basekiiputils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FragmentPresenter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /**
     * A public static subclass gives Robolectric a concrete activity class to build; it adds
     * nothing to the base class.
     */
    public static class PresentedActivity extends BaseFragmentActivity {
    }

    @Test
    public void presenterStartsAndStopsWithTheActivity() throws Exception {
        ActivityController<PresentedActivity> controller = Robolectric.buildActivity(PresentedActivity.class).create();
        // The field is looked up by name, so renaming it or changing its type breaks this test
        // only when it runs, not when it compiles.
        Field field = BaseFragmentActivity.class.getDeclaredField("lifecycleHelper");
        field.setAccessible(true);
        FragmentPresenter presenter = (FragmentPresenter) field.get(controller.get());
        assertFalse(presenter.isStarted());

        // The controller moves the activity through onStart, and then onStop, in order; the
        // presenter's flag must follow each step.
        controller.start();
        assertTrue(presenter.isStarted());
        controller.stop();
        assertFalse(presenter.isStarted());
    }
}
