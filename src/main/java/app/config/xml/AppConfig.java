package app.config.xml;

import app.common.util.text.codec.StringDecoder;
import app.core.base.util.log.logger.AppLog;

public class AppConfig {
    public static AppLog.DebugLogger logger = AppLog.getLogger(StringDecoder.decode(new byte[]{}, 116));

    public static int cacheVersion = 0;
}
