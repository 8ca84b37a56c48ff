package app.config.online

import app.util.StringDecoder

// 输出一条信息日志
private val LogOnlyAction = {
    OnlineConfig.createRecord().info(StringDecoder.decode(byteArrayOf(),53))
}
