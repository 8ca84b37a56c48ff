package app.manager.appsize

import android.text.Editable
import android.text.TextWatcher
import app.manager.AppManagerActivity

/** Hands the search box's text to the page's view model, whose tabs filter their lists by it. */
class SearchTextWatcher(val host: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        host.viewModel.occupyData.value = s?.toString() ?: ""
    }
}
