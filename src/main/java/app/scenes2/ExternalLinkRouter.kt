/*
 * Handles results in two steps: dispatch opens MainActivity with the incoming intent's URI, and
 * resolve stores the current time and returns a code based on the permission state.
 */
package app.scenes2

import android.content.Context
import android.content.Intent

import java.util.Date

import app.receiver2.ResultHandler
import permission.PermissionFragment
import app.store2.MmkvStore
import app.util.text.codec.impl.StringDecoder
import app.main.MainActivity

class ExternalLinkRouter:ResultHandler{
    override fun dispatch(context: Context, data: Intent):Int{
        val intent=Intent(context,MainActivity::class.java)
        // Only the data URI is copied; the action and extras of the incoming intent are not
        // carried over.
        data?.let{
            it.data?.let { uri  ->
                intent.data=uri
            }
        }

        context.startActivity(intent)

        return 0
    }

    override fun resolve(context: Context, data: Intent):Int {
        if(PermissionFragment.instance.requesting){
            return 1
        }

        val shouldShowRational = PermissionFragment.instance.isGranted
        val time=Date().time
        MmkvStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 195),time)

        // XOR with 1 inverts the flag, so granted gives 0 and not granted gives 1; an ongoing
        // request already returned 1 above.
        return (if (shouldShowRational) 1 else 0) xor 1
    }
}
