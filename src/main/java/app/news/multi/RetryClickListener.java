/*
 * Restarts news loading on a multi-channel news screen when its view is clicked, by calling the
 * held fragment's loadNews each time. The listener keeps no state besides that fragment reference.
 */
package app.news.multi;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import support.strings.StringDecoder;

public final class RetryClickListener implements View.OnClickListener {
    public final NewsMultiFragment presenter;
    public RetryClickListener(NewsMultiFragment newsMultiFragment) {
        this.presenter = newsMultiFragment;
    }

    @Override
    public final void onClick(View view) {
        NewsMultiFragment newsMultiFragment = this.presenter;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNull(newsMultiFragment, StringDecoder.decode(new byte[]{}, 198));
        newsMultiFragment.loadNews();
    }
}
