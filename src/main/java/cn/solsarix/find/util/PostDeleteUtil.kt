/*
 * Asks the user to confirm deleting a topic, then sends its id from the delete button's handler;
 * the caller's listener gets the server result directly.
 */
package cn.solsarix.find.util

import android.content.Context
import android.view.View
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.solsarix.api.PostDeleteApi

object PostDeleteUtil {
    fun deletePost(
        context: Context,
        netController: NetController,
        id: Int,
        onSuccessListener: OnSuccessListener
    ) {
        ZZDialogUtil.showMessageDialog(
            context,
            "提示",
            "确定要删除该话题吗？",
            "删除",
            object : ZZDialog.OnClickListener {
                override fun onClick(view: View) {
                    val map = mutableMapOf<String, String>()
                    // The key here is "id", unlike "postId" in the like request; the map is built
                    // only after the delete button is clicked.
                    map["id"] = id.toString()
                    netController.getData(PostDeleteApi(), map, onSuccessListener)
                }
            },
            "取消")

    }

}
