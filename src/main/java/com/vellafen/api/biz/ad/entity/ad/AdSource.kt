package com.vellafen.api.biz.ad.entity.ad

/** The ad network an ad comes from. */
enum class AdSource {
    HEAD_LINE,
    SIGMOB,
    MTG,
    MI,
    GDT,
    OPPO,
    VIVO,
    ADMOB,
    BAIDU,
    IRONS,
    M_JUHE,
    TOPON,
    KUAISHOU,
    UNKNOWN,
}
