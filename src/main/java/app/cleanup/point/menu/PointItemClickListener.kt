package app.cleanup.point.menu

import android.view.View
import app.scenes.model.ContentType
import app.cleanup.module.point.R
import app.ui.base.OnItemClickListener
import app.config.async.DelegatingService
import app.permission.rx.PermissionRequester
import io.reactivex.rxkotlin.subscribeBy

class PointItemClickListener(
    private val fragmentHolder: FragmentHolder
) : OnItemClickListener<ContentType> {
    override fun onItemClick(view: View, position: Int, itemData: ContentType) {
        when (view.id) {
            R.id.fixit_btn -> {
                with(fragmentHolder.fragment) {
                    when (itemData.type) {
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 218) -> {
                        }
                        oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 217) -> {
                            DelegatingService.instance.initialize(requireContext())
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 167) -> {
                        }
                        o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 45) -> {
                            // Request the permissions; the menu list is loaded once they are granted
                            val permissions = arrayOf<String>()
                            activity?.run {
                                PermissionRequester(this).request(*permissions)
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
