package app.util2

import android.content.Context
import android.content.pm.PackageInfo

/** 已安装应用的包信息。 */
fun getInstallPackageNames(context: Context): List<PackageInfo> =
    try {
        context.packageManager.getInstalledPackages(0)
    } catch (e: Exception) {
        emptyList()
    }
