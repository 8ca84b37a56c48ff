/*
 * Defines the power-saving landing scene, id 22, as a SceneLandingHelper subclass. createSceneInfo
 * builds its SceneItem with a styled hint, buildConfig and getExtraConfig supply a resource
 * descriptor and three delayed actions, and getExcludedSceneIds extends the base exclusion list.
 */
package app.boost.scenes.onekey

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.scenes.DrawableIds
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import app.common.ui.span.TextBuilderUtil
import app.util.strings.crypt.cipher.StringCipher
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay
import text.codec.StringDecoder

/**
 * 省电场景，sceneId=22
 */
class PowerSaveScene : SceneLandingHelper() {

	override fun createSceneInfo(): SceneItem {
		val title = StringDecoder.decode(byteArrayOf(), 199)
		val subtitle = StringCipher.decode(byteArrayOf(), 202)
		val desc = StringDecoder.decode(byteArrayOf(), 88)
		val btnText = StringDecoder.decode(byteArrayOf(), 255)
		val actionText = StringCipher.decode(byteArrayOf(), 247)
		val imageUrl = StringCipher.decode(byteArrayOf(), 180)
		val badgeText = StringCipher.decode(byteArrayOf(), 118)
		val category = SceneCategory.CLEANER
		val content = StringDecoder.decode(byteArrayOf(), 80)
		val keyword = StringDecoder.decode(byteArrayOf(), 217)
		// Color.parseColor throws IllegalArgumentException if the decoded text is not a valid
		// color string.
		val color = Color.parseColor(StringCipher.decode(byteArrayOf(), 4))
		val styledTitle = SpannableString(content)
		// 高亮关键字：放大字号、着色并加样式
		if (color != 0) {
			// indexOf gives -1 when the keyword is absent, so no spans are set; for content
			// "abcdef" and keyword "cd", start is 2 and end 4.
			val start = content.indexOf(keyword)
			if (start >= 0) {
				val end = keyword.length + start
				// 30 with dip=true means 30dp; flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
				styledTitle.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
				TextBuilderUtil.setColorSpan(color, styledTitle, start, keyword.length + start, 33)
				TextBuilderUtil.setStyleSpan(1, styledTitle, start, keyword.length + start, 33)
			}
		}

		return SceneItem(
			22,
			title,
			subtitle,
			desc,
			"",
			btnText,
			actionText,
			imageUrl,
			badgeText,
			category = category,
			hint = styledTitle
		)
	}

	override fun buildConfig(): ResourceDescriptor {
		return ResourceDescriptor(
			"",
			StringCipher.decode(byteArrayOf(), 226),
			null,
			GridCell(0, 68),
			GridCell(68, 114)
		)
	}

	override fun getExtraConfig(): ItemGroup? {
		val actions = mutableListOf(
			ActionHandler(StringDecoder.decode(byteArrayOf(), 94)) {
				// Each action suspends 700 ms and then reports success.
				delay(700)
				true
			},
			ActionHandler(StringDecoder.decode(byteArrayOf(), 243)) {
				delay(700)
				true
			},
			ActionHandler(StringCipher.decode(byteArrayOf(), 27)) {
				delay(700)
				true
			}
		)
		return ItemGroup(
			StringDecoder.decode(byteArrayOf(), 47),
			"",
			actions
		)
	}

	override fun getExcludedSceneIds(): MutableList<Int> {
		val list = super.getExcludedSceneIds()
		// The list is appended, not deduplicated, so ids already present in the base list appear
		// twice.
		list.addAll(listOf(22, 2))
		return list
	}

	override fun getWarningIcon(): Int {
		return DrawableIds.ic_saving_function
	}
}
