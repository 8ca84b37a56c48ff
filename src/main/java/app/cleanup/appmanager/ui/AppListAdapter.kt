/*
 * Shows a set of installed apps as checkable rows in a RecyclerView and keeps each app's checked
 * state in a shared AppManagerViewModel, keyed by package name. Building the adapter clears every
 * listed app's selection and adds up its file sizes into totalSize. Row checks and clicks write
 * the selection map, recompute the selected total into the ViewModel's LiveData and notify an
 * optional CheckChangeHandler. openSelectedAppSettings then launches one intent per selected app;
 * updateApps swaps in a new set and recomputes the total.
 */
package app.cleanup.appmanager.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.main.cleanup.manager.model.viewmodel.AppManagerViewModel
import app.cleanup.R
import app.data.AppInfo
import app.data.AppInfoUtils
import app.text.assembly.StringAssembler
import app.text.cipher.StringCipher
import app.lib.common.base.util.log.AppLog
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import oooooOo.ooOO00OO.o00Oo
import app.manager.AppManagerActivity

class AppListAdapter(
    private var apps: Set<AppInfo>,
    private val activity: Activity,
    private val showInstallDate: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Sum of fileSize over the current set, kept as BigDecimal. It is declared before viewModel
     * because that property's initializer adds to it, so the order of these two declarations
     * matters.
     */
    var totalSize = BigDecimal(0L)
    /**
     * Fetched from the hosting AppManagerActivity's store, so selection state outlives this
     * adapter; the cast throws if the activity is any other type. Every app passed in starts
     * unchecked, even one checked in an earlier adapter.
     */
    private val viewModel: AppManagerViewModel = ViewModelProvider(activity as AppManagerActivity)
        .get(AppManagerViewModel::class.java).apply {
            apps.forEach { app ->
                selectionStates[app.packageName] = false
                totalSize = totalSize.add(BigDecimal(app.fileSize))
            }
        }
    private var listener: CheckChangeHandler? = null

    init {
        activity.packageManager
    }


    interface CheckChangeHandler { fun onItemChecked(position: Int) }

    /**
     * Only one handler is kept; a later call replaces the earlier one.
     */
    fun setListener(checkListener: CheckChangeHandler) {
        listener = checkListener
    }

    /**
     * 为每个已选应用启动 Intent，没有已选应用时弹出提示
     */
    fun openSelectedAppSettings() {
        // Counts launched intents, so the toast shows only when nothing in the current set is
        // checked.
        var Count = 0
        for (app in apps) {
            if (viewModel.selectionStates[app.packageName] == true) {
                val packageName = app.packageName
                val intent = Intent().apply {
                    action = o00Oo.o0o00oO0(byteArrayOf(), 55)
                    // The package name is appended to a fixed decoded prefix to form the data URI
                    // that points the intent at that one app.
                    data = Uri.parse(StringCipher.decode(byteArrayOf(), 118) + packageName)
                }
                ContextCompat.startActivity(activity, intent, null)
                Count++
            }
        }
        // Rows are redrawn whether or not any intent was started.
        notifyDataSetChanged()
        if (Count > 0) {
            // Raising searchFlag is left to the ViewModel's observers.
            viewModel.searchFlag.value = true
        }
        if (Count == 0) {
            Toast.makeText(
                activity,
                o00Oo.o0o00oO0(byteArrayOf(), 171),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * 更新应用列表
     */
    fun updateApps(apps: MutableSet<AppInfo>) {
        // Apps whose fileSize is 0 are removed from the caller's own set, not from a copy, before
        // it is stored. Unlike the constructor, this leaves selection states unchanged.
        val iterator = apps.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().fileSize == 0L) {
                iterator.remove()
            }
        }
        totalSize = BigDecimal(0L)
        for (app in apps) {
            totalSize = totalSize.add(BigDecimal(app.fileSize))
        }
        this.apps = apps
        notifyDataSetChanged()
    }


    /**
     * Ids are just positions, so an app's id changes whenever the set changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return if (!apps.isEmpty()) apps.size else 0
    }

    /**
     * 绑定每个列表项的数据
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appHolder = holder as AppViewHolder
        // A Set has no index, so the row is found by walking the set's iteration order up to
        // position; that order must stay the same between binds.
        val appInfo = apps.elementAt(position)

        appHolder.iconView.setImageDrawable(appInfo.icon)
        appHolder.nameView.text = appInfo.packageName
        val lastUseTime = AppInfoUtils.getLastUsedTime(activity, appInfo.packageName)

        if (showInstallDate) {
            // In install-date mode cacheSize is read as an epoch-millisecond timestamp; 0 shows an
            // empty label.
            appHolder.unusedTimeView.text = if (appInfo.cacheSize == 0L) {
                ""
            } else {
                val dataFormat = SimpleDateFormat(StringCipher.decode(
                    byteArrayOf(), 50), Locale.CHINA)
                // When the formatted date contains a certain decoded marker, a fixed decoded text
                // is shown in place of the date.
                if (dataFormat.format(Date(appInfo.cacheSize))
                        .contains(o00Oo.o0o00oO0(byteArrayOf(), 218))) {
                    o00Oo.o0o00oO0(byteArrayOf(), 75)
                } else {
                    dataFormat.format(Date(appInfo.cacheSize))
                }
            }
        } else {
            // Label cases: null and 0 get separate texts, and a timestamp after the current time
            // (negative elapsed) gets a third.
            appHolder.unusedTimeView.text = if (lastUseTime == null) {
                o00Oo.o0o00oO0(byteArrayOf(), 2)
            } else {
                val elapsed = System.currentTimeMillis() - lastUseTime
                if (lastUseTime == 0L) {
                    o00Oo.o0o00oO0(byteArrayOf(), 140)
                } else if (elapsed < 0L) {
                    StringCipher.decode(byteArrayOf(), 217)
                } else {
                    val weeks = elapsed / (1000 * 60 * 60 * 24 * 7)
                    val days = elapsed / (1000 * 60 * 60 * 24)
                    // Months are counted as 30-day blocks. For example, 45 days gives month 1,
                    // shown by the 1 to 11 branch with the count appended. 5 days gives month 0
                    // but 120 hours, so the days count 5 is appended instead.
                    val month = days / 30
                    val hours = elapsed / (1000 * 60 * 60)
                    val minutes = elapsed / (1000 * 60)
                    val monthCount = month.toInt()
                    if (monthCount == 0) {
                        if (hours.toInt() < 24) {
                            StringCipher.decode(byteArrayOf(), 55)
                        } else {
                            StringAssembler.appendAndBuild(
                                byteArrayOf(), 233, StringBuilder().append(days.toInt()))
                        }
                    } else if (1 > monthCount || 11 < monthCount) {
                        if (monthCount == 12) {
                            val dayCount = days.toInt()
                            if (dayCount < 365) {
                                StringAssembler.appendAndFinish(
                                    byteArrayOf(), 213, StringBuilder().append("").append(monthCount))
                            } else if (dayCount == 365) {
                                StringCipher.decode(byteArrayOf(), 40)
                            } else {
                                StringCipher.decode(byteArrayOf(), 17)
                            }
                        } else {
                            StringCipher.decode(byteArrayOf(), 23)
                        }
                    } else {
                        StringAssembler.appendAndFinish(
                            byteArrayOf(), 242, StringBuilder().append("").append(monthCount))
                    }
                }
            }
        }

        // The size shown is the length of the file at appInfo.path, not fileSize; an empty or null
        // path shows an empty label.
        appHolder.sizeView.text =
            if (TextUtils.isEmpty(appInfo.path)) "" else Formatter.formatShortFileSize(
                activity, File(appInfo.path).length()
            )

        // android.icu.text.SimpleDateFormat exists only from API 24, so the debug line is skipped
        // on older versions.
        if (Build.VERSION.SDK_INT >= 24) {
            AppLog.d(
                StringCipher.decode(byteArrayOf(), 236),
                o00Oo.o0o00oO0(byteArrayOf(), 222) +
                        "${appInfo.packageName}" + StringCipher.decode(byteArrayOf(), 6) +
                        o00Oo.o0o00oO0(byteArrayOf(), 38) +
                        "${appInfo.packageName}" + StringCipher.decode(byteArrayOf(), 89) +
                        o00Oo.o0o00oO0(byteArrayOf(), 255) +
                        "$lastUseTime" + StringCipher.decode(byteArrayOf(), 106) +
                        o00Oo.o0o00oO0(byteArrayOf(), 181) +
                        if (lastUseTime == null) null
                        else android.icu.text.SimpleDateFormat(StringCipher.decode(byteArrayOf(), 48)).format(
                            lastUseTime
                        )
            )
        }

        // The old listener is removed first so that setting isChecked on a recycled view does not
        // write this row's state under another row's package name.
        appHolder.checkBox.setOnCheckedChangeListener(null)
        appHolder.checkBox.isChecked = viewModel.selectionStates[appInfo.packageName] ?: false
        appHolder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.selectionStates[appInfo.packageName] = isChecked
            calculateSelectedSize()
            // position is the value captured at bind time.
            listener?.onItemChecked(position)
        }


        appHolder.itemView.setOnClickListener {
            val isChecked = viewModel.selectionStates[appInfo.packageName] ?: false
            viewModel.selectionStates[appInfo.packageName] = !isChecked
            // Setting isChecked also fires the checkbox listener above, which records the same
            // state and repeats the size update and the handler call.
            appHolder.checkBox.isChecked = !isChecked
            calculateSelectedSize()
            listener?.onItemChecked(position)
        }
    }

    /**
     * 创建列表项布局
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cleanup_item_app_manager, parent, false)
        return AppViewHolder(itemView)
    }

    /**
     * 计算已选应用总大小
     */
    fun calculateSelectedSize() {
        // The total starts again from zero and then adds fileSize for each checked app in the
        // current set. Checked package names that are no longer in the set are not counted.
        viewModel.selectedSize.value = BigDecimal(0L)
        for (app in apps) {
            if (viewModel.selectionStates[app.packageName] == true){
                viewModel.selectedSize.value = viewModel.selectedSize.value?.plus(
                    BigDecimal(app.fileSize))
                }
        }
        // The label is a decoded prefix followed by the total as a short file size, for example
        // about 2 MB for 2,000,000 bytes.
        viewModel.selectedSizeText.value = viewModel.selectedSize.value?.let {
            StringAssembler.appendAndFinish(
                byteArrayOf(), 65, StringBuilder()
                    .append(StringCipher.decode(byteArrayOf(), 83))
                    .append(Formatter.formatShortFileSize(activity, it.toLong()))
            )
        }
    }

    /**
     * Each `!!` throws at construction if the inflated layout lacks that id.
     */
    class AppViewHolder(@JvmField val rootView: View) : RecyclerView.ViewHolder(rootView) {
        @JvmField
        val iconView: ImageView = rootView.findViewById(R.id.iv_appIcon)!!
        val nameView: TextView = rootView.findViewById(R.id.tv_appName)!!
        val unusedTimeView: TextView = rootView.findViewById(R.id.tv_appNoUseTime)!!
        val sizeView: TextView = rootView.findViewById(R.id.tv_appSize)!!
        val checkBox: CheckBox = rootView.findViewById(R.id.app_select)!!
    }
}
