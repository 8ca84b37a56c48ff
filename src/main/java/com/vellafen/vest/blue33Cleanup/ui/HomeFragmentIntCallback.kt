/*
 * Holds the callback HomeFragment passes on; the lambda ignores its Int.
 */
package com.vellafen.vest.blue33Cleanup.ui

val HomeFragmentIntCallback = { i: Int ->
}
