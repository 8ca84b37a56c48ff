/*
 * Base for animators tied to a LifecycleOwner. The constructor registers an observer that maps
 * resume and pause to resume() and pause(), and destroy to release() followed by removing the
 * observer. Events are published through a lazily created MutableLiveData that is handed to the
 * block callback.
 */
package lottery.animation.lifecycle

import android.view.View
import app.component.observer.ObscureDefaultLifecycleObserver
import app.framework.arch.lifecycle.ext.observer.addObscureObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 基于生命周期感知的动画控制基类，
 * 在组件销毁时自动停止并释放动画资源。
 */
abstract class LifecycleAnimator(
    var owner: LifecycleOwner,
    block: (MutableLiveData<AnimationEvent>) -> Unit
) {

    /** 懒加载动画事件分发器 */
    val stateLiveData = lazy { MutableLiveData<AnimationEvent>() }
    
    /** 获取动画事件分发器的快捷访问器 */
    val liveData: MutableLiveData<AnimationEvent> get() = stateLiveData.value

    /** 内部维护的生命周期回调，负责响应宿主生命周期变化 */
    private val observer = object : ObscureDefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = Unit
        override fun onResume(owner: LifecycleOwner) = resume()
        override fun onPause(owner: LifecycleOwner) = pause()
        override fun onDestroy(owner: LifecycleOwner) {
            // 停止动画并清空所有引用
            release()
            // 移除生命周期观察者，避免内存泄漏
            owner.lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
        }

        override fun onStart(owner: LifecycleOwner) = Unit
        override fun onStop(owner: LifecycleOwner) = Unit
    }

    /**
     * The block runs inside this base constructor, before any subclass property initializers. It
     * should only keep or observe the LiveData and not call animate, because a subclass would
     * reset that state afterwards.
     */
    init {
        owner.lifecycle?.addObscureObserver(observer)
        // 将动画事件分发器交给外部回调
        block(liveData)
    }

    /** 开始动画 */
    abstract fun animate(target: View, duration: Long, vararg values: Float)

    /** 恢复动画时调用 */
    abstract fun resume()

    /** 动画暂停时调用 */
    abstract fun pause()

    /** 宿主销毁时调用 */
    abstract fun release()
}
