/*
 * Runs the wrapped action only when the online config's common settings report enabled. Otherwise
 * it dispatches an event named by a decoded string, with host string resource 131, and the action
 * never runs.
 */
package app.boot.task;

import app.proxy.cache.EventDispatcher;
import app.config.online.OnlineConfig;
import app.config.online.OnlineConfigData;
import ad.sdk.config.AppSettings;
import io.reactivex.rxjava3.functions.Action;

public final class GuardedRunner implements Action {
    public final Action action;
    public final AppContext host;

    @Override
    public final void run() throws Throwable {
        AppContext host = this.host;
        Action action = this.action;
        EmbedAdGate gate = EmbedAdGate.INSTANCE;
        OnlineConfigData config = OnlineConfig.INSTANCE.getConfig();
        AppSettings commonConfig;
        // A missing online config and a missing common config both count as disabled, so the
        // action is skipped until the config is present.
        if (config != null) {
            commonConfig = config.getCommonConfig();
        } else {
            commonConfig = null;
        }
        if (commonConfig != null ? commonConfig.isEnabled() : false) {
            action.run();
        } else {
            // decode the obfuscated bytes in place
            byte[] encoded = {58, 101, 9, 102, 5, 110, 49, 66, 33, 83, 54, 83, 61, 98, 4, 101, 12, 96};
            int prev;
            // The same downward XOR chain as the error path: each byte is combined with its
            // predecessor before that predecessor is rewritten.
            for (int index = 17; index >= 1; index = prev) {
                byte current = encoded[index];
                prev = index - 1;
                encoded[index] = (byte) (current ^ encoded[prev]);
            }
            encoded[0] = (byte) ((byte) 120 ^ encoded[0]);
            EventDispatcher.INSTANCE.dispatchEvent(new String(encoded, kotlin.text.Charsets.UTF_8),
                    host.getString(131));
        }
    }

    /**
     * Both arguments are stored as given; run reads them again on each call.
     */
    public GuardedRunner(AppContext appContext, Action action) {
        this.host = appContext;
        this.action = action;
    }
}
