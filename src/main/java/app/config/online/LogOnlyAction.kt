package app.config.online

import app.util.StringDecoder

// 输出一条信息日志
private val LogOnlyAction = {
    OnlineConfig.createRecord().logInfo(StringDecoder.decode(byteArrayOf(),53))
}
