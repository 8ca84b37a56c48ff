/*
 * A no-argument callable that logs, starts scene 10 for the activity only when AppProxy reports it
 * is not ready to start, and always returns true.
 */
package app.scenes.action

import androidx.fragment.app.FragmentActivity

import com.vellafen.sceneslib.manager.scenes.ScenesManager

import app.proxy.cache.AppProxy
import app.store2.ContextHelper

class PermissionCheckAction(val activity: FragmentActivity):Function0<Any>{
    override fun invoke():Any{
        ContextHelper.logDebug()

        if(!AppProxy.isReadyToStart()){
            ScenesManager.instance.startScene(activity,10)
        }

        return true
    }
}
