/*
 * Wraps a certificate and authentication toolkit as one shared instance. init stores the
 * application context and, on a new thread, builds the client context, opens the key store and
 * creates the cert and authentication supports. The remaining public methods use those supports
 * and find this user's certificate by comparing each key store entry's subject with getSubject, so
 * they work only once the init callback has fired. All key operations use the same PASSWORD, and
 * most failures are printed and turned into false, null or an empty string.
 */
package cn.solsarix.car.utils.pki;

import android.content.Context;
import android.util.Log;

import cn.com.talvevo.mctk.auth.PNXAuthContext;
import cn.com.talvevo.mctk.auth.manager.AuthenticationSupport;
import cn.com.talvevo.mctk.cert.PNXCertContext;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.pojo.CertEntry;
import cn.com.talvevo.mctk.cert.support.CertSupport;
import cn.com.talvevo.mctk.common.init.PNXClientContext;
import cn.com.talvevo.mctk.log.LogConfig;
import cn.solsarix.car.utils.UserTools;

import java.util.List;

public class MctkManager {

    private static final String TAG = "MctkManager";
    private static final String APPID = "YOUR_APP_ID";
    private static final String PASSWORD = "YOUR_KEYSTORE_PASSWORD";
    private static final String BIND = "1";
    private static final int KEY_SIZE = 2048;

    private static MctkManager mMctkManager = null;
    private Context mContext;

    private CertSupport certSupport;
    private AuthenticationSupport authenticationSupport;

    private MctkManager() {

    }

    /**
     * Set only after a full successful init; until then every init call starts a fresh setup
     * thread.
     */
    private boolean isInit = false;

    public void init(Context context, InitCallBack callBack) {
        // The application context is kept so this long-lived singleton holds no Activity.
        mContext = context.getApplicationContext();
        init(callBack);
    }

    public static MctkManager getInstance() {
        // Double-checked: the class lock is taken only while no instance exists yet.
        if (mMctkManager == null) {
            synchronized (MctkManager.class) {
                if (mMctkManager == null) {
                    mMctkManager = new MctkManager();
                }
            }
        }
        return mMctkManager;
    }

    /**
     * 新增cert
     */
    public String requestP10WitchCredential() {
        try {
            // Asks the toolkit for a PKCS#10 request for the current subject with a 2048-bit RSA
            // key under PASSWORD; any exception yields "" rather than null.
            return certSupport.requestP10WitchCredential(getSubject(), PASSWORD, KEY_SIZE, "RSA");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 导入 cert
     */
    public boolean importCert(String certInfo) {
        try {
            //导入P7B证书
            return certSupport.importCertWithP7b(PASSWORD, "RSA", certInfo, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 删除 cert
     */
    public boolean deleteCert() {
        String subject = getSubject();
        try {
            List<CertEntry> certList = certSupport.getCertList();
            if (certList == null || certList.isEmpty()) {
                //证书列表无证书信息不进行
            } else {
                // Deletes only the first entry whose subject matches, by its alias; an empty list,
                // no match or an exception all return false.
                for (CertEntry entry : certList) {
                    Log.i(TAG, entry.getSubject());
                    if (subject.equals(entry.getSubject())) {
                        //删除证书
                        return certSupport.deleteCert(entry.getAilas(), PASSWORD);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getSerialNumber() {
        String subject = getSubject();
        try {
            List<CertEntry> certList = certSupport.getCertList();
            if (certList == null || certList.isEmpty()) {
                return null;
            }
            // Returns the serial of the first matching entry, or null when the list is empty or
            // nothing matches.
            for (CertEntry entry : certList) {
                Log.i(TAG, entry.getSubject());
                if (subject.equals(entry.getSubject())){
                    //获取证书序列号
                    String serialNumber = entry.getStringSerialNumber();
                    Log.i(TAG, "cert entry serial number == "+ serialNumber);
                    return serialNumber;
                }
            }
        } catch (PNXCertException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 判断是否存在属主
     */
    public boolean hasCert() {
        String subject = getSubject();
        try {
            List<CertEntry> certList = certSupport.getCertList();
            if (certList == null || certList.isEmpty()) {
                return false;
            } else {
                // True as soon as one entry's subject equals getSubject; the comparison is exact
                // and case-sensitive.
                for (CertEntry entry : certList) {
                    Log.i(TAG, entry.getSubject());
                    if (subject.equals(entry.getSubject())) {
                        return true;
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 身份证书认证凭据
     */
    public String createAuthCredential() {
        try {
            String subject = getSubject();
            Log.i(TAG, "subject == " + subject);
            List<CertEntry> list = certSupport.getCertList();
            if (list != null && !list.isEmpty()) {
                for (CertEntry entry : list) {
                    Log.i(TAG, "entry.subject == " + entry.getSubject());
                    // Uses the first matching entry's alias with PASSWORD and APPID to make the
                    // credential; null if nothing matches or the call throws.
                    if (subject.equals(entry.getSubject())) {
                        //认证凭据
                        String auth = authenticationSupport.createAuthCredential(entry.getAilas(), PASSWORD, APPID, true);
                        Log.i(TAG, "auth == " + auth);
                        return auth;
                    }
                }
            } else {
                Log.i(TAG, "createAuthCredential list->null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void init(final InitCallBack callBack) {
        // After a successful init the callback runs at once on the caller's thread instead of a
        // worker thread.
        if (isInit) {
            if (callBack != null) {
                callBack.success();
            }
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                Log.i(TAG, "run mctk init...");
                PNXClientContext context = PNXClientContext.getInstance(mContext, BIND);
                LogConfig.fileSwitch = false;
                context.initKeyStore("STORAGEAREA", null);
                certSupport = PNXCertContext.getInstance(context).createCertSupport();
                authenticationSupport = PNXAuthContext.getInstance(context).createAuthenticationSupport();
                // Here the callback runs on the worker thread, before isInit is set, so any UI
                // work in it needs posting to the main thread.
                if (callBack != null) {
                    callBack.success();
                }
                // If any step throws, isInit stays false and the callback is never called, so a
                // later init call retries from the start.
                isInit = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
    }

    public interface InitCallBack {
        void success();
    }

    /**
     * Every certificate lookup matches against this string; user code jkD1U7 gives
     * CN=jkD1U7,OU=APP_RSA,O=EXAMPLEORG,C=CN, so a change in device ID or cloud user ID makes
     * existing entries unfindable.
     */
    private String getSubject() {
        String subject = "CN=" + UserTools.getUserCode() + ",OU=APP_RSA,O=EXAMPLEORG,C=CN";
        Log.i(TAG, "subject == " + subject);
        return subject;
    }

    /**
     * Differs from getSubject by having no OU and O=O, so it would not match entries requested
     * with getSubject.
     */
    private String getAuthSubject() {
        return "CN=" + UserTools.getUserCode() + ",O=O,C=CN";
    }


}
