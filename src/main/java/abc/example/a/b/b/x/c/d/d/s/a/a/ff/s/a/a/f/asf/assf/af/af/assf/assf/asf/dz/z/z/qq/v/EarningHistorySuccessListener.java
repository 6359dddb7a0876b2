/*
 * Handles a successful per-user earning history query: it turns the returned documents into
 * EarnHistoryItem objects, adds up their amounts and shows the total in an alert dialog. A null
 * result, an empty document list or an empty converted list shows nothing.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.support.v7.app.AlertDialog;

import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

final class EarningHistorySuccessListener implements OnSuccessListener<QueryResult> {
    private final LeaderboardFragment.LeaderboardAdapter adapter;

    EarningHistorySuccessListener(LeaderboardFragment.LeaderboardAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onSuccess(QueryResult queryResult) {
        if (queryResult != null) {
            try {
                // Any exception from reading or converting the documents is caught by the outer
                // handler and printed, so a bad document means no dialog rather than a crash.
                if (!queryResult.getDocuments().isEmpty()) {
                    List<EarnHistoryItem> earnHistoryItems = queryResult.toObjects(EarnHistoryItem.class);
                    if (earnHistoryItems.size() > 0) {
                        LeaderboardFragment.LeaderboardAdapter leaderboardAdapter = this.adapter;
                        try {
                            String[] info = new String[earnHistoryItems.size()];
                            // The sum starts at zero and adds each item's amount. For example,
                            // amounts 0.5 and 0.25 give 0.75, and the dialog text is
                            // preciseFormat.format(0.75).
                            double total = 0.0d;
                            for (int i = 0; i < earnHistoryItems.size(); i++) {
                                info[i] = earnHistoryItems.get(i).getTitle() + " : " + leaderboardAdapter.outer().preciseFormat.format(earnHistoryItems.get(i).getAmount());
                                total += earnHistoryItems.get(i).getAmount();

                            }
                            // The dialog is built on the fragment's context, reached through
                            // outer(). Its message is only the formatted total, with no title and
                            // no buttons.
                            AlertDialog.Builder builder = new AlertDialog.Builder(leaderboardAdapter.outer().context);
                            builder.setMessage(leaderboardAdapter.outer().preciseFormat.format(total));
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
