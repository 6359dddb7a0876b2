/*
 * Static helpers that read and write one private SharedPreferences file named by PREF_NAME. Writes
 * use apply, so they return before the disk write finishes. Reads fall back to empty text or zero.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsUtil {

    public static String PREF_NAME = "FreeBTC";

    /**
     * A null context makes the write a silent no-op.
     */
    public static void putString(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Returns empty text for a null context, a missing key or any thrown exception.
     */
    public static String getString(Context context, String key) {
        String value = "";
        try {
            if (context == null) {
                return value;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            value = sharedPreferences.getString(key, "");
            return value;
        } catch (Exception e) {e.printStackTrace();}
        return value;
    }

    public static void putDouble(Context context, String key, double value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        // The value is stored as a float, so 0.1 reads back from getDouble as 0.10000000149011612.
        editor.putFloat(key, (float) value);
        editor.apply();
    }

    public static double getDouble(Context context, String key) {
        float value = 0.0f;
        if (context == null) {
            return value;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        value = sharedPreferences.getFloat(key, 0.0f);
        return value;
    }

    /**
     * Removes every entry in the file; the context must not be null here.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

}
