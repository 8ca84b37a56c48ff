/*
 * Looks up the hardware address of one network interface, chosen by name, and falls back to
 * reading a whole file as text when that lookup gives no value. getMacAddress runs the two stages
 * in order, and the file stage runs only while the result is still null.
 */
package app.permission

import app.core.strings.codec.impl.StringDecoder
import strings.guard.StringCipher
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object MacAddressReader {

    @JvmStatic
    fun getMacAddress(): String? {
        // Stays null when no interface matches or the lookup throws early, which is what lets the
        // file fallback run. An interface without a hardware address gives an empty string
        // instead, so it skips the fallback.
        var macAddress: String? = null
        try {
            var networkInterface: NetworkInterface? = null
            // Takes the first interface whose name equals the decoded string; any later ones with
            // the same name are ignored.
            for (candidate in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (candidate.name == StringCipher.decode(byteArrayOf(), 131)) {
                    networkInterface = candidate
                    break
                }
            }
            if (networkInterface == null) {
                macAddress = null
            } else {
                val bytes = networkInterface.hardwareAddress
                if (bytes != null) {
                    val res1 = StringBuilder()
                    for (b in bytes) {
                        // Each byte is passed through the decoded format pattern, so a six-byte
                        // address yields six formatted pieces in a row.
                        res1.append(String.format(StringDecoder.decode(byteArrayOf(), 22), b))
                    }
                    // The length check keeps an empty address array from reaching
                    // deleteCharAt(-1).
                    if (res1.length > 0) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    macAddress = res1.toString()
                } else {
                    macAddress = ""
                }
            }
        } catch (e: Exception) {
            // A failure here leaves macAddress as it was, normally null, so the file read below is
            // tried.
            e.printStackTrace()
        }

        if (macAddress == null) {
            var inputStream: FileInputStream? = null
            var writer: StringWriter? = null
            var reader: BufferedReader? = null
            try {
                inputStream = FileInputStream(StringCipher.decode(byteArrayOf(), 83))
                writer = StringWriter()
                // Reads in 2048-character chunks until read returns -1, so the whole file comes
                // back with its line breaks.
                val buffer = CharArray(2048)
                reader = BufferedReader(InputStreamReader(inputStream, StringDecoder.decode(byteArrayOf(), 151)))
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    writer.write(buffer, 0, read)
                }
                macAddress = writer.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed read gives null rather than partial text.
                macAddress = null
            } finally {
                reader?.close()
                writer?.close()
                inputStream?.close()
            }
        }
        return macAddress
    }
}
