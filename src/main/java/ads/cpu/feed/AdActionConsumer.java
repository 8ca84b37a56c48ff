/*
 * Routes an ad state result to the activity's lifecycle listener: the status ordinal picks onSave,
 * onDetach or onUnload, each given the activity and the result's value, and any other status is
 * ignored.
 */
package ads.cpu.feed;

import androidx.fragment.app.FragmentActivity;

import app.transition.model.PageLifecycleListener;
import app.ad.model.AdStateResult;
import app.ad.source.config.AdSlot;
import app.functional.ValueConsumer;

/** Callback for ad actions in activity context. */
public final class AdActionConsumer implements ValueConsumer<AdStateResult<AdSlot>> {
  public final PageLifecycleListener handler;
  public final FragmentActivity activity;

  @Override
  public final void accept(final AdStateResult<AdSlot> actionResult) {
    PageLifecycleListener handler = AdActionConsumer.this.handler;
    // Matches on the enum's ordinal, so reordering the status constants changes which callback
    // fires; a null handler makes every case a no-op.
    switch (actionResult.getStatus().ordinal()) {
      case 3:
        if (handler != null) {
          handler.onSave(activity, actionResult.getValue());
        }
        break;
      case 4:
        if (handler != null) {
          handler.onDetach(activity, actionResult.getValue());
        }
        break;
      case 7:
        if (handler != null) {
          handler.onUnload(activity, actionResult.getValue());
        }
        break;
      default:
    }
  }

  public AdActionConsumer(PageLifecycleListener handler, FragmentActivity activity) {
    this.handler = handler;
    this.activity = activity;
  }
}
