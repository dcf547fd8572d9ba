/*
 * Receives WeChat SDK callbacks for this app. A successful SendAuth response becomes an
 * EventWxLogin carrying the auth code, which is posted on the default EventBus before the screen
 * closes. Every other response goes to the Umeng base class.
 */
package cn.solsarix.wxapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.weixin.view.WXCallbackActivity
import com.zzkit.paylibrary.EventWxLogin
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : WXCallbackActivity() {
    override fun onResp(baseResp: BaseResp) {
        val errorCode = baseResp.errCode
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp is SendAuth.Resp) {
            // 暂时这里只考虑登录情况，抓取code
            val code: String = baseResp.code
            EventBus.getDefault().post(EventWxLogin(errorCode, code))
            finish()
        } else {
            super.onResp(baseResp)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards activity results to Umeng so its share and login flows can finish.
        val mShareAPI: UMShareAPI = UMShareAPI.get(this)
        mShareAPI.onActivityResult(requestCode, resultCode, data)
    }
}
