/*
 * Opens WebDialog over a plain Activity and checks what it loads, its title while loading, its
 * four-button bar and how its WebViewClient routes links. ShadowWebView exposes the clients the
 * dialog installed, so the tests call onProgressChanged and shouldOverrideUrlLoading on them
 * directly.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebDialogTest {

    private WebDialog open(Activity activity, String url) {
        WebDialog.open(activity, url);
        // WebDialog.open hands back nothing, so the shown dialog is fetched as the latest one
        // Robolectric recorded.
        return (WebDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsThePageUnderATitleBarWithFourButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebDialog dialog = open(activity, "https://offers.example/1");
        ShadowWebView web = shadowOf(dialog.webView);

        assertTrue(dialog.isShowing());
        assertEquals("https://offers.example/1", web.getLastLoadedUrl());
        // Below 100 the title reads Loading...; at 100 it shows the loaded URL.
        web.getWebChromeClient().onProgressChanged(dialog.webView, 40);
        assertEquals("Loading...", dialog.title.getText().toString());
        web.getWebChromeClient().onProgressChanged(dialog.webView, 100);
        assertEquals("https://offers.example/1", dialog.title.getText().toString());

        // The bar is found by the view id 1 the dialog gives it. Child 2 reloads the page and
        // child 3 closes the dialog.
        LinearLayout bar = dialog.findViewById(1);
        assertEquals(4, bar.getChildCount());
        bar.getChildAt(2).performClick();
        assertEquals(1, web.getReloadInvocations());
        bar.getChildAt(3).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLinkThatIsNotHttpGoesToAnotherApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null URL makes the dialog load its default page.
        WebDialog dialog = open(activity, null);
        ShadowWebView web = shadowOf(dialog.webView);
        assertEquals("http://kiip.me", web.getLastLoadedUrl());

        // An https link returns false and stays in the web view, starting nothing.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(dialog.webView, "https://kiip.me/next"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        // A mailto link returns true, is sent out as an ACTION_VIEW intent and closes the dialog.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(dialog.webView, "mailto:help@kiip.me"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("mailto:help@kiip.me", intent.getDataString());
        assertFalse(dialog.isShowing());

        // A scheme that no app handles keeps the user on the page.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With the check on, starting an activity that nothing handles fails; the call still
        // returns true and throws nothing out of shouldOverrideUrlLoading.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(dialog.webView, "nothing:here"));
    }
}
