/*
 * Handles a successful redeem history query: it closes the loading dialog, replaces the fragment's
 * history list with the converted RedeemHistoryItem objects, sorts them newest first and tells the
 * adapter to redraw. A null result changes nothing and leaves the dialog open.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.free.bitcoin.miner.pro.firebasepojo.RedeemHistoryItem;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collections;

final class HistorySuccessListener implements OnSuccessListener<QueryResult> {
    private final RedeemHistoryFragment fragment;

    HistorySuccessListener(RedeemHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess(QueryResult queryResult) {
        if (queryResult != null) {
            if (this.fragment.loadingDialog != null && this.fragment.loadingDialog.isShowing()) {
                this.fragment.loadingDialog.dismiss();
            }
            queryResult.toString();

            this.fragment.history = (ArrayList) queryResult.toObjects(RedeemHistoryItem.class);
            queryResult.toString();
            // The list is sorted before notifyDataSetChanged so that the rows bind in timestamp
            // order, with the newest first.
            Collections.sort(this.fragment.history, new TimestampComparator(this));
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
