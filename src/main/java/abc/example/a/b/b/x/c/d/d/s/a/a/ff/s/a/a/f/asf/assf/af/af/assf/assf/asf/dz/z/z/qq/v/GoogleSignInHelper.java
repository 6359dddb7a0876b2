/*
 * Sets up Google sign-in for one AppCompatActivity. The constructor builds options asking for an
 * ID token and the email, then a GoogleApiClient auto-managed by that activity with this helper as
 * its connection-failure listener. Connection failures and sign-out results both reach the public
 * listener field, which must be set before either can happen.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class GoogleSignInHelper implements GoogleApiClient.OnConnectionFailedListener {

	private static final String TAG = GoogleSignInHelper.class.getSimpleName();
	public GoogleApiClient googleApiClient;
	public SignInListener listener;
	public AppCompatActivity activity;
	private GoogleSignInOptions signInOptions;

	public GoogleSignInHelper(AppCompatActivity activity) {
		this.activity = activity;

		signInOptions = new GoogleSignInOptions.Builder(
				GoogleSignInOptions.DEFAULT_SIGN_IN)
				.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
				.requestEmail()
				.build();

		// enableAutoManage ties connect and disconnect to the activity's lifecycle, so the client
		// needs no manual connect call.
		googleApiClient = new GoogleApiClient.Builder(activity)
				.enableAutoManage(activity, this)
				.addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
				.build();
	}

	/**
	 * The listener only gets onFailed, with no detail from connectionResult.
	 */
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

		connectionResult.getErrorCode();
		connectionResult.getErrorMessage();
		listener.onFailed();
	}


	public interface SignInListener {
		void onStatus(Status status);

		void onFailed();
	}

	/**
	 * Result callback for a sign-out call; hands the status straight to the helper's listener.
	 */
	public static final class SignOutCallback implements ResultCallback<Status> {
		final GoogleSignInHelper helper;

		public SignOutCallback(GoogleSignInHelper googleSignInHelper) {
			this.helper = googleSignInHelper;
		}

		@Override
		public final void onResult(Status status) {
			this.helper.listener.onStatus(status);
		}
	}
}
