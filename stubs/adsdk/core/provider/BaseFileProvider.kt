// Stand-in for the ad SDK's file provider base (the SDK is not served): the androidx FileProvider, which shares the
// files under the paths the manifest's meta-data names.
package adsdk.core.provider

import androidx.core.content.FileProvider

open class BaseFileProvider : FileProvider()
