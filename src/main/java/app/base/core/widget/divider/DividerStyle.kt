package app.base.core.widget.divider

/** A divider line: its thickness in px and its colour. */
class DividerStyle(var size: Int) {
    var color: Int = 0
}
