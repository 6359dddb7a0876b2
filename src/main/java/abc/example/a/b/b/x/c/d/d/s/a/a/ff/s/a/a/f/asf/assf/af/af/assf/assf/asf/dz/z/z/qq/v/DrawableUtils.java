/*
 * Looks up a drawable resource through ContextCompat and treats null and 0 as no drawable rather
 * than as a failed lookup.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class DrawableUtils {

    /**
     * Resource id 0 (no item bound yet) gives no drawable.
     */
    public static Drawable getDrawable(Context context, Integer resId) {
        return resId == null || resId == 0 ? null : ContextCompat.getDrawable(context, resId);
    }
}
