/*
 * Holds the BirthdayBannerActivity that created it, and its a() override calls that activity's
 * openEditor.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import b2.h_2;

/**
 * Opens the editor once the interstitial ad shown after a background pick is dismissed.
 */
public final class BannerAdCallback extends h_2 {
    private final BirthdayBannerActivity activity;

    public BannerAdCallback(BirthdayBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.openEditor();
    }
}
