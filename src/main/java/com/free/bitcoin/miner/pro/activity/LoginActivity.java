/*
 * Signs a user in through Facebook or Google, turns the provider token into a Firebase credential,
 * and makes sure a user document exists before MainActivity opens. Both paths end in
 * handleAuthUser with a provider tag, "f" or "g". It reads users/<uid> and either goes straight
 * on, or writes a new UserPojo and a sign-up bonus entry under Earning_history. navigateToMain
 * stores the isLoggedIn flag that onCreate checks, so later launches skip this screen. A
 * SpotsDialog covers the screen while network work runs and is hidden again on the failure paths.
 */
package com.free.bitcoin.miner.pro.activity;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.BindingUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.DocumentSnapshot;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FacebookHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FirebaseHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.GoogleSignInHelper;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.LoginActivityBinding;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.NetworkUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefKeys;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefsUtil;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.RemoteConfigManager;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bitcoin.miner.claim.free.btc.R;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.free.bitcoin.miner.pro.firebasepojo.UserPojo;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzevs;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import dmax.dialog.SpotsDialog;

public class LoginActivity extends AppCompatActivity {

    private LoginActivityBinding binding;
    private FacebookHelper facebookHelper;
    private GoogleSignInHelper googleHelper;
    /**
     * Shared by all sign-in paths. The dialog cannot be cancelled by the user, so each flow that
     * shows it must also dismiss it.
     */
    SpotsDialog progressDialog;
    FirebaseHelper database;
    FirebaseAuth firebaseAuth;
    RemoteConfigManager remoteConfig;
    /**
     * Remote-config key. Its double value goes into the new UserPojo and is also recorded as the
     * amount of the sign-up bonus entry.
     */
    private final String newUserKey = "newUser";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BindingUtil.setContentView(this, R.layout.activity_login);

