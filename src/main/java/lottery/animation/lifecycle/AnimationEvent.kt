/*
 * Models animation lifecycle notifications as a closed set of event types, each answering whether
 * it is a start, end or update. Start and end events carry the Animator that fired them, update
 * events carry a text value in name, and repeat and cancel events carry neither.
 */
package lottery.animation.lifecycle

import android.animation.Animator

sealed class AnimationEvent constructor(val name:String? = null, val animator:Animator? = null){
    abstract fun isStart() : Boolean
    abstract fun isEnd() : Boolean
    abstract fun isUpdate() : Boolean

    class StartEvent(animator: Animator) : AnimationEvent(null, animator) {
        override fun isStart() = true
        override fun isEnd() = false
        override fun isUpdate() = false
    }

    class EndEvent(animator: Animator) : AnimationEvent(null, animator) {
        override fun isStart() = false
        override fun isEnd() = true
        override fun isUpdate() = false
    }

    /**
     * RepeatEvent and CancelEvent answer false to all three checks, so a consumer can tell them
     * apart only by their type.
     */
    class RepeatEvent : AnimationEvent(null, null) {
        override fun isStart() = false
        override fun isEnd() = false
        override fun isUpdate() = false
    }

    class CancelEvent : AnimationEvent(null, null) {
        override fun isStart() = false
        override fun isEnd() = false
        override fun isUpdate() = false
    }

    class UpdateEvent(value:String) : AnimationEvent(value, null) {
        override fun isStart() = false
        override fun isEnd() = false
        /**
         * isUpdate reads hasValue when it is called rather than at construction, so it returns
         * true on any fully built UpdateEvent.
         */
        override fun isUpdate() = hasValue

        val hasValue = true
    }

}
