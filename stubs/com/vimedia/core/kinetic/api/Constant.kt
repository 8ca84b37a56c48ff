// Stand-in for the VIMedia SDK's constants: config types (ad positions, ad sources) and result codes.
package com.vimedia.core.kinetic.api

class Constant {
    enum class CFGTYPE { AD_POSITION, AD_SOURCE }

    enum class CFGCODE { SUCCESS, FAIL }
}
