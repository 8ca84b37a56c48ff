package app.model

import app.transition.model.PageInfo

class Catalog {
    var name: String = ""
    var title: String = ""
    lateinit var items: List<PageInfo>
    var level: Int = 1
}
