/*
 * Home screen with three tiles: banner maker, saved gallery and video demo. onClick starts the
 * matching activity. On API levels from M up to but not including Q, the first two tiles first
 * test the WRITE_EXTERNAL_STORAGE and CAMERA results and request them if needed. The banner tile
 * on that range also needs an active network. selectedTile records which tile was tapped, so
 * onRequestPermissionsResult can open the right screen once both permissions are granted.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import c.f_2;

import com.google.android.gms.ads.MobileAds;
import com.pelratec.tamilbirthdayposter.R;

import v.c_2;

import y3.e_2;

public class MainActivity extends f_2 implements View.OnClickListener{
    /**
     * 0 before any tap, 1 for the banner tile, 2 for the gallery tile; onRequestPermissionsResult
     * reads it after the permission prompt.
     */
    public int selectedTile=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initialization failures are only logged, so the toolbar and tiles still get set up.
        try{
            e_2.e(this);
            MobileAds.a(this, new AdsInitListener());
        }catch (Exception e){
            e.printStackTrace();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        y().v(toolbar);
        z().p("Tamil and Telugu Birthday Banner Maker");

        RelativeLayout birthday_banner = findViewById(R.id.birthday_banner);
        birthday_banner.setOnClickListener(this);

        RelativeLayout my_gallery = findViewById(R.id.my_gallery);
        my_gallery.setOnClickListener(this);

        TextView videodemo = findViewById(R.id.videodemo);
        videodemo.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        Intent intent=null;
        switch (view.getId()){
            case R.id.birthday_banner:
                selectedTile=1;
                // Only API 23 up to 28 takes this path; other levels open the banner screen with
                // no network or permission check here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected())
                    {
                        try {
                            // PERMISSION_GRANTED is 0, so the prompt is skipped only when the two
                            // results add up to 0. Results 0 and -1 give -1 and trigger the
                            // request.
                            if (w.a_2.a(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") + w.a_2.a(MainActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                                c_2.b(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
                            } else {
                                // selectedTile was just set to 1 above, so this branch always
                                // opens the banner screen.
                                if(selectedTile==1){
                                    intent= new Intent(MainActivity.this, BirthdayBannerActivity.class);
                                } else {
                                    intent= new Intent(MainActivity.this, MyfilesActivity.class);
                                }
                                startActivity(intent);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        Toast.makeText(MainActivity.this, "No Internet connection!", Toast.LENGTH_SHORT).show();
                    }
                    // Returns early because every branch above either starts its own activity or
                    // shows a toast, and intent would still be null at the shared startActivity
                    // below.
                    return;
                }else {
                    intent= new Intent(MainActivity.this, BirthdayBannerActivity.class);
                }
                break;
            case R.id.my_gallery:
                selectedTile=2;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (w.a_2.a(MainActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") + w.a_2.a(MainActivity.this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        c_2.b(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"});
                        // Returns so the shared startActivity is not reached with a null intent.
                        return;
                    } else {
                        intent= new Intent(MainActivity.this, MyfilesActivity.class);
                    }
                }else {
                    intent= new Intent(MainActivity.this, MyfilesActivity.class);
                }
                break;
            case R.id.videodemo:
                intent= new Intent(MainActivity.this, VideoDemoActivity.class);
                break;
            default:
                return;
        }
        // Every path reaching this line has set intent to a non-null value.
        startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored.
        if (requestCode == 10) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent intent=null;
                // Any value other than 1 opens the gallery, including 2 and the initial 0.
                if(selectedTile==1){
                    intent= new Intent(MainActivity.this, BirthdayBannerActivity.class);
                } else {
                    intent= new Intent(MainActivity.this, MyfilesActivity.class);
                }
                startActivity(intent);
            } else {
                Toast.makeText(MainActivity.this, "For Create Banner, Please allow Camera and Storage permission", Toast.LENGTH_LONG).show();
            }
        }
    }

}
