/*
 * Checks whether key is available through the presenter, logs the result, and sends a report for
 * key only when the check returns true.
 */
package ads.install.receiver

import app.module.registry.ScenePresenter
import app.util.text.codec.xor.StringDecoder

class KeyLoadContinuation(private val host: InstallReporter, private val loader: ScenePresenter, private val key: String) : suspend () -> Unit {

    override suspend fun invoke() {
        val booleanValue = loader.checkAvailability(key)
        host.logger.log(StringDecoder.decode(byteArrayOf(), 217) + booleanValue)
        if (booleanValue){
            // On false, nothing is built or sent.
            host.sendReport(host.createReport(key))
        }
    }



}
