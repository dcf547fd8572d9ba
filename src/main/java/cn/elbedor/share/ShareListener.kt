/*
 * Share callback with empty defaults for start, result and cancel, so implementers override only
 * what they need; errors show the throwable's message as a toast.
 */
package cn.elbedor.share

import cn.elbedor.zzkit.ZZToast
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

interface ShareListener: UMShareListener {

    override fun onStart(platform: SHARE_MEDIA?) { }

    override fun onResult(platform: SHARE_MEDIA?) { }

    override fun onCancel(platform: SHARE_MEDIA?) { }

    override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
        ZZToast.showError(throwable?.message)
    }

}
