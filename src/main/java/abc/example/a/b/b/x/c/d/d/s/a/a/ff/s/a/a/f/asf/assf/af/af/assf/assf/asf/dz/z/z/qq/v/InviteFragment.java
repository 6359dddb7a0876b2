/*
 * Shows the user's invite code from preferences and an invite text from remote config. Its click
 * handler copies the code, shares it through NetworkUtil.share or goes back, chosen by which bound
 * view was clicked.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bitcoin.miner.claim.free.btc.R;

public class InviteFragment extends ReferralRewardFragment {
    FragmentInviteBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingUtil.inflate(inflater, R.layout.fragment_invite, container);
        binding.setHandler(new InviteClickHandler());
        binding.userIdText.setText(PrefsUtil.getString(getContext(), PrefKeys.userIdKey));
        binding.inviteLinkText.setText(remoteConfig.getString("InviteText", "configns:firebase"));
        return binding.getRoot();
    }

    public class InviteClickHandler {
        public void onClick(View view) {
            if (view == binding.copyButton) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text currently shown in userIdText under the label "UserID", not a
                // fresh read from preferences.
                ClipData clip = ClipData.newPlainText("UserID", binding.userIdText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "Invite Code Copied", Toast.LENGTH_SHORT).show();
            } else if (view == binding.inviteText) {
                FragmentActivity activity = getActivity();
                // Shares the code stored under PrefKeys.userIdKey, the same value onCreateView put
                // into userIdText.
                String inviteCode = PrefsUtil.getString(getActivity(), PrefKeys.userIdKey);
                getActivity().getPackageName();
                NetworkUtil.share(activity, inviteCode);
            } else if (view == binding.backButton) {
                // Delegates to the activity, which pops this fragment if it was pushed onto the
                // back stack.
                getActivity().onBackPressed();
            }
        }
    }
}
