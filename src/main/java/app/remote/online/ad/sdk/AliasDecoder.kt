package app.remote.online.ad.sdk

/**
 * Maps a config field's short alias to the field name it stands for; null when the alias is none it knows
 * (no aliases are known beyond those [ad.sdk.config.AliasFieldNamingStrategy] maps itself).
 */
object AliasDecoder {
    private val names: Map<String, String> = emptyMap()

    @JvmStatic
    fun decode(alias: String): String? = names[alias]
}
