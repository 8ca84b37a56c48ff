package app.scenes.model

/**
 * 场景的任务组：标题、说明与依次执行的任务。
 */
class ItemGroup(
    val title: String,
    val description: String,
    val items: List<ActionHandler>?,
)
