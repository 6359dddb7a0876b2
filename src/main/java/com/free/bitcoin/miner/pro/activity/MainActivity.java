/*
 * Runs the app's home screen: it starts the ad SDKs, loads remote-config defaults from XML, builds
 * a seven-entry navigation drawer and opens the home fragment. It reads Firestore once to show an
 * update dialog, a delayed notification dialog and, on sign-up, a referral bonus for the referrer.
 * Two self-rescheduling Handler tasks share state through preferences: pricePollTask stores the
 * USD rate under "usdAmount" every 30 s, and userBalanceTask reads that rate with the user's
 * balance every 7 s and passes both to balanceView. Drawer choices push full-screen fragments onto
 * the back stack and lock the drawer. Back at the root unlocks it and asks before exiting through
 * an interstitial ad to ExitActivity. onDestroy removes both polling tasks that onCreate posted.
 */
package com.free.bitcoin.miner.pro.activity;

import android.support.v4.app.FragmentTransaction;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BindingUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DrawerTouchListener;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.MainActivityBinding;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DrawerAdapterRowBinding;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.HomeFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.InviteFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.LeaderboardFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RedeemFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.TeamFragment;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BalanceListener;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefKeys;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.NetworkUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefsUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.CollectionReference;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DocumentSnapshot;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FieldValue;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FirebaseHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.QueryResult;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RemoteConfigManager;
import com.google.gson.Gson;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.firebasepojo.CheckUpdate;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.NotificationPojo;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.free.bitcoin.miner.pro.pojo.DrawerItem;
import com.free.bitcoin.miner.pro.pojo.RateApiPojo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.internal.zzexb;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Every view access goes through binding, so nothing here touches the UI before onCreate has set
 * it.
 */
public class MainActivity extends AppCompatActivity {
    private MainActivityBinding binding;
    /**
     * Kept as a field so the dialog's own button listeners can dismiss it; a new dialog replaces
     * it on each root back press.
     */
    AlertDialog exitDialog;
    /**
     * Index order carries meaning: Holder.onClick switches on adapter position, so 0 is HOME
     * through 6 is LOGOUT, and reordering entries needs the switch changed with it.
     */
    private ArrayList<DrawerItem> drawerItems = new ArrayList<>();
    private FirebaseHelper database;
    /**
     * Last balance read by userBalanceTask; it changes only while balanceView is set.
     */
    public double balance = 0;
    /**
     * Listener that receives balance and USD rate each poll; while it is null, poll results are
     * dropped.
     */
    public BalanceListener balanceView;
    /**
     * Fields rather than locals so the click listeners inside the dialogs can dismiss them.
     */
    Dialog updateDialog,notificationDialog;
    /**
     * Loaded in onCreate and shown only from the exit confirmation; its onAdClosed callback
     * finishes the exit path.
     */
    InterstitialAd interstitialAd;
    /**
     * Remote-config key whose double value is the bonus credited to a referrer.
     */
    private final String newUserKey = "newUser";
    private RemoteConfigManager remoteConfig;
    /**
     * Created in a field initializer on the main thread, so both polling tasks run on the UI
     * thread; onDestroy and logout remove callbacks from this same instance.
     */
    public Handler handler = new Handler();
    /**
     * Set by the referrer lookup before the device query runs; its udid picks the document whose
     * balance is increased.
     */
    UserPojo referrerUser;

