/*
 * Treats each observed value as a file path: it logs, calls show on the host's adapterProvider
 * with the host's fragment manager, then starts a CompressTask for that path with the host's
 * mainViewModel on the IO dispatcher.
 */
package app.changebg.edit.handler

import app.background.edit.BackgroundEditActivity
import app.background.viewmodel.CompressTask
import app.background.viewmodel.EditLiveData
import app.cache.LogProvider
import app.dialog.tips.ChangeBgHandleImageAniDialog
import app.proxy.cache.EventDispatcher
import app.util.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.dispatch.ValueObserver

class ContentSourceWrapper<T>(val host: BackgroundEditActivity ) : ValueObserver {
   override fun onChanged(o: Any?) {
      // A null or non-String value makes this cast throw, so nothing below runs for it.
      val path: String = o as String
      EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 89))
      val provider: LogProvider = LogProvider
      provider.logger.log(StringDecoder.decode(byteArrayOf(), 56))
      // This runs on the calling thread before the background compression is launched.
      host.adapterProvider.show(host.getSupportFragmentManager(), StringDecoder.decode(byteArrayOf(), 196))
      val ms: EditLiveData = host.mainViewModel
      val activity: BackgroundEditActivity = host
      // Runs the compress task for the received path on the IO dispatcher.
      GlobalScope.launch(Dispatchers.IO) { CompressTask(ms, activity, path, 0, -1).compress() }
   }
}
