/*
 * Checks BindingUtil's inflate and bind. The binding's fields must be the views found by id, bind
 * on the root must return the same binding, and clicks must reach the handler set on it. A view
 * not inflated from a tagged layout must be refused.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.bitcoin.miner.claim.free.btc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingUtilTest {

    @Test
    public void inflatedLayoutGivesItsBindingWithViewsInTheirSlotsAndClicksReachTheHandler() {
        // Inflated under AppTheme so the layout's themed attributes resolve.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FragmentHomeBinding binding = BindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_home, null);

        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.txtCurrentBalance), binding.balanceText);
        assertSame(root.findViewById(R.id.adView), binding.adView);
        // The same object comes back, not a second binding for the same root.
        assertSame(binding, BindingUtil.bind(root));

        final List<View> clicked = new ArrayList<>();
        // HomeClickHandler is an inner class, so it needs a HomeFragment instance.
        binding.setHandler(new HomeFragment().new HomeClickHandler() {
            @Override
            public void onButtonClick(View view) {
                clicked.add(view);
            }
        });
        binding.miningLayout.performClick();
        binding.leaderAnimation.performClick();
        // Two clicks arrive in order, each carrying the view that was clicked.
        assertEquals(2, clicked.size());
        assertSame(binding.miningLayout, clicked.get(0));
        assertSame(binding.leaderAnimation, clicked.get(1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewWithoutLayoutTagHasNoBinding() {
        BindingUtil.bind(new View(RuntimeEnvironment.getApplication()));
    }
}
