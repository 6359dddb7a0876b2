/*
 * Runs the home screen. Each tile click passes through an interstitial-ad gate and then opens
 * another fragment, a MomentSdk offer, a TapResearch survey or the store listing. Rewards from
 * these sources all go through rewardUser. It reads the user's Firestore document, calls
 * rewardReferrer, increments balance and hands off to SaveHistoryListener. The fragment makes
 * itself MainActivity.balanceView so that onBalanceChanged updates the shown BTC and USD values.
 * rateUsDialog and loadingDialog are shared with the listener classes, which dismiss whatever
 * dialog those fields hold at the time.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.MainActivity;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.tapr.sdk.TapResearch;

import java.util.HashMap;
import java.util.Map;

public final class HomeFragment extends BasePresenterFragment implements BalanceListener {
    private FragmentHomeBinding binding;
    /**
     * Per-instance flag, so the rate-us dialog appears only on the first onCreateView of this
     * instance; a new fragment instance shows it again.
     */
    private boolean rateUsShown = false;
    /**
     * Package-private because RateUsConfirmListener and RateUsCancelListener dismiss it;
     * requestContent may replace it with its own alert, and later dismissals then target that
     * alert.
     */
    AlertDialog rateUsDialog;
    private View lastClickedView;
    private InterstitialAd interstitialAd;
    /**
     * Drives the two-phase click: false means the next click is the gate phase, and true means the
     * next click navigates and resets the flag.
     */
    private boolean clickPending = false;
    private FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks;

    public class HomeClickHandler {

        /**
         * A click first records the view and shows an interstitial. The click is then replayed,
         * either right away when no ad is loaded or from onAdClosed. The replayed click runs with
         * clickPending true, so it takes the navigation branch.
         */
        public void onButtonClick(View view) {
            if (clickPending) {
                clickPending = false;
                // Destinations are chosen by view identity and not by the view names: miningLayout
                // opens RedeemFragment, and redeemLayout opens BitcoinClaimFragment.
                if (view == binding.miningLayout) {
                    RedeemFragment fragment = new RedeemFragment();
                    showFragmentDelayed(fragment);
                } else if (view == binding.redeemLayout) {
                    BitcoinClaimFragment fragment = new BitcoinClaimFragment();
                    showFragmentDelayed(fragment);
                } else if (view == binding.miningAnimation) {
                    InviteFragment fragment = new InviteFragment();
                    showFragmentDelayed(fragment);

                } else if (view == binding.balanceAnimation) {
                    AppOfferFragment fragment = new AppOfferFragment();
                    showFragmentDelayed(fragment);
                } else if (view == binding.shareAnimation) {
                    // Passes showProgress as true, so a loading dialog appears and an empty offer
                    // or a failure is reported to the user.
                    requestContent("Magic_box", true);
                } else if (view == binding.inviteAnimation) {
                    SpinFragment fragment = new SpinFragment();
                    showFragmentDelayed(fragment);
                } else if (view == binding.leaderAnimation) {
                    WatchVideoFragment fragment = new WatchVideoFragment();
                    showFragmentDelayed(fragment);
                } else if (view == binding.redeemAnimation) {
                    // The survey listener is set before showSurvey, and the reward listener is set
                    // right after it. Survey rewards reach rewardUser through RewardListener.
                    TapResearch.getInstance().setSurveyListener(new SurveyListener(HomeFragment.this));
                    TapResearch.getInstance().setUniqueUserIdentifier(userId);
                    TapResearch.getInstance().showSurvey();
                    TapResearch.getInstance().setOnRewardListener(new RewardListener(HomeFragment.this));
                } else if (view == binding.inviteLayout) {
                    NetworkUtil.openStore(getActivity(), getActivity().getPackageName());
                    Toast.makeText(getActivity(), "Rate Us bonus will only be rewarded once per user.", Toast.LENGTH_LONG).show();
                    // The bonus check runs 20 seconds after the store opens, but onResume removes
                    // this callback. If the user returns within 20 seconds, no bonus check runs.
                    handler.postDelayed(rateUsBonusTask, 20000);
                }
            } else {
                // Gate phase: the view is stored so that onAdClosed can replay it.
                lastClickedView = view;
                clickPending = true;
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    // No ad is loaded, consider this a click.
                    view.performClick();
                    loadInterstitial();
                }
            }
        }
    }

    Handler handler = new Handler();

    /**
     * Credits only users whose rateUs field is 0, and sets it to 1 before rewarding, so later runs
     * skip the credit. It does nothing when there is no database, no activity or no network.
     */
    Runnable rateUsBonusTask = new Runnable() {
        @Override
        public void run() {
            if (database != null && getActivity() != null)
                if (NetworkUtil.isConnected(getActivity())) {
                    database.collection("users").document(userId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(Task<DocumentSnapshot> task) {
                            if (task != null)
                                if (task.isSuccessful())
                                    if (task.getResult().exists()) {
                                        UserPojo userPojo = task.getResult().toObject(UserPojo.class);
                                        if (userPojo.getRateUs() == 0) {
                                            Map<String, Object> data = new HashMap<>();
                                            data.put("rateUs", 1);
                                            database.collection("users").document(userId).update(data);
                                            // The bonus amount comes from the remote-config value
                                            // under rateUsBonusKey, not from a constant.
                                            rewardUser("RateUs Bonus", userId, remoteConfig.getDouble(rateUsBonusKey, "configns:firebase"));
                                        }
                                    }
                        }
                    });
                }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_home, container);
        binding.setHandler(new HomeClickHandler());
        // Shows an eight-decimal zero until onBalanceChanged supplies a real value.
        binding.balanceText.setText("0.00000000");

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        // Non-recursive (false), so it fires only for fragments directly in the activity's
        // manager. When a pushed tile fragment detaches, balanceView is pointed back here.
        // onDestroyView unregisters it, so each registration is paired.
        getActivity().getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                super.onFragmentDetached(fm, f);
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).balanceView = HomeFragment.this;
                }
            }
        }, false);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        rateUsDialog = new AlertDialog.Builder(getActivity()).setTitle("Rate Us").setMessage("Share your Experience with us by giving your feedback on play store.").setPositiveButton("Rate Us", new RateUsConfirmListener(this)).setNegativeButton("Cancel", new RateUsCancelListener(this)).create();
        // Only the first view creation of this instance shows the dialog.
        if (!rateUsShown) {
            rateUsShown = true;
            rateUsDialog.show();
        }

        ((MainActivity) getActivity()).balanceView = this;

        loadInterstitial();
        return binding.getRoot();
    }

    /**
     * Starts an ad load and attaches the listener whose onAdClosed completes a gated click. Each
     * call installs a new listener object.
     */
    void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Replays the gated click; clickPending is still true, so the replay navigates.
                if (lastClickedView != null) {
                    lastClickedView.performClick();
                }
                // Load the next interstitial.
                loadInterstitial();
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView, so a destroyed view no longer reassigns
        // balanceView.
        getActivity().getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            ((MainActivity) getActivity()).balanceView = this;
        // Cancels a pending rate-us bonus check when the user comes back.
        if (handler != null)
            handler.removeCallbacks(rateUsBonusTask);
        // Requests the same moment as the shareAnimation tile but with showProgress false, so no
        // loading dialog, alert or toast appears; a non-null offer is still shown.
        requestContent("Magic_box", false);
    }

    /**
     * Waits 250 ms and then replaces frameFragmentFull with the fragment, tagged by class name and
     * added to the back stack so Back returns here. It then calls setDrawerUnlocked(false) on
     * MainActivity.
     */
    public void showFragmentDelayed(final Fragment fragment) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.replace(R.id.frameFragmentFull, fragment, fragment.getClass().getName());
                    fragmentTransaction.commit();
                    ((MainActivity) getActivity()).setDrawerUnlocked(false);
                } catch (Exception e) {
                    // Any exception, such as a null activity after detaching during the delay, is
                    // printed and the transaction is skipped.
                    e.printStackTrace();
                }
            }
        }, 250);

    }

    @Override
    public void onBalanceChanged(double btcBalance, double usdRate) {
        binding.balanceText.setText(preciseFormat.format(btcBalance));
        // The USD figure is the product of the two inputs; for example, 0.001 BTC at a rate of
        // 40000 gives 40, formatted by roundedFormat.
        binding.usdBalanceText.setText("=$ " + roundedFormat.format(usdRate * btcBalance));
    }

    /**
     * Shows a loading dialog only when showProgress is true. It registers a reward listener that
     * credits rewardUser, then requests the moment. The callback dismisses the dialog and either
     * shows the offer or, with progress on, reports the problem.
     */
    public void requestContent(String moment, boolean showProgress) {
        try {
            if (showProgress && loadingDialog != null && !loadingDialog.isShowing())
                loadingDialog.show();
            Double maxRewardVideo = 1D;
            MomentSdk.instance.setUserId(PrefsUtil.getString(getActivity(), "UdId"));
            // Callback invoked when the user earns a reward in your app.
            MomentSdk.ContentListener contentListener = new MomentSdk.ContentListener() {
                @Override
                public void onReward(int amount) {
                    // Divides the SDK amount by 1E07, so an amount of 50 credits 0.000005.
                    rewardUser("Kiip Reward", PrefsUtil.getString(getActivity(), "UdId"), amount / 1E07);
                }
            };

            MomentSdk.instance.setOnContentListener(contentListener);

            MomentSdk.MomentCallback momentCallback = new MomentSdk.MomentCallback() {
                @Override
                public void onOffer(final MomentOffer offer) {
                    if (showProgress && loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    if (offer != null) {
                        // Offers are shown through the presenter's offerHandler.
                        presenter.offerHandler.show(offer);
                    } else {
                        if (showProgress) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                            builder.setTitle("Oops...");
                            builder.setMessage("Please Try after few second !!");
                            builder.setNeutralButton("Ok", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    rateUsDialog.dismiss();
                                }
                            });
                            // Replaces rateUsDialog, so this alert's Ok button and the rate-us
                            // listeners now dismiss this alert.
                            rateUsDialog = builder.create();
                            rateUsDialog.show();
                        }
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    if (showProgress && loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    if (showProgress && getActivity() != null) {
                        Toast.makeText(getActivity(), "Please Try after few second !!", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // maxRewardVideo is set to 1 above, so the request that passes it is the one made.
            if (maxRewardVideo == null)
                MomentSdk.instance.request(moment, momentCallback);
            else
                MomentSdk.instance.request(moment, maxRewardVideo, momentCallback);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Invalid moment_value", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs only with a network connection. It shows the loading dialog and reads the user document
     * by udid. On success it calls rewardReferrer and increments balance by amount.
     * SaveHistoryListener then dismisses the dialog and logs the entry. On failure or a missing
     * document, only the dialog is dismissed.
     */
    public void rewardUser(final String source, String udid, final double amount) {
        if (NetworkUtil.isConnected(getActivity())) {

            if (loadingDialog != null && !loadingDialog.isShowing())
                loadingDialog.show();

            database.collection("users").document(udid).get().addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                }
            }).addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(final Task<DocumentSnapshot> task) {
                    if (task != null && task.isSuccessful() && task.getResult().exists() && getActivity() != null) {

                        final UserPojo pojo = task.getResult().toObject(UserPojo.class);
                        // The referrer is credited before the user's own balance update, and
                        // whether or not that update later succeeds.
                        rewardReferrer(amount);

                        if (NetworkUtil.isConnected(getActivity())) {
                            Map<String, Object> balance = new HashMap<>();
                            // FieldValue.increment adds amount on the server, not from the value
                            // just read. The update targets pojo.getUdid() from the document
                            // rather than the udid argument.
                            balance.put("balance", FieldValue.increment(amount));
                            database.collection("users").document(pojo.getUdid()).update(balance).addOnCompleteListener(new SaveHistoryListener(HomeFragment.this,pojo,source,amount));
                        }
                    } else {
                        // A null task leaves the dialog showing.
                        if (task != null)
                            if (loadingDialog != null && loadingDialog.isShowing())
                                loadingDialog.dismiss();
                    }
                }
            });
        }
    }
}
