package com.mc.cpyr.module_lottery.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import app.notify.state.MmkvHolder
import app.proxy.cache.WeightedPicker
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryBean

/** The lucky wheel's data: its state, spins left, tasks and the drawn prize band; the state is kept on the device. */
class LotteryViewModel : BaseViewModel() {

    val lotteryData = MutableLiveData<LotteryBean>()
    val residueCount = MutableLiveData<Int>()
    val taskList = MutableLiveData<List<LotteryBean.Task>>()
    val lotteryResult = MutableLiveData<WeightedPicker.Entry<IntRange>>()

    fun updateAutoLottery() {
        saveLotteryData(lotteryData.value)
    }

    fun saveLotteryData(data: LotteryBean?) {
        data ?: return
        MmkvHolder.mmkv.encode(KEY_LOTTERY_DATA, Gson().toJson(data))
    }

    companion object {
        const val KEY_LOTTERY_DATA = "lottery_data"
    }
}
