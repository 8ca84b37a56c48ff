/*
 * Configures a scene that needs permission, takes its texts from decoded byte arrays and has three
 * step actions that each wait 700 ms and then report success. onSceneResult runs a scan inside a
 * coroutine launched by ScopeHelper, totals the returned section, writes a label to
 * sceneInfo.detail and then invokes the callback. The first action and onSceneResult build the
 * same scan request.
 */
package app.boost.scenes.onekey

import app.common.text.codec.impl.StringDecoder.decode
import app.junk.clean.DocumentDeleter
import app.junk.clean.ScanExecutor
import app.apk.AppState as ScanRule
import app.functional.Section as ResultSection
import app.storage.util.ScopeHelper
import app.scenes.R
import app.scenes.guide.SceneLandingHelper
import app.scenes.model.ActionHandler
import app.scenes.model.GridCell
import app.scenes.model.ItemGroup
import app.scenes.model.ResourceDescriptor
import app.scenes.model.SceneItem
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlin.random.Random
import lib.strings.CompactDecoder.decodeCompact

class UninstallCleanScenes : SceneLandingHelper() {
	override fun createSceneInfo() = SceneItem(
		8,
		decodeCompact(byteArrayOf(), 64),
		decode(byteArrayOf(), 172),
		decode(byteArrayOf(), 52),
		"",
		decodeCompact(byteArrayOf(), 187),
		decode(byteArrayOf(), 105),
		"",
		decode(byteArrayOf(), 45),
		hint = decode(byteArrayOf(), 253),
	)

	override fun isPermissionRequired() = true
	override fun getWarningIcon() = R.drawable.ic_residue_function
	/**
	 * Adds scene ids 1, 10 and 16 to the parent's list; a plain add, so ids already present are
	 * duplicated.
	 */
	override fun getExcludedSceneIds(): MutableList<Int> =
		super.getExcludedSceneIds().apply { addAll(listOf(1, 10, 16)) }

	override fun getExtraConfig() = ItemGroup(
		decode(byteArrayOf(), 147),
		"",
		arrayListOf(
			ActionHandler(
				decode(byteArrayOf(), 88),
				{
					// The result callback is empty, so this scan's findings are discarded and only
					// the delay below follows.
					ScanExecutor.instance.scan(
						DocumentDeleter(DocumentDeleter.Builder().apply {
							setLimit(16)
							setItems(arrayListOf(ScanRule()))
							listener = null
						})
					) {}
					delay(700)
					true
				},
			),
			ActionHandler(
				decodeCompact(byteArrayOf(), 73),
				{
					delay(700)
					true
				},
			),
			ActionHandler(
				decode(byteArrayOf(), 36),
				{
					delay(700)
					true
				},
			),
		),
	)

	override fun buildConfig() = ResourceDescriptor(
		"", decodeCompact(byteArrayOf(), 136),
		GridCell(0, 37),
		GridCell(37, 87),
		GridCell(87, 137),
	)

	override fun onSceneResult(callback: (() -> Unit)?) {
		// Both counters are mutated inside the launched coroutine and hold totals only after the
		// scan call returns.
		var fileCount: Long = 0
		var size: Long = 0
		ScopeHelper.launch {
			var total = ResultSection()
			ScanExecutor.instance.scan(DocumentDeleter(DocumentDeleter.Builder().apply {
				setLimit(16)
				setItems(arrayListOf(ScanRule()))
				listener = null
			})) {
				// Each invocation replaces total, so only the last section delivered is summed;
				// without any call, the freshly constructed ResultSection is used.
				total = it
			}
			// Null items or entries add nothing; two items with 3 and 5 entries give fileCount 8.
			total.items?.forEach {
				fileCount += it.entries?.size ?: 0
				size += it.size
			}
			// With the placeholder flag on, a fixed decoded text is shown and the computed totals
			// go unused.
			sceneInfo.detail =
				if (ScenesManager.getInstance().isPlaceHolderEnable) decodeCompact(byteArrayOf(), 150) else {
					// When the scan found nothing, show a random figure in a fixed range instead
					if (size == 0L) {
						size = (10485760L..15728640L).random(Random)
					}
					if (fileCount == 0L) {
						fileCount = (400L..700L).random(Random)
					}
					buildSizeLabel(
					size,
					fileCount,
					)}
			// Runs after detail is assigned, so the caller sees the new text; a null callback is
			// skipped.
			callback?.invoke()
		}
	}
}
