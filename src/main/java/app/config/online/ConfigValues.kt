package app.config.online

import app.security.strings.codec.core.TextDecoder

/**
 * ================================================================================
 * 配置值获取类
 * ================================================================================
 * 
 * 【类功能】
 * 提供便捷的方法从远程配置中获取各种类型的配置值
 * 封装了 OnlineConfig.configMap 的读取，提供类型转换和默认值支持
 * 
 * 【工作流程】
 * ```
 * 1. 获取配置键名
 * 2. 从 OnlineConfig.configMap 获取配置字符串值
 * 3. 根据需要的类型进行转换（String、Float）
 * 4. 返回转换后的值或默认值
 * ```
 * 
 * ================================================================================
 */
internal object ConfigValues {
    /**
     * 获取浮点数配置值
     * 
     * 功能说明：
     * 从远程配置中获取固定键名的浮点数值，如果获取失败或解析失败，返回默认值。
     * 
     * 工作流程：
     * 1. 解码得到配置键名
     * 2. 调用 getString() 获取配置字符串值
     * 3. 尝试将字符串转换为 Float
     * 4. 如果转换失败或值为 null，返回默认值
     * 
     * @param defaultValue 默认值，当配置获取失败或解析失败时返回此值
     * @return 配置的浮点数值，或默认值
     */
    fun getFloat(defaultValue: Float = 1.0f): Float {
        return getString(TextDecoder.decode(byteArrayOf(), 73)).toFloatOrNull() ?: defaultValue
    }

    /**
     * 获取字符串配置值
     * 
     * 功能说明：
     * 从远程配置映射表中获取指定键名的字符串值。
     * getFloat() 基于此方法实现。
     * 
     * 工作流程：
     * 1. 从 OnlineConfig.configMap 获取配置映射表
     * 2. 根据键名从映射表中获取对应的值
     * 3. 如果值为 null 或映射表为 null，返回空字符串
     * 
     * @param key 配置键名
     * @return 配置值字符串，如果不存在则返回空字符串
     */
    fun getString(key: String): String {
        return OnlineConfig.getConfigMap()?.get(key) ?: ""
    }
}
