/*
 * Hands a transition's views to the CPU ad data for interaction tracking: accept takes the anchor,
 * shared and target views and the name from the pair. It registers them with a
 * NativeStatusCallback built from the anchor's context, that name and the stored PageInfo.
 */
package ads.cpu.feed;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

import app.transition.model.PageInfo;
import app.transition.model.TransitionPair;
import app.functional.ValueConsumer;

/** Registers the views of a transition for interaction with the CPU ad data. */
public final class CpuAdBinder implements ValueConsumer<TransitionPair> {
  public final IBasicCPUData cpuData;
  public final PageInfo listener;

  @Override
  public final void accept(TransitionPair pair) {
    View anchor = pair.getAnchor();
    List<View> sharedViews = pair.getSharedViews();
    List<View> targetViews = pair.getTargetViews();
    // The context comes from the anchor view, so a null anchor throws here before registration.
    Context context = anchor.getContext();
    String name = pair.getName();
    cpuData.registerViewForInteraction(
        anchor, sharedViews, targetViews, new NativeCpuFeed.NativeStatusCallback(context, name, listener));
  }

  public CpuAdBinder(IBasicCPUData cpuData, PageInfo listener) {
    this.cpuData = cpuData;
    this.listener = listener;
  }
}
