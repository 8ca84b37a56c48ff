package app

/** Item layout ids of the notification cleaner and audio lists. */
object AdUtils {
    @JvmField val notify_adapter_item_app = R.layout.notify_adapter_item_app
    @JvmField val audio_adapter_item = R.layout.audio_adapter_item
    @JvmField val notify_adapter_item_content = R.layout.notify_adapter_item_content
}
