/*
 * Holds a settings object whose fields carry ConfigKey keys and start with values from
 * PrimaryDecoder or SecondaryDecoder, or with null or empty values. Delegated properties turn some
 * of these string fields into numbers: each gives LazyValue a Callable that parses the field, plus
 * a default argument. The delegates are transient JVM fields, which Gson excludes by default.
 * Small getters parse or compare other fields on every call, while getExpiry and Route2.getUrlId
 * store their parsed result in a field that starts at -1. Route2 models one list entry, names its
 * fields with either ConfigKey or Gson SerializedName, and can copy itself.
 */
package ad.sdk.config

import ad.strings.builder.BuilderDecoder
import ad.strings.primary.PrimaryDecoder
import app.proxy.cache.LazyValue
import com.google.gson.annotations.SerializedName
import util.text.SecondaryDecoder
import java.util.concurrent.Callable

class AppSettings {
    /**
     * Each default comes from a decoder call made at construction, so every new AppSettings runs
     * one call per such field.
     */
    @ConfigKey("a8") var apiHost: String = SecondaryDecoder.decode(byteArrayOf(), 163)
    @ConfigKey("a4") var appVersion: String = SecondaryDecoder.decode(byteArrayOf(), 144)
    @ConfigKey("a5") var channel: String = PrimaryDecoder.decode(byteArrayOf(), 56)
    @ConfigKey("a6") var baseUrl: String = SecondaryDecoder.decode(byteArrayOf(), 76)
    @ConfigKey("w") var source: String? = SecondaryDecoder.decode(byteArrayOf(), 21)
    @ConfigKey("c1") var testMode: String = ""
    @ConfigKey("x") var deviceId: String? = SecondaryDecoder.decode(byteArrayOf(), 223)
    @ConfigKey("t") var secret: String? = PrimaryDecoder.decode(byteArrayOf(), 161)
    @ConfigKey("i1") var language: String = SecondaryDecoder.decode(byteArrayOf(), 3)
    @ConfigKey("y") private var region: String = SecondaryDecoder.decode(byteArrayOf(), 96)
    @ConfigKey("s") var hostUrl: String? = PrimaryDecoder.decode(byteArrayOf(), 94)
    @ConfigKey("k") var regionKey: String? = SecondaryDecoder.decode(byteArrayOf(), 94)
    /**
     * Route2 lists start as null, so callers must handle a missing list as well as an empty one.
     */
    @ConfigKey("m") var midEntries: List<Route2>? = null
    @ConfigKey("a3") var refreshInterval: String = SecondaryDecoder.decode(byteArrayOf(), 79)
    @ConfigKey("a7") var updateUrl: String = SecondaryDecoder.decode(byteArrayOf(), 144)
    @ConfigKey("l") var listEntries: List<Route2>? = null
    @ConfigKey("p") var pageTitle: String? = null
    @ConfigKey("e2") var label: String = PrimaryDecoder.decode(byteArrayOf(), 33)
    @ConfigKey("a2") var pathPrefix: String? = SecondaryDecoder.decode(byteArrayOf(), 186)
    @ConfigKey("n") var primaryEntries: List<Route2>? = null
    @ConfigKey("f") private var fileKey: String = ""
    @ConfigKey("o") var ownerId: String? = null
    @ConfigKey("b2") var pageLimit: String? = SecondaryDecoder.decode(byteArrayOf(), 222)
    @ConfigKey("h") var headEntries: List<Route2>? = null
    @ConfigKey("v") var osVersion: String? = PrimaryDecoder.decode(byteArrayOf(), 83)
    @ConfigKey("u") var deviceModel: String? = SecondaryDecoder.decode(byteArrayOf(), 251)
    @ConfigKey("c2") var flavor: String = PrimaryDecoder.decode(byteArrayOf(), 221)
    @ConfigKey("z") private var lastUpdated: String = SecondaryDecoder.decode(byteArrayOf(), 214)
    @ConfigKey("j") var jumpEntries: List<Route2>? = null
    @ConfigKey("d2") var countryCode: String = SecondaryDecoder.decode(byteArrayOf(), 42)
    @ConfigKey("f1") var debugMode: String = SecondaryDecoder.decode(byteArrayOf(), 93)
    @ConfigKey("f2") var secondaryEntries: List<Route2>? = null
    @ConfigKey("g") var groupTag: String = ""
    @ConfigKey("i") var indexEntries: List<Route2>? = null
    @ConfigKey("e") var extraInfo: String? = PrimaryDecoder.decode(byteArrayOf(), 90)
    @ConfigKey("q") var tagline: String? = null
    @ConfigKey("g1") var deviceModelName: String = ""
    @ConfigKey("g2") private var retryCountKey: String = SecondaryDecoder.decode(byteArrayOf(), 38)
    @ConfigKey("a1") var autoPlay: String = SecondaryDecoder.decode(byteArrayOf(), 96)
    @ConfigKey("b1") var environment: String = PrimaryDecoder.decode(byteArrayOf(), 253)
    @ConfigKey("a9") var sessionToken: String = PrimaryDecoder.decode(byteArrayOf(), 12)
    @ConfigKey("d1") var locale: String = PrimaryDecoder.decode(byteArrayOf(), 86)
    @ConfigKey("e1") var retryCountStr: String = PrimaryDecoder.decode(byteArrayOf(), 101)
    @ConfigKey("h1") var maxSessions: String = PrimaryDecoder.decode(byteArrayOf(), 118)
    @ConfigKey("r") var theme: String? = null
    @ConfigKey("j1") var lotteryUrl: String = SecondaryDecoder.decode(byteArrayOf(), 51)
    /**
     * -1 marks the expiry as not yet parsed. It is public, so setting it back to -1 makes
     * getExpiry parse extraInfo again.
     */
    @Transient @JvmField var expiryMillis = -1L

