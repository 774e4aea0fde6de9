/*
 * Posts a reminder notification when its broadcast arrives, but only while the app's process is
 * neither foreground nor visible. On Android O and later it first registers a high-importance
 * channel. It then builds a notification whose tap opens MainActivity with a "fromNoti" extra and
 * posts it under ID 2.
 */
package com.welvilia.quiz.spelling

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

class AlarmReceiver: BroadcastReceiver() {
    /**
     * The intent is not read; a null context makes the receiver do nothing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            val runningAppProcesses = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills the info object for the calling process, so importance
            // reflects this app's state when the broadcast is handled.
            ActivityManager.getMyMemoryState(runningAppProcesses)

            // only notify while the app is neither in the foreground nor visible
            if (runningAppProcesses.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && runningAppProcesses.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Notification channels exist only from API 26; creating one that already exists
                // keeps the user's settings for it, so repeating this on each broadcast changes
                // nothing else.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel1 = NotificationChannel("Channel_1", "Channel 1", NotificationManager.IMPORTANCE_HIGH)
                    notificationChannel1.description = "Channel No 1"
                    notificationChannel1.setShowBadge(true)
                    notificationManager.createNotificationChannel(notificationChannel1)
                }
                val launchIntent = Intent(context, MainActivity::class.java)
                launchIntent.putExtra("fromNoti", true)
                launchIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent for
                // MainActivity and replaces its extras; an explicit mutability flag is required
                // when targeting API 31 and later.
                val pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // The channel ID given here is replaced by setChannelId below; on O and later the
                // notification only shows if that channel exists.
                val notificationCompat = NotificationCompat.Builder(context, "default")
                notificationCompat.setAutoCancel(true)
                notificationCompat.setDefaults(Notification.DEFAULT_ALL)
                notificationCompat.setSmallIcon(R.mipmap.ic_launcher_round)
                notificationCompat.setContentTitle(context.getString(R.string.app_name))
                notificationCompat.setContentText(context.getString(R.string.notification_content))
                notificationCompat.setWhen(System.currentTimeMillis())
                notificationCompat.setChannelId("Channel_1")
                notificationCompat.setNumber(1)
                notificationCompat.setContentIntent(pendingIntent)
                // PRIORITY_MAX only matters below O; from O on, the channel's importance decides
                // how the notification is shown.
                notificationCompat.setPriority(NotificationCompat.PRIORITY_MAX)
                notificationCompat.setDefaults(Notification.DEFAULT_LIGHTS)
                notificationCompat.setDefaults(Notification.DEFAULT_SOUND)
                notificationCompat.setContentInfo("Info")

                // A later alarm reuses ID 2 and replaces this notification instead of stacking;
                // AlarmReceiver2 uses 3, so the two can be shown together.
                notificationManager.notify(2, notificationCompat.build())
            }
        }
    }
}
