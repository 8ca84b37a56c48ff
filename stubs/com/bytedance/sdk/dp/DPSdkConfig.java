// Stand-in for the ByteDance DP content SDK's init configuration: it keeps what the app sets.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    public final boolean debug;
    public final boolean needInitAppLog;
    public final InitListener initListener;

    private DPSdkConfig(Builder b) {
        debug = b.debug;
        needInitAppLog = b.needInitAppLog;
        initListener = b.initListener;
    }

    /** The live-stream settings that app.live.widget.LiveEntranceController takes. */
    public static class LiveConfig {
    }

    public interface InitListener {
        void onInitComplete(boolean success);
    }

    public static class Builder {
        private boolean debug;
        private boolean needInitAppLog;
        private InitListener initListener;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder needInitAppLog(boolean need) {
            this.needInitAppLog = need;
            return this;
        }

        public Builder initListener(InitListener listener) {
            this.initListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
