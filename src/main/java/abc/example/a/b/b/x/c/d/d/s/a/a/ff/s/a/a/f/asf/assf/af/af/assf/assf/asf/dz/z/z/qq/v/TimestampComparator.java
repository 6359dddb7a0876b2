package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.free.bitcoin.miner.pro.firebasepojo.RedeemHistoryItem;

import java.util.Comparator;

// Newest items first
final class TimestampComparator implements Comparator {
    private final HistorySuccessListener listener;

    TimestampComparator(HistorySuccessListener listener) {
        this.listener = listener;
    }

    /**
     * The larger millisecond value sorts first. For example, 2000 comes before 1000, so the newest
     * entry is on top. Equal values give 0.
     */
    public final int compare(Object first, Object second) {
        return Long.compare(((RedeemHistoryItem) second).getTimeStampMills(), ((RedeemHistoryItem) first).getTimeStampMills());
    }
}
