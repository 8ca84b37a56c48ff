/*
 * Reacts to a Boolean from a value source on a news detail screen. When the check passes, it
 * builds a news feed widget from the view model's parameters and places the widget's fragment in
 * the screen's container. Otherwise it passes the context and the category to the SDK initializer.
 * The fragment's tabIndex picks a single-tab or a multi-tab widget, and the child fragment manager
 * hosts the result.
 */
package app.news.detail;

import android.view.View;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import java.util.Objects;

import app.core.strings.codec.internal.StringCodec;
import app.core.text.util.TextBuilderUtil;
import app.news.client.main.R;
import ads.cpu.feed.SdkInitializer;
import app.news.data.impl.databinding.NewsFragmentBinding;
import app.storage.util.FragmentHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import app.dispatch.ValueObserver;
import support.strings.StringDecoder;

public final class NewsTabsObserver implements ValueObserver {
    public final NewsFragment fragment;
    public NewsTabsObserver(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        NewsFragment.Companion companion = NewsFragment.Companion;
        Intrinsics.checkNotNull(newsFragment, StringDecoder.decode(new byte[]{}, 207));
        // The Boolean goes through TextBuilderUtil.isEnabled with the other two arguments, and
        // only a true result shows content. The empty view is hidden first so it does not sit over
        // the widget.
        if (TextBuilderUtil.isEnabled(new byte[]{}, 247, bool)) {
            ((NewsFragmentBinding) newsFragment.getBinding()).emptyView.setVisibility(View.GONE);
            NewsDetailParams viewModel = (NewsDetailParams) newsFragment.getViewModel();
            int tabIndex = newsFragment.tabIndex;
            Objects.requireNonNull(viewModel);
            IDPWidget iDPWidget;
            // A tabIndex of exactly 1 creates a one-tab news widget. Any other value, such as 0 or
            // 2, creates the multi-tab widget, and both use the same buildParams result.
            if (tabIndex == 1) {
                iDPWidget = DPSdk.factory().createNewsOneTab(viewModel.buildParams());
                Intrinsics.checkNotNullExpressionValue(iDPWidget, StringCodec.decode(new byte[]{}, 253));
            } else {
                iDPWidget = DPSdk.factory().createNewsTabs(viewModel.buildParams());
                Intrinsics.checkNotNullExpressionValue(iDPWidget, StringCodec.decode(new byte[]{}, 185));
            }
            Fragment widgetFragment = iDPWidget.getFragment();
            Intrinsics.checkNotNullExpressionValue(widgetFragment, StringCodec.decode(new byte[]{}, 245));
            FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
            FragmentManager childFragmentManager = newsFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, StringDecoder.decode(new byte[]{}, 155));
            // Placing the fragment into R.id.container_layout through the child fragment manager
            // ties the widget fragment to this fragment, with an empty tag.
            fragmentHelper.showFragment(childFragmentManager, widgetFragment, R.id.container_layout, "");
        } else {
            SdkInitializer activityLayoutUtils = SdkInitializer.INSTANCE;
            Context requireContext = newsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, StringDecoder.decode(new byte[]{}, 61));
            activityLayoutUtils.initSdk(requireContext, ((NewsDetailParams) newsFragment.getViewModel()).getCategory());
        }
    }
}
