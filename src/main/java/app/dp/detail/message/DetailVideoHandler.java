/*
 * Receives messages and handles those with code 111 that carry an ActionPayload. It switches the
 * video detail screen into or out of full screen, then forwards the payload to the player's event
 * listener. The handler is built on the main looper with this object as its callback, so
 * handleMessage runs on the UI thread and may touch views. The listener is cast to
 * PlayerMessageListener, and that player's full screen listener is cast to
 * DetailFullScreenListener, whose controller holds the flags and views changed here.
 */
package app.dp.detail.message;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;

import app.dp.sdk.core.base.handler.MessageHandler;
import app.dp.sdk.core.view.detail.DetailFullScreenListener;
import app.dp.sdk.core.view.detail.VideoDetailController;
import app.dp.sdk.core.view.player.FullScreenListener;
import app.dp.sdk.core.view.player.PlayerMessageListener;
import app.dp.sdk.core.view.player.VideoEventListener;

public final class DetailVideoHandler implements MessageHandler.Callback {
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    public Callback2 listener;

    @Override
    public void handleMessage(Message msg) {
        // Messages that arrive while no listener is set are dropped, not queued.
        if (listener == null) return;
        // Only code 111 is handled; any other what value falls through and does nothing.
        switch (msg.what) {
            case 111:
                if (msg.obj instanceof ActionPayload) {
                    ActionPayload payload = (ActionPayload) msg.obj;
                    PlayerMessageListener messageListener = (PlayerMessageListener) listener;
                    FullScreenListener fullScreenListener = messageListener.player.fullScreenListener;
                    if (fullScreenListener != null) {
                        DetailFullScreenListener detailListener = (DetailFullScreenListener) fullScreenListener;
                        int action = payload.action;
                        // 31 enters full screen, 32 leaves it
                        if (action == 31) {
                            VideoDetailController controller = detailListener.controller;
                            controller.fullScreen = true;
                            DPDetailVideoLayout layout = controller.videoLayout;
                            layout.oooOoO0o = true;
                            // requestLayout comes after the layout flag changes so the next layout
                            // pass picks the new value up.
                            layout.requestLayout();
                            detailListener.controller.bottomBar.setVisibility(View.GONE);
                            VideoDetailController.refreshLayout(detailListener.controller);
                            if (detailListener.controller.getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) detailListener.controller.getHostActivity()).o0O0Oo0o(false);
                            }
                            VideoDetailController.notifyFullScreenChanged(detailListener.controller, true);
                        } else if (action == 32) {
                            VideoDetailController controller = detailListener.controller;
                            controller.fullScreen = false;
                            DPDetailVideoLayout layout = controller.videoLayout;
                            layout.oooOoO0o = false;
                            layout.requestLayout();
                            VideoDetailController current = detailListener.controller;
                            // On leaving full screen the bottom bar is shown again only when the
                            // controller has not hidden it separately.
                            if (!current.bottomBarHidden) {
                                current.bottomBar.setVisibility(View.VISIBLE);
                            }
                            VideoDetailController.refreshLayout(detailListener.controller);
                            if (detailListener.controller.getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) detailListener.controller.getHostActivity()).o0O0Oo0o(true);
                            }
                            VideoDetailController.notifyFullScreenChanged(detailListener.controller, false);
                        }
                    }
                    // The event listener gets the payload for every action value, including ones
                    // other than 31 and 32, and even when no full screen listener is set.
                    VideoEventListener eventListener = messageListener.player.eventListener;
                    if (eventListener != null) {
                        eventListener.onEvent(payload);
                    }
                }
        }

    }
    public interface Callback2 {
    }
}
