package app.util.collection

/** 返回打乱顺序后的新列表。 */
fun <T> shuffleList(list: List<T>): List<T> = list.shuffled()
