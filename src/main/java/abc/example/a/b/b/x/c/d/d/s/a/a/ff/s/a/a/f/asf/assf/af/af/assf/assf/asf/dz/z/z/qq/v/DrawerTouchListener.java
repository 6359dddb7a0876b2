/*
 * Registers on the drawer RecyclerView but never intercepts. Because onInterceptTouchEvent returns
 * false, every touch stays with the child rows and the other two callbacks get no gesture. The
 * context argument is ignored.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * Touch listener of the drawer list. The rows handle their own clicks, so touches are passed on
 * to them untouched.
 */
public final class DrawerTouchListener implements RecyclerView.OnItemTouchListener {
    public DrawerTouchListener(Context context) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
