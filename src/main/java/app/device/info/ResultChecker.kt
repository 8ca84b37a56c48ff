/*
 * Success callback for the device cache save; it ignores the saved result.
 */
package app.device.info

import app.base.storage.config.ConfigResponse

/**
 * 缓存保存成功的回调，结果无需处理。
 */
class SaveResultHandler : (ConfigResponse) -> Unit {
    override fun invoke(p1: ConfigResponse) {
    }
}
