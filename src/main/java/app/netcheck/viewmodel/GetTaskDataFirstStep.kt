/*
 * Runs the view model's delay test, posts progress 30, returns true.
 */
package app.netcheck.viewmodel

class GetTaskDataFirstStep(private val viewModel: NetworkTestViewModel) {
    suspend fun invoke(): Boolean{
        //1.开始测试网络延迟
        viewModel.testNetDelay()

        viewModel.speedLiveData.postValue(30f)
        return true

    }
}
