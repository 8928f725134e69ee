/*
 * Keeps a single low-importance status notification for the app and lets callers post, update or
 * remove it. The first access to the object runs the init block, which gets the notification
 * manager, registers the channel on Android O and later, and prepares a builder. change stores the
 * title and text, builds a new notification on that channel and posts it under the fixed
 * notificationId, so each call replaces the notification already shown. deleteNot cancels that
 * same id. Errors while posting are caught and logged instead of being thrown to the caller.
 */
package com.zalderix.walkietalkie.base.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.LogUtils
import com.zalderix.police.App
import com.zalderix.walkietalkie.base.global.GlobalViewModel

object CreateNotification {
    val notificationChannelId = "MyForegroundServiceChannelId"
    val notificationChannelName = "MyForegroundServiceChannelName"
    val notificationId:Int = 123
    lateinit var notificationBuilder: NotificationCompat.Builder
    lateinit var notificationManager: NotificationManagerCompat
    /**
     * These are set by change before posting and stay null until it is first called.
     */
    var content:String? = null
    var title:String? = null
    /**
     * This runs once, on first access, so the manager exists before change or deleteNot use it.
     */
    init {
        createNot()
    }
    fun deleteNot(){
        notificationManager.cancel(notificationId)
    }
    fun change(title:String,content:String){
        try {
            this.content = content
            this.title = title
            if(notificationManager!=null){
                // This builder replaces the one from createNot and adds the title, the text and
                // low priority.
                notificationBuilder=NotificationCompat.Builder(App.getInstance(), notificationChannelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(GlobalViewModel.getAppIcon())
                    .setSound(null)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                notificationManager.notify(notificationId,notificationBuilder.build())
            }
        }catch (e: java.lang.Exception){
            e.printStackTrace()
            LogUtils.e("gggggrsdfsfasda333",e.message.toString())
        }

    }

    private fun createNot(){
        notificationManager = NotificationManagerCompat.from( App.getInstance())
        // Notification channels exist only from API 26, so older devices skip registration and
        // rely on the priority set in change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                notificationChannelId,
                notificationChannelName,
                NotificationManager.IMPORTANCE_LOW
            )

            notificationManager. createNotificationChannel(notificationChannel)
        }
        notificationBuilder = NotificationCompat.Builder( App.getInstance(), notificationChannelId)
            .setSmallIcon(GlobalViewModel.getAppIcon()) // Notification icon
            .setSound(null) // Notification sound
    }

}
