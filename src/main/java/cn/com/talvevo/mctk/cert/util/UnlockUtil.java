/*
 * Drives a remote PIN unlock in two steps that share the SharedPreferences store "remoteKey".
 * sendRequestForUnLock posts the device id, a fresh 32-character apply code and contact details
 * over HTTPS, and when the reply code is "0" it stores the returned "data" value. The apply code
 * is stored while it is generated. unLock later derives a MAC from the device id and the entered
 * unlock code and compares it with the stored "data". Only on a match does it clear the store and
 * reset the PIN through CertSupport, so it depends on an earlier successful request on the same
 * device.
 */
package cn.com.talvevo.mctk.cert.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Hex;
import cn.com.talvevo.mctk.cert.PNXCertContext;
import cn.com.talvevo.mctk.cert.support.CertSupport;
import cn.com.talvevo.mctk.common.exception.PNXClientException;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.common.util.CommonUtil;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.constant.NetConstant;
import cn.com.talvevo.mctk.net.executor.NetExecutors;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UnlockUtil {
    private SharedPreferences sharedPreferences;
    private Context context;
    private CertSupport certSupport;
    
    /**
     * The key store "SDKEY"/"JITMODEL" is initialised before CertSupport is created; a
     * PNXClientException from either step reaches the caller.
     */
    public UnlockUtil(Context context) throws PNXClientException {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences("remoteKey", 0);
        PNXClientContext clientContext = PNXClientContext.getInstance(context, "");
        try {
            clientContext.initKeyStore("SDKEY", "JITMODEL");
            PNXCertContext pnxCertContext = PNXCertContext.getInstance(PNXClientContext.getInstance(context, "0"));
            certSupport = pnxCertContext.createCertSupport();
        } catch (PNXClientException e) {
            throw e;
        }
    }

    /* 发送远程解锁请求 */
    public boolean sendRequestForUnLock(String netAddress, int port, String customerName, String email, String phone, String applyDesc, boolean isPhone) throws Exception {
        // Either email or phone is enough to pass this check, but isPhone alone decides which of
        // the two is sent.
        if (TextUtils.isEmpty(netAddress) || TextUtils.isEmpty(customerName) ||
                (TextUtils.isEmpty(email)&&TextUtils.isEmpty(phone))) {
            throw new NullPointerException("参数为空");
        }

        Map<String, String> heads = new HashMap<>();
        heads.put("Content-Type","application/json");
        ConnectParam param = new ConnectParam(netAddress, port, "/api/JabQueryService/v1/jab/unlockApply", NetConstant.MODE_HTTPS);
        param.setHeaderParams(heads);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", getDeviceID());
        // getStringRandom also saves the generated code under "applyCode", which checkToken reads
        // later.
        jsonObject.put("applyCode", getStringRandom(32));
        jsonObject.put("name", customerName);
        if (isPhone) {
            jsonObject.put("phone", phone);
        } else {
            jsonObject.put("email", email);
        }
        jsonObject.put("applyDesc", applyDesc);
        param.setBodyParams(jsonObject.toString());
        byte[] response = NetExecutors.getHttpExecutor().execute(param);
        JSONObject obj = new JSONObject(new String(response));
        // Only code "0" counts as success. Any other code throws with the server's message, and a
        // missing key makes getString throw JSONException.
        if ("0".equals(obj.getString("code"))) {
            saveToken("data", obj.getString("data"));
            return true;
        } else {
            String msg = obj.getString("message");
            throw new Exception(msg);
        }
    }

    private boolean isEmail(String email) {
        String pattern = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        return Pattern.matches(pattern, email);
    }

    /**
     * Missing stored values come back as "" from getToken. The hex-encoded MAC is compared as a
     * string with the stored "data", and a PKIException gives false.
     */
    private boolean checkToken(String unLockCode) {
        try {
            String requestData = getToken("data");
            String deviceID = getDeviceID();
            String code = getToken("applyCode");
            byte[] hmac = calculateHmac(deviceID.getBytes(), code.getBytes(), unLockCode.getBytes());
            return requestData.equals(new String(hmac));
        } catch (PKIException e) {
            e.printStackTrace();
        }
        return false;
    }

    /* 校验解锁码并解锁用户PIN */
    public boolean unLock(String unLockCode, String newPin) throws Exception {
        // The whole "remoteKey" store is cleared before the PIN reset, so the stored pair is gone
        // even if unLockUserPin returns false.
        if (checkToken(unLockCode)) {
            deleteToken();
            return certSupport.unLockUserPin(newPin);
        } else {
            throw new Exception("解锁码校验失败。");
        }
    }

    private void saveToken(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    private void deleteToken() {
        // commit writes synchronously, whereas saveToken uses the asynchronous apply.
        sharedPreferences.edit().clear().commit();
    }

    private String getToken(String key) {
        return sharedPreferences.getString(key, "");
    }

    private String getDeviceID() {
        String s = CommonUtil.genDeviceId(context);
        Log.d("REMOTE", "DEVICE_ID:" + s);
        return s;
    }

    private byte[] calculateHmac(byte[] deviceID, byte[] applyCode,
                                 byte[] unLockCode) throws PKIException {
        // 组合数据包
        byte[] data = new byte[deviceID.length + applyCode.length
                + unLockCode.length + 2];
        System.arraycopy(deviceID, 0, data, 0, deviceID.length);
        // The data buffer holds deviceID|applyCode|unLockCode. With lengths 3, 2 and 4 it is 11
        // bytes long, with '|' at indexes 3 and 6.
        data[deviceID.length] = (byte) '|';
        System.arraycopy(applyCode, 0, data, deviceID.length + 1,
                applyCode.length);
        data[deviceID.length + applyCode.length + 1] = (byte) '|';
        System.arraycopy(unLockCode, 0, data, deviceID.length
                + applyCode.length + 2, unLockCode.length);

        // 计算HMac
        JCrypto jCrypto = JCrypto.getInstance();
        jCrypto.initialize("JSOFT_LIB", null);
        Session session = jCrypto.openSession("JSOFT_LIB");
        Mechanism mechanism = new Mechanism("SM3");
        // The SM3 digest of the unlock code becomes the key bytes for the MAC.
        byte[] sm3Result = session.digest(mechanism, unLockCode);

        Mechanism macMechanism = new Mechanism("HMac-SHA256");
        JKey macKey = new JKey("DES", sm3Result);
        // The MAC is computed over the device id bytes and returned as hex bytes, which checkToken
        // turns into a String for comparison.
        byte[] mac = session.mac(macMechanism, macKey, deviceID);
        return Hex.encode(mac);

    }

    private String getStringRandom(int length) {
        Random random = new SecureRandom();
        String val = "";
        for (int i = 0; i < length; i++) {
            // For each position a coin flip picks a letter or a digit. A letter starts at base 65
            // or 97 and adds 0–25, giving A–Z or a–z; a digit is 0–9.
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            // 字符串
            if ("char".equalsIgnoreCase(charOrNum)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97; // 取得大写字母还是小写字母
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                // 数字
                val += String.valueOf(random.nextInt(10));
            }
        }

        //保存申请码，校验解锁码时使用
        saveToken("applyCode", val);
        try {
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }
}
