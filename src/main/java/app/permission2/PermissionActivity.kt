/*
 * Shows a dialog-styled screen that asks the user to grant folder access through the system
 * document picker and records the outcome. onCreate reads a required path extra, reports it
 * through EventDispatcher and wires three views. The open button launches the picker for a result
 * and also starts AndroidDataActivity, while the backdrop and close icon call dismiss.
 * onActivityResult saves any returned tree URI, takes a persistable grant on it, reports OK or
 * cancel and finishes.
 */
package app.permission2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.documentfile.provider.DocumentFile

import com.alibaba.android.arouter.facade.annotation.Route

import app.androiddata.AndroidDataActivity

import core.extensions.android.ui.dp
import core.extensions.android.ui.lazyInit
import lib.core.common.base.storage.kv.EsContentAdViewBinding
import app.ui.core.widget.drawable.GuideBackgroundDrawable
import app.analytics2.EventReporter
import lib.feature.permission.R
import app.proxy.cache.EventDispatcher

@Route(path = "/rp/main")
open class PermissionActivity : Activity() {

    /**
     * Built on first access in onCreate as the window background: white, with 12dp corners.
     */
    private val dialogLazy by lazyInit {
        GuideBackgroundDrawable(this, Color.WHITE).apply {
            setCorner(dp(12))
        }
    }

    /**
     * Empty until onCreate copies the path extra into it.
     */
    var path = ""
    fun dismiss(){
        // Closing without picking reports an event and sets a stored boolean flag before
        // finishing.
        EventReporter.reportEvent(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 58))
        EsContentAdViewBinding.putBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 185), true)
        finish()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When data or its URI is null, nothing is saved and no grant is taken.
        data?.data?.let { treeUri ->
            val sharedPref = getSharedPreferences(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83), MODE_PRIVATE)
            with (sharedPref.edit()) {
                putString(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 132), treeUri.toString())
                apply()
            }
            // 持久化
            val takeFlags = data.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            contentResolver.takePersistableUriPermission(treeUri, takeFlags)
        }
        // Other result codes report nothing; every path still finishes the activity.
        when(resultCode){
            Activity.RESULT_OK -> {
                EventReporter.reportEvent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 131))
            }
            Activity.RESULT_CANCELED -> {
                // Cancel sets a stored flag in addition to reporting its event.
                EsContentAdViewBinding.putBoolean(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 196), true)
                EventReporter.reportEvent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 205))
            }
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(dialogLazy)
        this.setContentView(R.layout.dialog_r_permission)
        // The !! makes the path extra mandatory; launching without it throws here.
        val path = intent.getStringExtra(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 21))!!
        this.path = path
        // An event builder is made from the path, given the path again under a key, then
        // dispatched through EventDispatcher.
        val builder = o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.o0OO0oOO(byteArrayOf(), 92, path)
        builder.put(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 148), path)
        o0o00.o0oO0oOo.o0o0O0oo.o00Oo.o00Oo.oo0o0(byteArrayOf(), 143, EventDispatcher, builder)
        findViewById<TextView>(R.id.open)!!.setOnClickListener{
            // The tree URI built from a fixed string is passed on the intent as an extra; !!
            // throws if fromTreeUri returns null.
            val rootUri = DocumentFile.fromTreeUri(this, Uri.parse(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 1)))!!.uri
            val intent = Intent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 229))
            // Requests read, write, persistable and prefix grants on whatever the picker returns.
            intent.setFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            intent.putExtra(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 133), rootUri)
            // Request code 200 is never checked; onActivityResult treats any result the same way.
            startActivityForResult(intent, 200)
            // Launched right after the picker, without waiting for its result.
            val intent1 = Intent(this, AndroidDataActivity::class.java)
            startActivity(intent1)
        }
        findViewById<RelativeLayout>(R.id.root_layout)!!.setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.close)!!.setOnClickListener {
            dismiss()
        }
    }

}
