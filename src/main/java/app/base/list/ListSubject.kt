package app.base.list

import androidx.lifecycle.MutableLiveData
import app.base.core.lib.data.result.ListResult

/** The live state of a paged list: its last [ListResult]. */
class ListSubject<T> : MutableLiveData<ListResult<T>>()
