package app.scenes3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.functional.ValueConsumer
import app.scenes.loading.ScenesViewModel
import app.scenes.loading.ViewModelFactory
import app.scenes.model.ParcelablePayload
import com.vellafen.sceneslib.manager.scenes.ScenesManager

/**
 * 场景页宿主：读取 [ParcelablePayload]，交给 [ScenesViewModel]，预加载广告并显示场景动画页。
 */
class ScenesActivity : FragmentActivity() {

    private val viewModel: ScenesViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(ScenesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)

        val payload = intent.getParcelableExtra<ParcelablePayload>(EXTRA_PAYLOAD)
        val scene = payload?.let { ScenesManager.instance.getSceneInstance(it.type) }
        if (scene == null) {
            finish()
            return
        }
        viewModel.setSceneInfo(payload)
        if (savedInstanceState == null) {
            viewModel.requestScenes()
            scene.showLandingWithCallback(this, container, ValueConsumer { })
        }
    }

    companion object {
        private const val EXTRA_PAYLOAD = "scenes_payload"

        fun startActivity(context: Context, params: ParcelablePayload) {
            val intent = Intent(context, ScenesActivity::class.java)
            intent.putExtra(EXTRA_PAYLOAD, params)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
