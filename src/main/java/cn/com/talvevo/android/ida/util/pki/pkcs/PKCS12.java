package cn.com.talvevo.android.ida.util.pki.pkcs;

/**
 * The toolkit's PKCS#12 file under the Android package; all of it is
 * cn.com.talvevo.ida.util.pki.pkcs.PKCS12.
 */
public class PKCS12 extends cn.com.talvevo.ida.util.pki.pkcs.PKCS12 {
}
