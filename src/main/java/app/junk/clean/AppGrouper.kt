/*
 * Groups book records by a package name taken from each record's title, then adds a group for each
 * listed package that has no records yet. Every group starts with a header record for its package,
 * followed by the matching records. The LinkedHashMap keeps the record-derived groups first, in
 * the order they were met, then the extra packages in list order.
 */
package app.junk.clean

import android.content.pm.PackageManager
import app.framework.AppComponentHolder
import app.books.model.BookRecord
import app.junk.clean.record.path.RecordPaths
import app.storage.util.FileManager

object AppGrouper {
    /**
     * 将书籍列表按包名分组
     */
    @JvmStatic
    fun groupByPackage(packageArrays:List<String>,appBooks:List<BookRecord>,):MutableMap<String,MutableList<BookRecord>>{
        val grouped =LinkedHashMap<String,MutableList<BookRecord>>()
        appBooks.forEach {
            val packageName = it.packageNameOf()
            // The first record seen for a package creates its group, and the header copies that
            // record's author.
            val list = grouped.getOrPut(packageName){
                mutableListOf<BookRecord>(
                    BookRecord(0L, it.packageNameOf(), it.author, 1, 0, oooooOo.ooOO00OO.o00Oo.o0o00oO0(byteArrayOf(), 83), FileManager.getSubDirPath(it.packageNameOf()), "", 1)
                )
            }
            // 路径与该应用子目录相同的记录不加入分组
            val subDirPath = FileManager.getSubDirPath(it.packageNameOf())
            val recordPath = RecordPaths.pathOf(it)
            // A record with no path is still added; only a case-insensitive match with the package
            // subdirectory leaves it out.
            if (recordPath == null || !recordPath.equals(subDirPath, ignoreCase = true)) {
                list.add(it)
            }
        }
        packageArrays.forEach {pkg->
            if (pkg in grouped) return@forEach
            val context = AppComponentHolder.baseAppComponent.context()
            // 获取应用名称，失败时为空字符串
            val appName: CharSequence = try {
                val packageInfo = context.packageManager.getPackageInfo(pkg, 0)
                try {
                    packageInfo.applicationInfo?.loadLabel(context.packageManager) ?: ""
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                ""
            }
            grouped[pkg] = mutableListOf<BookRecord>(
                BookRecord(0L, pkg, appName.toString(), 1, 0, o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 172), FileManager.getSubDirPath(pkg), "", 1)
            )
        }
        return grouped
    }
    @JvmStatic
    fun BookRecord.packageNameOf():String{
        // Null or empty titles, and one fixed title value, map to the empty package name, so all
        // such records share one group.
        return if (title.isNullOrEmpty() || title.equals(o0o00.o0oO0oOo.oO0Ooo.o00Oo.o00Oo.o00Oo.o00Oo(byteArrayOf(), 9))){
            ""
        }else{
            title ?:""
        }
    }
}