    @delegate:Transient
    val hostInterval: Long by IntervalValue(Callable<Long?> {
        // Yields null when hostUrl is null, empty, equal to the decoded sentinel, or not a Long.
        // For example, "300" gives 300 and "5m" gives null. The next three delegates follow the
        // same pattern with their own fields and sentinels.
        hostUrl.takeIf { !it.isNullOrEmpty() && it != SecondaryDecoder.decode(byteArrayOf(), 10) }
            ?.toLongOrNull()
    })

    @delegate:Transient
    val secretInterval: Long by IntervalValue(Callable<Long?> {
        secret.takeIf { !it.isNullOrEmpty() && it != PrimaryDecoder.decode(byteArrayOf(), 153) }
            ?.toLongOrNull()
    })

    @delegate:Transient
    val deviceModelInterval: Long by IntervalValue(Callable<Long?> {
        deviceModel.takeIf { !it.isNullOrEmpty() && it != PrimaryDecoder.decode(byteArrayOf(), 244) }
            ?.toLongOrNull()
    })

    @delegate:Transient
    val pathPrefixInterval: Long by IntervalValue(Callable<Long?> {
        pathPrefix.takeIf { !it.isNullOrEmpty() && it != SecondaryDecoder.decode(byteArrayOf(), 131) }
            ?.toLongOrNull()
    })

    // The source value is always empty, so these three always use the default interval.
    @delegate:Transient
    val reservedInterval: Long by IntervalValue(Callable<Long?> {
        "".takeIf { it.isNotEmpty() && it != PrimaryDecoder.decode(byteArrayOf(), 23) }
            ?.toLongOrNull()
    })

    @delegate:Transient
    val spareInterval: Long by IntervalValue(Callable<Long?> {
        "".takeIf { it.isNotEmpty() && it != SecondaryDecoder.decode(byteArrayOf(74), 122) }
            ?.toLongOrNull()
    })

    @delegate:Transient
    val backupInterval: Long by IntervalValue(Callable<Long?> {
        "".takeIf { it.isNotEmpty() && it != SecondaryDecoder.decode(byteArrayOf(82), 98) }
            ?.toLongOrNull()
    })

    /**
     * Parses osVersion as an Int and raises anything below 1 to 1, so "0" or "-4" gives 1 and "20"
     * gives 20. Null, empty or non-numeric input yields null, and ConstantValue(50) is the other
     * argument given to LazyValue.
     */
    @delegate:Transient
    val osVersionLimit: Int by LazyValue<Int>(ConstantValue(50), Callable<Int?> {
        (osVersion.takeUnless { it.isNullOrEmpty() }?.toIntOrNull()
            )?.coerceAtLeast(1)
    })

    /**
     * Same parse as osVersionLimit, applied to deviceId. It is declared var, so assignments also
     * go through the LazyValue delegate.
     */
    @delegate:Transient
    var deviceIdLimit: Int by LazyValue<Int>(ConstantValue(50), Callable<Int?> {
        (deviceId.takeUnless { it.isNullOrEmpty() }?.toIntOrNull()
            )?.coerceAtLeast(1)
    })

    @delegate:Transient
    var sourceLimit: Int by LazyValue<Int>(ConstantValue(50), Callable<Int?> {
        (source.takeUnless { it.isNullOrEmpty() }?.toIntOrNull()
            )?.coerceAtLeast(1)
    })

    /**
     * Reads the pageLimit string with the same parse and the same floor of 1.
     */
    @delegate:Transient
    var pageLimitCount: Int by LazyValue<Int>(ConstantValue(50), Callable<Int?> {
        (pageLimit.takeUnless { it.isNullOrEmpty() }?.toIntOrNull()
            )?.coerceAtLeast(1)
    })

    /**
     * Long form of the same parse, with FixedValue(120L) as the other argument. A regionKey of "0"
     * becomes 1L.
     */
    @delegate:Transient
    val regionKeyInterval: Long by LazyValue<Long>(FixedValue(120L), Callable<Long?> {
        (regionKey.takeUnless { it.isNullOrEmpty() }?.toLongOrNull()
            )?.coerceAtLeast(1L)
    })

