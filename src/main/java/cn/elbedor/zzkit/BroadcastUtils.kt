/*
 * Thin helpers over LocalBroadcastManager. Every register, send and unregister goes through the
 * in-process manager obtained from the given context.
 */
package cn.elbedor.zzkit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastUtils {
    /**
     * @description 注册广播接收者
     */
    fun registerReceiver(context: Context, broadcastReceiver: BroadcastReceiver, intentFilter: IntentFilter) {
            // Receivers registered here hear only intents sent through LocalBroadcastManager, such
            // as the sendBroadcast methods below. Unregister with the same receiver instance.
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * @description 发送广播
     */
    fun sendBroadcast(context: Context,intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * @description 发送广播
     */
    fun sendBroadcast(context: Context,action: String) {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context)
        // The intent carries only the action, with no extras or component, so receivers match it
        // on the action alone.
        val intent = Intent().apply {
            this.action = action
        }
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * @description 注销广播接收者
     */
    fun unregisterReceiver(context: Context, broadcastReceiver: BroadcastReceiver) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver)
    }
}