    /**
     * Startup: a synchronous part (SDKs, config defaults, drawer, home fragment, ad) and several
     * asynchronous Firestore reads whose callbacks can arrive in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_main, sets it as content and returns the generated binding.
        binding = BindingUtil.setContentView(this, R.layout.activity_main);
        binding.setListener(new DrawerButtonHandler());
        // StartApp is started with the app id and its automatic interstitial and splash are turned
        // off.
        StartAppSDK.init(this, getString(R.string.startapp_id), false);
        StartAppAd.disableAutoInterstitial();
        StartAppAd.disableSplash();
        database = FirebaseHelper.getInstance();

        remoteConfig = RemoteConfigManager.getInstance();
        // Load the XML defaults unless they are already stored for the firebase namespace
        RemoteConfigManager config = this.remoteConfig;
        // True only when a stored record for the "configns:firebase" namespace names
        // R.xml.default_config and its zzcle() value equals the record's version; then the XML
        // parse below is skipped.
        boolean defaultsApplied = false;
        // The read lock is held while the record is inspected, and the finally block releases it
        // even if a getter throws.
        config.configLock.readLock().lock();
        try {
            if (config.defaultsRecord != null && config.defaultsRecord.getStoredDefaults() != null
                    && config.defaultsRecord.getStoredDefaults().get("configns:firebase") != null) {
                zzexb storedDefaults = config.defaultsRecord.getStoredDefaults().get("configns:firebase");
                defaultsApplied = R.xml.default_config == storedDefaults.getResourceId()
                        && config.defaultsRecord.getVersion() == storedDefaults.zzcle();
            }
        } finally {
            config.configLock.readLock().unlock();
        }
        // Builds a key-to-value map from the XML's entry elements and hands it to the config.
        if (!defaultsApplied) {
            Map<String, Object> defaultValues = new HashMap<>();
            try {
                XmlResourceParser xml = config.mContext.getResources().getXml(R.xml.default_config);
                int eventType = xml.getEventType();
                String key = null;
                String tag = null;
                String value = null;
                // A pull-parser walk: tag holds the open element's name, and key and value collect
                // text. For an entry holding key newUser and value 5: START_TAG key sets tag, TEXT
                // sets key to "newUser", END_TAG clears tag, the value goes the same way, and
                // END_TAG entry stores the pair.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair is stored only when both key and value were seen; an entry
                        // missing either is dropped, and a repeated key overwrites the earlier
                        // value in the HashMap.
                        if ("entry".equals(xml.getName()) && key != null && value != null) {
                            defaultValues.put(key, value);
                            value = null;
                            key = null;
                        }
                        // Clearing tag on every end tag keeps whitespace text between elements
                        // from overwriting key or value.
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT) {
                        if ("key".equals(tag)) {
                            key = xml.getText();
                        } else if ("value".equals(tag)) {
                            value = xml.getText();
                        }
                    }
                }
                // The record is written before the values are applied, so on the next launch the
                // check above matches and the parse is skipped.
                zzexb newDefaults = new zzexb(R.xml.default_config, config.defaultsRecord.getVersion());
                config.defaultsRecord.putStoredDefaults("configns:firebase", newDefaults);
                // If anything before this step throws, no record is written, so the check fails
                // again on the next launch and the parse is retried.
                config.applyDefaults(defaultValues, "configns:firebase");
            } catch (Exception e) {
                // defaults stay unset when the XML can't be read
            }
        }
        // initialize comes before fetch.
        remoteConfig.initialize();
        remoteConfig.fetch();

        drawerItems.add(new DrawerItem("HOME", R.drawable.img_home));
        drawerItems.add(new DrawerItem("WALLET", R.drawable.img_wallet));
        drawerItems.add(new DrawerItem("LEADERBOARD", R.drawable.img_leaderboard));
        drawerItems.add(new DrawerItem("MY TEAM", R.drawable.img_team));
        drawerItems.add(new DrawerItem("INVITE", R.drawable.img_invit));
        drawerItems.add(new DrawerItem("RATE US", R.drawable.img_rateus));
        drawerItems.add(new DrawerItem("LOGOUT", R.drawable.img_logout));
        // The list is a vertical RecyclerView whose rows come from drawerItems.
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerList.addOnItemTouchListener(new DrawerTouchListener(this));
        binding.recyclerList.setAdapter(new DrawerAdapter());
        // Precondition: a user must be signed in, since getCurrentUser() is dereferenced with no
        // check; the full uid is cached as "UdId" for the users-document lookup below.
        PrefsUtil.putString(this, "UdId", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Short user id: the first six characters of the uid, upper-cased, so a uid starting
        // "abc12x" gives "ABC12X"; a uid shorter than six characters makes substring throw.
        PrefsUtil.putString(this, "userID", FirebaseAuth.getInstance().getCurrentUser().getUid().substring(0, 6).toUpperCase());
        // Only the first document of check_update is read; its version is compared for equality
        // with the literal "1.0.3", so any other string, older or newer, shows the update dialog.
        database.collection("check_update").get().addOnCompleteListener(new OnCompleteListener<QueryResult>() {
            @Override
            public void onComplete(Task<QueryResult> task) {
                if (task.isSuccessful()) {
                    List<DocumentSnapshot> list = task.getResult().getDocuments();
                    try {
                        // An empty collection makes get(0) throw; the catch below logs it and no
                        // dialog is shown.
                        CheckUpdate checkUpdate = list.get(0).toObject(CheckUpdate.class);
                        if (!checkUpdate.getVersion().equals("1.0.3")) {
                            updateDialog = new Dialog(MainActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                            View updateLayout = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_flash, null);
                            Button install = updateLayout.findViewById(R.id.btn_install);
                            TextView cancel = updateLayout.findViewById(R.id.tv_cancel);
                            TextView subTitle = updateLayout.findViewById(R.id.tv_subtitle);
                            subTitle.setText(checkUpdate.getDescription());
                            cancel.setText(checkUpdate.getCancelTitle());
                            // With updateForcefully equal to 1, cancel also finishes the activity;
                            // any other value only dismisses the dialog. Cancel is visible in both
                            // cases.
                            if (checkUpdate.getUpdateForcefully() == 1) {
                                cancel.setVisibility(View.VISIBLE);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateDialog.dismiss();
                                        finish();
                                    }
                                });
                            } else {
                                cancel.setVisibility(View.VISIBLE);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        updateDialog.dismiss();
                                    }
                                });
                            }
                            // Install opens the store listing for this package but leaves the
                            // dialog showing.
                            install.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NetworkUtil.openStore(MainActivity.this, getPackageName());
                                }
                            });
                            // Made non-cancelable so back presses and outside touches can't close
                            // it; only the cancel text can.
                            updateDialog.setCanceledOnTouchOutside(false);
                            updateDialog.setCancelable(false);
                            // requestWindowFeature has to come before setContentView, so this
                            // order must stay.
                            updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            updateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            updateDialog.setContentView(updateLayout);
                            updateDialog.getWindow().setGravity(Gravity.CENTER);
                            updateDialog.show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        // Both tasks run at once and then reschedule themselves; onDestroy removes them.
        handler.post(userBalanceTask);
        handler.post(pricePollTask);
        final CollectionReference usersRef = database.collection("users");
        // Loads the signed-in user's document by the uid cached just above.
        usersRef.document(PrefsUtil.getString(this, "UdId")).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(Task<DocumentSnapshot> task) {
                if (task != null && task.isSuccessful() && task.getResult().exists()) {
                    final UserPojo user = task.getResult().toObject(UserPojo.class);
                    // Name, profile image and referId are cached in preferences for other screens.
                    PrefsUtil.putString(MainActivity.this, PrefKeys.NAME, user.getName());
                    PrefsUtil.putString(MainActivity.this, PrefKeys.PROFILE_IMAGE, user.getProfileImage());
                    PrefsUtil.putString(MainActivity.this, "userReferrerID", user.getReferId());
                    // The drawer image is loaded only for a non-empty image URL.
                    if (!user.getProfileImage().isEmpty()) {
                        Picasso.with(MainActivity.this).load(user.getProfileImage()).into(binding.drawerImage, null);
                    }
                    binding.drawerName.setText(user.getName());
                    // The referral bonus is tried only on the launch that follows sign-up
                    // (isSignUp extra), with a non-empty referId that doesn't contain
                    // "utm_source"; any other referId is skipped.
                    if (getIntent().getBooleanExtra("isSignUp", false) && !user.getReferId().isEmpty() && !user.getReferId().contains("utm_source")) {
                        usersRef.document(user.getReferId()).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                if (task != null && task.isSuccessful() && task.getResult().exists()) {
                                    referrerUser = task.getResult().toObject(UserPojo.class);
                                    // Counts users registered with this device id. Exactly one
                                    // match (the new user alone) credits the referrer; two or more
                                    // show the referer toast; zero does nothing.
                                    usersRef.whereEqualTo("deviceID", user.getDeviceID()).get().addOnCompleteListener(new OnCompleteListener<QueryResult>() {
                                        @Override
                                        public void onComplete(Task<QueryResult> task) {
                                            if (task != null && task.isSuccessful() && task.getResult().getDocuments().size() == 1) {
                                                // The timestamp uses the pattern day-month-year
                                                // hour:minute in the device's default time zone,
                                                // along with the millisecond clock.
                                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                                String date = simpleDateFormat.format(new Date());
                                                // The bonus amount is read from remote config under
                                                // newUserKey, the same key and namespace as the
                                                // balance increment below.
                                                EarnHistoryItem earnHistoryItem = new EarnHistoryItem("Instant Referral Bonus", remoteConfig.getDouble(newUserKey, "configns:firebase"), date, System.currentTimeMillis());
                                                // The history entry is filed under the referId,
                                                // while the balance increment targets the referrer
                                                // document's own udid field.
                                                database.collection("Earning_history").document(user.getReferId()).collection("history").document(zzevs.zzcis()).set(earnHistoryItem);
                                                Map<String, Object> updateBalance = new HashMap<>();
                                                // The balance is changed with FieldValue.increment
                                                // instead of writing a computed total.
                                                updateBalance.put("balance", FieldValue.increment(remoteConfig.getDouble(newUserKey, "configns:firebase")));
                                                usersRef.document(referrerUser.getUdid()).update(updateBalance);
                                            } else if (task != null && task.isSuccessful()) {
                                                Toast.makeText(MainActivity.this, getString(R.string.referer), Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                }
            }
        });
        // Home is added, not replaced, into frameFragment and kept off the back stack;
        // showFragment uses frameFragmentFull, so home stays underneath pushed screens.
        HomeFragment homeFragment = new HomeFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(binding.frameFragment.getId(), homeFragment, homeFragment.getClass().getName());
        transaction.commit();
        // The notification check runs 5000 ms after onCreate on a separate Handler, which
        // onDestroy does not clear.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                database.collection("notification").get().addOnCompleteListener(new OnCompleteListener<QueryResult>() {
                    @Override
                    public void onComplete(Task<QueryResult> task) {
                        if (task.isSuccessful()) {
                            List<DocumentSnapshot> list = task.getResult().getDocuments();

                            try {
                                // Only the first notification document is used; an empty
                                // collection throws and is caught, so no dialog is shown.
                                NotificationPojo notificationPojo = list.get(0).toObject(NotificationPojo.class);
                                // Shown only when the flag is true; unlike the update dialog, this
                                // one stays cancelable with back.
                                if (notificationPojo.isNotificationAvailable()) {
                                    notificationDialog = new Dialog(MainActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    View updateLayout = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_notification, null);
                                    TextView cancel = updateLayout.findViewById(R.id.tv_cancel);
                                    TextView title = updateLayout.findViewById(R.id.tv_title);
                                    title.setText(notificationPojo.getTitle());
                                    TextView subTitle = updateLayout.findViewById(R.id.tv_subtitle);
                                    subTitle.setText(notificationPojo.getMessage());

                                    cancel.setVisibility(View.VISIBLE);
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            notificationDialog.dismiss();

                                        }
                                    });

                                    notificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    notificationDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                    notificationDialog.setContentView(updateLayout);
                                    notificationDialog.getWindow().setGravity(Gravity.CENTER);
                                    notificationDialog.show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
            }
        }, 5000);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        // Builds the store listing URL with the uid as the referrer parameter, so package p and
        // uid u give "...details?id=p&referrer=u".
        String referrerURL = "https://play.google.com/store/apps/details?id=" + getPackageName();
        Uri uri = Uri.parse(referrerURL);
        Uri newUri = uri.buildUpon()
                .appendQueryParameter("referrer", FirebaseAuth.getInstance().getCurrentUser().getUid())
                .build();
        String url = newUri.toString();
        // Shortening runs only while no REFERRAL_LINK is stored; ShortenUrlTask saves one, so
        // later launches skip it.
        if (PrefsUtil.getString(MainActivity.this, PrefKeys.REFERRAL_LINK).isEmpty()) {
            new ShortenUrlTask().execute(url);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad starts loading here; the listener is attached right after and gets all later
        // events.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            // Closing the ad continues the exit the confirmation started: ExitActivity opens and
            // this activity finishes.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                startActivity(new Intent(MainActivity.this, ExitActivity.class));
                finish();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }
        });
    }

    /**
     * Removes both self-rescheduling tasks; without this they would keep reposting and holding the
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(userBalanceTask);
            handler.removeCallbacks(pricePollTask);
        }
    }

    // Shortens the Play Store referral link and stores the result
    final class ShortenUrlTask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... longURL) {
            // Runs on the AsyncTask worker thread, so the blocking execute below stays off the UI
            // thread.
            OkHttpClient client = new OkHttpClient();
            MediaType mediaType = MediaType.parse("application/json");
            // Sends a JSON body with the long URL as the single longUrl field.
            String params = "{\"longUrl\": \"" + longURL[0] + "\"}";
            RequestBody body = RequestBody.create(mediaType, params);
            Request request = new Request.Builder()
                    .url(System.getProperty("shortener.url", "https://www.googleapis.com/urlshortener/v1/url?key=YOUR_API_KEY"))
                    .post(body)
                    .addHeader("content-type", "application/json")
                    .addHeader("cache-control", "no-cache")
                    .addHeader("postman-token", "YOUR_POSTMAN_TOKEN")
                    .build();

            try {
                Response response = client.newCall(request).execute();
                try {

                    String theString = response.body().string();
                    JSONObject object = new JSONObject(theString);
                    // getString throws if id is absent; the catch below logs it and no link is
                    // stored.
                    String url = object.getString("id"); // the shortened url
                    if (url == null) {
                        new ShortenUrlTask().execute();
                    } else {
                        // Storing the link also stops onCreate from starting another shortening
                        // request.
                        PrefsUtil.putString(MainActivity.this, PrefKeys.REFERRAL_LINK, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    // Click handler bound to the activity layout
    public final class DrawerButtonHandler {
        /**
         * imageFirst opens the drawer from the left; imageSecond pushes the leaderboard like the
         * drawer entry does.
         */
        public final void onViewClicked(View view) {
            if (view == binding.imageFirst) {
                binding.drawer.openDrawer(Gravity.LEFT);
            } else if (view == binding.imageSecond) {
                LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
                showFragment(leaderboardFragment);
            }
        }
    }

    /**
     * Rows come straight from drawerItems, so the adapter position equals the list index.
     */
    final class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_adpter_row, parent, false);
            return new Holder(item);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The whole DrawerItem goes to the row binding, which fills in the label and icon.
            holder.itemBinding.setDrawerItem(drawerItems.get(position));
        }

        @Override
        public int getItemCount() {
            return drawerItems.size();
        }

        final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            DrawerAdapterRowBinding itemBinding;

            Holder(View view) {
                super(view);
                // The row binding is made once per holder and reused on every bind.
                this.itemBinding = BindingUtil.bind(view);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The drawer closes first, so navigation happens with it shut.
                if( binding.drawer.isDrawerOpen(Gravity.LEFT)){
                    binding.drawer.closeDrawers();
                }
                // Position 0 (HOME) has no case, so tapping it only closes the drawer.
                switch (getAdapterPosition()) {
                    case 1:
                        RedeemFragment redeemFragment = new RedeemFragment();
                        showFragment(redeemFragment);
                        break;

                    case 2:
                        LeaderboardFragment leaderboardFragment = new LeaderboardFragment();
                        showFragment(leaderboardFragment);
                        break;
                    case 3:
                        TeamFragment teamFragment = new TeamFragment();
                        showFragment(teamFragment);
                        break;

                    case 4:
                        InviteFragment inviteFragment = new InviteFragment();
                        showFragment(inviteFragment);
                        break;
                    case 5:
                        NetworkUtil.openStore(MainActivity.this, getPackageName());
                        break;
                    case 6:
                        // Logout removes the balance poll before signing out, because that task
                        // reads FirebaseAuth.getUid(), which needs a signed-in user. The login
                        // screen opens with CLEAR_TOP and NEW_TASK, and finish leads to onDestroy,
                        // which stops the price poll.
                        PrefsUtil.clear(MainActivity.this);
                        handler.removeCallbacks(userBalanceTask);
                        FirebaseAuth.getInstance().signOut();
                        Intent loginActivity = new Intent(MainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(loginActivity);
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * Each screen replaces whatever is in the full-screen container and adds a back-stack entry,
     * so back returns to the previous one; the drawer stays locked closed until the root is
     * reached again.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(null);
        transaction.replace(binding.frameFragmentFull.getId(), fragment, fragment.getClass().getName());
        transaction.commit();
        setDrawerUnlocked(false);
    }

    public final void setDrawerUnlocked(boolean unlocked) {
        // Locked closed is the default; the drawer can be swiped open only when unlocked is true.
        int drawerLockMode = DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        if (unlocked) {
            drawerLockMode = DrawerLayout.LOCK_MODE_UNLOCKED;
        }

        binding.drawer.setDrawerLockMode(drawerLockMode);
    }

    /**
     * Back first closes an open drawer. At an empty back stack it unlocks the drawer and asks
     * before exiting; otherwise it pops one screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.drawer.isDrawerOpen(Gravity.LEFT)) {
            binding.drawer.closeDrawers();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                setDrawerUnlocked(true);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("Are you sure you want to exit?");
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Yes button clicked
                        if (interstitialAd.isLoaded()) {
                            // Showing the ad defers the exit to onAdClosed; with no loaded ad, the
                            // exit happens right away.
                            interstitialAd.show();
                        } else {
                            startActivity(new Intent(MainActivity.this, ExitActivity.class));
                            finish();
                        }
                        // The confirmation is dismissed in both branches.
                        exitDialog.dismiss();
                    }
                };
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitDialog.dismiss();
                    }
                };
                builder.setPositiveButton("Yes", dialogClickListener).setNegativeButton("Cancel", onClickListener);
                exitDialog = builder.create();
                exitDialog.show();
            } else {
                // Before popping, onResume is called on the fragment at index backStackCount - 1
                // in the manager's fragment list, so with one pushed screen that is index 0.
                getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getBackStackEntryCount() - 1).onResume();
                super.onBackPressed();
            }
        }
    }

    /**
     * Asks the price API for the current rate and, on HTTP 200, stores the USD rate_float as
     * "usdAmount" for userBalanceTask to read. The next run is scheduled 30000 ms after the
     * request is queued, not after it finishes, and whether or not it succeeds.
     */
    public Runnable pricePollTask = new Runnable() {
        @Override
        public void run() {
            try {
                NetworkUtil.getApi().getCurrentPriceUsd().enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        try {
                            if (response.code() == 200) {
                                String json = response.body().string();
                                Gson gson = new Gson();
                                RateApiPojo rateApiPojo = gson.fromJson(json, RateApiPojo.class);
                                // Reads the bpi, then USD, then rate_float path of the parsed
                                // JSON; a missing level throws and is caught below.
                                double usDollar = rateApiPojo.getBpi().getUSD().getRateFloat();
                                PrefsUtil.putDouble(MainActivity.this, "usdAmount", usDollar);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
            handler.postDelayed(pricePollTask, 30000);
        }
    };
    /**
     * Every 7000 ms reads the user's document and, if a balanceView is set, records the balance
     * and passes it with the last cached USD rate.
     */
    public Runnable userBalanceTask = new Runnable() {

        @Override
        public void run() {
            if (database != null) {
                // Uses FirebaseAuth.getUid() each run, which is why logout removes this task
                // before signing out.
                database.collection("users").document(FirebaseAuth.getInstance().getUid()).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        if (documentSnapshot != null && documentSnapshot.exists()) {
                            UserPojo pojo = documentSnapshot.toObject(UserPojo.class);
                            if (MainActivity.this.balanceView != null) {
                                MainActivity.this.balance = pojo.getBalance();
                                MainActivity.this.balanceView.onBalanceChanged(pojo.getBalance(), PrefsUtil.getDouble(MainActivity.this, "usdAmount"));
                            }
                        }
                    }
                });
            }
            // Reschedules on every run, even when database is null or the read fails.
            handler.postDelayed(this, 7000);
        }
    };
}
