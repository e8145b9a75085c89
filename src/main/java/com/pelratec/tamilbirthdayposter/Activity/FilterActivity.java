/*
 * Screen that only inflates its layout when created.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.os.Bundle;

import c.f_2;

import com.pelratec.tamilbirthdayposter.R;

public class FilterActivity extends f_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
    }
}
