/*
 * Registers a file provider that adds nothing to its base class.
 */
package com.tz.gg.zz.adsmodule

import adsdk.core.provider.BaseFileProvider

class AdsFileProvider : BaseFileProvider()
