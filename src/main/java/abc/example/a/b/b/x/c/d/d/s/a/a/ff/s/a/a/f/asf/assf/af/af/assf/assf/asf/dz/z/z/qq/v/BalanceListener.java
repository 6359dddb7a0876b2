/*
 * Callback through which one balance in bitcoin and the dollar rate reach the screen that shows
 * them.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

/**
 * The visible screen that shows the balance: MainActivity hands it each new balance with the
 * dollar rate.
 */
public interface BalanceListener {
    void onBalanceChanged(double btc, double usdRate);
}
