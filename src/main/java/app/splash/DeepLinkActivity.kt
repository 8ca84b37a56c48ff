package app.splash

import androidx.appcompat.app.AppCompatActivity

/** The activity a deep link opens; [app.boot.task.DelayedFinishCoroutine] closes it after a delay. */
open class DeepLinkActivity : AppCompatActivity()
