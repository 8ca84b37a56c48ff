package app.text.format.base

/** The value followed by its unit (`"120".toLabel('s')` is `120s`); empty for no value. */
fun String?.toLabel(unit: Char): String = if (this == null) "" else this + unit
