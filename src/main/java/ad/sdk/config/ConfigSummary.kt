/*
 * Builds a one-line text summary of an SdkConfig by joining decoded label strings with each
 * field's value in a fixed order, closing with a parenthesis.
 */
package ad.sdk.config

import ad.util.text.codec.core.StringDecoder
import strings.codec.StringCipher

class ConfigSummary(@JvmField val config: SdkConfig) {
    override fun toString(): String {
        // Every field goes through orEmpty, so a null field prints as nothing rather than as the
        // word null; for example, a null appkey leaves its two neighbouring labels side by side.
        return StringCipher.decode(byteArrayOf(), 0) +
                config.appid.orEmpty() +
                StringCipher.decode(byteArrayOf(), 130) +
                config.code.orEmpty() +
                StringCipher.decode(byteArrayOf(), 151) +
                config.appkey.orEmpty() +
                StringCipher.decode(byteArrayOf(), 105) +
                config.listMsg.orEmpty() + ',' +
                StringCipher.decode(byteArrayOf(), 6) +
                config.primaryTag.orEmpty() +
                StringDecoder.decode(byteArrayOf(), 232) +
                config.secondaryTag.orEmpty() + ',' +
                StringCipher.decode(byteArrayOf(), 93) +
                config.videoBack.orEmpty() +
                StringDecoder.decode(byteArrayOf(), 201) +
                config.videoBase.orEmpty() +
                StringDecoder.decode(byteArrayOf(), 16) +
                config.relatedMsg.orEmpty() +
                ')'
    }
}
