/*
 * Turns an error body of the form {"code":..., "message":...} into a thrown PNXLicException. It
 * returns quietly for null or empty input, for text that is not JSON, and for JSON missing either
 * field.
 */
package cn.com.talvevo.mctk.lincense.util;

import android.text.TextUtils;

import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.log.config.MLog;

import org.json.JSONObject;

/**
 * 错误消息体
 */
public class JsonUtil {

    public static final void parseJson(byte[] _outparam)throws PNXLicException {
        String code = "";
        String message = "";
        if(_outparam == null || _outparam.length == 0 ){
            return;
        }else{
            String tmp = new String(_outparam);
            if(!TextUtils.isEmpty(tmp)){
                try {
                    JSONObject jsonObject = new JSONObject(tmp);
                    // code只在message也解析成功后才生效
                    String tmpCode = jsonObject.getString("code");
                    message = jsonObject.getString("message");
                    code = tmpCode;
                }catch (Throwable e){
                    MLog.i("JsonUtil","JsonUtil",e);
                }
                // A non-empty code means the body reports an error, so that code is thrown with
                // the body's message as its description.
                if(!TextUtils.isEmpty(code)){
                    throw new PNXLicException(code, message);
                }
            }
        }
    }
}
