/*
 * Shows the background given by the bgpath extra, collects text lines one at a time from
 * TextEditorActivity, and rasterises the poster frame to a timestamped PNG. Add Text starts the
 * text editor under TEXT_REQUEST. onActivityResult passes an accepted result to addText, which
 * appends a TextView to posterTexts. Save draws the poster frame, with the background and every
 * text added so far, writes the file, and then opens FullScreenActivity on it.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import c.f_2;

import com.pelratec.tamilbirthdayposter.R;

import java.io.File;
import java.io.FileOutputStream;

import l5.s_2;

/**
 * Makes a poster: the picked background with the texts from TextEditorActivity, saved as a PNG
 * where MyfilesActivity lists it.
 */
public class EditorActivity extends f_2 {
    /**
     * The request code matched in onActivityResult; results that come back under any other code
     * are ignored.
     */
    public static final int TEXT_REQUEST = 1;
    public FrameLayout poster;
    public LinearLayout posterTexts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        y().v(toolbar);
        z().m(true);
        z().n();
        z().p("Edit Banner");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        poster = findViewById(R.id.poster);
        posterTexts = findViewById(R.id.poster_texts);
        // Without bgpath the background view is left as the layout set it, and texts can still be
        // added and saved.
        String bgpath = getIntent().getStringExtra("bgpath");
        if (bgpath != null) {
            s_2.d().f(Uri.parse(bgpath)).a(findViewById(R.id.poster_background), null);
        }

        findViewById(R.id.add_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(EditorActivity.this, TextEditorActivity.class), TEXT_REQUEST);
            }
        });
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePoster();
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold: the result is the text editor's, its code is 101, and
        // data carries the extras addText reads. A cancelled or different result adds nothing.
        if (requestCode == TEXT_REQUEST && resultCode == 101 && data != null) {
            addText(data);
        }
    }

    /**
     * Puts the returned text below the previous ones, filled with the texture when one was chosen,
     * else in the chosen colour.
     */
    public final void addText(Intent data) {
        TextView text = new TextView(this);
        text.setText(data.getStringExtra("text"));
        // selectedfont is read as a path inside the app's assets, so the text editor must send one
        // that exists there.
        text.setTypeface(Typeface.createFromAsset(getAssets(), data.getStringExtra("selectedfont")));
        // The presence of selectedstyle, not its value, chooses the texture branch; the value is
        // decoded below as a drawable resource id.
        if (data.hasExtra("selectedstyle")) {
            // Textured text is sized in raw pixels (150 px when size is absent), while coloured
            // text uses 35 scaled pixels. The two kinds therefore differ in size across screen
            // densities.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.getIntExtra("size", 150));
            Bitmap texture = BitmapFactory.decodeResource(getResources(), data.getIntExtra("selectedstyle", 0));
            // REPEAT on both axes tiles the bitmap behind the glyphs, so a texture smaller than
            // the text still fills every letter; the shader, not a text colour, supplies the fill.
            text.getPaint().setShader(new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
            // Black is used when the result carries no colour.
            text.setTextColor(data.getIntExtra("selectedcolor", Color.BLACK));
        }
        // Each text is appended last, so texts stack top to bottom in the order they were added.
        posterTexts.addView(text);
    }

    /**
     * Draws the poster into a PNG in the folder MyfilesActivity reads, then shows it full screen.
     */
    public final void savePoster() {
        try {
            // The bitmap is sized from the laid-out frame. Before layout the width or height is 0,
            // createBitmap throws IllegalArgumentException, and the catch below only logs it.
            Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing the whole frame captures the background and texts exactly as they are
            // positioned on screen.
            poster.draw(new Canvas(bitmap));
            // From Android 10 (VERSION_CODES.Q) the file goes in the app's private files dir.
            // Earlier versions use a folder on shared external storage, which needs the storage
            // permission.
            File folder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getFilesDir()
                    : new File(Environment.getExternalStorageDirectory(), "BirthdayBannerMaker");
            // mkdirs returns false when the folder already exists, so its result is not checked; a
            // real failure shows up as the FileOutputStream exception.
            folder.mkdirs();
            // The millisecond timestamp gives names like banner_<millis>.png, which are distinct
            // for saves at least 1 ms apart.
            File file = new File(folder, "banner_" + System.currentTimeMillis() + ".png");
            // try-with-resources closes the stream even if compress fails. The quality value 100
            // has no effect on lossless PNG.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Toast.makeText(this, "Banner Saved", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, FullScreenActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
