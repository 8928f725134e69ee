/*
 * Runs when streaming must stop after a server connection failure. It shows the toast_2002
 * message, calls Uiutils.vibrator(3000), clears GlobalFun.ispush and removes the "FAB" float. It
 * then shows a warning dialog whose button re-posts the room, and finally tears down the
 * publisher.
 */
package com.zalderix.walkietalkie.base.global

import com.blankj.utilcode.util.ToastUtils
import com.lzf.easyfloat.EasyFloat
import com.zalderix.police.Activity.MainActivity
import com.zalderix.police.R
import com.zalderix.police.Utils.Uiutils

import torvonor.iosdialog.widget.AlertDialog

object ServerFailureFabDismissTask : Runnable {
    override fun run() {
        ToastUtils.showLong(GlobalFun.context.getString(R.string.toast_2002))
        Uiutils.vibrator(3000)
        GlobalFun.ispush = false
        EasyFloat.dismissAppFloat("FAB")
        // Any exception from building or showing the dialog is only printed, so the publisher
        // teardown below still runs.
        try {
            AlertDialog(MainActivity.getInstance()).builder().setTitle("警告")
                .setMsg("因服务器连接失败，已关闭推流悬浮窗")
                .setPositiveButton("确定", ServerFailureFabDialogClickListener)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The preview and stream are stopped before release, the same order the network-error task
        // uses.
        if (GlobalFun.nodePublisher != null) {
            GlobalFun.nodePublisher.stopPreview()
            GlobalFun.nodePublisher.stop()
            GlobalFun.nodePublisher.release()
        }
    }
}
