/*
 * Drives TextEditorActivity under Robolectric with native graphics: each test opens a fresh, fully
 * started activity, fills the editor through type, clicks views and checks the live preview and
 * the result Intent. The helper done taps Done and reads the result straight off the activity's
 * shadow, so it works only once the interstitial has loaded during start-up. Results are checked
 * by extra name (text, selectedfont, selectedcolor, selectedstyle and size), and the tests expect
 * a colour choice and a texture choice never to appear together in one result.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelratec.tamilbirthdayposter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The text editor: languages and fonts, colour and texture, and the result it returns. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorTest {
    private TextEditorActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(TextEditorActivity.class).setup().get();
        // Runs the tasks posted to the main looper during setup, so state set asynchronously, such
        // as the interstitialAd that done asserts on, is in place before a test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.editortext)).setText(text);
    }

    /** Taps Done; the ad is loaded, so the result comes through its dismissal. */
    private Intent done() {
        assertNotNull(activity.interstitialAd);
        activity.findViewById(R.id.done).performClick();
        // Read with no looper idle after the click, so the activity must set result code 101
        // within the click itself.
        assertEquals(101, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void languagesLoadTheirFontsAndSamples() {
        TextView fontThree = activity.findViewById(R.id.textthree);
        TextView help = activity.findViewById(R.id.languagehelptext);
        ((RadioButton) activity.findViewById(R.id.telugu)).setChecked(true);
        assertEquals("తెలుగు", fontThree.getText().toString());
        assertEquals("Please use Telugu Keyboard", help.getText().toString());

        ((RadioButton) activity.findViewById(R.id.tamil)).setChecked(true);
        assertEquals("தமிழ்", fontThree.getText().toString());
        assertEquals("Please use Tamil Keyboard", help.getText().toString());
        // An identity check: the sample must use the very Typeface object held in the static
        // field, not an equal copy.
        assertSame(TextEditorActivity.typefaceThree, fontThree.getTypeface());

        type("வாழ்த்துகள்");
        fontThree.performClick();
        // Clicking the third sample picks its font, and the returned asset path is the Tamil one
        // because Tamil was checked last.
        assertEquals("fonts/tamil_baloo_regular.ttf", done().getStringExtra("selectedfont"));
    }

    @Test
    public void chosenColourIsReturned() {
        type("Happy Birthday");
        activity.findViewById(R.id.color).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Item 2 is the third entry of the picker's palette, which is red, and the preview takes
        // the colour at once.
        shadowOf(picker).clickOnItem(2);
        assertEquals(Color.RED, activity.previewText.getCurrentTextColor());

        Intent result = done();
        assertEquals(Color.RED, result.getIntExtra("selectedcolor", 0));
        assertEquals("Happy Birthday", result.getStringExtra("text"));
        // A colour choice leaves no texture extra in the result.
        assertFalse(result.hasExtra("selectedstyle"));
    }

    @Test
    public void emptyTextIsRefused() {
        // Spaces only: the activity must treat whitespace-only text as empty for both checks
        // below.
        type("   ");
        activity.findViewById(R.id.color).performClick();
        assertEquals("Please Enter text first", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.findViewById(R.id.done).performClick();
        assertEquals("Please Enter text", ShadowToast.getTextOfLatestToast());
        // Refused text sends no result and leaves the editor open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chosenTextureAndSizeAreReturned() {
        type("Happy Birthday");
        activity.findViewById(R.id.style_layout).performClick();
        activity.findViewById(R.id.textstylefive).performClick();
        // Choosing a texture swaps the plain preview for the texture background.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.texturebg).getVisibility());
        assertEquals(View.GONE, activity.previewText.getVisibility());
        ((SeekBar) activity.findViewById(R.id.sizebar)).setProgress(10);

        Intent result = done();
        assertEquals(R.drawable.texturefive, result.getIntExtra("selectedstyle", 0));
        // Progress 10 comes back as size 250; the mapping lives in the activity, so changing it
        // changes this number.
        assertEquals(250, result.getIntExtra("size", 0));
        assertFalse(result.hasExtra("selectedcolor"));
    }

    @Test
    public void turningTextureOffShowsPlainText() {
        type("Happy Birthday");
        activity.findViewById(R.id.style_layout).performClick();
        activity.findViewById(R.id.textstylefive).performClick();
        // A second tap on the style row switches texture mode off again, hiding its label and
        // background.
        activity.findViewById(R.id.style_layout).performClick();
        assertEquals(View.GONE, activity.textureLabel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.texturebg).getVisibility());
        assertEquals(View.VISIBLE, activity.previewText.getVisibility());
        assertFalse(done().hasExtra("selectedstyle"));
    }
}
