/*
 * Asks the user to confirm deleting a comment, and sends the delete request only from the confirm
 * button's click handler. The caller's listener is passed straight to the network controller, so
 * it receives the server result unchanged.
 */
package cn.solsarix.find.util

import android.content.Context
import android.view.View
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.solsarix.api.CommentDeleteApi

object CommentDeleteUtil {
    fun deleteComment(
        context: Context,
        netController: NetController,
        commentId: Int,
        onSuccessListener: OnSuccessListener
    ) {
        ZZDialogUtil.showMessageDialog(
            context,
            "提示",
            "确定要删除该评论吗",
            "确定",
            object : ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    val map = mutableMapOf<String, String>()
                    map["commentId"] = commentId.toString()
                    // The comment id goes as a string in a one-entry map; nothing is built or sent
                    // on the cancel path, which has no handler.
                    netController.getData(CommentDeleteApi(), map, onSuccessListener)
                }
            },
            "取消")

    }

}
