/*
 * Handles a permission request result: -1 reports true, while any other value, null included,
 * bumps the shared PermissionRequester.requestCount and then either reports false or calls
 * showWelcome again.
 */
package app.clicks

import androidx.fragment.app.FragmentActivity
import app.functional.ValueConsumer

/**
 * 权限请求结果回调：结果为 -1 时回调 true；
 * 否则累计重试次数，达到 2 次回调 false，未达到则重新发起请求。
 */
class PermissionRetry(val rebornUrl: ValueConsumer<Boolean>,       val subGoodsScene: FragmentActivity) : Function1<Int?, Unit>
{ override fun invoke(ConfigHolder: Int?) {
    if (ConfigHolder==null || ConfigHolder!=-1 ) {
        // The pre-increment is checked after adding one: from 0, the first failure retries and the
        // second gives up; the counter is not reset here.
        if(++PermissionRequester.requestCount >=2){
            rebornUrl.accept(false)
            return
        }
        PermissionRequester.showWelcome(
            subGoodsScene
            ,rebornUrl
        )
    }else{
        rebornUrl.accept(true)
    }
}}
