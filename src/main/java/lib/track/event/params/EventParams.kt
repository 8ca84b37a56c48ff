package lib.track.event.params

/** The parameters of one analytics event. */
fun eventParamsOf(vararg pairs: Pair<String, String>): Map<String, String> = linkedMapOf(*pairs)
