/*
 * Drives the interstitial that follows a spin and carries that spin's reward into the result
 * dialog. SpinRewardAnimationListener shows the loading dialog, starts the load and installs this
 * listener. onAdLoaded then hides the dialog and shows the ad, and onAdClosed builds the
 * full-screen reward dialog, whose claim button hands the same reward to WalletClaimListener. If
 * the load fails, the user gets only a toast and no reward dialog. The remaining callbacks only
 * defer to the base class.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;
import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
    final double reward;
    final SpinFragment fragment;

    InterstitialListener(SpinFragment fragment, double reward) {
        this.fragment = fragment;
        this.reward = reward;
    }
    @Override
    public void onAdClosed() {
        super.onAdClosed();

        if(this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.dismiss();
        }
        // The screen was left while the ad showed: there is nothing to show the reward on.
        if (this.fragment.getActivity() == null) {
            return;
        }

        // show reward alert
        this.fragment.resultDialog = new Dialog(this.fragment.getActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater layoutInflater = LayoutInflater.from(this.fragment.getActivity());
        View customDialog = layoutInflater.inflate(R.layout.layout_alert, null);
        TextView txtTitle = customDialog.findViewById(R.id.tv_title);
        TextView txtSubtitle = customDialog.findViewById(R.id.tv_subtitle);
        TextView txtCancel = customDialog.findViewById(R.id.tv_cancel);
        TextView txtclaim = customDialog.findViewById(R.id.tv_addtowallet);
        txtTitle.setText("Congratulations");
        // preciseFormat, inherited by the fragment, renders the small amount, for example the
        // 0.000000012 given for wheel value 8.
        txtSubtitle.setText("You have rewarded\n" + fragment.preciseFormat.format(this.reward) + " Bitcoin.");

        // Set On ClickListener
        txtclaim.setOnClickListener(new WalletClaimListener(this.fragment, this.reward));

        txtCancel.setOnClickListener(new DialogDismissListener(this.fragment));

        // requestWindowFeature must run before setContentView or Android throws, so the window is
        // configured first and the content set afterwards.
        this.fragment.resultDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.fragment.resultDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.fragment.resultDialog.setContentView(customDialog);
        this.fragment.resultDialog.getWindow().setGravity(Gravity.CENTER);
        this.fragment.resultDialog.show();
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        if(this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.dismiss();
        }
        if(this.fragment.getActivity() != null){
            // No result dialog is built on this path, so this spin's reward is never offered for
            // claiming.
            Toast.makeText(this.fragment.getActivity(), "No Ads available, please try after sometime.", Toast.LENGTH_LONG).show();
        }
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

        if(this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
            this.fragment.loadingDialog.dismiss();
        }

        // show() is called only once the ad reports it has loaded; closing that ad later leads to
        // onAdClosed and the reward dialog.
        if(this.fragment.interstitialAd.isLoaded()){
            this.fragment.interstitialAd.show();
        }
    }
    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }
}
