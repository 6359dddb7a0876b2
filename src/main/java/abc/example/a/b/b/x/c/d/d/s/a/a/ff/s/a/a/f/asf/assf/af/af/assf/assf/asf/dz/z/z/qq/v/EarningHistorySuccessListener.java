package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.free.bitcoin.miner.pro.firebasepojo.EarnHistoryItem;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

final class EarningHistorySuccessListener implements OnSuccessListener {
    private final LeaderboardFragment.LeaderboardAdapter adapter;

    EarningHistorySuccessListener(LeaderboardFragment.LeaderboardAdapter r1) {
        this.adapter = r1;
    }

    public final void onSuccess(Object obj) {
        QueryResult queryResult = (QueryResult) obj;
        if (queryResult != null) {
            try {
                // An empty result shows nothing.
                if (!queryResult.getDocuments().isEmpty()) {
                    List<EarnHistoryItem> earnHistoryItems = queryResult.toObjects(EarnHistoryItem.class);
                    if (earnHistoryItems.size() > 0) {
                        LeaderboardFragment.LeaderboardAdapter leaderboardAdapter = this.adapter;
                        try {
                            String[] info = new String[earnHistoryItems.size()];
                            double total = 0.0d;
                            for (int i = 0; i < earnHistoryItems.size(); i++) {
                                info[i] = earnHistoryItems.get(i).getTitle() + " : " + leaderboardAdapter.outer().preciseFormat.format(earnHistoryItems.get(i).getAmount());
                                // Raw amounts are summed and formatted once at the end. For
                                // example, 0.5 and 0.25 give 0.75, so rounding is applied only to
                                // the total.
                                total += earnHistoryItems.get(i).getAmount();

                            }
                            android.support.v7.app.AlertDialog.Builder b = new android.support.v7.app.AlertDialog.Builder(leaderboardAdapter.outer().context);
                            b.setMessage(leaderboardAdapter.outer().preciseFormat.format(total));
                            b.show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
    }
}
