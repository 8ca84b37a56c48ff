/*
 * Shows a routed screen whose content is a single fragment: it tints the status bar and, on first
 * creation only, resolves a fragment from a decoded ARouter path and adds it over
 * android.R.id.content with a fade transition.
 */
package app.lottery

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.common.core.ui.activity.BaseActivity
import com.module.res.lottery.R
import support.text.TextDecoder

@Route(path = "/lottery/main")
class LotteryActivity : BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ARouter.getInstance().inject(this)
    window.statusBarColor = ContextCompat.getColor(this, R.color.color_lottery_main)

    // a recreated activity keeps the page that the fragment manager restores
    if (savedInstanceState == null) (ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 193)).navigation() as Fragment).run {
      // The tag is the fragment's own class simple name, because javaClass here is read on the
      // fragment receiver of run.
      supportFragmentManager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
          .add(android.R.id.content, this, javaClass.simpleName).commit()
    }
  }

  /**
   * Does nothing; the screen is set up in onCreate.
   */
  override fun initContent() = Unit

  override fun onDestroy() {
    super.onDestroy()
  }
}
