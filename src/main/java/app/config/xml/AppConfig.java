/*
 * Shares one tagged debug logger from AppLog and a static cache version number that starts at
 * zero.
 */
package app.config.xml;

import app.common.util.text.codec.StringDecoder;
import app.lib.common.base.util.log.AppLog;

public class AppConfig {
    public static AppLog.DebugLogger logger = AppLog.INSTANCE.getLogger(StringDecoder.decode(new byte[]{}, 116));

    public static int cacheVersion = 0;
}
