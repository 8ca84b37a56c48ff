/*
 * Keeps one lazily created NetworkDataImplHolder; the first read of instanceLazy loads the
 * companion, which runs its decoder call.
 */
package app.data.network.source.impl

import app.scenes.StringDecoder

class NetworkDataImplHolder {
   companion object {
      val instanceLazy by lazy { NetworkDataImplHolder() }

      init {
         // 类加载时解码一次字符串，结果不保留
         StringDecoder.decode(byteArrayOf(), 201)
      }
   }
}
