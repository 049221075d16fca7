// Stand-in for the WeChat plugin's callback activity, a sign-in and payment service that is not
// rebuilt here: it finishes once created.
package com.jarvan.fluwx.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class a extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
