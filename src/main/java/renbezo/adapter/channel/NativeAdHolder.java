/*
 * Holds GDT express native views and their parent groups, each keyed by an int in a SparseArray,
 * plus a cursor index; it has no behaviour of its own.
 */
package renbezo.adapter.channel;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;

public class NativeAdHolder {
    public SparseArray<NativeExpressADView> expressViews;

    public int cursor;
    public SparseArray<ViewGroup> groups;

    public NativeAdHolder() {
        // The unassigned allocations have no effect
        new SparseArray<>();
        this.expressViews = new SparseArray<>();
        new SparseArray<>();
        new SparseArray<>();
        this.groups = new SparseArray<>();
    }
}
