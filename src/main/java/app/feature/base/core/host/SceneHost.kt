package app.feature.base.core.host

/**
 * 场景初始化器的宿主（[app.feature.base.core.startup.SceneInitializerBase.getHost]）。
 * The home page (`HomeFragment`) is its host; no member of it is called in the tree.
 */
interface SceneHost
