/*
 * Callback whose a() does nothing; MainActivity passes it to MobileAds.a.
 */
package com.pelratec.tamilbirthdayposter.Activity;

public final class AdsInitListener implements h2.b_2 {

    @Override
    public final void a() {}
}
