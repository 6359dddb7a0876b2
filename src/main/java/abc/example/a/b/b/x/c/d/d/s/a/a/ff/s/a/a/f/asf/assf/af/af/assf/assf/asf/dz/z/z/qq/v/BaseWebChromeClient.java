package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.webkit.WebChromeClient;

/**
 * WebDialog's chrome client, which it extends to follow the loading progress.
 */
public class BaseWebChromeClient extends WebChromeClient {
}
