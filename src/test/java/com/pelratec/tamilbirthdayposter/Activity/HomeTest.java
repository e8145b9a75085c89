/*
 * Robolectric tests for MainActivity's tiles, the demo video screen and FilterActivity. On API 28
 * the tiles ask for storage and camera permission under request code 10 before opening a screen.
 * The tests answer by calling onRequestPermissionsResult directly. Two tests overwrite SDK_INT by
 * reflection, and it is restored after every test so later tests see the real level.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.pelratec.tamilbirthdayposter.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home screen's tiles, the video demo and the filter screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Captured before any test changes it; JUnit creates a new instance for each test.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        // Without this, the forced 28 would carry over to tests that run later with the same Build
        // class.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen the home screen opened last, past the platform's permission prompts. */
    private static String opened(MainActivity activity) {
        Intent next;
        // Permission prompts start intents with no component, so they are skipped until a screen's
        // intent appears or the queue is empty.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        // null means no screen was opened.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = home();
        assertEquals("Tamil and Telugu Birthday Banner Maker", activity.getActionBar().getTitle());

        activity.findViewById(R.id.birthday_banner).performClick();
        assertEquals(BirthdayBannerActivity.class.getName(), opened(activity));
        activity.findViewById(R.id.my_gallery).performClick();
        assertEquals(MyfilesActivity.class.getName(), opened(activity));
    }

    @Test
    public void videoDemoTilePlaysTheDemoVideo() {
        MainActivity home = home();
        home.findViewById(R.id.videodemo).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();

        VideoDemoActivity demo = Robolectric.buildActivity(VideoDemoActivity.class, intent).setup().get();
        VideoView video = demo.findViewById(R.id.videoview);
        // Only the resource id suffix is compared; the package part of the Uri is not checked.
        assertTrue(shadowOf(video).getVideoURIString().endsWith("/" + R.raw.video_demo));
        // isPlaying is true because onCreate calls start without waiting for any user action.
        assertTrue(video.isPlaying());
    }

    @Test
    public void api28AsksForPermissionsAndOpensOnlyWhenBothAreGranted() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        MainActivity activity = home();

        activity.findViewById(R.id.my_gallery).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The test later answers with this same code, 10.
        assertEquals(10, request.requestCode);
        // Nothing opens while the permission request is pending.
        assertNull(opened(activity));
        // Both results are 0, PERMISSION_GRANTED, so the pending My Gallery screen opens.
        activity.onRequestPermissionsResult(10, PERMISSIONS, new int[]{0, 0});
        assertEquals(MyfilesActivity.class.getName(), opened(activity));

        activity.findViewById(R.id.birthday_banner).performClick();
        // One denial (-1) blocks the screen and shows the toast instead.
        activity.onRequestPermissionsResult(10, PERMISSIONS, new int[]{0, -1});
        assertNull(opened(activity));
        assertEquals("For Create Banner, Please allow Camera and Storage permission", ShadowToast.getTextOfLatestToast());
        // A later full grant still opens the tile that asked, so the pending target survives a
        // denial.
        activity.onRequestPermissionsResult(10, PERMISSIONS, new int[]{0, 0});
        assertEquals(BirthdayBannerActivity.class.getName(), opened(activity));

        // Once both permissions are already granted, the tile opens directly without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.birthday_banner).performClick();
        assertEquals(BirthdayBannerActivity.class.getName(), opened(activity));
    }

    @Test
    public void api28BannerTileWithoutNetworkOnlyToasts() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = home();

        activity.findViewById(R.id.birthday_banner).performClick();
        assertEquals("No Internet connection!", ShadowToast.getTextOfLatestToast());
        assertNull(opened(activity));
        // The network check comes before permissions, so no request is made at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void filterScreenShowsItsLayout() {
        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class).setup().get();
        // A single child in the content frame shows setContentView ran for this screen.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
