/*
 * Receives WeChat payment results. The SDK handle made in onCreate parses the launching intent and
 * calls back onResp, which posts the payment code on EventBus and closes the screen. onNewIntent
 * repeats the parse when the activity is reused, and onDestroy detaches the handle.
 */
package cn.solsarix.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zzkit.paylibrary.WxPaySuccessEvent
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var mWxapi: IWXAPI? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mWxapi?.handleIntent(intent, this);
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with this newer delivery.
        setIntent(intent)
        mWxapi?.handleIntent(intent, this);
    }

    override fun onDestroy() {
        super.onDestroy()
        mWxapi?.detach()
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val payCode: Int = resp.errCode

            // Posted for every pay response, including failed or cancelled ones, so subscribers
            // must check payCode against the BaseResp.ErrCode values.
            EventBus.getDefault().post(WxPaySuccessEvent(payCode))
        }
        finish()
    }


    override fun onReq(req: BaseReq) {
    }
}
