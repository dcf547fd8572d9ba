/*
 * Receives praise, share and comment taps on a video row; comment taps default to a no-op.
 */
package cn.solsarix.find.video

import cn.solsarix.entity.FindVideoEntity

interface OnVideoClickListener {
    fun onPraiseClick(position: Int, data: FindVideoEntity)
    fun onShareClick(position: Int, data: FindVideoEntity)
    fun onCommentClick(position: Int, data: FindVideoEntity) {}
}
