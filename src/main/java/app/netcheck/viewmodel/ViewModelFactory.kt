package app.netcheck.viewmodel

import oooooOo.ooOO00OO.o00Oo
import app.dispatch.o0OO0oO
import app.dispatch.oOo00Oo

class ViewModelFactory : oOo00Oo.oOoOoOo {
    override fun <T : o0OO0oO> o00Oo(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NetworkTestViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return NetworkTestViewModel() as T
        }
        throw IllegalArgumentException(o00Oo.o0o00oO0(byteArrayOf(), 177))
    }
}
