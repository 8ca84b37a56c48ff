package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import lottery.animation.lifecycle.AnimationEvent
import lottery.animation.lifecycle.FloatAnimation
import lottery.animation.lifecycle.GroupAnimation
import lottery.animation.lifecycle.LifecycleAnimator
import lottery.animation.lifecycle.ObjectAnimatorController
import lottery.animation.lifecycle.ObjectFloatAnimation

/**
 * The animator of [type] bound to [owner]'s lifecycle (picked by the type's position, as
 * [app.feature.ui.anim.AnimationLauncher] does); [block] gets its event stream.
 */
fun createAnimHelper(
    owner: LifecycleOwner,
    type: AnimType,
    block: (MutableLiveData<AnimationEvent>) -> Unit
): LifecycleAnimator = when (type.ordinal) {
    0 -> GroupAnimation(owner, block)
    1 -> FloatAnimation(owner, block)
    2 -> ObjectFloatAnimation(owner, block)
    else -> ObjectAnimatorController(owner, block)
}
