// Stand-in for the support library's GridLayoutManager: lays a RecyclerView out in two columns.
package androidx.recyclerview.widget;

public class GridLayoutManager {
    /**
     * Fixed at two here, whereas GridLayoutManager takes its span count in its constructor.
     */
    static final int COLUMNS = 2;
}
