/*
 * Describes a flow by its origin, style, optional sense parameters and an ordered list of path
 * entries, where each entry may carry an ad name after a separator. Each public query first calls
 * parser(), which lazily fills a name-to-entry map, an ordered name list and a flow key. Steps are
 * 1-based positions in that ordered list. Equality and hashing depend only on the flow key, so two
 * flows with the same key count as the same even if they are different instances.
 */
package com.tz.gg.appproxy.config.bean

import java.io.Serializable
import shared.runtime.builders.codec.BuilderDecoder
import shared.runtime.strings.codec.impl.TextDecoder
import strings.codec.StringDecoder

class FlowPath(
        val from:String, val style:String, val paths:List<String>,val senseParams:String = ""
) : Serializable {

    @Transient
    private var pathNames = mutableListOf<String>()
    @Transient
    private var pathHash = mapOf<String,PathAd>()
    @Transient
    private var _flowKey = ""
    val flowKey: String get() {
        parser()
        return _flowKey
    }
    val param:Map<String,String>
        get() {
            // Returns a one-entry map whose value is the flow key, stored under a decoded key
            // name.
            return mapOf(StringDecoder.decode(byteArrayOf(), 251) to flowKey)
        }

    /**
     * Two entries are equal when both the path name and the ad name match, and hashCode uses the
     * same two fields.
     */
    class PathAd(val pathName:String,val adName:String){
        override fun equals(other: Any?): Boolean {
            if(other == null || other !is PathAd) return false
            return this === other || (pathName == other.pathName&&adName==other.adName)
        }

        override fun hashCode(): Int {
            return pathName.hashCode()*31 + adName.hashCode()
        }

        override fun toString(): String {
            val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 164)).append(pathName)
                    .append(TextDecoder.decode(byteArrayOf(), 83)).append(adName)
            return BuilderDecoder.appendDecoded(byteArrayOf(66), 107, builder)
        }
    }

    // Builds the path lookup tables and the flow key on first use.
    private fun parser(){
        // Parsing runs only while the map is empty, so a flow with no paths stays unparsed. A path
        // name that appears twice is overwritten in the map but listed twice in pathNames, so each
        // copy still counts as a step.
        if(paths.isNotEmpty() && pathHash.isNullOrEmpty()){
            val result = HashMap<String,PathAd>()
            pathNames.clear()
            for(info in paths){
                val infoArr = if(!info.isNullOrEmpty()){
                    val ll = info.split(StringDecoder.decode(byteArrayOf(), 88))
                    when {
                        ll.isEmpty() -> PathAd("","")
                        ll.size == 1 -> PathAd(ll[0],"")
                        // Only the first two segments are kept, so an entry split into "a", "b"
                        // and "c" becomes PathAd("a","b").
                        ll.size > 1 -> PathAd(ll[0],ll[1])
                        else -> PathAd("","")
                    }
                }else PathAd("","")
                result[infoArr.pathName] = infoArr
                pathNames.add(infoArr.pathName)
            }
            pathHash = result
        }

        // The key joins the raw entries, ad suffixes included, not just the path names, and is
        // built only once.
        if(_flowKey.isNullOrEmpty()){
            val senseParams =  senseParams.trim()
            _flowKey = paths.joinToString(separator = TextDecoder.decode(byteArrayOf(), 253)){ pathName -> pathName }
            val prefixKey = arrayOf(
                    from, style,senseParams
            ).joinToString (StringDecoder.decode(byteArrayOf(), 60)){it}
            // The result has the form prefix/joinedEntries, where the prefix joins from, style and
            // the trimmed senseParams.
            _flowKey = "$prefixKey/${_flowKey}"
        }
    }

    fun containsPath(pathName:String):Boolean{
        parser()
        // An empty name is rejected here even though an empty entry is stored in the map under "".
        return !pathName.isNullOrEmpty() && pathHash.containsKey(pathName)
    }

    fun containsStep(step:Int) = containsPath(getStepPath(step))

    override fun equals(other: Any?): Boolean {
        if(other == null || other !is FlowPath) return false
        if(this === other) return true
        parser()
        other.parser()
        return flowKey == other.flowKey
    }

    fun getPathAdName(pathName: String):String{
        parser()
        return if(!pathName.isNullOrEmpty()) pathHash[pathName]?.adName ?: "" else ""
    }

    fun getStepAdName(step:Int) = getPathAdName(getStepPath(step))

    fun getStepPath(step:Int):String{
        parser()
        // Step 1 maps to index 0. With three paths, step 3 gives pathNames[2], while step 0 or
        // step 4 gives "", which containsPath then treats as absent.
        return if(step-1 in 0 until pathNames.size) pathNames[step-1] else ""
    }

    override fun hashCode(): Int {
        parser()
        return flowKey.hashCode()*31
    }

    // The lookup tables are transient: a deserialized path is rebuilt so that they start empty, not null.
    private fun readResolve(): Any = FlowPath(from, style, paths, senseParams)
}
