package app.scenes.action

import app.dispatch.o0OO0oO
import app.dispatch.oOo00Oo

class ViewModelFactory: oOo00Oo.oOoOoOo{
    override fun <T: o0OO0oO> o00Oo(modelClass: Class<T>):T{
        return CacheClearer() as T
    }
}
