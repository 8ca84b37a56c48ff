package ads.cpu.feed;

import androidx.fragment.app.FragmentActivity;

import app.transition.model.PageLifecycleListener;
import app.ad.model.AdStateResult;
import app.ad.common.base.state.result.slot.AdSlotState;
import app.functional.ValueConsumer;

/** Callback for ad actions in activity context. */
public final class AdActionConsumer implements ValueConsumer<AdStateResult<AdSlotState>> {
  public final PageLifecycleListener handler;
  public final FragmentActivity activity;

  @Override
  public final void accept(final AdStateResult<AdSlotState> actionResult) {
    PageLifecycleListener handler = AdActionConsumer.this.handler;
    switch (actionResult.status.ordinal()) {
      case 3:
        if (handler != null) {
          handler.onSave(activity, actionResult.value);
        }
        break;
      case 4:
        if (handler != null) {
          handler.onDetach(activity, actionResult.value);
        }
        break;
      case 7:
        if (handler != null) {
          handler.onUnload(activity, actionResult.value);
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
