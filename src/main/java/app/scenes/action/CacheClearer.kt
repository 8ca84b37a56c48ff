/*
 * A view model that empties ItemRegistry's item map when it is cleared; its companion init runs a
 * discarded decrypt call.
 */
package app.scenes.action

import app.ui.base2.BaseViewModel2
import app.guide.cache.ItemRegistry
import shield.strings.StringCipher

class CacheClearer:BaseViewModel2()
{
    override fun onCleared(){
        ItemRegistry.instance.itemMap.clear()
    }

    companion object{
        init {
            StringCipher.decrypt(byteArrayOf(), 79)
        }
    }
}
