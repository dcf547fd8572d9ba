/*
 * Reuses the post operation popup for comments: delete and report act as in the parent. After the
 * parent shows, the store entry, share entry and store divider are hidden, and a null binding
 * skips the hiding.
 */
package cn.solsarix.find.comment

import android.content.Context
import android.view.View
import cn.solsarix.find.post.PostOperationPopup

/**
 * 基于帖子的操作弹窗，只简单修改下view内容：隐藏收藏和分享
 * 其余删除 和 检举采用的都是一样的逻辑
 */
class CommentTopOperationPopup(context: Context) : PostOperationPopup(context) {

    override fun show(view: View, canDelete: Boolean, canReport: Boolean) {
        super.show(view, canDelete, canReport)
        binding?.apply {
            storeTextView.visibility = View.GONE
            shareTextView.visibility = View.GONE
            storeDivider.visibility = View.GONE
        }
    }
}
