/*
 * Holds encoded strings. Each decodeStringNN function passes a byte array literal and a key to
 * xorDecode, then builds a String from the result with Kotlin's UTF-8 default. xorDecode
 * overwrites its input, so each call gets a new array from the literal and repeated calls decode
 * the same bytes each time.
 */
package app.strings

fun decodeString01(): String {
    return String(xorDecode(byteArrayOf(-69, -28, -108, -5, -117, -2, -114, -47, -94, -42, -73, -59, -79, -44, -80)  ,249))
}

fun decodeString02(): String {
    return String(xorDecode(byteArrayOf(29, 117, 16, 115, 24, 113, 31, 120, 88, 61, 7)  ,126))
}

fun decodeString03(): String {
    return String(xorDecode(byteArrayOf(-33, -80, -45, -72, -126, -15, -103, -10, -127, -69, -40, -73, -62, -84, -40)  ,179))
}

fun decodeString04(): String {
    return String(xorDecode(byteArrayOf(72, -62, 98, -118, 55, -118, 111, -53, 122, -110, 38, -125, 108, -48, 92, -76, 27, -84, 75, -29, 110, -117, 27, -107, 112, -10, 123, -109, 60, -87)  ,173))
}

fun decodeString05(): String {
    return String(xorDecode(byteArrayOf(90, 54, 89, 58, 81, 19, 106, 56, 11)  ,56))
}

fun decodeString06(): String {
    return String(xorDecode(byteArrayOf(126, 16, 116, 6, 105, 0, 100, 74, 35, 77, 57, 92, 50, 70, 104, 9, 106, 30, 119, 24, 118, 88, 27, 87, 24, 75, 14, 81, 2, 91, 8, 92, 25, 84, 11, 79, 6, 71, 11, 68, 3, 80)  ,31))
}

fun decodeString07(): String {
    return String(xorDecode(byteArrayOf(102, 19, 119, 87, 62, 77, 109, 2, 108)  ,7))
}

fun decodeString08(): String {
    return String(xorDecode(byteArrayOf(57, 87, 51, 65, 46, 71, 35, 13, 100, 10, 126, 27, 117, 1, 47, 78, 45, 89, 48, 95, 49, 31, 76, 15, 93, 24, 93, 19, 76, 3, 77)  ,88))
}

fun decodeString09(): String {
    return String(xorDecode(byteArrayOf(51, 69, 41, 90, 63, 92)  ,82))
}

fun decodeString10(): String {
    return String(xorDecode(byteArrayOf(20, 122, 22, 121, 26, 113)  ,97))
}

fun decodeString11(): String {
    return String(xorDecode(byteArrayOf(93, 51, 87, 37, 74, 35, 71, 105, 0, 110, 26, 127, 17, 101, 75, 42, 73, 61, 84, 59, 85, 123, 40, 107, 57, 124, 57, 119, 40, 103, 33, 103)  ,60))
}

fun decodeString12(): String {
    return String(xorDecode(byteArrayOf(-87, -10, -125, -19, -127, -18, -115, -26, -71, -33, -66, -41, -69)  ,235))
}

fun decodeString13(): String {
    return String(xorDecode(byteArrayOf(-117, -44, -92, -53, -69, -50, -66, -31, -108, -25, -126, -35, -66, -46, -69, -40, -77)  ,201))
}

fun decodeString14(): String {
    return String(xorDecode(byteArrayOf(58, 101, 9, 102, 5, 110, 49, 66, 33, 83, 54, 83, 61, 98, 4, 101, 12, 96)  ,120))
}

fun decodeString15(): String {
    return String(xorDecode(byteArrayOf(-119, -26, -117, -18, -44, -89, -49, -96, -41, -19, -114, -31, -108, -6, -114)  ,225))
}

fun decodeString16(): String {
    return String(xorDecode(byteArrayOf(42, 111, 60)  ,107))
}

fun decodeString17(): String {
    return String(xorDecode(byteArrayOf(41, 118, 6, 105, 25, 108, 28, 67, 48, 68, 37, 87, 35)  ,107))
}

fun decodeString18(): String {
    return String(xorDecode(byteArrayOf(116, 6, 127, 44, 68, 43, 92, 9, 103, 11, 100, 7, 108, 45, 73, 105, 12, 126, 12, 99, 17, 61, 29, 110, 26, 99, 15, 106)  ,0))
}

fun decodeString19(): String {
    return String(xorDecode(byteArrayOf(6, 104, 4, 107, 8, 99, 89, 42, 66, 45, 90, 96, 3)  ,115))
}

fun decodeString20(): String {
    return String(xorDecode(byteArrayOf(-112, -26, -118, -13, -122, -24)  ,241))
}

fun decodeString21(): String {
    return String(xorDecode(byteArrayOf(-121, -21, -124, -25, -116, -50, -73, -27)  ,229))
}

fun decodeString22(): String {
    return String(xorDecode(byteArrayOf(94, 49, 92, 57, 25, 106, 30, 103, 11, 110, 78, 39, 84, 116, 17, 124, 12, 120, 1)  ,54))
}

fun decodeString23(): String {
    return String(xorDecode(byteArrayOf(122, 22, 121, 26, 113, 51, 74, 24, 42)  ,24))
}

// Decodes in place: each byte is XORed with the byte before it, the first one with the key
fun xorDecode(data: ByteArray, xor: Int): ByteArray {
    // The loop runs from the end downward so that data[i - 1] is still encoded when byte i uses
    // it. Going upward would XOR with bytes that were already decoded. Example: [5, 6] with key 3:
    // byte 1 becomes 6 xor 5 = 3, then byte 0 becomes 3 xor 5 = 6, giving [6, 3].
    for (i in data.size - 1 downTo 1) {
        data[i] = (data[i].toInt() xor data[i - 1].toInt()).toByte()
    }
    // Only the key's low 8 bits matter, so 249 acts like the byte -7. An empty array skips both
    // steps and comes back unchanged.
    if (data.isNotEmpty()) data[0] = (xor.toByte().toInt() xor data[0].toInt()).toByte()
    // Returns the same array it was given, now decoded.
    return data
}
