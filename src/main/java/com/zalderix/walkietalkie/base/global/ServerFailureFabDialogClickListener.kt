/*
 * When the server-failure dialog's button is tapped, posts the current room id, possibly null, on
 * the "FAB_SHOW" event bus channel.
 */
package com.zalderix.walkietalkie.base.global

import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus

object ServerFailureFabDialogClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        LiveEventBus.get<String>("FAB_SHOW").post(GlobalViewModel.roomItem.value?.id)
    }
}
