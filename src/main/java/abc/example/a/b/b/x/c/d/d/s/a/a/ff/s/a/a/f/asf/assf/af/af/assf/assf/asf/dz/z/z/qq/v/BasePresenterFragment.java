/*
 * Drives a FragmentPresenter from the fragment lifecycle. onCreate builds it with the fragment as
 * its callback and attaches it to the host activity, and onStart and onStop start and stop it
 * after the superclass step. The presenter field is null until onCreate runs.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.os.Bundle;

public abstract class BasePresenterFragment extends ReferralRewardFragment implements FragmentPresenter.Callback {
    public FragmentPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FragmentPresenter(this);
        presenter.attach(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }
}
