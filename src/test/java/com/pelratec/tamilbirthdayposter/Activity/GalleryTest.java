/*
 * Robolectric tests for MyfilesActivity and FullScreenActivity, using real PNG files written into
 * the app's files directory. banner writes an 80 by 40 image, and fullScreen opens the viewer with
 * the same extras BannerAdapter sends. touch builds multi-pointer MotionEvents for the drag and
 * pinch checks. AsyncTasks run inline in every test, so the gallery's load completes during setup
 * and idle.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelratec.tamilbirthdayposter.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** My Gallery and the full screen: listing, opening, deleting, sharing, drag and pinch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Its files dir is where the gallery looks in these tests, as the opened paths in the listing
     * test show.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void runTasksInPlace() {
        // Runs AsyncTasks on the calling thread, so their results are already posted when idle is
        // called.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a real 80x40 PNG, so the viewer has a bitmap whose width can be checked.
     */
    private File banner(String name) throws Exception {
        File file = new File(context.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private FullScreenActivity fullScreen(File file, boolean fromMyfiles) {
        Intent intent = new Intent(context, FullScreenActivity.class).putExtra("path", file.getPath());
        // Matches BannerAdapter: this extra, with the value yes, marks the gallery as the screen
        // that opened the viewer.
        if (fromMyfiles) intent.putExtra("fromMyfiles", "yes");
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    private static void touch(View view, int action, float... xy) {
        // xy holds x,y pairs, one per pointer; four numbers make two pointers with ids 0 and 1.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The down time and event time are the same instant. Pointer count and coordinates come
        // from the arrays; both precisions are 1 and every other field is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void galleryListsSavedBannersAndOpensThem() throws Exception {
        banner("banner_1.png");
        banner("banner_2.png");
        // A non-banner file in the same folder must not be listed; only the two PNGs appear.
        new File(context.getFilesDir(), "notes.txt").createNewFile();
        MyfilesActivity gallery = Robolectric.buildActivity(MyfilesActivity.class).setup().get();
        // Taken before idle: the loading dialog is shown during setup and is gone once the load
        // completes.
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        idle();
        assertFalse(loading.isShowing());
        assertEquals("My Gallery", gallery.getActionBar().getTitle());

        RecyclerView grid = gallery.findViewById(R.id.all_images);
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        // Either banner may be first, so the path is matched against a pattern.
        assertTrue(opened.getStringExtra("path").matches(".*/files/banner_[12]\\.png"));
        assertEquals("yes", opened.getStringExtra("fromMyfiles"));

        FullScreenActivity full = Robolectric.buildActivity(FullScreenActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, full.findViewById(R.id.delete).getVisibility());
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) full.findViewById(R.id.imgview)).getDrawable();
        // A width of 80 shows the viewer displays the bitmap from the file at full size.
        assertEquals(80, shown.getBitmap().getWidth());
    }

    @Test
    public void emptyGalleryShowsTheErrorText() {
        MyfilesActivity gallery = Robolectric.buildActivity(MyfilesActivity.class).setup().get();
        idle();
        // With no banners the error text is visible.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.error_text).getVisibility());
    }

    @Test
    public void deletingTheLastBannerEmptiesTheGallery() throws Exception {
        File file = banner("banner_1.png");
        ActivityController<MyfilesActivity> gallery = Robolectric.buildActivity(MyfilesActivity.class).setup();
        idle();
        // Pausing the gallery mirrors it going behind the full screen, so resume below runs its
        // return path.
        gallery.pause();

        FullScreenActivity full = fullScreen(file, true);
        full.findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Delete Banner?", shadowOf(dialog).getTitle().toString());
        // Yes runs DeleteBannerListener: the file is removed, the dialog closes and the screen
        // finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        assertFalse(dialog.isShowing());
        assertTrue(full.isFinishing());

        gallery.resume();
        idle();
        // On resume the gallery reacts to the deletion flag: it shows the toast, reloads and finds
        // nothing.
        assertEquals("Banner Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, gallery.get().findViewById(R.id.error_text).getVisibility());
    }

    @Test
    public void noKeepsTheBanner() throws Exception {
        File file = banner("banner_1.png");
        FullScreenActivity full = fullScreen(file, true);
        full.findViewById(R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No only dismisses the dialog; the file and the screen remain.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(file.exists());
        assertFalse(dialog.isShowing());
        assertFalse(full.isFinishing());
    }

    @Test
    public void shareSendsTheBannerThroughTheFileProvider() throws Exception {
        File file = banner("banner_1.png");
        FullScreenActivity full = fullScreen(file, false);
        // Opened without fromMyfiles, so the delete button is hidden.
        assertEquals(View.GONE, full.findViewById(R.id.delete).getVisibility());

        full.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser, and the send intent is the chooser's
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The content Uri comes from the app's FileProvider, whose authority is the package name
        // plus .fileprovider.
        assertEquals(context.getPackageName() + ".fileprovider", stream.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(stream)) {
            // Reading through the resolver yields the file's exact bytes, which shows the Uri maps
            // to that file.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void dragMovesAndPinchScalesByTheChange() throws Exception {
        FullScreenActivity full = fullScreen(banner("banner_1.png"), false);
        View image = full.findViewById(R.id.imgview);
        // The X position before the drag, so the shift can be measured.
        float x = image.getX();
        touch(image, MotionEvent.ACTION_DOWN, 10, 10);
        touch(image, MotionEvent.ACTION_MOVE, 60, 10);
        idle();
        // A finger move from x 10 to x 60 shifts the view by the same 50 px.
        assertEquals(x + 50, image.getX(), 0.01);

        // A second pointer goes down at index 1, so the two pointers start 100 px apart on the x
        // axis.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 100, 0);
        touch(image, MotionEvent.ACTION_MOVE, 0, 0, 150, 0);
        // The same move is sent twice. The expected 1.5 is 150 / 100, the distance change applied
        // once, so a repeat with no further change must leave the scale as it is.
        touch(image, MotionEvent.ACTION_MOVE, 0, 0, 150, 0);
        assertEquals(1.5f, image.getScaleX(), 0.001);
    }
}
