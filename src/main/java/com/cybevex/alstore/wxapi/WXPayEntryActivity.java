/*
 * Activity that inherits everything from a, adding no members.
 */
package com.cybevex.alstore.wxapi;

import com.jarvan.fluwx.wxapi.a;

public final class WXPayEntryActivity extends a {

}
