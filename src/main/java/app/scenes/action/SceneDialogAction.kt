/*
 * A no-argument callable that logs, always starts scene 12 for the held activity, then returns
 * true.
 */
package app.scenes.action

import androidx.fragment.app.FragmentActivity

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import app.store2.ContextHelper

class SceneDialogAction(val activity: FragmentActivity):Function0<Any>{
    override fun invoke():Any{
        ContextHelper.logDebug()

        ScenesManager.instance.startScene(activity,12)

        return true
    }
}
