/*
 * Turns AnimationEvent values into updates on the controller's fly view. Progress events notify
 * the listener and move the view between the from and to bounds. Start events are forwarded, and
 * end events detach the view from its group before notifying.
 */
package app.anim.fly

import lottery.animation.lifecycle.AnimationEvent
import app.lib.common.base.util.log.AppLog
import app.util.text.codec.strings.StringDecoder
import app.dispatch.ValueObserver

/**
 * 动画状态监听器，用于处理动画事件
 */
class AnimationStateObserver<in T>(val controller: FlyAnimObserver) : ValueObserver {
    override fun onChanged(value: Any?) {
        // Any value that is not an AnimationEvent, null included, makes this cast throw.
        val state = value as AnimationEvent
        
        when {
            state.isUpdate() -> {
                // 从事件中读取进度值
                state.name?.let { progress ->
                    try {
                        // 通知外部动画进度
                        controller.listener?.update(progress.toFloat())
                        
                        // 更新视图位置和大小
                        AnimHelper.interpolateBounds(
                            controller.view, 
                            controller.from, 
                            controller.to, 
                            progress.toFloat()
                        )
                    } catch (e: Exception) {
                        AppLog.withTag(support.StringDecoder.StringDecoder.decode(byteArrayOf(), 204)).log(StringDecoder.decode(byteArrayOf(), 247) + e.message)
                    }
                }
            }
            
            state.isStart() -> controller.listener?.onAnimationStart(state.animator!!)
            
            // The view is removed before the end callback runs, so the listener sees it already
            // detached. Start and end events must carry an animator or the !! throws.
            state.isEnd() -> {
                // 移除视图
                controller.group.removeView(controller.view)
                // 通知动画结束
                controller.listener?.onAnimationEnd(state.animator!!)
            }
        }
    }
}
