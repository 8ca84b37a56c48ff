/*
 * Gson response model for a draw configuration request: an envelope with an error message, an
 * error code and a nested DrawData payload. DrawData's six fields are filled by Gson through their
 * SerializedName keys. equals, hashCode and toString all read the same fields, so two payloads
 * with equal field values compare and hash alike.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import com.text.builder.base.BuilderStrings
import com.text.codec.core.base.StringDecoder
import java.util.ArrayList
import strings.cipher.StringCipher

data class DrawConfigBean(
  @SerializedName(value = "errmsg") val errmsg: String?, @SerializedName(value = "error") val error: Int?, @SerializedName(value = "data") val data: DrawData?
) : java.io.Serializable {
  /**
   * Every field is private with no accessor, so the values are read only through equals, hashCode
   * and toString.
   */
  class DrawData {
    @SerializedName(value = "timestamp") private var timestamp: String? = null
    @SerializedName(value = "descriptionUrl") private var descriptionUrl: String? = null
    @SerializedName(value = "sign") private var sign: String? = null
    /**
     * Elements are typed Any, so Gson fills them with its generic forms such as maps, lists,
     * strings and doubles.
     */
    @SerializedName(value = "withdrawHistory") private var withdrawHistory: ArrayList<Any>? = null
    @SerializedName(value = "withdrawActivity") private var withdrawActivity: ArrayList<Any>? = null
    @SerializedName(value = "loginDays") private var loginDays: Int? = null
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // ArrayList equality is element by element, so two lists with the same items in the same
      // order match.
      return other is DrawData && this.timestamp == other.timestamp && this.loginDays == other.loginDays && this.descriptionUrl == other.descriptionUrl && this.withdrawActivity == other.withdrawActivity && this.withdrawHistory == other.withdrawHistory && this.sign == other.sign
    }

    override fun hashCode(): Int {
      // Fold with multiplier 31 where null counts as 0; for timestamp "a" (hash 97) and all else
      // null, the result is 97 times 31^5 = 2777027647, which wraps in Int to -1517939649.
      var result = timestamp?.hashCode() ?: 0
      result = 31 * result + (loginDays?.hashCode() ?: 0)
      result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
      result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
      result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
      return (31 * result) + (sign?.hashCode() ?: 0)
    }

    /**
     * A decoded label goes before each field value, in the same order that hashCode uses. The
     * builder is then passed to BuilderStrings.appendAndBuild, which produces the final string.
     */
    override fun toString(): String = BuilderStrings.appendAndBuild(byteArrayOf(-70), 147, StringBuilder().append(StringCipher.decrypt(byteArrayOf(), 169)).append(this.timestamp).append(StringDecoder.decode(byteArrayOf(), 209)).append(this.loginDays).append(StringCipher.decrypt(byteArrayOf(), 9)).append(this.descriptionUrl).append(StringDecoder.decode(byteArrayOf(), 12)).append(this.withdrawActivity).append(StringCipher.decrypt(byteArrayOf(), 72)).append(this.withdrawHistory).append(StringDecoder.decode(byteArrayOf(), 112)).append(this.sign))
  }
}
