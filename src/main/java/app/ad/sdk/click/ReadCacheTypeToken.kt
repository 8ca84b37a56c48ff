package app.ad.sdk.click

import app.shared.json.reflect.TypeToken
import app.transition.model.PageInfo

class ReadCacheTypeToken : TypeToken<List<PageInfo>>()
