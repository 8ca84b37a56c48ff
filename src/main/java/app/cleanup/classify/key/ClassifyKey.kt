/*
 * Holds a type, name and title; data-class equality compares all three.
 */
package app.cleanup.classify.key

data class ClassifyKey(
    val type: Int,
    val name: String,
    val title: String
)
