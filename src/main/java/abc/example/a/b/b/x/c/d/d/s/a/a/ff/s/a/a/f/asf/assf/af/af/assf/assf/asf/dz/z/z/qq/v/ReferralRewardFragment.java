/*
 * A base fragment that prepares the state shared by the reward screens. Its onCreate sets up
 * number formats, the loading dialog, the Firestore helper, the signed-in user's id, values from
 * preferences and a remote-config fetch. Subclasses read these fields from their own callbacks, so
 * the fields are ready only after onCreate has run. rewardReferrer credits the stored referrer
 * with a configured fraction of an earned amount and logs it in that referrer's earning history.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import dmax.dialog.SpotsDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ReferralRewardFragment extends Fragment {
  /**
   * Set to the hosting activity in onCreate; rewardReferrer and subclass code such as the alarm
   * intent read it.
   */
  public Context context;
    public FirebaseHelper database;
    public RemoteConfigManager remoteConfig;
    public String userId;
    public SpotsDialog loadingDialog;

    /**
     * Both formats use English symbols, so output always has "." as the decimal point and "," for
     * grouping, whatever the device locale; their fraction limits are set in onCreate.
     */
    public NumberFormat fullNumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);
    public NumberFormat shortNumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH);

    public DecimalFormat preciseFormat = new DecimalFormat("#.###########");
    public DecimalFormat roundedFormat = new DecimalFormat("#.####");

    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");

    public final String installAppTextKey = "InstallAppText";
    public final String appPackageKey = "AppPackage";
    public final String inviteTextKey = "InviteText";
    public final String refAmountKey = "RefAmount";
    public final String refBonusKey = "RefBonus";
    public final String newUserKey = "newUser";
    /**
     * Remote-config key for the claim reward. Subclasses read it, like refAmountKey, with the
     * "configns:firebase" namespace argument.
     */
    public final String miningRewardKey = "bitcoinMiningReward";
    public final String watchVideoRewardKey = "watchVideoReward";
    public final String rateUsBonusKey = "RateUsBonus";

    public String referrerName = "";
    public String appPackageName = "";
    public double usdAmount = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Example: 0.00000012345678901 formats as "0.0000001235" with ten fraction digits
        // (rounded), and as "0" with five.
        fullNumberFormat.setMaximumFractionDigits(10);
        shortNumberFormat.setMaximumFractionDigits(5);
        // These casts replace the initial pattern formats with the locale formats, so
        // preciseFormat and roundedFormat take the limits and English symbols above; the casts
        // assume getNumberInstance returns a DecimalFormat.
        preciseFormat = (DecimalFormat) fullNumberFormat;
        roundedFormat = (DecimalFormat) shortNumberFormat;

        context = getActivity();
        // Neither touch nor back dismisses this dialog, so only explicit dismiss calls close it.
        loadingDialog = new SpotsDialog(getActivity(), "Loading...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        database = FirebaseHelper.getInstance();
        // Needs a signed-in user: getCurrentUser() returns null otherwise and this line throws.
        userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        usdAmount = PrefsUtil.getDouble(getActivity(), "usdAmount");

        referrerName = PrefsUtil.getString(getActivity(), PrefKeys.NAME);
        appPackageName = PrefsUtil.getString(getActivity(), PrefKeys.APP_PACKAGE);

        remoteConfig = RemoteConfigManager.getInstance();
        // activate runs only after a successful fetch; reads made before then see whatever values
        // were active earlier.
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    remoteConfig.activate();
                }
            }
        });
    }

    /**
     * Does nothing when the device is offline or no referrer id is stored. Otherwise it reads the
     * referrer's document and, if the document exists, increments that user's balance by
     * earnedAmount times the RefAmount config value and adds a history entry labelled with
     * referrerName. Example: 0.0001 earned with RefAmount 0.1 credits 0.00001. A failed read has
     * no handler, and the writes are not awaited.
     */
    public final void rewardReferrer(double earnedAmount) {
        if (!NetworkUtil.isConnected(context)) {
            return;
        }
        String refId = PrefsUtil.getString(context, "userReferrerID");

        if (!refId.isEmpty()) {
            database.collection("users").document(refId).get().addOnSuccessListener(new OnSuccessListener() {
                @Override
                public void onSuccess(Object result) {
                    DocumentSnapshot doc = (DocumentSnapshot) result;
                    if (doc != null && doc.exists()) {
                        double refAmount = earnedAmount * remoteConfig.getDouble(refAmountKey,
                                                                                  "configns:firebase");
                        Map<String, Object> balanceMap = new HashMap<>();
                        balanceMap.put("balance", FieldValue.increment(refAmount));
                        database.collection("users").document(refId).update(balanceMap);
                        EarnHistoryItem earnHistoryItem = new EarnHistoryItem("Ref. from " + referrerName,
                                                                              earnedAmount * remoteConfig.getDouble(
                                                                                      refAmountKey,
                                                                                      "configns:firebase"),
                                                                              dateFormat.format(new Date()),
                                                                              System.currentTimeMillis());
                        database.collection("Earning_history").document(refId).collection("history").document(
                                zzevs.zzcis()).set(earnHistoryItem);
                    }
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
