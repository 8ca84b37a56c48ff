package app.home.listener

import androidx.lifecycle.Observer
import app.core.junk.model.OnlineConfig
import app.core.junk.model.ScanResult
import app.functional.Bucket

/**
 * The home header's watcher of its scan (the tree scanner's status events: 100 started, 101 a page found,
 * 102 done): while it runs a tap on the title stops it; once done the header keeps the result and shows it.
 */
class ValueObserver(val host: HomeHeaderFragment) : Observer<Bucket> {

    override fun onChanged(value: Bucket) {
        when (value.weight) {
            100, 101 -> host.actionState = HomeHeaderFragment.ALIAS_HIGH
            102 -> {
                val result = ScanResult.of(value.section)
                host.onlineConfig = OnlineConfig(result)
                host.actionState = if (result.totalSize > 0L) HomeHeaderFragment.ALIAS_MEDIUM else HomeHeaderFragment.NO_ACTION
                HomeHeaderFragment.showScanResult(host, result)
            }
        }
    }
}
