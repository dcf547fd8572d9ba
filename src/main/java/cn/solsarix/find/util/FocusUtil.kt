/*
 * Follows or unfollows a user. Unfollowing first asks for confirmation and sends the request only
 * from the dialog's confirm handler. Following sends at once and asks for the first-subscribe
 * score reward. Both paths wrap the caller's listener so the server message is toasted before the
 * same message and data are forwarded.
 */
package cn.solsarix.find.util

import android.content.Context
import android.view.View
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.api.FocusUserApi
import cn.solsarix.util.ScoreType
import cn.solsarix.util.ScoreUtil
import com.m7.imkfsdk.utils.ToastUtils

object FocusUtil {
    fun focusUser(
        context: Context,
        netController: NetController,
        userId: Int,
        cancel: Boolean, onSuccessListener: OnSuccessListener
    ) {
        if (cancel) {
            ZZDialogUtil.showMessageDialog(
                context,
                "提示",
                "确定要取消关注吗",
                "确定",
                object : ZZDialog.OnClickListener {
                    override fun onClick(view: View) {
                        val map = mutableMapOf<String, String>()
                        map["userId"] = userId.toString()
                        // The cancel value is fixed per branch rather than taken from the
                        // parameter, so it always matches the path taken.
                        map["cancel"] = "true"
                        netController.getData(FocusUserApi(), map, object :
                            OnSuccessListener {
                            override  fun succeed(message: String?, data: ZZData?) {
                                ToastUtils.showShort(
                                    context,
                                    message
                                )
                                // The toast comes first, then the result is forwarded unchanged;
                                // message may be null, as the signature allows.
                                onSuccessListener.succeed(message, data)
                            }

                        });
                    }
                },
                "取消")
        } else {
            val map = mutableMapOf<String, String>()
            map["userId"] = userId.toString()
            map["cancel"] = "false"
            // Requested before the follow request is sent, so it runs on every follow call
            // whatever the server later answers.
            ScoreUtil.firstReward(ScoreType.FIRST_SUBSCRIBE) //积分
            netController.getData(FocusUserApi(), map, object :
                OnSuccessListener {
                override  fun succeed(message: String?, data: ZZData?) {
                    ToastUtils.showShort(
                        context,
                        message
                    )
                    onSuccessListener.succeed(message, data)
                }

            });

        }
    }
}
