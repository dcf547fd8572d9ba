/*
 * Helpers for license registration. requestXml builds the request carrying the device id, and
 * parseXml reads the XML reply into a Lic. The path methods locate the mctk.lic file that AsniUtil
 * writes and reads. getAnsiFile is the base for both path methods: it falls back to StorageUtil
 * when Context.getExternalFilesDir returns null, and it fails with C0400013 when no existing
 * directory is found.
 */
package cn.com.talvevo.mctk.lincense.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.com.talvevo.mctk.common.pojo.SimpleElement;
import cn.com.talvevo.mctk.common.util.parse.SimpleDOMParser;
import cn.com.talvevo.mctk.lincense.bean.Lic;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class LicUtil {
    public static String TAG = "LIC";
    /** 注册服务 **/
    public static final String REG_SERVICE_TYPE = "mctkRegisterService";
    /** 服务类型  **/
    public static final String SERVICE_TYPE = "mctkService";

    private static final String DEFAULT_ENCODING = "UTF-8";

    private static final String licName = "mctk.lic";

    public static boolean isExistFile(String _path){
        return new File(_path).exists();
    }

    /**
     * Returns TelephonyManager.getDeviceId, which requires phone-state permission and may be null
     * on devices without telephony. requestXml sends this value as hardId.
     */
    public static String getIMEI(Context _context) {
        TelephonyManager tm = (TelephonyManager) _context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        return deviceId;
    }

    /**
     * Produces a message with a fixed shape: a head holding version 1.0 and serviceType
     * mctkRegisterService, and a body holding hardId. For example:
     * <message><head><version>1.0</version><serviceType>mctkRegisterService</serviceType></head><body><hardId>ID</hardId></body></message>.
     * A null device id is appended as the text "null".
     */
    public static final String requestXml(Context _context) {
        StringBuffer xml = new StringBuffer("");
        xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        xml.append("<").append("message").append(">");
        {
            xml.append("<").append("head").append(">");
            xml.append("<").append("version").append(">")
                    .append("1.0").append("</")
                    .append("version").append(">");
            xml.append("<").append("serviceType").append(">")
                    .append(REG_SERVICE_TYPE).append("</")
                    .append("serviceType").append(">");
            xml.append("</").append("head").append(">");

            xml.append("<").append("body").append(">");
            xml.append("<").append("hardId").append(">")
                    .append(getIMEI(_context)).append("</")
                    .append("hardId").append(">");
            xml.append("</").append("body").append(">");
        }
        xml.append("</").append("message").append(">");
        return xml.toString();
    }

    /**
     * Empty input fails with C0400002 before any parsing is done. UTF-8 is used both for the log
     * line and for the parser.
     */
    public static final Lic parseXml(byte[] _outparam) throws PNXLicException{
        if (_outparam == null || _outparam.length == 0) {
            throw new PNXLicException("C0400002");
        }
        try {
            MLog.i("parserCertResponse","parserCertResponse OUTPARAM:"
                    +new String(_outparam,DEFAULT_ENCODING));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // lic stays null when the parser returns no root, so callers must handle a null result as
        // well as exceptions.
        Lic lic = null;
        try{
            SimpleElement root = new SimpleDOMParser().parse(
                    new BufferedReader(new InputStreamReader(new ByteArrayInputStream(_outparam), DEFAULT_ENCODING)));
            if (root!=null ){
                Object[] firlist=root.getChildElements();
                // A root with no child array is rejected with C0400002, and the PNXLicException
                // catch below rethrows it unchanged.
                if(firlist==null){
                    throw new PNXLicException("C0400002","xml content is null");
                }
                lic = new Lic();
                for (int i=0;i<firlist.length;i++){
                    SimpleElement se=(SimpleElement)firlist[i];
                    // Tag names match without regard to case, unknown tags are ignored, and a
                    // repeated tag overwrites the earlier value. For example, a body of
                    // <rezult>0</rezult><hardId>X</hardId> sets result "0" and hardId "X". A head
                    // or body with no child array raises an exception that the Throwable catch
                    // turns into C0400003.
                    if( se.getTagName().equalsIgnoreCase("head")){
                        Object[] childs=se.getChildElements();
                        for(int j=0;j<childs.length;j++){
                            SimpleElement ele=(SimpleElement) childs[j];
                            if(ele.getTagName().equalsIgnoreCase("version")){
                                lic.setVersion(ele.getText());
                            }
                            if(ele.getTagName().equalsIgnoreCase("serviceType")){
                                lic.setServiceType(ele.getText());
                            }
                        }
                    }
                    if( se.getTagName().equalsIgnoreCase("body")){
                        Object[] childs=se.getChildElements();
                        for(int j=0;j<childs.length;j++){
                            SimpleElement ele=(SimpleElement) childs[j];
                            if(ele.getTagName().equalsIgnoreCase("rezult")){
                                lic.setResult(ele.getText());
                            }
                            if(ele.getTagName().equalsIgnoreCase("errorMessage")){
                                lic.setErrorMessage(ele.getText());
                            }
                            if(ele.getTagName().equalsIgnoreCase("hardId")){
                                lic.setHardId(ele.getText());
                            }
                            if(ele.getTagName().equalsIgnoreCase("signature")){
                                lic.setSignature(ele.getText());
                            }
                        }
                    }
                }

            }
        } catch (PNXLicException e) {
            MLog.e("parserCertResponse","PNXCertException",e);
            throw e;
        } catch (Throwable e) {
            MLog.e("parserCertResponse","Throwable",e);
            throw new PNXLicException("C0400003","XML format error.", e);
        }
        return lic;
    }

    /**
     * Returns the directory, not a file. It tries Context.getExternalFilesDir first, then
     * StorageUtil's path under external storage, which that method creates when missing. It throws
     * C0400013 when neither gives an existing directory.
     */
    public static final File getAnsiFile(Context _context) throws PNXLicException{
        File outputDir = _context.getExternalFilesDir(null);
        if(outputDir == null){
            outputDir = StorageUtil.getExternalStorageAppFilesFile(_context);
        }
        if(outputDir == null || !outputDir.exists()) {
            throw new PNXLicException("C0400013");
        }
        return outputDir;
    }
    
    /**
     * Builds <dir>/mctk.lic without checking that the file exists, since this path is used for
     * writing.
     */
    public static final String getWriteAnsiFile(Context _context) throws PNXLicException{
        File outputDir = getAnsiFile(_context);
        StringBuffer sb = new StringBuffer("");
        sb.append(outputDir.getAbsolutePath())
                .append(File.separator).append(licName);
        return sb.toString();
    }
    
    /**
     * Builds the same path as getWriteAnsiFile but throws C0400013 when the file is absent, so a
     * path is returned only for an existing file. A missing directory raises the same code.
     */
    public static final String isExistAsniFile(Context _context) throws PNXLicException{
        File outputDir = getAnsiFile(_context);
        StringBuffer sb = new StringBuffer("");
        sb.append(outputDir.getAbsolutePath())
                .append(File.separator).append(licName);
        File asnifile = new File(sb.toString());
        if(asnifile.exists()){
            return sb.toString();
        }else{
            throw new PNXLicException("C0400013");
        }
    }
}
