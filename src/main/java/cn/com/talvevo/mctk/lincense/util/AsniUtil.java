/*
 * Saves a license to a DER-encoded ASN.1 file as a sequence of two printable strings, the hardware
 * id followed by the signature, and reads it back. createAsniFile writes to the path from
 * LicUtil.getWriteAnsiFile. parseAsni reads from the path that LicUtil.isExistAsniFile confirms
 * exists, so both methods use the same mctk.lic file. After parsing it fills a Lic and attaches
 * the RSA and SM2 public keys built by getCert and getTestCert.
 */
package cn.com.talvevo.mctk.lincense.util;

import android.content.Context;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.mctk.lincense.bean.Lic;
import cn.com.talvevo.mctk.lincense.exception.PNXLicException;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AsniUtil {
    private static String TAG = LicUtil.TAG;
    /** DER编码的RSA公钥(占位) **/
    private static final byte[] pubKey = {};
    /** DER编码的SM2公钥(占位) **/
    private static final byte[] testpubKey = {};

    /**
     * Wraps the pubKey bytes as an RSA public key and builds a new JKey on each call.
     */
    public static final JKey getCert(){
        JKey jkey = new JKey("RSA_Public",pubKey);
        return jkey;
    }

    private static final JKey getTestCert() {
        JKey jkey = new JKey("SM2_Public",testpubKey);
        return jkey;
    }

    /**
     * Any failure, including a path error thrown by LicUtil, is only logged, so the caller gets no
     * signal on whether the file was written.
     */
    public static final void createAsniFile(Lic _lic,Context _context){
        FileOutputStream asnifos = null;
        DEROutputStream aos = null;
        try{
            String path = LicUtil.getWriteAnsiFile(_context);
            asnifos = new FileOutputStream(path);
            aos = new DEROutputStream(asnifos);
            ASN1EncodableVector v1 = new ASN1EncodableVector();
            v1.add(new DERPrintableString(_lic.getHardId()));
            v1.add(new DERPrintableString(_lic.getSignature()));
            // The order is hardware id then signature, and parseAsni reads the elements by index 0
            // and 1, so this order must match it.
            aos.writeObject(new DERSequence(v1));
            aos.flush();
            MLog.i(TAG,"----------path:"+path+",create success");
        }catch (Exception e){
            MLog.e(TAG,"createAsniFile",e);
        }finally{
            try {
                if(aos != null){
                    aos.close();
                }
                if(asnifos != null){
                    asnifos.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Every failure is logged and replaced by PNXLicException C0400014, so callers see a single
     * code. This includes a missing file (C0400013 from LicUtil), a sequence with fewer than two
     * elements, or an element that is not a printable string.
     */
    public static final Lic parseAsni(Context _context)throws PNXLicException{
        Lic lic = new Lic();
        try{
            String path = LicUtil.isExistAsniFile(_context);
            File f = new File(path);
            FileInputStream asnifis = new FileInputStream(f);
            ASN1InputStream aisFile = new ASN1InputStream(asnifis);
            //遍历ASN容器对象内的每一个对象
            for (DERObject obj = aisFile.readObject(); obj != null; obj = aisFile.readObject()) {
                //验证存在着的每一个对象是否是ASN1Sequence(序列结构的容器)
                if (obj instanceof ASN1Sequence) {
                    ASN1Sequence asn1 = (ASN1Sequence) obj;
                    DERPrintableString hardId = (DERPrintableString) asn1.getObjectAt(0);
                    DERPrintableString signature = (DERPrintableString) asn1.getObjectAt(1);
                    if (hardId != null) {
                        lic.setHardId(hardId.getString());
                    }
                    if (signature != null) {
                        lic.setSignature(signature.getString());
                    }
                    // Only the first sequence in the file is used, and anything after it is not
                    // read.
                    break;
                }
            }
            // The keys are attached even when no sequence was found, and in that case the Lic has
            // keys but no hardware id or signature.
            List<JKey> pubkeyList = new ArrayList<JKey>();
            pubkeyList.add(getCert());
            pubkeyList.add(getTestCert());
            lic.setPubkeyList(pubkeyList);
        }catch (Exception e){
            MLog.e(TAG,"parseAsni",e);
            throw new PNXLicException("C0400014");
        }
        return lic;
    }
}
