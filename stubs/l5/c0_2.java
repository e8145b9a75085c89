// Stand-in for the image-loading library's transformation type: turns one bitmap into another.
package l5;

import android.graphics.Bitmap;

public interface c0_2 {
    Bitmap a(Bitmap source);
}
