package app.changebg.adapter

/** An ad slot of a wallpaper grid, [first] x [second] px. */
data class IntPair(val first: Int, val second: Int)
