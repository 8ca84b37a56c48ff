package app.phrase.award

import app.dispatch.o0OO0oO
import app.dispatch.oOo00Oo

internal class PhraseViewModelFactory : oOo00Oo.oOoOoOo {

    override fun <T : o0OO0oO?> o00Oo(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST") if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) return PhraseViewModel() as T
        else throw IllegalArgumentException(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 2))
    }

}
