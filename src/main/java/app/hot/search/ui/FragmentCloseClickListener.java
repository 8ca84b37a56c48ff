/*
 * Click handler that finishes the activity hosting the hot-news fragment.
 */
package app.hot.search.ui;

import android.app.Activity;
import android.view.View;

public final class FragmentCloseClickListener implements View.OnClickListener {
    public final HotNewsFragment fragment;

    public FragmentCloseClickListener(HotNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        // getActivity returns null when the fragment is not attached, so a click then does
        // nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
