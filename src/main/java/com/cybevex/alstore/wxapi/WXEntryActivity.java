/*
 * Activity built on a, whose onCreate does nothing beyond calling the superclass.
 */
package com.cybevex.alstore.wxapi;

import android.os.Bundle;

import com.jarvan.fluwx.wxapi.a;

public final class WXEntryActivity extends a {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
