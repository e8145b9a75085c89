/*
 * Full-screen viewer for an image file named by the "path" extra. It shares the file as a
 * FileProvider content Uri and lets the user drag or pinch-zoom it. The touch listener runs a
 * small state machine: ACTION_DOWN starts MODE_MOVE, a second finger far enough away switches to
 * MODE_SCALE, and lifting a finger or ending the gesture resets it. The same content Uri feeds the
 * image load and the share intent. A delete button, shown only when "fromMyfiles" is "yes", opens
 * a non-cancelable confirmation dialog.
 */
package com.pelratec.tamilbirthdayposter.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import c.f_2;

import com.pelratec.tamilbirthdayposter.R;

import java.io.File;

import l5.s_2;

import listeners.DeleteBannerListener;
import listeners.DismissDialogListener;

public class FullScreenActivity extends f_2 {
    public ImageView imageView;
    public ImageView shareButton;
    public PointF downPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Offset from the finger's raw screen position to the view's position, taken at ACTION_DOWN.
     * With view x 100 and raw x 250 it is -150, so moving the finger to raw 300 places the view at
     * 150 and keeps the grab point.
     */
    public float dragOffsetX;
    public float dragOffsetY;
    /**
     * True after ACTION_UP or ACTION_OUTSIDE; it makes ACTION_MOVE a no-op until the next
     * ACTION_DOWN.
     */
    public boolean gestureEnded;
    public float[] pointerCoords = null;
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_SCALE = 2;
    public int touchMode = MODE_NONE;
    /**
     * Last measured two-finger distance; it is replaced on every scaling move, so each step scales
     * relative to the previous one.
     */
    public float initialSpacing = 1f;
    public File imageFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_full_screen);
        try {


            imageView = findViewById(R.id.imgview);
            shareButton= findViewById(R.id.share);

            String path=getIntent().getStringExtra("path");
            // A missing "path" extra makes new File(null) throw, and the outer catch only logs it,
            // so the screen shows its layout without listeners.
            imageFile = new File(path);


            String authority = getPackageName()+".fileprovider";
            Uri uri= FileProvider.a(this,authority).b(imageFile);
            // Checking hasExtra first keeps equals from being called on a null string.
            if(getIntent().hasExtra("fromMyfiles")){
                if(getIntent().getStringExtra("fromMyfiles").equals("yes")) {
                    ImageView deleteButton = findViewById(R.id.delete);
                    deleteButton.setVisibility(View.VISIBLE);

                    deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteBirthdayBanner(FullScreenActivity.this);
                        }
                    });
                }
            }

            s_2.d().f(uri).a(imageView, null);
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {

                    final ImageView imageView = (ImageView) view;


                    // Lifts the dragged view above its siblings so it is drawn on top while
                    // moving.
                    imageView.bringToFront();
                    // Masking removes the pointer-index bits, so ACTION_POINTER_DOWN and
                    // ACTION_POINTER_UP match for any finger index.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            //when first finger is pressed down
                            dragOffsetX = imageView.getX() - event.getRawX();
                            dragOffsetY = imageView.getY() - event.getRawY();
                            downPoint.set(event.getX(), event.getY());
                            gestureEnded = false;
                            touchMode = MODE_MOVE;
                            pointerCoords = null;
                            break;

                        // No break here: ACTION_UP falls through to the ACTION_OUTSIDE handling,
                        // so both end the gesture the same way.
                        case MotionEvent.ACTION_UP:
                            //when all finger released

                        case MotionEvent.ACTION_OUTSIDE:
                            //when the touch lands outside the view
                            gestureEnded = true;
                            touchMode = MODE_NONE;
                            pointerCoords = null;
                            break;

                        case MotionEvent.ACTION_POINTER_DOWN:
                            //when second finger is pressed down
                            initialSpacing = spacing(event);
                            // Fingers 10 px or less apart leave the mode unchanged, so the gesture
                            // keeps dragging instead of scaling.
                            if (initialSpacing > 10f) {
                                midPoint.set((event.getX(0) + event.getX(1)) / 2,
                                        (event.getY(0) + event.getY(1)) / 2);
                                touchMode = MODE_SCALE;
                            }
                            pointerCoords = new float[4];
                            pointerCoords[0] = event.getX(0);
                            pointerCoords[1] = event.getX(1);
                            pointerCoords[2] = event.getY(0);
                            pointerCoords[3] = event.getY(1);
                            break;

                        case MotionEvent.ACTION_POINTER_UP:
                            // After a finger lifts, the remaining finger neither drags nor scales
                            // until a fresh ACTION_DOWN.
                            touchMode = MODE_NONE;
                            //when second pointer is released
                            pointerCoords = null;
                            break;

                        case MotionEvent.ACTION_MOVE:
                            if (gestureEnded) {
                                return true;
                            }
                            //when Moving finger(s) on the screen
                            if (touchMode == MODE_MOVE) {

                                // A zero duration makes the view jump to the finger at once
                                // instead of animating behind it.
                                imageView.animate().x(event.getRawX() + dragOffsetX).y(event.getRawY() + dragOffsetY).setDuration(0).start();

                            }
                            if (touchMode == MODE_SCALE) {
                                //pinch zoom with two fingers
                                if (event.getPointerCount() == 2) {
                                    float newDistance = spacing(event);
                                    if (newDistance > 10f) {
                                        // Scales by the change since the last move: spacing 100
                                        // then 150 takes scale 1.0 to 1.5, and another event at
                                        // 150 keeps it there.
                                        float scale = newDistance / initialSpacing;
                                        initialSpacing = newDistance;
                                        scale *= imageView.getScaleX();
                                        imageView.setScaleX(scale);
                                        imageView.setScaleY(scale);
                                    }

                                }
                            }
                            break;

                    }

                    return true;
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                try{
                    // The Uri captured in onCreate is the FileProvider content Uri, not a file
                    // path.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/jpeg");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "For creating Tamil and Telugu Birthday Banner, Download app https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(intent, "Share Poster Image using"));
                } catch (Exception e){
                    e.printStackTrace();
                }
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Distance between pointers 0 and 1, truncated to a whole number: points (0,0) and (3,4) give
     * 5, and (0,0) and (1,1) give 1.414, which becomes 1. At least two pointers must be down.
     */
    public final float spacing(MotionEvent event) {
        float x = Math.abs(event.getX(0) - event.getX(1));
        float y = Math.abs(event.getY(0) - event.getY(1));
        return (int) Math.sqrt(x * x + y * y);
    }

    private void deleteBirthdayBanner(FullScreenActivity fullScreenActivity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(fullScreenActivity);
        AlertDialog dialog = builder.a();
        dialog.d("Delete Banner?");
        // Back presses and outside taps do not dismiss the dialog, so the answer comes only
        // through its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // the buttons are set straight on the dialog's controller
        DeleteBannerListener yesListener = new DeleteBannerListener(fullScreenActivity, dialog);
        AlertController alert = dialog.s;
        // The positive and negative button messages route the taps to these listeners.
        Message yesMessage = alert.I.obtainMessage(DialogInterface.BUTTON_POSITIVE, yesListener);
        alert.l = "Yes";
        alert.m = yesMessage;
        alert.n = null;

        DismissDialogListener noListener = new DismissDialogListener(dialog);
        Message noMessage = alert.I.obtainMessage(DialogInterface.BUTTON_NEGATIVE, noListener);
        alert.p = "No";
        alert.q = noMessage;
        alert.r = null;

        // The dialog is shown only after both buttons are in place, so neither one is missing when
        // it first appears.
        dialog.show();

    }
}
