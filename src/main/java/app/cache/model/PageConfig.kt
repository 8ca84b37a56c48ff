/*
 * Paging configuration with an enabled flag, page size, estimated maximum page count, a timestamp
 * and a list of page rules.
 */
package app.cache.model

data class PageConfig(var enabled:Boolean = true,//开关
                      var pageSize:Int = 30,  //默认页码
                      var maxPages:Int = 30,  //预估最大页码
                      var timestamp:Long = System.currentTimeMillis(),
                      var rules:MutableList<PageRule>){

    /**
     * A page range from start to end with a step and a cached flag.
     */
    data class PageRule(var start:Int,
                        var step:Int,
                        var end:Int,
                        var cached:Boolean){

    }
}
