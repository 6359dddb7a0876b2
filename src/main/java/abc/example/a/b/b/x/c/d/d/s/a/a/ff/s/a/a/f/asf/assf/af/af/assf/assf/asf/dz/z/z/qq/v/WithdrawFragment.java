/*
 * Screen for redeeming a fixed 0.0005 BTC through one of three payment tabs. The view shows the
 * balance held by MainActivity and registers itself there as balanceView, so onBalanceChanged
 * later refreshes the same text fields. A submit tap must pass a time-based guard and checks on
 * balance, input, an installed app and connectivity. It then chains Firestore calls: merge a
 * timestamp, read the user document, write a history item, and, only once that write succeeds,
 * lower the stored balance and show a confirmation. Choosing a tab resets the input's type, text
 * and hint.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;
import com.free.bitcoin.miner.pro.activity.MainActivity;
import com.free.bitcoin.miner.pro.firebasepojo.RedeemHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class WithdrawFragment extends ReferralRewardFragment implements BalanceListener{
    /**
     * Kept in a field so the button listeners built along with it can dismiss it; it holds either
     * the install prompt or the success dialog.
     */
    AlertDialog dialog;
    WithdrawFragmentBinding binding;
    private double withdrawAmount = 0.0;
    /**
     * Set on tap and cleared by a delayed Runnable two seconds later, not when the Firestore work
     * ends, so a tap after two seconds can start a second redeem while the first is still pending.
     */
    boolean clickInProgress = false;



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = BindingUtil.inflate(layoutInflater, R.layout.frament_withdraw, viewGroup);

        AdRequest adRequest = new AdRequest.Builder().build();
        binding.bottomAdView.loadAd(adRequest);

        TabLayout tabLayout = binding.tabLayout;
        // This tab order fixes the positions 0, 1 and 2 used by the submit switch and by
        // onTabSelected. The first tab added becomes selected, which is why the input starts as a
        // phone field.
        tabLayout.addTab(tabLayout.newTab().setText("PayTm"));
        tabLayout.addTab(tabLayout.newTab().setText("PayPal"));
        tabLayout.addTab(tabLayout.newTab().setText("Bitcoin"));
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        binding.redeemBalanceText.setText(preciseFormat.format(((MainActivity) getActivity()).balance));
        // The USD line is usdAmount times the balance: a balance of 0.002 with usdAmount 40000
        // gives 80 before roundedFormat is applied.
        binding.usdBalanceText.setText("=$ " + roundedFormat.format(usdAmount * ((MainActivity) getActivity()).balance));
        ((MainActivity) getActivity()).balanceView = this;
        binding.walletAddressInput.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                // Taps that arrive while the guard is set are dropped entirely.
                if (!clickInProgress) {
                    clickInProgress = true;

                    // This first check uses the balance cached in MainActivity. The stored balance
                    // is checked again after the read below, since the two can differ.
                    if (((MainActivity) getActivity()).balance >= 0.0005) {
                        // Only the emptiness test trims whitespace; the untrimmed text is what
                        // gets saved as the address.
                        if (binding.walletAddressInput.getText().toString().trim().isEmpty()) {
                            binding.walletAddressInput.setError("Please enter your payment detail.");
                            binding.walletAddressInput.requestFocus();
                        }
                        else {
                            final String address = binding.walletAddressInput.getText().toString();

                            // Redeem goes ahead only when the package named by remote config is
                            // installed; otherwise the install dialog further down is shown.
                            if (NetworkUtil.isAppInstalled(getActivity(), remoteConfig.getString(appPackageKey, "configns:firebase"))) {
                                // When offline, nothing happens apart from the guard reset, and no
                                // message is shown.
                                if (NetworkUtil.isConnected(getActivity())) {
                                    if (loadingDialog != null && !loadingDialog.isShowing())
                                        loadingDialog.show();

                                    String paymentMethod = "";
                                    // Maps the tab position to the method title. With no tab
                                    // selected the position is -1 and the title stays empty.
                                    switch (binding.tabLayout.getSelectedTabPosition()) {
                                        case 0 :
                                            paymentMethod = "PayTm";
                                            break;

                                        case 1 :
                                            paymentMethod = "PayPal";
                                            break;

                                        case 2 :
                                            paymentMethod = "Bitcoin";
                                            break;
                                    }

                                    // The history item carries both a formatted local time and
                                    // epoch milliseconds; the format uses the device's default
                                    // locale and time zone.
                                    final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    final RedeemHistoryItem redeemHistoryItem = new RedeemHistoryItem();
                                    // The amount is the fixed 0.0005 BTC, matching the checks and
                                    // the decrement below.
                                    redeemHistoryItem.setAmount(0.0005);
                                    redeemHistoryItem.setTimeStamp(sdf.format(new Date()));
                                    redeemHistoryItem.setTitle(paymentMethod);
                                    redeemHistoryItem.setAddress(address);
                                    redeemHistoryItem.setTimeStampMills(System.currentTimeMillis());

                                    Map<String, Object> redeemTimeStamp = new HashMap<>();
                                    redeemTimeStamp.put("timeStamp", System.currentTimeMillis());
                                    // Merge keeps other fields of the user's redeem_history
                                    // document. This write is issued before the balance read and
                                    // is not awaited, so it lands even when the redeem later
                                    // fails.
                                    database.collection("redeem_history").document(userId).set(redeemTimeStamp, SetOptions.merge());

                                    // Reads the stored user document so the decision rests on the
                                    // server balance rather than the cached one.
                                    database.collection("users").document(userId).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                                        @Override
                                        public final void onComplete(final Task<DocumentSnapshot> task) {
                                            if (task != null && task.isSuccessful()) {
                                                if (task.getResult().exists()) {
                                                    final UserPojo userPojo = task.getResult().toObject(UserPojo.class);
                                                    // Second balance check, against the stored value;
                                                    // below 0.0005 the else branch only closes the
                                                    // loading dialog and shows no message.
                                                    if (userPojo.getBalance() >= 0.0005) {
                                                        // The history entry goes under history with the id
                                                        // from zzevs.zzcis(); the balance is lowered only
                                                        // once this write succeeds.
                                                        database.collection("redeem_history").document(userId).collection("history").document(zzevs.zzcis()).set(redeemHistoryItem)
                                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                                    @Override
                                                                    public final void onComplete(Task<Void> task) {
                                                                        // The loading dialog closes first, whatever the
                                                                        // outcome of the write.
                                                                        if (loadingDialog != null && loadingDialog.isShowing())
                                                                            loadingDialog.dismiss();

                                                                        if (task != null && task.isSuccessful()) {
                                                                            // The displayed value comes from the balance read
                                                                            // earlier, so 0.0012 shows as 0.0007; it does not
                                                                            // see changes made after that read.
                                                                            final double newBalance = userPojo.getBalance() - 0.0005;

                                                                            binding.redeemBalanceText.setText(preciseFormat.format(newBalance));
                                                                            binding.usdBalanceText.setText("=$ " + roundedFormat.format(usdAmount * newBalance));

                                                                            Map<String, Object> redeemBalance = new HashMap<>();
                                                                            // FieldValue.increment applies the subtraction on
                                                                            // the server, so the stored balance drops by 0.0005
                                                                            // from whatever it holds at write time rather than
                                                                            // being set to newBalance.
                                                                            redeemBalance.put("balance", FieldValue.increment(-0.0005));

                                                                            database.collection("users").document(userId).update(redeemBalance);
                                                                            // The callback may run after the fragment has left
                                                                            // its activity, and the dialog needs one, so it
                                                                            // stops here after the balance update has been sent.
                                                                            if (getActivity() == null)
                                                                                return;

                                                                            dialog = new AlertDialog.Builder(getActivity())
                                                                                    .setTitle("Congratulations")
                                                                                    .setMessage("Redeem is Successful. You will get your redeem amount within 1 week, to process your request faster review and rate this app. ")
                                                                                    .setPositiveButton("Rate App", new DialogInterface.OnClickListener() {
                                                                                        @Override
                                                                                        public final void onClick(DialogInterface dialogInterface, int i) {
                                                                                            dialog.dismiss();
                                                                                            // Opens the store page for this app's own package
                                                                                            // through NetworkUtil.
                                                                                            NetworkUtil.openStore(getActivity(), getActivity().getPackageName());
                                                                                        }
                                                                                    })
                                                                                    .setNegativeButton("ok", new DialogInterface.OnClickListener() {
                                                                                        @Override
                                                                                        public final void onClick(DialogInterface dialogInterface, int i) {
                                                                                            dialog.dismiss();
                                                                                        }
                                                                                    })
                                                                                    .create();
                                                                            dialog.show();
                                                                        }
                                                                        else
                                                                            Toast.makeText(context, "Redeem failed. Please try again.", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                    }
                                                    else {
                                                        if (loadingDialog != null && loadingDialog.isShowing())
                                                            loadingDialog.dismiss();
                                                    }
                                                }
                                                else {
                                                    // Reached when the user document does not exist.
                                                    if (loadingDialog != null && loadingDialog.isShowing())
                                                        loadingDialog.dismiss();
                                                    Toast.makeText(context, "Redeem failed. Please try again.", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                            else {
                                                // Reached when the read failed or gave no task.
                                                if (loadingDialog != null && loadingDialog.isShowing())
                                                    loadingDialog.dismiss();
                                                Toast.makeText(context, "Redeem failed. Please try again.", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }
                            else {
                                dialog = new AlertDialog.Builder(getActivity())
                                        .setTitle("Install")
                                        .setMessage(Html.fromHtml(remoteConfig.getString(installAppTextKey, "configns:firebase")))
                                        .setPositiveButton("Install", new DialogInterface.OnClickListener() {
                                            @Override
                                            public final void onClick(DialogInterface dialogInterface, int i) {
                                                final String appPackageName = remoteConfig.getString(appPackageKey, "configns:firebase");
                                                // Tries the store app's market scheme first and
                                                // falls back to a web view intent when no activity
                                                // handles it.
                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException unused) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.free/store/apps/details?id=" + appPackageName)));
                                                }
                                            }
                                        })
                                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                            @Override
                                            public final void onClick(DialogInterface dialogInterface, int i) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create();
                                dialog.show();
                            }
                        }
                    }
                    else {
                        // Below the local minimum only a toast is shown; the guard still resets
                        // below.
                        Toast.makeText(getActivity(), "You Don't have enough BTC balance to withdraw required 0.0005 BTC.", Toast.LENGTH_SHORT).show();
                    }

                    // release the tap guard after two seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            clickInProgress = false;
                        }
                    }, 2000);
                }
            }
        });
        // Switching tabs clears whatever was typed and swaps the keyboard type and hint, so an
        // address typed for one method never carries over to another.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        binding.walletAddressInput.setInputType(InputType.TYPE_CLASS_PHONE);
                        binding.walletAddressInput.setText("");
                        binding.walletAddressInput.setHint("Enter paytm number");
                        return;
                    case 1:
                        // PayPal gets the email keyboard; Bitcoin addresses use plain text input.
                        binding.walletAddressInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        binding.walletAddressInput.setText("");
                        binding.walletAddressInput.setHint("Enter paypal email address");
                        return;
                    case 2:
                        binding.walletAddressInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        binding.walletAddressInput.setText("");
                        binding.walletAddressInput.setHint("Enter Bitcoin wallet address");
                        return;
                    default:
                        return;
                }
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return binding.getRoot();
    }

    /**
     * MainActivity calls this through balanceView; the USD line uses the passed rate instead of
     * usdAmount.
     */
    @Override
    public final void onBalanceChanged(double btcBalance, double usdRate) {
        binding.redeemBalanceText.setText(preciseFormat.format(btcBalance));
        binding.usdBalanceText.setText("=$ " + roundedFormat.format(usdRate * btcBalance));
    }
}
