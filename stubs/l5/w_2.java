// Stand-in for the image-loading library's request: reads a drawable, a plain path or a Uri,
// resizes it, applies the transformations and sets it on an ImageView.
package l5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class w_2 {
    public final v_2 b = new v_2();
    private final int drawableId;
    private final Uri uri;
    private final List<c0_2> transformations = new ArrayList<>();

    w_2(int drawableId, Uri uri) {
        this.drawableId = drawableId;
        this.uri = uri;
    }

    /** Adds a transformation. */
    public void b(c0_2 transformation) {
        transformations.add(transformation);
    }

    /** Loads the picture into the view; every caller passes a null callback. */
    public void a(ImageView view, Object callback) {
        // Decoding runs here on the caller's thread and the callback is never used, unlike the
        // library, which loads in the background and reports to its callback.
        Context context = view.getContext();
        Bitmap bitmap;
        try {
            if (uri == null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
            } else if (uri.getScheme() == null) {
                bitmap = BitmapFactory.decodeFile(uri.toString());
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (bitmap == null) return;
        if (b.width > 0 && b.height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, b.width, b.height, true);
        }
        for (c0_2 transformation : transformations) {
            bitmap = transformation.a(bitmap);
        }
        view.setImageBitmap(bitmap);
    }
}
