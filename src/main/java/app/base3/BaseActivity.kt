/*
 * Activity base whose onCreate runs four hooks in a fixed order: binding, data, views, then
 * observers, each able to use what earlier ones set up.
 */
package app.base3

import android.os.Bundle
import com.qq.e.base.IBase

abstract class BaseActivity : app.common.base.BaseActivity(), IBase {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding()
        initData(savedInstanceState)
        initView()
        initObserver()
    }

    abstract fun setupBinding()

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initView()

    abstract fun initObserver()

}
