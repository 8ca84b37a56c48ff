package app.news.multi;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.List;

import app.core.strings.codec.internal.StringCodec;
import app.news.client.main.R;
import app.news.client.main.ads.AdSdkHolder;
import app.news.client.main.databinding.ChannelTabsBinding;
import app.ui.AdaptiveTextView;
import app.transition.model.KeyValue;
import app.functional.TaggedValue;
import runtime.ConfigData.IntrinsicsUtil.Preconditions;
import app.dispatch.ValueObserver;
import support.strings.StringDecoder;
import support.widget.text.autosize.TextSizeHelper;

public final class ChannelTabsObserver implements ValueObserver {
    public final NewsMultiFragment fragment;
    public ChannelTabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        TaggedValue taggedValue = (TaggedValue) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.companion;
        Preconditions.checkNotNull(newsMultiFragment, StringDecoder.decode(new byte[]{}, 190));
        Preconditions.checkNotNullExpressionValue(taggedValue, StringDecoder.decode(new byte[]{}, 140));
        ((ChannelTabsBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);
        if (taggedValue.isUnset()) {
            List<KeyValue> list = (List) taggedValue.value;
            if (((list == null || list.isEmpty()) ? 1 : null) != null) {
                Collection<KeyValue> items = newsMultiFragment.getPagerAdapter().items;
                if (((items == null || items.isEmpty()) ? 1 : null) != null) {
                    ((ChannelTabsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            } else {
                if (((ChannelTabsBinding) newsMultiFragment.getBinding()).recyclerView.getAdapter() == null) {
                    ((ChannelTabsBinding) newsMultiFragment.getBinding()).recyclerView.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.TabsPagerAdapter pagerAdapter = newsMultiFragment.getPagerAdapter();
                pagerAdapter.items = list;
                pagerAdapter.notifyItemChanged();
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
                                tab.o0Ooo000(keyValue.key);
                                AdSdkHolder adSdkHolder = AdSdkHolder.INSTANCE;
                                Context requireContext = newsMultiFragment.requireContext();
                                Preconditions.checkNotNullExpressionValue(requireContext, StringCodec.decode(new byte[]{}, 87));
                                Preconditions.checkNotNull(requireContext, StringDecoder.decode(new byte[]{}, 119));
                                Preconditions.checkNotNull(keyValue, StringDecoder.decode(new byte[]{}, 106));
                                AdaptiveTextView tabTextView = new AdaptiveTextView(requireContext, null, 0, 6);
                                tabTextView.setText(keyValue.key);
                                TextSizeHelper textSizeHelper = tabTextView.textSizeHelper;
                                textSizeHelper.textSize = 18.0F;
                                textSizeHelper.textSizeUnit = 1;
                                textSizeHelper.textView.setTextSize(1, textSizeHelper.scale * 18.0F);
                                tabTextView.setTextColor(ContextCompat.getColorStateList(requireContext, R.color.news_color_tab));
                                tab.o0o0O0oo = tabTextView;
                                tab.oO0Ooo();
                            }
                        }
                    } while (i < tabCount);
                }
            }
        } else {
            Collection<KeyValue> items4 = newsMultiFragment.getPagerAdapter().items;
            if (((items4 == null || items4.isEmpty()) ? 1 : null) != null) {
                ((ChannelTabsBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            Toast.makeText(newsMultiFragment.requireContext(), StringCodec.decode(new byte[]{}, 100), 0).show();
        }
    }
}
