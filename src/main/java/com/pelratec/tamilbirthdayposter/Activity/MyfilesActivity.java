/*
 * Gallery of saved banners. LoadBannersTask shows a loading dialog, collects file paths as Uris in
 * the background, and then either fills a grid through BannerAdapter or shows the error text. From
 * API Q up it lists the app's private files whose names contain ".png"; below Q it lists every
 * entry in the "BirthdayBannerMaker" folder on external storage. onCreate always starts one load,
 * and onResume starts another only when BannerState.deleted is set, clearing the flag first.
 * bannerUris is shared: doInBackground writes it and onPostExecute reads it.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BannerAdapter;

import c.f_2;

import com.pelratec.tamilbirthdayposter.R;

import java.io.File;
import java.util.ArrayList;

import state.BannerState;

public class MyfilesActivity extends f_2 {

    public Toolbar toolbar;
    /**
     * Written only by the pre-Q branch; the Q branch uses a local array with the same name.
     */
    public File[] files;
    public RecyclerView recyclerView;
    /**
     * Stays null when no load has built it, as when the pre-Q folder does not exist, and
     * onPostExecute then shows the error text.
     */
    public ArrayList<Uri> bannerUris;
    public TextView errorText;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfiles);
        toolbar=findViewById(R.id.toolbar);
        y().v(toolbar);
        z().m(true);
        z().n();
        z().p("My Gallery");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = findViewById(R.id.all_images);
        errorText=findViewById(R.id.error_text);
       new LoadBannersTask().execute();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(BannerState.deleted){
            // Cleared before reloading so the toast and reload happen once per deletion, not on
            // every resume.
            BannerState.deleted=false;
            Toast.makeText(MyfilesActivity.this, "Banner Deleted", Toast.LENGTH_SHORT).show();
            new LoadBannersTask().execute();
        }
    }




    /**
     * Inner, non-static task, so it reads and writes the activity's fields directly.
     */
    public final class LoadBannersTask extends AsyncTask<Void, Void, Void> {
        public AlertDialog loadingDialog;
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            AlertDialog.Builder builder = new AlertDialog.Builder(MyfilesActivity.this);
            builder.a.f=false;
            builder.a.j=R.layout.layout_loading_dialog;
            loadingDialog = builder.a();
            loadingDialog.show();
        }

        @Override
        public final Void doInBackground(Void... voids) {
            try {
                int currentapiVersion = Build.VERSION.SDK_INT;
                if (currentapiVersion >= Build.VERSION_CODES.Q){
                    // fileList returns the names of files in the app's private storage.
                    String[] files = getApplicationContext().fileList();
                    // The list is replaced, not appended, so a reload adds no duplicates; with no
                    // private files at all, it stays empty.
                    bannerUris = new ArrayList<>();
                    if(files!=null)
                    if (files.length > 0) {
                        for (int i=0;i<files.length;i++) {
                            // Matches ".png" anywhere in the name, so "a.png.bak" is listed too.
                            if(files[i].contains(".png")) {
                                File file = new File(getApplicationContext().getFilesDir(), files[i]);
                                // Parsing an absolute path gives a Uri with no scheme, holding
                                // only the path.
                                bannerUris.add(Uri.parse(file.getAbsolutePath()));
                            }
                        }
                    }
                }else {
                File bannerFolder=new File(Environment.getExternalStorageDirectory()+"/BirthdayBannerMaker");
                    if(bannerFolder.isDirectory()) {
                        files = bannerFolder.listFiles();
                        bannerUris = new ArrayList<>();
                        if (files.length > 0) {
                            for (int i = 0; i < files.length; i++) {

                                // This branch has no name filter, so every entry in the folder,
                                // directories included, is added.
                                bannerUris.add(Uri.parse(files[i].getAbsolutePath()));
                            }
                        }
                    }
                }

            } catch (Exception  e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try{
                // Dismissed before anything else, so the dialog closes whether or not banners were
                // found.
                loadingDialog.dismiss();
                // Null and empty lists both lead to the error branch, which hides the grid.
                if (bannerUris != null && bannerUris.size() > 0) {
                    BannerAdapter recyclerViewAdapter = new BannerAdapter(MyfilesActivity.this, true, bannerUris);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager();
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(recyclerViewAdapter);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
