/*
 * Wraps Facebook login for the app. The static login and logOut methods go straight to the shared
 * LoginManager. The nested LoginCallback passes a login result or error on to the helper's
 * listener field. TokenTracker and ProfileChangeTracker each hold the helper and build a text line
 * from the old and new token or profile when either changes. Creating the helper hashes the
 * package's signing certificates once.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.v4.app.Fragment;
import android.util.Base64;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class FacebookHelper {

	static final String TAG = FacebookHelper.class.getSimpleName();

	/**
	 * Public so callers can assign the callback manager and trackers; nothing in this class
	 * assigns them.
	 */
	public CallbackManager callbackManager;
	public AccessTokenTracker accessTokenTracker;
	public AccessToken accessToken;
	public ProfileTracker profileTracker;
	/**
	 * LoginCallback reads this on every success or error, so it must be set before a login
	 * completes; a null value there throws.
	 */
	public LoginListener listener;
	Context context;

	/**
	 * printKeyHash runs at once, so the context must already reach its package manager when the
	 * helper is built.
	 */
	public FacebookHelper(Context context) {

		this.context = context;

		printKeyHash();
	}

	public static void logOut() {
		LoginManager.getInstance().logOut();
	}

	/**
	 * A null activity selects the Fragment overload through the cast instead of the Activity one;
	 * both branches pass the same permission list.
	 */
	public static void login(Activity activity) {

		if (activity != null) {
			LoginManager.getInstance()
					.logInWithReadPermissions(activity, Arrays.asList("public_profile, email"));
		} else {
			LoginManager.getInstance()
					.logInWithReadPermissions((Fragment) null, Arrays
							.asList("public_profile, email"));
		}
	}

	public interface LoginListener {
		void onSuccess(LoginResult loginResult);

		void onError(FacebookException exception);
	}

	// builds the signing key hash text; the result is not used further
	private void printKeyHash() {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// One digest per signature, so an app signed with several certificates yields one
				// hash for each; Base64.DEFAULT ends the text with a newline.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String keyHashId = Base64.encodeToString(md.digest(), Base64.DEFAULT);
				new StringBuilder("KeyHash : ").append(keyHashId);
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
	}

	/**
	 * Links the SDK callback to LoginListener; the helper is fixed at construction.
	 */
	public static final class LoginCallback implements FacebookCallback<LoginResult> {
		final FacebookHelper helper;

		public LoginCallback(FacebookHelper facebookHelper) {
			this.helper = facebookHelper;
		}

		@Override
		public final void onSuccess(LoginResult loginResult) {
			this.helper.listener.onSuccess(loginResult);
		}

		/**
		 * Cancel is not passed on, so the listener hears nothing when the user backs out of login.
		 */
		@Override
		public final void onCancel() {
		}

		@Override
		public final void onError(FacebookException exception) {
			this.helper.listener.onError(exception);
		}
	}

	public static final class TokenTracker extends AccessTokenTracker {
		final FacebookHelper helper;

		public TokenTracker(FacebookHelper facebookHelper) {
			this.helper = facebookHelper;
		}

		@Override
		protected final void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
			// A null token becomes empty text, so a logout gives the old token, a newline and then
			// nothing.
			new StringBuilder("onCurrentAccessTokenChanged : ").append(oldAccessToken == null ? "" : oldAccessToken.getToken()).append("\n").append(currentAccessToken == null ? "" : currentAccessToken.getToken());
		}
	}

	public static final class ProfileChangeTracker extends ProfileTracker {
		final FacebookHelper helper;

		public ProfileChangeTracker(FacebookHelper facebookHelper) {
			this.helper = facebookHelper;
		}

		@Override
		protected final void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
			// Null profiles become empty text on either side of the separator, as with tokens.
			new StringBuilder("onCurrentProfileChanged : ").append(oldProfile == null ? "" : oldProfile.toString()).append(" : ").append(currentProfile == null ? "" : currentProfile.toString());
		}
	}
}
