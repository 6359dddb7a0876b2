/*
 * Static helpers for the device network and other apps, plus the factory for the price service
 * client. Each method works from the Context or Activity passed in and keeps no state of its own.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.free.bitcoin.miner.pro.apis.API;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import retrofit2.Retrofit;

public final class NetworkUtil {

    /**
     * The price service's base URL; the system property "price.api.url" points it elsewhere, such
     * as at a server on this machine.
     */
    public static final String PRICE_API_URL = "https://api.coindesk.com/v1/bpi/";

    public static boolean isConnected(Context context) {
        // getSystemService may return null. That case counts as offline, as does having no active
        // network.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the app's page in the Play Store app, or in the browser where the store is missing.
     */
    public static void openStore(Context context, String packageName) {
        try {
            // The market scheme is handled by the store app. Without that app, startActivity
            // throws ActivityNotFoundException and the web address is tried, which throws in turn
            // if no browser exists.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Shares the text together with the referral link stored under PrefKeys.REFERRAL_LINK (the
     * text alone while none is stored): the link carries the inviter's uid as install referrer.
     */
    public static void share(Activity activity, String text) {
        String link = PrefsUtil.getString(activity, PrefKeys.REFERRAL_LINK);
        // An empty stored link leaves the text as given, so no trailing newline is added.
        if (!link.isEmpty()) {
            text = text + "\n" + link;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the target app each time.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static API getApi() throws NoSuchAlgorithmException, KeyManagementException {
        // A new client is built on every call. Retrofit requires the base URL, including one from
        // the system property, to end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("price.api.url", PRICE_API_URL))
                .build()
                .create(API.class);
    }
}