    // Parsed once from extraInfo and cached; 0 when it is not a number.
    fun getExpiry(): Long {
        // Parsing goes through Int and then widens, so a value past Int range such as "3000000000"
        // gives 0. An extraInfo of "-1" stores -1 again, so it is reparsed on every call.
        // Otherwise the stored value ignores later changes to extraInfo.
        if (expiryMillis == -1L) {
            val parsed = extraInfo?.toIntOrNull()
            expiryMillis = parsed?.toLong() ?: 0L
        }
        return expiryMillis
    }

    /**
     * Parsed on every call with nothing stored. A locale of "5" gives 5, and an empty or
     * non-numeric locale gives 3.
     */
    fun getPageSize(): Int = locale.toIntOrNull() ?: 3

    fun getRetryCount(): Int = retryCountStr.toIntOrNull() ?: 3

    /** No config entry holds it: callers take their default. */
    val fallbackRetryCount: Int? get() = null

    /**
     * This check and those below are exact, case-sensitive comparisons against a decoded value,
     * computed fresh on each call.
     */
    fun isLanguageOn(): Boolean = language == SecondaryDecoder.decode(byteArrayOf(), 24)

    fun isAutoPlayOn(): Boolean = autoPlay == PrimaryDecoder.decode(byteArrayOf(), 251)

    fun isRegionOn(): Boolean = region == SecondaryDecoder.decode(byteArrayOf(), 206)

    fun isRetryCountKeyOn(): Boolean = retryCountKey == PrimaryDecoder.decode(byteArrayOf(), 254)

    fun isDebugModeOn(): Boolean = debugMode == SecondaryDecoder.decode(byteArrayOf(), 54)

    fun isLastUpdatedOn(): Boolean = lastUpdated == PrimaryDecoder.decode(byteArrayOf(), 188)

    fun isLotteryUrlOn(): Boolean = lotteryUrl == SecondaryDecoder.decode(byteArrayOf(), 179)

    // Default interval: extraInfo as a number, or 60 when it cannot be parsed.
    inner class DefaultInterval : Callable<Long> {
        override fun call(): Long {
            val value = extraInfo.takeUnless { it.isNullOrEmpty() }
            // The decoded fallback is used only when extraInfo is null or empty. A non-numeric
            // extraInfo such as "x" skips it and goes straight to 60. As an inner class, it reads
            // the enclosing instance's extraInfo at call time.
            return (value ?: PrimaryDecoder.decode(byteArrayOf(), 49)).toLongOrNull() ?: 60L
        }
    }

    /**
     * Gives LazyValue a DefaultInterval bound to this same AppSettings instance, which requires
     * IntervalValue to be inner.
     */
    inner class IntervalValue(callable: Callable<Long?>) : LazyValue<Long>(DefaultInterval(), callable)

    /**
     * One entry of the route lists. Fields with SerializedName are named for Gson, and the rest
     * use ConfigKey.
     */
    class Route2 {
        @ConfigKey("m1") private var category: String = ""
        @SerializedName("close") var closeButton: String? = SecondaryDecoder.decode(byteArrayOf(), 8)
        @SerializedName("path")
        var path: List<String>? = null
        /**
         * -1 means the id has not been parsed from the title yet. Being transient keeps it out of
         * Gson output.
         */
        @Transient @JvmField var urlId = -1
        @SerializedName("outNewsSw")
        var outNewsSwitch = ""
        @ConfigKey("k1")
        var urlValue = ""
        @ConfigKey("l1")
        var title = ""
        fun copy() =
            Route2().also {
                it.urlValue = urlValue
                it.title = title
                it.outNewsSwitch = outNewsSwitch
                // The copy shares the same path list instance rather than getting a new list.
                it.path = path
                it.category = category
                it.closeButton = closeButton
                // Calls getUrlId so the copy carries the parsed id. Parsing here also stores the
                // id on the source entry.
                it.urlId = getUrlId()
            }

        fun isCloseEnabled(): Boolean {
            val close = closeButton
            // A null or empty closeButton returns false before the comparison. Otherwise the value
            // must match the decoded string exactly.
            return !close.isNullOrEmpty() && close == PrimaryDecoder.decode(byteArrayOf(), 182)
        }

        // Parsed from the title once; stays -1 while the title is not a number.
        fun getUrlId(): Int {
            // A title of "42" stores 42, and later title changes are then ignored. A title of
            // "abc" or "-1" leaves -1, so parsing repeats on each call.
            if (urlId == -1) {
                val parsed = title.toIntOrNull()
                if (parsed != null) {
                    urlId = parsed
                }
            }
            return urlId
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(PrimaryDecoder.decode(byteArrayOf(), 27)).append(urlValue)
                .append(SecondaryDecoder.decode(byteArrayOf(), 194))
                .append(title)
                .append(PrimaryDecoder.decode(byteArrayOf(), 139)).append(path)
            // The assembled text, made of the labels, urlValue, title and path (printed with
            // List.toString), is passed to BuilderDecoder, and its result is returned.
            return BuilderDecoder.decode(byteArrayOf(), 146, builder)
        }
    }
}
