package app.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * 功能: 奖励接口
 */
interface AwardListener {
    /**
     * 功能: 奖励物品
     */
    fun onAward(awardType:Float, coins:Int, gameAwardType: GameAwardType)
}
