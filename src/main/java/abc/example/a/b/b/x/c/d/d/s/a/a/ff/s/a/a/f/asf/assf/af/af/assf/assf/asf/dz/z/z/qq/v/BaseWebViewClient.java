package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.webkit.WebViewClient;

/**
 * WebDialog's page client: pages load inside the dialog's WebView.
 */
public class BaseWebViewClient extends WebViewClient {
}
