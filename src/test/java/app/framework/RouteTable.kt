package app.framework

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta

/** Adds a route to ARouter's table as its generated route classes would (no annotation processor runs here). */
fun addRoute(path: String, type: RouteType, target: Class<*>) {
    @Suppress("UNCHECKED_CAST")
    val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
        .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
    routes[path] = RouteMeta.build(type, target, path, path.split('/')[1], -1, Int.MIN_VALUE)
}
