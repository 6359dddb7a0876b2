/*
 * Shows a URL in a full-window dialog built in code: a black title bar on top, a row of back,
 * forward, refresh and close buttons at the bottom, and a WebView stretched between them. The
 * constructor builds the view tree, onCreate attaches it and wires the WebView clients and button
 * listeners, and open is the only way in from outside. Cancel and dismiss both stop, detach and
 * destroy the WebView before closing. The pageLoaded flag, set on a timer after a page finishes,
 * is the shared state that gates the back key.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public final class WebDialog extends BaseDialog {

    /**
     * Points at this dialog so the anonymous WebViewClient in onCreate can hide it.
     */
    WebDialog self;
    private LinearLayout root;
    WebView webView;
    private ImageButton backButton;
    private ImageButton forwardButton;
    private ImageButton refreshButton;
    private ImageButton closeButton;
    TextView title;
    private String url;
    /**
     * Written from a Timer thread in onPageFinished and read in onBackPressed; it stays false
     * until the first page finishes and the delay runs out.
     */
    boolean pageLoaded = false;

    /**
     * Private, so callers go through open, which builds and shows in one step; the root layout is
     * built here but only attached in onCreate.
     */
    private WebDialog(Context context, String url) {
        super(context);
        this.url = url;

        Context c = getContext();

        getWindow().setBackgroundDrawableResource(android.R.color.background_light);

        this.root = new LinearLayout(c);
        this.root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.root.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout content = new RelativeLayout(c);
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        this.title = new TextView(c);
        // The ids 2 and 1 given to the title and action bar are what the WebView's BELOW and ABOVE
        // rules point at; changing either id needs the matching rule changed too.
        this.title.setId(2);
        RelativeLayout.LayoutParams tl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed height in pixels replaces WRAP_CONTENT, so the bar keeps the same height
        // whatever the title text is.
        tl.height = 148;
        tl.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        this.title.setLayoutParams(tl);
        content.addView(this.title);

        LinearLayout actionBar = new LinearLayout(c);
        actionBar.setId(1);
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        actionBar.setLayoutParams(barParams);
        actionBar.setBackgroundColor(Color.parseColor("#000000"));
        content.addView(actionBar);

        this.backButton = createButton(me.kiip.internal.l.a.LEFT_ARROW.aq(c));
        this.forwardButton = createButton(me.kiip.internal.l.a.RIGHT_ARROW.aq(c));
        this.refreshButton = createButton(me.kiip.internal.l.a.REFRESH.aq(c));
        this.closeButton = createButton(me.kiip.internal.l.a.CLOSE.aq(c));

        actionBar.addView(this.backButton);
        actionBar.addView(this.forwardButton);
        actionBar.addView(this.refreshButton);
        actionBar.addView(this.closeButton);

        webView = new WebView(c);
        RelativeLayout.LayoutParams wl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Below the title (id 2) and above the action bar (id 1), so with MATCH_PARENT it fills
        // only the gap between the two bars.
        wl.addRule(RelativeLayout.ABOVE, 1);
        wl.addRule(RelativeLayout.BELOW, 2);
        webView.setLayoutParams(wl);

        content.addView(webView);

        title.setPadding(20, 20, 20, 20);
        title.setBackgroundColor(Color.parseColor("#000000"));
        title.setTextColor(Color.parseColor("#ffffff"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);

        root.addView(content);

        self = this;
    }

    /**
     * Each button gets weight 1 with wrapped width, so the four share the bar's width evenly; the
     * white color filter tints the drawable against the black background.
     */
    private ImageButton createButton(Drawable drawable) {
        ImageButton button = new ImageButton(getContext());
        LinearLayout.LayoutParams lLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        lLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        button.setLayoutParams(lLayoutParams);

        button.setColorFilter(Color.parseColor("#ffffff"));
        button.setBackgroundColor(Color.parseColor("#000000"));
        button.setImageDrawable(drawable);
        return button;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void cancel() {
        // Stops any load first; a NullPointerException here is swallowed so closing carries on.
        try {
            webView.stopLoading();
        } catch (NullPointerException e) {

        }
        // The WebView leaves its parent before destroy, so it is no longer in the view tree when
        // destroyed; dismiss repeats the same steps.
        ViewGroup vg = (ViewGroup) (webView.getParent());
        if (vg != null) {
            vg.removeView(webView);
        }
        webView.destroy();
        super.cancel();
    }

    @Override
    public void dismiss() {
        try {
            webView.stopLoading();
        } catch (NullPointerException e) {

        }

        ViewGroup vg = (ViewGroup) (webView.getParent());
        if (vg != null) {
            vg.removeView(webView);
        }
        webView.destroy();
        super.dismiss();
    }

    // Back only closes the dialog once a page has finished loading and two seconds have passed
    @Override
    public void onBackPressed() {
        if (pageLoaded) {
            dismiss();
        }
    }

    /**
     * requestFeature has to run before setContentView, which is why the progress feature is set up
     * before the root is attached.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        this.setContentView(root);

        //Webview configurations
        final WebSettings webSettings = webView.getSettings();
        //Enable Javascript
        webSettings.setJavaScriptEnabled(true);
        //Enable ZOOM
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new BaseWebViewClient());

        // A null url falls back to a fixed default page before loading.
        if (url == null) {
            url = "http://kiip.me";
        }

        webView.loadUrl(url);

        webView.setWebChromeClient(new BaseWebChromeClient() {
            // Every progress update resets the title, and only 100 shows the address: at 40 the
            // title reads "Loading...", at 100 it shows view.getUrl().
            public void onProgressChanged(WebView view, int progress) {
                title.setText("Loading...");
                if (progress == 100) {
                    title.setText(view.getUrl());
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {
                // Each finished page schedules a new Timer that sets pageLoaded after 2000 ms;
                // nothing sets it back to false, so once the first page has settled, back always
                // dismisses.
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        pageLoaded = true;
                    }
                },2000);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A "http" prefix already matches "https". Any other scheme, such as mailto: or
                // tel:, goes to another app through a VIEW intent, if one handles it.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("www")) {
                    return false;
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles the scheme: stay on the page.
                        return true;
                    }
                    // Hides the dialog rather than dismissing it, so on this path the WebView is
                    // neither stopped nor destroyed.
                    self.hide();
                    return true;
                }
            }
        });

        backButton.setBackgroundColor(Color.TRANSPARENT);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves only when history exists, so a tap at the start of history does nothing;
                // forward behaves the same at the end.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        forwardButton.setBackgroundColor(Color.TRANSPARENT);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        refreshButton.setBackgroundColor(Color.TRANSPARENT);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });


        closeButton.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss stops and destroys the WebView.
                dismiss();
            }
        });

        // createInstance has to come before getInstance, which throws without it; sync starts each
        // time onCreate runs.
        CookieSyncManager.createInstance(this.getContext());
        CookieSyncManager.getInstance().startSync();
    }

    /**
     * Builds the dialog and shows it in one step; the context has to be one that can host a dialog
     * window.
     */
    public static void open(Context context, String url) {
        new WebDialog(context, url).show();
    }

}
