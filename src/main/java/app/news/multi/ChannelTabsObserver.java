/*
 * Turns a channel-list result into the pager and tab strip of a multi-channel news screen, and
 * hides the loading indicator on every result. A result whose isUnset check passes and carries a
 * non-empty list replaces the pager adapter's items, then gives each tab a custom text view. An
 * empty list, or a result that fails the check, leaves the current tabs in place. In those cases
 * the empty view is shown only when the adapter holds no items yet, and a failing result also
 * shows a short toast.
 */
package app.news.multi;

import android.view.View;
import android.content.Context;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.List;

import app.core.strings.codec.internal.StringCodec;
import app.news.client.main.R;
import app.news.client.main.ads.AdSdkHolder;
import app.news.databinding.ChannelTabsBinding;
import app.ui.AdaptiveTextView;
import app.transition.model.KeyValue;
import app.functional.TaggedValue;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.ValueObserver;
import support.strings.StringDecoder;
import oooooOo.widget.text.autosize.TextSizeHelper;

public final class ChannelTabsObserver implements ValueObserver {
    public final NewsMultiFragment fragment;
    public ChannelTabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        TaggedValue taggedValue = (TaggedValue) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNull(newsMultiFragment, StringDecoder.decode(new byte[]{}, 190));
        Intrinsics.checkNotNullExpressionValue(taggedValue, StringDecoder.decode(new byte[]{}, 140));
        ((ChannelTabsBinding) newsMultiFragment.getBinding()).loading.setVisibility(View.GONE);
        if (taggedValue.isUnset()) {
            List<KeyValue> list = (List) taggedValue.get_value();
            // A null or empty list keeps any channels already shown. The empty view appears only
            // if the adapter has none, so a refresh that returns nothing does not blank a working
            // screen.
            if (((list == null || list.isEmpty()) ? 1 : null) != null) {
                Collection<KeyValue> items = newsMultiFragment.getPagerAdapter().items;
                if (((items == null || items.isEmpty()) ? 1 : null) != null) {
                    ((ChannelTabsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                // The adapter is attached to the view pager only on the first non-empty list.
                // Later results reuse it and just swap its items.
                if (((ChannelTabsBinding) newsMultiFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((ChannelTabsBinding) newsMultiFragment.getBinding()).viewPager.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.TabsPagerAdapter pagerAdapter = newsMultiFragment.getPagerAdapter();
                pagerAdapter.items = list;
                pagerAdapter.notifyDataSetChanged();
                // Each tab index is used to read the matching item, so every tab position must be
                // a valid index into the new list.
                int tabCount = ((ChannelTabsBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                if (tabCount > 0) {
                    int i = 0;
                    do {
                        int i2 = i;
                        i++;
                        TabLayout.Tab tab = ((ChannelTabsBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(i2);
                        if (tab != null) {
                            List<KeyValue> items3 = newsMultiFragment.getPagerAdapter().items;
                            KeyValue keyValue;
                            if (items3 == null) {
                                keyValue = null;
                            } else {
                                keyValue = items3.get(i2);
                            }
                            if (keyValue != null) {
                                tab.setText(keyValue.getKey());
                                AdSdkHolder adSdkHolder = AdSdkHolder.INSTANCE;
                                Context requireContext = newsMultiFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, StringCodec.decode(new byte[]{}, 87));
                                Intrinsics.checkNotNull(requireContext, StringDecoder.decode(new byte[]{}, 119));
                                Intrinsics.checkNotNull(keyValue, StringDecoder.decode(new byte[]{}, 106));
                                AdaptiveTextView tabTextView = new AdaptiveTextView(requireContext);
                                tabTextView.setText(keyValue.getKey());
                                TextSizeHelper textSizeHelper = tabTextView.getDelegate();
                                // Unit 1 is density-independent pixels, so the base size is 18dp
                                // converted to pixels, for example 36 on a screen of density 2.0.
                                // The same 18dp is also set as the current text size.
                                textSizeHelper.setBaseTextSize(TypedValue.applyDimension(1, 18.0F, requireContext.getResources().getDisplayMetrics()));
                                tabTextView.setTextSize(1, 18.0F);
                                // The color comes from a color state list, so the tab text can
                                // change color with the view's state.
                                tabTextView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.news_color_tab));
                                tab.setCustomView(tabTextView);
                            }
                        }
                    } while (i < tabCount);
                }
            }
        } else {
            Collection<KeyValue> items4 = newsMultiFragment.getPagerAdapter().items;
            if (((items4 == null || items4.isEmpty()) ? 1 : null) != null) {
                ((ChannelTabsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(View.VISIBLE);
            }
            // Shown for every result that fails the isUnset check, even when older channels remain
            // on screen.
            Toast.makeText(newsMultiFragment.requireContext(), StringCodec.decode(new byte[]{}, 100), Toast.LENGTH_SHORT).show();
        }
    }
}
