/*
 * Singleton init listener that, when the SDK reports completion, logs the success flag and then
 * posts that same flag to SdkInitializer's init result for other code to observe.
 */
package ads.cpu.feed;

import com.bytedance.sdk.dp.DPSdkConfig;

import permission.LogTag;
import app.util.text.codec.impl.StringDecoder;

/** Logs the SDK initialization result and passes it on to {@link SdkInitializer}. */
public final class SdkInitListener implements DPSdkConfig.InitListener {
  public static final SdkInitListener INSTANCE = new SdkInitListener();

  @Override
  public final void onInitComplete(boolean success) {
    LogTag.INSTANCE.info(
        StringDecoder.decode(
            new byte[] {},
            82),
        StringDecoder.decode(new byte[] {}, 110) + success, null);
    SdkInitializer.INSTANCE.getInitResult().postValue(success);
  }
}
