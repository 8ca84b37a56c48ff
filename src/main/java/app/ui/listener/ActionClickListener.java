/*
 * Routes clicks from the photo preview buttons. Each instance remembers its target binding and an
 * action number, and onClick reads that binding's current item handler. Action 1 dispatches and
 * reports events, then finishes the activity. Action 2 also logs, routes through ARouter with the
 * activity's picture path and then finishes. Any other action does nothing.
 */
package app.ui.listener;

import android.view.View;

import app.lib.common.base.util.log.AppLog;
import app.analytics2.EventReporter;
import ui.photo.PictureActivity;
import app.proxy.cache.EventDispatcher;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.databinding.PhotoPreviewBinding;
import app.ui.databinding.PhotoPreviewItemBinding;
import app.util.text.TextDecoder;
import support.text.StringDecoder;

public final class ActionClickListener implements View.OnClickListener {
	public final ClickTarget target;

	public final int action;

	public ActionClickListener(ClickTarget target, int action) {
		this.target = target;
		this.action = action;
	}

	@Override
	public void onClick(View view) {
		ClickTarget target = this.target;
		int action = this.action;
		// The target must be a PhotoPreviewItemBinding, or this cast throws ClassCastException.
		PhotoPreviewBinding binding = (PhotoPreviewItemBinding) target;
		// 1: back button, 2: close button
		if (action != 1) {
			if (action == 2) {
				PictureActivity.ClickHandler handler = binding.item;
				// A null handler means no item has been set on the binding, so the click is
				// ignored.
				if (handler != null) {
					AppLog.INSTANCE.log(StringDecoder.decode(new byte[]{}, 225));
					EventDispatcher.INSTANCE.dispatch(TextDecoder.decode(new byte[]{}, 52));
					EventReporter.INSTANCE.reportEvent(StringDecoder.decode(new byte[]{}, 124));
					PictureActivity activity = handler.getActivity();
					int type = PictureActivity.FLAG_DEFAULT;
					// Builds the route, attaches picturePath as a string extra and navigates; the
					// activity is finished right after.
					ARouter.getInstance()
							.build(TextDecoder.decode(new byte[]{}, 89))
							.withString(TextDecoder.decode(new byte[]{}, 54), activity.picturePath).navigation();
					activity.finish();
				}
			}
		} else {
			PictureActivity.ClickHandler handler = binding.item;
			if (handler != null) {
				EventDispatcher.INSTANCE.dispatch(StringDecoder.decode(new byte[]{}, 164));
				EventReporter.INSTANCE.reportEvent(TextDecoder.decode(new byte[]{}, 152));
				handler.getActivity().finish();
			}
		}
	}

	// Marker for the binding whose buttons this listener serves
	public interface ClickTarget {
	}
}
