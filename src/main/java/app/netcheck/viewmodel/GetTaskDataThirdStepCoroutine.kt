package app.netcheck.viewmodel

import kotlinx.coroutines.delay

class GetTaskDataThirdStepCoroutine(private val viewModel: NetworkTestViewModel) {
    suspend fun invoke(): Boolean{
        delay(200)
        viewModel.speedLiveData.postValue(100f)
        return true

    }
}
