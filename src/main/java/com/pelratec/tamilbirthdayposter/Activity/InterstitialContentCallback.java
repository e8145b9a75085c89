/*
 * Holds the TextEditorActivity that created it, and its a() override calls saveAndFinish on that
 * activity.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import b2.h_2;

/**
 * Returns the text editor's result once the interstitial ad shown on Done is dismissed.
 */
public final class InterstitialContentCallback extends h_2 {
    private final TextEditorActivity activity;

    public InterstitialContentCallback(TextEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.saveAndFinish();
    }
}
