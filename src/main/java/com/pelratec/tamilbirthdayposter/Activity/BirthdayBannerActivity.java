/*
 * Screen where the user picks a background image from the gallery before opening EditorActivity.
 * onCreate asks m2.a_2.b to load an object, and the anonymous callback stores the result in
 * interstitialAd or clears the field on failure. The upload button opens the system image picker
 * only while a network connection is active. onActivityResult stores the picked Uri in
 * selectedUri. It then either calls interstitialAd.e or, when nothing has loaded, calls
 * openEditor. openEditor sends that Uri on as a string extra.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import b2.e_2;
import b2.j_2;

import c.f_2;

import com.pelratec.tamilbirthdayposter.R;

public class BirthdayBannerActivity extends f_2 {

    public Toolbar toolbar;
    /**
     * onActivityResult acts only on this request code and never checks the result code.
     */
    public int PICK_IMAGE_REQUEST = 2;
    public Uri selectedUri;

    public String TAG = "adLog";
    /**
     * Set from the asynchronous load callback and nulled on load failure; its value picks the
     * branch taken in onActivityResult.
     */
    public m2.a_2 interstitialAd;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday_banner);

        e_2 adRequest = new e_2(new e_2.a_2());

        m2.a_2
                .b(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new m2.b_2() {
                    @Override
                    public final void h(Object mInterstitialAd) {
                        // The callback supplies an Object, so it is cast before being stored.
                        interstitialAd = (m2.a_2) mInterstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        interstitialAd.c(new BannerAdCallback(BirthdayBannerActivity.this));
                    }

                    @Override
                    public final void f(j_2 loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        interstitialAd = null;
                    }

                });
        toolbar=findViewById(R.id.toolbar);
        y().v(toolbar);
        z().m(true);
        z().n();
        z().p("Select Background");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Button upload = findViewById(R.id.upload);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no default network, so both null
                // and disconnected show the toast.
                if (netInfo != null && netInfo.isConnected()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_IMAGE_REQUEST);
                } else {
                    Toast.makeText(BirthdayBannerActivity.this, "No Internet connection!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PICK_IMAGE_REQUEST) {

            try {

                // A null data intent makes getData throw, and the catch below logs it, so nothing
                // opens.
                selectedUri = data.getData();
                if(selectedUri!=null){
                    // The editor opens directly only when no loaded object is stored; otherwise
                    // control goes to interstitialAd.e with this activity.
                    if (interstitialAd != null) {

                        interstitialAd.e(this);

                    } else {
                        openEditor();
                    }
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        }

    }

    /**
     * Passes the picked Uri under "bgpath" as a string; with selectedUri null the editor starts
     * without that extra.
     */
    public final void openEditor(){
        Intent intent = new Intent(BirthdayBannerActivity.this, EditorActivity.class);
        if(selectedUri!=null){
            intent.putExtra("bgpath",selectedUri.toString());
        }
        startActivity(intent);
    }

}
