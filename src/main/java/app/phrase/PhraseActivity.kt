/*
 * Shows a routed screen from initContent: after injection it tints the status bar, then resolves a
 * fragment from a decoded ARouter path, casts it to Fragment and adds it over
 * android.R.id.content.
 */
package app.phrase

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.common.core.ui.activity.BaseActivity
import com.core.util.text.codec.StringDecoder
import com.module.res.phrase.R

@Route(path = "/phrase/main")
class PhraseActivity : BaseActivity() {

  override fun initContent() {
    ARouter.getInstance().inject(this)
    window.statusBarColor = ContextCompat.getColor(this, R.color.PhraseStatusBar)

    (ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 114)).navigation() as Fragment).run {
      // The tag is the fragment class's simple name.
      supportFragmentManager.beginTransaction().add(android.R.id.content, this, javaClass.simpleName).commit()
    }
  }
}
