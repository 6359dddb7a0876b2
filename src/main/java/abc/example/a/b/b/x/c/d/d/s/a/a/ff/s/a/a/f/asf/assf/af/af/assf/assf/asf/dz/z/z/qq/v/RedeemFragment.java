/*
 * Shows the user's balance and its dollar value, and sends button clicks on to other screens.
 * onCreateView binds the layout, fills both texts from MainActivity's balance, and registers this
 * fragment as the activity's balanceView so that later updates come through onBalanceChanged.
 * RedeemClickHandler maps each bound button to a fragment swap done by replaceFragment, or to a
 * back press, and drops repeated clicks for one second.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.MainActivity;
import com.google.android.gms.ads.AdRequest;

/**
 * Shows the balance and its dollar value. It registers itself as the activity's balanceView so
 * that new balances arrive through onBalanceChanged.
 */
public final class RedeemFragment extends ReferralRewardFragment implements BalanceListener {
    FragmentRedeemBinding binding;
    /**
     * True while the one-second click lock is active; it is set and cleared only on the main
     * thread.
     */
    private boolean clickPending = false;

    public final class RedeemClickHandler {
        public RedeemClickHandler() {
        }

        public final void onButtonClick(final View view) {
            // Ignore further clicks for one second
            if (!RedeemFragment.this.clickPending) {
                RedeemFragment.this.clickPending = true;

                // The Handler is created on the thread that runs the click, which is the main
                // thread, so the reset runs there 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        RedeemFragment.this.clickPending = false;
                    }
                }, 1000);

                // Buttons are matched by view identity against the binding. The redeem button
                // opens WithdrawFragment, shareButton opens RedeemHistoryFragment and inviteButton
                // opens EarningHistoryFragment.
                if (view == RedeemFragment.this.binding.redeemButtonText) {
                    RedeemFragment.this.replaceFragment(new WithdrawFragment());
                } else if (view == RedeemFragment.this.binding.shareButton) {
                    RedeemFragment.this.replaceFragment(new RedeemHistoryFragment());
                } else if (view == RedeemFragment.this.binding.inviteButton) {
                    RedeemFragment.this.replaceFragment(new EarningHistoryFragment());
                } else if (view == RedeemFragment.this.binding.backButton) {
                    RedeemFragment.this.getActivity().onBackPressed();
                }
            }
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BindingUtil.bind(inflater.inflate(R.layout.fragment_redeem, container, false));
        this.binding.setHandler(new RedeemClickHandler());
        // Both texts come from MainActivity's balance. For example, with usdAmount 50000 and
        // balance 0.001 the second text is "=$ " followed by roundedFormat.format(50.0).
        this.binding.balanceText.setText(this.preciseFormat.format(((MainActivity) getActivity()).balance));
        this.binding.usdBalanceText.setText("=$ " + this.roundedFormat.format(this.usdAmount * ((MainActivity) getActivity()).balance));
        ((MainActivity) getActivity()).balanceView = this;
        this.binding.bannerAdView.loadAd(new AdRequest.Builder().build());
        return this.binding.getRoot();
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Adding the transaction to the back stack lets a back press or popBackStack bring this
        // fragment back. The tag is the new fragment's class name.
        transaction.addToBackStack(null);
        transaction.replace(R.id.frameFragmentFull, fragment, fragment.getClass().getName());
        ((MainActivity) getActivity()).setDrawerUnlocked(false);
        transaction.commit();
    }

    public final void onBalanceChanged(double balance, double usdRate) {
        // Uses the usdRate passed in, not the usdAmount field. binding is set in onCreateView
        // before this fragment registers as balanceView, so it exists by the time this is called.
        this.binding.balanceText.setText(this.preciseFormat.format(balance));
        this.binding.usdBalanceText.setText("=$ " + this.roundedFormat.format(usdRate * balance));
    }

    public final void onResume() {
        super.onResume();
        // The activity is null when the fragment is detached; otherwise the fragment registers
        // itself as balanceView again each time it resumes.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).balanceView = this;
        }
    }
}