        progressDialog = new SpotsDialog(this, "Loading...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        binding.setListener(new ClickHandler());

        // Firestore-style handle. handleAuthUser reads from it and writes to the users and
        // Earning_history collections.
        database = FirebaseHelper.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();

        remoteConfig = RemoteConfigManager.getInstance();
        // activate runs only when the fetch succeeds. A failed fetch is ignored, and sign-up still
        // uses whatever getDouble returns at that time.
        remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    remoteConfig.activate();
                }
            }
        });


        googleHelper = new GoogleSignInHelper(this);
        // The Google client listener only hides the dialog that the Google button showed. It does
        // not move on to any other step.
        googleHelper.listener = new GoogleSignInHelper.SignInListener() {
            @Override
            public void onFailed() {
                if (LoginActivity.this.progressDialog != null && LoginActivity.this.progressDialog.isShowing()) {
                    LoginActivity.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onStatus(Status status) {
                if (LoginActivity.this.progressDialog != null && LoginActivity.this.progressDialog.isShowing()) {
                    LoginActivity.this.progressDialog.dismiss();
                }
                new StringBuilder().append("Response GoogleSignInAccount : ").append(status);
            }
        };


        facebookHelper = new FacebookHelper(this);
        // Set up the Facebook callback manager and token tracking
        FacebookHelper helper = facebookHelper;
        // The callback manager has to exist before registerCallback uses it. onActivityResult
        // forwards every non-Google result to it, and that is how the Facebook login result
        // reaches FacebookHelper.LoginCallback.
        helper.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(helper.callbackManager, new FacebookHelper.LoginCallback(helper));
        helper.accessTokenTracker = new FacebookHelper.TokenTracker(helper);
        // Seeds the helper with any token Facebook already holds from an earlier session.
        helper.accessToken = AccessToken.getCurrentAccessToken();
        helper.profileTracker = new FacebookHelper.ProfileChangeTracker(helper);
        facebookHelper.listener = new FacebookHelper.LoginListener() {


            @Override
            public void onSuccess(LoginResult loginResult) {
                new StringBuilder().append("Response : ").append(loginResult);

                // The Facebook button does not show the dialog, so it is shown here once a token
                // is in hand. The isShowing check avoids showing it twice.
                if (LoginActivity.this.progressDialog != null && !LoginActivity.this.progressDialog.isShowing()) {
                    LoginActivity.this.progressDialog.show();
                }
                String accessToken = loginResult.getAccessToken().getToken();
                AuthCredential credential = FacebookAuthProvider.getCredential(accessToken);
                LoginActivity.this.firebaseAuth = FirebaseAuth.getInstance();
                LoginActivity.this.firebaseAuth.signInWithCredential(credential)
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // A rejected Facebook credential hides the dialog and prints the
                                // trace, and the user stays on this screen.
                                if (LoginActivity.this.progressDialog != null && LoginActivity.this.progressDialog.isShowing()) {
                                    LoginActivity.this.progressDialog.dismiss();
                                }
                                e.printStackTrace();
                            }
                        }).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                    @Override
                    public void onSuccess(AuthResult result) {
                        if (result != null) {
                            FirebaseUser uinfo = result.getUser();
                            LoginActivity.this.handleAuthUser(uinfo, "f");
                        }
                    }
                });
            }

            @Override
            public void onError(FacebookException e) {
                new StringBuilder().append("Response : ").append(e.getMessage());
            }
        };


        // A stored isLoggedIn of "true", written by navigateToMain, skips login entirely:
        // MainActivity opens and this activity finishes.
        if (PrefsUtil.getString(LoginActivity.this, "isLoggedIn").equals("true")) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9001 is the Google sign-in request code
        if (9001 == requestCode) {
            // The Google screen was backed out of, so the dialog shown by the Google button is
            // hidden here.
            if (resultCode == RESULT_CANCELED) {
                if (LoginActivity.this.progressDialog != null && LoginActivity.this.progressDialog.isShowing()) {
                    LoginActivity.this.progressDialog.dismiss();
                }
            }
            // The result is read even after a cancel. A cancelled or failed sign-in has isSuccess
            // false, so it takes the else branch below and the dialog is hidden there.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                new StringBuilder().append("handleSignInResult : ").append(result.isSuccess()).append(result.toString());
                if (result.isSuccess()) {
                    GoogleSignInAccount account = result.getSignInAccount();
                    new StringBuilder().append(account.getDisplayName())
                            .append(account.getEmail());
                    String accessToken = account.getIdToken();
                    new StringBuilder().append(account.getPhotoUrl());
                    // GoogleAuthProvider receives the account's ID token. The second argument, the
                    // access token, is null.
                    AuthCredential credential = GoogleAuthProvider.getCredential(accessToken, null);
                    firebaseAuth.signInWithCredential(credential).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // A failed Firebase sign-in hides the dialog and leaves the user on
                            // this screen so they can tap again.
                            if (LoginActivity.this.progressDialog != null && LoginActivity.this.progressDialog.isShowing()) {
                                LoginActivity.this.progressDialog.dismiss();
                            }
                            e.printStackTrace();
                        }
                    }).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
                        @Override
                        public void onSuccess(AuthResult result) {
                            if (result != null) {
                                FirebaseUser uinfo = result.getUser();
                                LoginActivity.this.handleAuthUser(uinfo, "g");
                            }
                        }
                    });

                } else {
                    if (LoginActivity.this.progressDialog != null && LoginActivity.this.progressDialog.isShowing()) {
                        LoginActivity.this.progressDialog.dismiss();
                    }
                }
            }
        } else {
            // Every other request code is treated as belonging to Facebook login and goes to its
            // callback manager.
            facebookHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * A null user only hides the dialog, and so does a missing network connection. If a user
     * document already exists, MainActivity opens with isSignUp false. Otherwise a new UserPojo is
     * stored and the bonus is recorded before MainActivity opens with isSignUp true.
     */
    final void handleAuthUser(final FirebaseUser uinfo, final String provider) {
        if (uinfo == null) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else {
            if (NetworkUtil.isConnected(this)) {
                // For Google users, the Google client session is signed out once Firebase has
                // returned a user. This happens only if the API client is connected. The Firebase
                // session is not touched here.
                if (provider.equals("g")) {
                    if (googleHelper.googleApiClient != null && googleHelper.googleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(googleHelper.googleApiClient).setResultCallback(new GoogleSignInHelper.SignOutCallback(googleHelper));
                    }
                }
                // The lookup is keyed by the Firebase uid. An existing document means a returning
                // user, and no bonus is written for them.
                database.collection("users").document(uinfo.getUid()).get()
                        .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                            @Override
                            public void onSuccess(DocumentSnapshot documentSnapshot) {
                                // A null snapshot counts the same as a missing document and leads
                                // to the sign-up branch.
                                if (null != documentSnapshot && documentSnapshot.exists()) {
                                    navigateToMain(false);
                                } else {
                                    // The stored udid preference and the device's ANDROID_ID go
                                    // into the new record along with the account data.
                                    String udid = PrefsUtil.getString(LoginActivity.this, PrefKeys.udid);
                                    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                    if (uinfo != null) {
                                        // When Firebase has no display name, the name falls back
                                        // to the part of the email before "@": an email whose
                                        // local part is abc gives "abc". The sixth argument is the
                                        // first six characters of the uid in upper case, so a uid
                                        // starting "k3fz9q" gives "K3FZ9Q".
                                        final UserPojo pojo = new UserPojo(
                                                uinfo.getDisplayName() != null && !uinfo.getDisplayName().isEmpty()
                                                        ? uinfo.getDisplayName() : uinfo.getEmail().substring(0, uinfo.getEmail().indexOf("@")),

                                                uinfo.getUid(),
                                                uinfo.getEmail(),
                                                uinfo.getPhotoUrl() != null ? uinfo.getPhotoUrl().toString() : "", provider,
                                                uinfo.getUid().substring(0, 6).toUpperCase(),
                                                udid, remoteConfig.getDouble(newUserKey, "configns:firebase"), androidId);

                                        // Connectivity is checked again because the lookup above
                                        // was asynchronous. Without a connection the dialog is
                                        // hidden and nothing is written.
                                        if (NetworkUtil.isConnected(LoginActivity.this)) {
                                            if (progressDialog != null && !progressDialog.isShowing()) {
                                                progressDialog.show();
                                            }
                                            // The new user document is stored under
                                            // pojo.getUdid(). The bonus entry and the move to
                                            // MainActivity happen only after this write completes
                                            // successfully, and a failed write just hides the
                                            // dialog.
                                            database.collection("users").document(pojo.getUdid()).set(pojo).addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(Task<Void> task) {
                                                    if (null != task && task.isSuccessful()) {
                                                        // The bonus entry stores the newUserKey amount, the
                                                        // time as day-month-year text with a 24-hour clock,
                                                        // and the same moment in epoch milliseconds.
                                                        DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                                                        EarnHistoryItem item = new EarnHistoryItem("Sign Up Referral Bonus.", remoteConfig.getDouble(newUserKey, "configns:firebase"), df.format(new Date()), System.currentTimeMillis());
                                                        // The history write is started but its result is not
                                                        // awaited, so navigation below goes ahead whether or
                                                        // not it succeeds.
                                                        database.collection("Earning_history")
                                                                .document(pojo.getUdid())
                                                                .collection("history")
                                                                .document(zzevs.zzcis())
                                                                .set(item);
                                                        navigateToMain(true);
                                                    } else {
                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                            progressDialog.dismiss();
                                                        }
                                                    }
                                                }
                                            });
                                        } else if (progressDialog != null && progressDialog.isShowing()) {
                                            // The connection dropped between the lookup and the
                                            // write, so only the dialog is hidden and the user
                                            // stays here.
                                            progressDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            // A failed lookup hides the dialog and the user stays on this screen.
                            @Override
                            public void onFailure(Exception e) {
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
            } else if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Ends both successful login paths. It hides the dialog and stores the login flag that
     * onCreate checks on later launches. It then replaces this activity with MainActivity, passing
     * isSignUp on as an extra.
     */
    final void navigateToMain(boolean isSignUp) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        PrefsUtil.putString(this, "isLoggedIn", "true");
        startActivity(new Intent(LoginActivity.this, MainActivity.class).putExtra("isSignUp", isSignUp));
        finish();
    }

    /**
     * Click target set on the layout binding. It tells the two provider images apart by comparing
     * view identity.
     */
    public final class ClickHandler {

        public void onClick(View view) {
            if (LoginActivity.this.binding.imageFirst == view) {
                // No dialog is shown for Facebook at this point. The Facebook listener shows it
                // once a token arrives.
                FacebookHelper.login(LoginActivity.this);
            } else if (LoginActivity.this.binding.imageSecond == view) {
                // The dialog is shown before the Google screen opens. onActivityResult or the
                // Google listener hides it again on cancel or failure.
                if (LoginActivity.this.progressDialog != null && !LoginActivity.this.progressDialog.isShowing()) {
                    LoginActivity.this.progressDialog.show();
                }
                GoogleSignInHelper helper = LoginActivity.this.googleHelper;
                // The client is connected before the sign-in intent is built. The result comes
                // back to onActivityResult with request code 9001.
                helper.googleApiClient.connect();
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(helper.googleApiClient);
                helper.activity.startActivityForResult(signInIntent, 9001);
            }
        }
    }
}
