/*
 * Routes a view click to one shared callback, tagged with the source id fixed at construction. One
 * handler can then serve many views and tell them apart by that id.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.view.View;

/**
 * A click listener that forwards the click to its binding with the source id it was made with.
 */
public final class ClickListener implements View.OnClickListener {
    private final ClickListenerCallback callback;
    private final int sourceId;

    public ClickListener(ClickListenerCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.handleClick(sourceId, view);
    }

    public interface ClickListenerCallback {
        void handleClick(int sourceId, View view);
    }
}
