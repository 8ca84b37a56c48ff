package app.changebg.edit.handler

import app.background.edit.BackgroundEditActivity
import app.background.viewmodel.CompressTask
import app.background.viewmodel.EditLiveData
import app.cache.LogProvider
import app.dialog.tips.ChangeBgHandleImageAniDialog
import app.proxy.cache.EventDispatcher
import app.util.strings.StringDecoder
import async.core.GlobalCoroutineScope
import async.core.IoDispatchers
import lib.common.util.Closeables
import app.dispatch.ValueObserver

class ContentSourceWrapper<T>(val host: BackgroundEditActivity ) : ValueObserver<T> {
   override fun onChanged(o: T ) {
      val path: String = o as String
      EventDispatcher.logError(StringDecoder.decode(byteArrayOf(), 89))
      val provider: LogProvider = LogProvider
      provider.logger.log(StringDecoder.decode(byteArrayOf(), 56))
      (host.adapterProvider.getValue() as ChangeBgHandleImageAniDialog).showDialog(host.getSupportFragmentManager(), StringDecoder.decode(byteArrayOf(), 196))
      val ms: EditLiveData = host.mainViewModel
      val activity: BackgroundEditActivity = host
      // Runs the compress task for the received path on the IO dispatcher.
      Closeables.launch(
          GlobalCoroutineScope.INSTANCE,
          IoDispatchers.IO,
          null,
          CompressTask(ms, activity, path, 0, -1, null),
          2,
          null as Any?
      )
   }
}
