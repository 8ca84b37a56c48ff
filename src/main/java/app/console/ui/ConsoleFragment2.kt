/*
 * Builds a console screen that shows three state rows and a checkbox whose starting state comes
 * from a stored boolean. createBinding inflates the layout and attaches ToggleListener to the
 * checkbox. loadItems supplies the rows, and each row gets its text from BaseItem.fetchState.
 * fetchState reads the online config and hands off to the row's computeState only when both the
 * config and its common part exist.
 */
package app.console.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.lib.base.core.util.storage.prefs.readBoolean
import app.proxy.core.console.databinding.ConsoleBinding
import app.proxy.cache.AppInfo
import app.config.online.OnlineConfig
import app.config.online.OnlineConfigData
import ad.sdk.config.AppSettings
import app.ad.splash.ConstantStrings
import app.sdk.config.SyncTimeCache
import app.text.crypt.base.impl.StringCipher
import app.text.format.base.toLabel
import java.text.SimpleDateFormat
import java.util.Date
import sdk.crypto.CMWrapper

class ConsoleFragment2 : AbsConsoleFragment() {

  companion object {}

  lateinit var binding: ConsoleBinding

  /**
   * Valid only after createBinding has assigned binding, since reading a lateinit property earlier
   * throws.
   */
  override val recyclerView: RecyclerView get() {
    return binding.recyclerView
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
    binding = ConsoleBinding.inflate(inflater, container, false)
    // Defaults to unchecked when nothing is stored under that key.
    binding.checkBox.isChecked =
      ConstantStrings.thirdText.readBoolean(false)
    binding.checkBox.setOnCheckedChangeListener(ToggleListener)
    return binding
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Rows appear in the order they are added: count, name, then date.
   */
  override suspend fun loadItems(): ArrayList<AbsConsoleFragment.ConsoleItem> =
    ArrayList<AbsConsoleFragment.ConsoleItem>(2).apply {
      addItem(CountItem())
      addItem(NameItem())
      addItem(DateItem())
    }

  abstract class BaseItem<F>(title: CharSequence) : StateConsoleItem(title) {
    // Falls back to a fixed text when the online config or its common part is missing.
    override suspend fun fetchState(): CharSequence = OnlineConfig.config?.let { config ->
      config.commonConfig?.let { value ->
        computeState(config, value as F)
      } ?: StringCipher.decode(byteArrayOf(), 155)
    } ?: CMWrapper.decode(byteArrayOf(), 165)

    /**
     * Called only when the config and its common part are both non-null, with value being that
     * common part cast to F.
     */
    abstract suspend fun computeState(config: OnlineConfigData, value: F): CharSequence
  }

  abstract class ConsoleItem(title: CharSequence) :
    BaseItem<AppSettings>(title)

  /**
   * Reports AppInfo's count and ignores both arguments.
   */
  class CountItem() : ConsoleItem(StringCipher.decode(byteArrayOf(), 159)) {
    override suspend fun computeState(config: OnlineConfigData, value: AppSettings): CharSequence {
      return AppInfo.count().toString()
    }
  }

  class NameItem() : ConsoleItem(StringCipher.decode(byteArrayOf(), 219)) {
    override suspend fun computeState(config: OnlineConfigData, value: AppSettings): CharSequence {
      // Shows the common settings' region key, formatted by toLabel.
      return value.regionKey.toLabel('s')
    }
  }

  class DateItem() : ConsoleItem(StringCipher.decode(byteArrayOf(), 86)) {
    override suspend fun computeState(config: OnlineConfigData, value: AppSettings): CharSequence {
      // Date reads SyncTimeCache.now() as epoch milliseconds, and a new formatter is built with a
      // freshly decoded pattern on every call.
      return SimpleDateFormat(CMWrapper.decode(byteArrayOf(), 4)).format(Date(SyncTimeCache.now()))
    }
  }

}
