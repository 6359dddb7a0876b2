/*
 * A plain Dialog subclass that adds nothing beyond passing the context to the platform
 * constructor.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's own dialogs built in code, such as WebDialog.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
