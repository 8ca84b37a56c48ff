/*
 * Exposes FragmentContainerActivity unchanged under its own router path.
 */
package app.fullscreen

import com.alibaba.android.arouter.facade.annotation.Route

import app.container.FragmentContainerActivity

@Route(path = "/app/page/fullscreen/container")
class FullscreenContainer : FragmentContainerActivity() {
}
