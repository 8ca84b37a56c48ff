package app.routing.core.nav

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.framework.AppComponentHolder as ComponentHolder
import app.lib.common.base.util.log.AppLog
import o0O000O.o00Oo.o00Oo.oO0Ooo.o0o0O0oo

/**
 * Handles external URI-based routing - URIs with certain schemes go to the fallback handler,
 * all others are attempted as a system-based intent.
 *
 *
 * If the system-based route fails, the consumer is given a chance to re-route to another location,
 * if it so chooses.
 */
class UriRouter(
	// App fallback "error" handler
	@JvmField val fallbackHandler: o0o0O0oo<Uri>
) {

	fun getContext(): Context {
		return ComponentHolder.baseAppComponent.context()
	}

	fun navigator(): AppLog.DebugLogger {
		return AppLog.forTag(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 174))
	}

	/**
	 * 要么向系统提供uri，要么交给回退处理。
	 *
	 * 0-Opened URI
	 * 1-URI가 비어 있거나 잘못되었거나 회신 처리기로 전달되었습니다.
	 * 2-시스템 처리기 오류
	 */
	fun navigate(url: String): Int {
		var result = 1
		if (url.length == 0) {
			return 1
		}
		val uri = try {
			Uri.parse(url)
		} catch (e: Exception) {
			navigator().error(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 103) + url)
			return 1
		}
		navigator().info(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 192) + url)
		if (!uri.scheme.equals(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 56), true)
				&& !uri.scheme.equals(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 51), true)) {
			val context = getContext()
			val intent = Intent(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 72))
			if (context !is Activity) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			}
			intent.addCategory(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 195))
			intent.addCategory(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 1))
			intent.data = uri
			try {
				context.startActivity(intent)
				result = 0
			} catch (e: Exception) {
				navigator().warn(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 138) + url)
				result = 2
			}
		}
		if (result != 0) {
			fallbackHandler.accept(uri)
		}
		return result
	}

	fun matchesScheme(uri: Uri?): Boolean {
		return uri != null && (uri.scheme
				.equals(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 188), true)
				|| uri.scheme.equals(oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 131), true))
	}



}
