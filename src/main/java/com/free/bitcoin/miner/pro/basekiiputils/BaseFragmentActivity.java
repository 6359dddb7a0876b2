/*
 * Base activity that ties a FragmentPresenter to the activity lifecycle: the helper is built and
 * attached in onCreate, then started and stopped alongside the activity.
 */
package com.free.bitcoin.miner.pro.basekiiputils;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.FragmentPresenter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseFragmentActivity extends FragmentActivity implements FragmentPresenter.Callback {

    private FragmentPresenter lifecycleHelper;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than at the field, so the helper exists before onStart or onStop
        // call it.
        lifecycleHelper=new FragmentPresenter(this);
        lifecycleHelper.attach(this);
    }

    @Override protected void onStart() {
        super.onStart();
        lifecycleHelper.start();
    }

    @Override protected void onStop() {
        super.onStop();
        lifecycleHelper.stop();
    }

}
