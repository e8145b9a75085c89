// Stand-in for the image-loading library's request data: the size a picture is resized to.
package l5;

public final class v_2 {
    int width, height;

    /** Resizes to that size. */
    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
