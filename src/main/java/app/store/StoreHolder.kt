/*
 * Gives each holder one JsonStore, created lazily when store is first read.
 */
package app.store

import app.store.json.JsonStore

class StoreHolder {
    val store: JsonStore by lazy { JsonStore() }
}
