package base.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** Activity base that hosts pages and SDK content. */
open class ProxyActivity : AppCompatActivity()
