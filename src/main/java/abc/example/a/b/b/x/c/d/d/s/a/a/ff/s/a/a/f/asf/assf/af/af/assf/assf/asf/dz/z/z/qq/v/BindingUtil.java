/*
 * Turns an inflated layout root into its binding object. setContentView and inflate both inflate
 * the layout first and then hand its root to bind. bind returns the binding already stored on that
 * view if there is one. Otherwise it picks the binding class by the root's string tag. An unknown
 * or missing tag throws, so every layout passed here must be one of the listed ones.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the binding of a layout from its inflated root, which carries the tag "layout/NAME_0".
 */
public final class BindingUtil {

    public static <T extends DataBindingBase> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        // The activity's content frame holds only the layout just set, so its first child is that
        // layout's root.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0));
    }

    public static <T extends DataBindingBase> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot is false, so the returned view is the layout root itself rather than the
        // parent, and bind can read the root's tag from it.
        return bind(inflater.inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public static <T extends DataBindingBase> T bind(View root) {
        // A view bound before carries its binding under R.id.dataBinding, so binding it a second
        // time returns the same object instead of building another.
        DataBindingBase binding = DataBindingBase.getBinding(root);
        if (binding != null) {
            return (T) binding;
        }
        DataBindingComponent component = null;
        Object tag = root.getTag();
        // String.valueOf turns a null tag into the text "null". That text matches no case, so a
        // missing tag ends in the exception below rather than a NullPointerException.
        switch (String.valueOf(tag)) {
            case "layout/activity_splash_0":
                return (T) SplashActivityBinding.bind(root, component);
            case "layout/activity_login_0":
                return (T) LoginActivityBinding.bind(root, component);
            case "layout/fragment_home_0":
                return (T) FragmentHomeBinding.inflate(root, component);
            case "layout/fragment_bitcoin_0":
                return (T) FragmentBitcoinBinding.inflate(root, component);
            case "layout/fragment_spin_0":
                return (T) SpinFragmentBinding.bind(root, component);
            case "layout/fragment_redeem_0":
                return (T) FragmentRedeemBinding.inflate(root, component);
            case "layout/frament_withdraw_0":
                return (T) WithdrawFragmentBinding.bind(root, component);
            case "layout/fragment_redeem_history_0":
                return (T) FragmentRedeemHistoryBinding.inflate(root, component);
            case "layout/redeem_history_adapter_0":
                return (T) RedeemHistoryItemBinding.bind(root, component);
            case "layout/activity_main_0":
                return (T) MainActivityBinding.bind(root, component);
            case "layout/drawer_adpter_row_0":
                return (T) DrawerAdapterRowBinding.inflate(root, component);
            case "layout/fragment_invite_0":
                return (T) FragmentInviteBinding.inflate(root, component);
            case "layout/fragment_leaderboard_history_0":
                return (T) FragmentLeaderboardHistoryBinding.inflate(root, component);
            case "layout/leader_history_adapter_0":
                return (T) LeaderHistoryItemBinding.bind(root, component);
            case "layout/fragment_appoffer_0":
                return (T) FragmentAppofferBinding.inflate(root, component);
            case "layout/app_list_adapter_0":
                return (T) AppListItemBinding.bind(root, component);
            case "layout/fragment_team_0":
                return (T) TeamFragmentBinding.bind(root, component);
            case "layout/fragment_watch_video_0":
                return (T) WatchVideoFragmentBinding.bind(root, component);
            default:
                throw new IllegalArgumentException("No binding for the layout with tag " + tag);
        }
    }
}
