package com.mc.cpyr.lib_common.utils

/** The play mode the app is in (lottery, phrase game or scratch card), set when a deep link opens one. */
enum class Model {
    LOTTERY,
    PHRASE,
    SCRATCH
}
