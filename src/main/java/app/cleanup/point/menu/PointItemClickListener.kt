/*
 * Handles clicks on the fix-it button of the point list, choosing an action by the clicked item's
 * type. One type initializes the delegating service. Another asks the host activity for
 * permissions and sends each result to PermissionResultHandler, which may reload the menu. Clicks
 * on other views are ignored.
 */
package app.cleanup.point.menu

import android.view.View
import app.scenes.model.ContentType
import app.cleanup.module.point.R
import app.ui.base.BaseRecyclerAdapter.OnItemClickListener
import app.config.async.DelegatingService
import com.vellafen.module.cleanup.ui.point.PointFragment
import io.reactivex.rxjava3.kotlin.subscribeBy
import o0o00.oO00o.o00Oo.o0o00_2 as PermissionRequester

class PointItemClickListener(
    private val fragmentHolder: PointFragment
) : OnItemClickListener<ContentType> {
    override fun onItemClick(view: View, position: Int, itemData: ContentType) {
        when (view.id) {
            R.id.fixit_btn -> {
                with(fragmentHolder) {
                    // Each branch compares the item's type with a value computed at call time. The
                    // first matching branch runs, and unmatched types fall through to the empty
                    // else.
                    when (itemData.type) {
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 218) -> {
                        }
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 217) -> {
                            // requireContext() throws if the fragment has no context.
                            DelegatingService.instance.initialize(requireContext())
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 167) -> {
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 45) -> {
                            // Request the permissions; the menu list is loaded once they are granted
                            val permissions = arrayOf<String>()
                            // Nothing is requested while the fragment is detached, since activity
                            // is null then.
                            activity?.run {
                                // Errors go to ErrorLogger, which discards them. Each emitted
                                // Boolean goes to a PermissionResultHandler bound to this
                                // fragment.
                                PermissionRequester(this).o0Ooo000(*permissions)
                                    .subscribeBy(
                                        onError = ErrorLogger,
                                        onNext = PermissionResultHandler(this@with, permissions)
                                    )
                            }
                        }
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 138) -> {
                        }
                        else -> {
                        }
                    }
                }
            }
            else -> {
            }
        }
    }
}
