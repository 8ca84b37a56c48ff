package app.clean.junk.header

import android.view.View
import app.scenes.guide.SceneLandingHelper
import app.ui.base.BaseRecyclerAdapter

/** A recommended scene's row click on the WeChat/QQ page: opens that scene. */
class CameraThread(val host: RecommendListFactory) : BaseRecyclerAdapter.OnItemClickListener<SceneLandingHelper> {
    override fun onItemClick(view: View, position: Int, data: SceneLandingHelper) {
        data.openScene(view.context)
    }
}
