package common.collection

/** A plain mutable map of named entries (RequestConfig keeps its page handlers in one). */
class Params<K, V> : LinkedHashMap<K, V>()
