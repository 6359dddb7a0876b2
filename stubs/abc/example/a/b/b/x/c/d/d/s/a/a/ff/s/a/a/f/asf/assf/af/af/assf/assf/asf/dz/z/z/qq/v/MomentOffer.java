// Stand-in for the rewards network's offer: the page that shows it and the reward it pays once shown.
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

public class MomentOffer {
    final String url;
    final int amount;
    private boolean shown;

    public MomentOffer(String url, int amount) {
        this.url = url;
        this.amount = amount;
    }

    public String getUrl() {
        return url;
    }

    /** Called once the offer is on screen: its reward goes to the content listener, once. */
    public void onShown() {
        if (!shown) {
            shown = true;
            MomentSdk.instance.rewardShown(this);
        }
    }
}
