/*
 * Observer for results that extend the hot-news list. It reads the item list out of the tagged
 * result, sets the refresh layout's load state from whether any items came back, and appends the
 * filled items to the fragment's model.
 */
package app.hot.search.ui;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.dispatch.ValueObserver;
import app.functional.TaggedValue;
import app.news.data.impl.databinding.HotSearchBinding;
import app.security.strings.TextDecoder;
import app.text.StringCodec;
import permission.LogTag;

public final class HotListLoadObserver implements ValueObserver {
    public final HotNewsFragment fragment;

    public HotListLoadObserver(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HotNewsFragment fragment = this.fragment;
        // The cast throws ClassCastException if anything other than a TaggedValue is posted.
        TaggedValue result = (TaggedValue) value;
        // Unlike the refresh observer, this one makes no isUnset check before reading the value.
        List items = (List) result.get_value();

        LogTag.INSTANCE.info(
                TextDecoder.decode(new byte[]{}, 182),
                StringCodec.decode(new byte[]{}, 79), null);
        // A null or empty list sets the state to NO_MORE and adds nothing; any items put the state
        // back to NORMAL.
        if (items == null || items.isEmpty()) {
            ((HotSearchBinding) fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((HotSearchBinding) fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // fillItems gets false here but true in the refresh observer, and its result is
            // appended after the existing rows rather than replacing them.
            fragment.getModel().addItems(
                    ((HotNewsViewModel) fragment.getViewModel())
                            .fillItems(false, items)
            );
        }
    }
}
