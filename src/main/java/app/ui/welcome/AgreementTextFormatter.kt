package app.ui.welcome

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the agreement dialogs: the agreement page address and the hint text that links to it. */
class AgreementTextFormatter : ViewModel() {

    val agreementUrl = MutableLiveData<String>()

    val hintText = MutableLiveData<CharSequence>()

    fun buildHintText(text: CharSequence): CharSequence = formatAgreement(text)

    /** Each 《title》 in the text becomes a link to the agreement page. */
    fun formatAgreement(text: CharSequence): CharSequence {
        val url = agreementUrl.value ?: return text
        val spannable = SpannableString(text)
        Regex("《[^》]*》").findAll(text).forEach {
            spannable.setSpan(URLSpan(url), it.range.first, it.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
