package app.notify.state

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import app.framework.AppComponentHolder
import app.menu.model.MenuEntry
import app.notification.state.NotificationCache
import app.notify.state.GsonHolder
import app.notify.state.MmkvHolder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo as TextBuilderUtil
import o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo as StringDecoder

object InitSourceDataCoroutine {
    suspend fun initSourceData() {
        withContext(Dispatchers.IO) {
            NotificationCache.entries.clear()
            val context = AppComponentHolder.baseAppComponent.context
            val appList = mutableListOf<MenuEntry>()

            val pm: PackageManager = context.packageManager

            // Only user-installed apps other than this one
            pm.getInstalledPackages(0)
                .filterNotNull()
                .filter {
                    it.applicationInfo != null &&
                    it.packageName != context.packageName &&
                    (it.applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM) == 0
                }
                .forEach {
                    val title = it.applicationInfo!!.loadLabel(pm).toString()
                    val key = it.applicationInfo!!.packageName
                    val icon = it.applicationInfo!!.loadIcon(pm)
                    appList.add(MenuEntry(key, title, icon))
                    val tag = StringDecoder.o00Oo(byteArrayOf(), 89)
                    val builder = StringBuilder()
                    TextBuilderUtil.o00O00(byteArrayOf(), 34, builder, title)
                    TextBuilderUtil.o00O00(byteArrayOf(), 162, builder, key)
                    Log.i(tag, builder.append(StringDecoder.o00Oo(byteArrayOf(), 237)).append(icon).toString())
                    NotificationCache.iconCache[key] = icon
                }
            NotificationCache.entries.addAll(appList)
        }


        val cacheListString = MmkvHolder.mmkv.decodeString(StringDecoder.o00Oo(byteArrayOf(), 123))
        
        if (cacheListString != null) {
            val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
            val sMap: HashMap<String, String>? = try {
                GsonHolder.gson.fromJson(cacheListString, typeToken)
            } catch (e: Exception) {
                null
            }
            if (sMap != null) {
                NotificationCache.labelCache = sMap
                NotificationCache.entries.onEach {
                    val key = it.key
                    val label = sMap[key]
                    if (label.isNullOrEmpty()) {
                        if (it.selected) {
                            NotificationCache.keyMap[key] = key
                        }
                    } else {
                        it.selected = false
                    }
                }
            }
        } else {
            // Nothing saved yet: the first two hidden keys start unselected
            val iterator = NotificationCache.entries.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                when (next.key) {
                    NotificationCache.hiddenKeys[0],
                    NotificationCache.hiddenKeys[1] -> {
                        next.selected = false
                        NotificationCache.labelCache[next.key] = next.key
                    }
                    else -> {
                        if (next.selected) {
                            NotificationCache.keyMap[next.key] = next.key
                        }
                    }
                }
            }
        }

        val list = NotificationCache.entries
        list.sortWith(compareBy({ it.selected }, { it.title }))
        NotificationCache.cacheLazy.updateValue(list)
    }
}
