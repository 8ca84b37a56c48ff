/*
 * Observer for full refresh results of the hot-news list. It first stops the refresh spinner. When
 * isUnset is true, it either shows the empty view or maps the items through FeedMapper, attaches
 * the adapter if needed, closes the ads owned by the current rows and replaces the rows. Other
 * results log the code and label and show the empty view if no rows exist. In every case it then
 * passes the isUnset flag to the view model's page listener.
 */
package app.hot.search.ui;

import android.view.View;
import java.util.List;

import ads.cpu.feed.FeedMapper;
import ads.nativead.host.HostCallback;
import app.dispatch.ValueObserver;
import app.functional.TaggedValue;
import app.news.data.impl.databinding.HotSearchBinding;
import app.security.strings.TextDecoder;
import app.text.StringCodec;
import app.model.EntryKey;
import app.transition.model.PageLifecycleListener;
import permission.LogTag;

public final class HotListRefreshObserver implements ValueObserver {
    public final HotNewsFragment fragment;

    public HotListRefreshObserver(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        HotNewsFragment fragment = this.fragment;
        TaggedValue result = (TaggedValue) value;
        ((HotSearchBinding) fragment.getBinding()).refreshLayout.setRefreshing(false);
        if (result.isUnset()) {
            List items = (List) result.get_value();
            if (items == null || items.isEmpty()) {
                // The empty view is shown only when no rows are displayed, so an empty refresh
                // leaves existing rows on screen.
                if (fragment.getModel().dataList.isEmpty()) {
                    ((HotSearchBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // From here on the mapped list is used, not the raw items.
                List<EntryKey> ads = FeedMapper.adapt(items);
                LogTag.INSTANCE.info(
                        TextDecoder.decode(new byte[]{}, 231),
                        StringCodec.decode(new byte[]{}, 51), null);
                // The model becomes the adapter on the first non-empty refresh only; later
                // refreshes reuse it.
                if (((HotSearchBinding) fragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((HotSearchBinding) fragment.getBinding()).recyclerView.setAdapter(fragment.getModel());
                }
                // Release the ads held by the current items before they are replaced
                for (Object item : fragment.getModel().dataList) {
                    // Only EntryKey rows can own an ad, and rows whose owner is null are skipped.
                    if (item instanceof EntryKey) {
                        HostCallback ad = ((EntryKey) item).getOwner();
                        if (ad == null) {
                            continue;
                        }
                        ad.close();
                    }
                }
                // replaceItems runs after the loop, so every old ad is closed before its row is
                // dropped.
                fragment.getModel().replaceItems(
                        ((HotNewsViewModel) fragment.getViewModel())
                                .fillItems(true, ads)
                );
            }
        } else {
            LogTag.INSTANCE.info(
                    TextDecoder.decode(new byte[]{}, 167),
                    StringCodec.decode(new byte[]{}, 167) + result.getCode()
                            + TextDecoder.decode(new byte[]{}, 122) + result.getLabel(), null);
            // Same empty-view rule as the empty-list case: existing rows stay visible after a
            // failure.
            if (fragment.getModel().dataList.isEmpty()) {
                ((HotSearchBinding) fragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
        }
        PageLifecycleListener pageListener = ((HotNewsViewModel) fragment.getViewModel()).getPageListener();
        if (pageListener != null) {
            // The listener gets the same isUnset flag that chose the branch above.
            pageListener.onVisibilityChanged(result.isUnset());
        }
    }
}
