/*
 * Robolectric tests that drive BirthdayBannerActivity and EditorActivity through their real
 * layouts. Started intents are taken with getNextStartedActivity and results are fed back with
 * receiveResult, so only the activities a test builds itself ever run. Native graphics mode makes
 * Bitmap drawing and PNG encoding produce real pixels, which the save test needs to get a
 * non-empty file. The main looper is idled after setup so posted work finishes before the
 * assertions.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratec.tamilbirthdayposter.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Picking a background, and the poster editor from added text to a saved banner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BannerTest {

    /**
     * Runs every task queued on the main looper now; the paused looper would otherwise leave them
     * pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedImageOpensTheEditorAfterTheAd() {
        BirthdayBannerActivity activity = Robolectric.buildActivity(BirthdayBannerActivity.class).setup().get();
        idle();
        assertEquals("Select Background", activity.getActionBar().getTitle());
        // With the default connectivity shadow the ad exists, unlike the no-connection test where
        // it stays null.
        assertNotNull(activity.interstitialAd);

        activity.findViewById(R.id.upload).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // -1 is Activity.RESULT_OK, and the picked Uri travels as the result's data.
        shadowOf(activity).receiveResult(picker, -1, new Intent().setData(picked));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the picked Uri as the string extra bgpath, the one EditorActivity
        // parses.
        assertEquals(picked.toString(), editor.getStringExtra("bgpath"));
    }

    @Test
    public void withoutConnectionThePickerIsNotOffered() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports that there is no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BirthdayBannerActivity activity = Robolectric.buildActivity(BirthdayBannerActivity.class).setup().get();
        idle();
        assertNull(activity.interstitialAd);

        activity.findViewById(R.id.upload).performClick();
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        // Only the toast appears; no picker intent is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void upArrowClosesTheScreen() {
        BirthdayBannerActivity activity = Robolectric.buildActivity(BirthdayBannerActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        View up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The up arrow has no id, so it is found as an ImageButton child of the toolbar; the
            // loop keeps the last one.
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) up = toolbar.getChildAt(i);
        }
        up.performClick();
        assertTrue(activity.isFinishing());
    }

    /** Types the text in the text editor the editor started and hands its result back. */
    private static void addText(EditorActivity editor, String text, boolean texture) {
        editor.findViewById(R.id.add_text).performClick();
        // The intent EditorActivity started is used to build the real TextEditorActivity, so it
        // sees the same extras.
        Intent started = shadowOf(editor).getNextStartedActivity();
        TextEditorActivity textEditor = Robolectric.buildActivity(TextEditorActivity.class, started).setup().get();
        idle();
        ((EditText) textEditor.findViewById(R.id.editortext)).setText(text);
        // textstyletwo selects a texture, which is why the second text is later expected to carry
        // a BitmapShader.
        if (texture) textEditor.findViewById(R.id.textstyletwo).performClick();
        textEditor.findViewById(R.id.done).performClick();
        // The text editor's own result code and intent are passed back, so the 101 check in
        // onActivityResult runs as written.
        shadowOf(editor).receiveResult(started, shadowOf(textEditor).getResultCode(), shadowOf(textEditor).getResultIntent());
    }

    @Test
    public void editorAddsTextAndSavesABannerForTheGallery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File background = new File(context.getCacheDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(background)) {
            // A small real PNG gives the background view something to decode, so the drawable
            // check below is meaningful.
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, EditorActivity.class).putExtra("bgpath", Uri.fromFile(background).toString());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        assertNotNull(((ImageView) editor.findViewById(R.id.poster_background)).getDrawable());

        addText(editor, "Happy Birthday", false);
        addText(editor, "Anbu", true);
        TextView first = (TextView) editor.posterTexts.getChildAt(0);
        TextView second = (TextView) editor.posterTexts.getChildAt(1);
        assertEquals("Happy Birthday", first.getText().toString());
        // No colour was picked, so the default black applies.
        assertEquals(Color.BLACK, first.getCurrentTextColor());
        assertNotNull(first.getTypeface());
        assertEquals("Anbu", second.getText().toString());
        assertTrue(second.getPaint().getShader() instanceof BitmapShader);

        editor.findViewById(R.id.save).performClick();
        // Saving opens FullScreenActivity with the written file's absolute path.
        Intent full = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), full.getComponent().getClassName());
        File saved = new File(full.getStringExtra("path"));
        // A non-empty file shows the bitmap was drawn and compressed into it.
        assertTrue(saved.getName().contains(".png") && saved.length() > 0);

        // From here any AsyncTask runs on the calling thread, so the gallery's load finishes
        // within setup and idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MyfilesActivity gallery = Robolectric.buildActivity(MyfilesActivity.class).setup().get();
        idle();
        RecyclerView grid = gallery.findViewById(R.id.all_images);
        // One grid child: the banner just saved is listed.
        assertEquals(1, grid.getChildCount());
    }
}
