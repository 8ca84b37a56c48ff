package com.mc.cpyr.module_lottery.mvvm.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_lottery.R
import com.mc.cpyr.module_lottery.mvvm.bean.LotteryBean

/** The wheel's tasks: each shows its spin count; a completed one is marked done. */
class TaskAdapter(data: List<LotteryBean.Task>) :
    BaseQuickAdapter<LotteryBean.Task, BaseViewHolder>(R.layout.game_lottery_item_task, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: LotteryBean.Task) {
        holder.setText(R.id.task_progress, item.progress.toString())
        holder.itemView.isSelected = item.completed
    }
}
