/*
 * Shows the exit layout and then closes itself without any input: a Handler created on the main
 * thread runs finish 3000 ms after onCreate.
 */
package com.free.bitcoin.miner.pro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.bitcoin.miner.claim.free.btc.R;

public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_exit);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);
    }
}
