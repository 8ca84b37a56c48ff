package app.dispatch

import androidx.lifecycle.MutableLiveData

/** The app's observable value: androidx MutableLiveData under its scrambled name. */
typealias MutableValue<T> = MutableLiveData<T>
