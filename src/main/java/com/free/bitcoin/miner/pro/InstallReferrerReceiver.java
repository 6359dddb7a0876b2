/*
 * Saves the referrer extra of each received broadcast as a string preference under PrefKeys.udid.
 */
package com.free.bitcoin.miner.pro;

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefKeys;
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PrefsUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stores the Play install referrer: the inviter's uid from the link MainActivity shares.
 * LoginActivity puts it into a new user's referId.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        // Without the extra, any value saved earlier stays; a later broadcast that has one
        // overwrites it.
        if (referrer != null) {
            PrefsUtil.putString(context, PrefKeys.udid, referrer);
        }
    }
}
