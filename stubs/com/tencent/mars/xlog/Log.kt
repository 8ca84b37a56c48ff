// Stand-in for Tencent Mars xlog (native, can't load on the JVM): the log appender has nothing
// buffered here, so flushing and closing have nothing to do.
package com.tencent.mars.xlog

object Log {
    @JvmStatic
    fun appenderFlushSync(isSync: Boolean) {
    }

    @JvmStatic
    fun appenderClose() {
    }
}
