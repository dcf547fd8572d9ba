/*
 * Collects the inputs and outputs of PKCS#7 operations. Signing material is the private key, sign
 * mechanism, signer certificates, CRLs and authenticated and unauthenticated attributes; envelope
 * material is the system key, key-encryption mechanism, recipient certificates and data
 * mechanisms. It also holds results such as source data, encrypted data and signer, digest and
 * recipient info. The Set*Param overloads fill a whole group and keep each certificate array
 * paired with a p7CertInfo array: from certificates they wrap each one in a new p7CertInfo, and
 * from infos they collect the non-null certificates. The single-field setters change one field and
 * leave its paired array as it was.
 */
package cn.com.talvevo.ida.util.pki.cipher.param;

import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.crl.X509CRL;
import cn.com.talvevo.ida.util.pki.tsp.TSTInfo;

/**
 * PKCS7服务参数对象。
 */
public class P7Param
{

    private JKey prvKey = null;
    /**
     * sysKey is assigned only by SetEnvParam and SetSignEnvParam, and it is read back through
     * GetEncKey.
     */
    private JKey sysKey = null;
    private Mechanism encMech = null;
    private Mechanism signMech = null;
    /**
     * Kept as an array; the SetSignEnvParam overloads take a single Mechanism and wrap it in a
     * one-element array.
     */
    private Mechanism envMech[] = null;
    private X509Cert signCerts[] = null;
    private X509Cert encCerts[] = null;
    private X509CRL crls[] = null;
    private DERObject authData[] = null;
    private DERObject unauthData[] = null;
    private byte data[] = null;
    private byte encedData[] = null;
    private p7signInfo signInfos[] = null;
    private p7digInfo digInfo = null;
    private p7recInfo recInfos[] = null;
    private TSTInfo tstInfo = null;
    /**
     * signCertInfos and signCerts describe the same signers in two forms. The Set*Param methods
     * keep them in step, but setSignCertInfos and SetSignCerts each change only their own field.
     */
    private p7CertInfo signCertInfos[] = null;
    private p7CertInfo encCertInfos[] = null;

    /*
     * 签名参数，包括私钥、签名算法、签名证书、证书吊销列表、已认证属性列表、未认证属性列表
     */
    public void SetSignParam(JKey prvKey, Mechanism signMech, X509Cert signCerts[],
            X509CRL crls[], DERObject authData[], DERObject unauthData[])
    {
        this.prvKey = prvKey;
        this.signMech = signMech;
        this.signCerts = signCerts;
        this.crls = crls;
        this.authData = authData;
        this.unauthData = unauthData;
        // signCerts must be non-null, because its length sizes the info array. For example, two
        // certificates give two p7CertInfo entries, each holding only its certificate, with
        // issuer, serial number and public key left null; a null element becomes an info with no
        // certificate.
        this.signCertInfos = new p7CertInfo[signCerts.length];
        for (int i = 0; i < signCerts.length; i++)
        {
            this.signCertInfos[i] = new p7CertInfo(signCerts[i]);
        }
    }

    /**
     * This counterpart starts from p7CertInfo entries, which may name a certificate only by
     * issuer, serial number and public key.
     */
    public void SetSignParam(JKey prvKey, Mechanism signMech,
            p7CertInfo signCertInfos[], X509CRL crls[], DERObject authData[],
            DERObject unauthData[])
    {
        this.prvKey = prvKey;
        this.signMech = signMech;
        this.signCertInfos = signCertInfos;
        this.crls = crls;
        this.authData = authData;
        this.unauthData = unauthData;
        // A null info array leaves signCerts as it was from any earlier call. Every entry must
        // itself be non-null, because getCert is called on it.
        if (signCertInfos != null)
        {
            // The copy runs in two passes: the first counts the entries that have a certificate so
            // the array is sized exactly, and the second copies them in order. For example, infos
            // [A, B without cert, C] give a count of 2 and signCerts [A, C].
            int certCount = 0;
            for (int i = 0; i < signCertInfos.length; i++)
            {
                if (signCertInfos[i].getCert() != null)
                {
                    certCount++;
                }
            }
            this.signCerts = new X509Cert[certCount];
            int index = 0;
            for (int i = 0; i < signCertInfos.length; i++)
            {
                if (signCertInfos[i].getCert() != null)
                {
                    this.signCerts[index++] = signCertInfos[i].getCert();
                }
            }
        }
    }

    /*
     * 加密参数，包括系统密钥、密钥加密算法、接受者列表、业务数据加密算法
     */
    public void SetEnvParam(JKey sysKey, Mechanism encMech,
            X509Cert encCerts[], Mechanism envMech[])
    {
        this.sysKey = sysKey;
        this.encMech = encMech;
        this.encCerts = encCerts;
        this.envMech = envMech;
        // encCerts must be non-null; each recipient certificate gets its own new p7CertInfo.
        this.encCertInfos = new p7CertInfo[encCerts.length];
        for (int i = 0; i < encCerts.length; i++)
        {
            this.encCertInfos[i] = new p7CertInfo(encCerts[i]);
        }
    }

    public void SetEnvParam(JKey sysKey, Mechanism encMech,
            p7CertInfo encCertInfos[], Mechanism envMech[])
    {
        this.sysKey = sysKey;
        this.encMech = encMech;
        this.encCertInfos = encCertInfos;
        this.envMech = envMech;
        // This uses the same two-pass filtering as the signing overload, except that a count of
        // zero also leaves encCerts as it was. An earlier recipient list therefore remains when no
        // info carries a certificate.
        if (encCertInfos != null)
        {
            int certCount = 0;
            for (int i = 0; i < encCertInfos.length; i++)
            {
                if (encCertInfos[i].getCert() != null)
                {
                    certCount++;
                }
            }
            if (certCount != 0)
            {
                this.encCerts = new X509Cert[certCount];
                int index = 0;
                for (int i = 0; i < encCertInfos.length; i++)
                {
                    if (encCertInfos[i].getCert() != null)
                    {
                        this.encCerts[index++] = encCertInfos[i].getCert();
                    }
                }
            }
        }
    }

    /*
     * 签名参数，包括私钥、签名算法、签名证书、证书吊销列表、已认证属性列表、未认证属性列表,
     * 加密参数，包括系统密钥、密钥加密算法、接受者列表、业务数据加密算法
     */
    public void SetSignEnvParam(JKey prvKey, Mechanism signMech,
            X509Cert encCerts[], X509CRL crls[], DERObject authData[],
            DERObject unauthData[], JKey sysKey, Mechanism encMech,
            Mechanism envMech)
    {
        this.prvKey = prvKey;
        this.signMech = signMech;
        this.encCerts = encCerts;
        // One certificate list serves as both the signer list and the recipient list, because
        // encCerts and signCerts refer to the same array.
        this.signCerts = encCerts;
        this.crls = crls;
        this.authData = authData;
        this.unauthData = unauthData;
        this.sysKey = sysKey;
        this.encMech = encMech;
        // The single data mechanism is wrapped, so GetEnvMech returns a one-element array after
        // this call.
        this.envMech = new Mechanism[1];
        this.envMech[0] = envMech;
        // Two separate info arrays are built over the same certificates, so replacing an entry in
        // one leaves the other unchanged.
        this.signCertInfos = new p7CertInfo[encCerts.length];
        this.encCertInfos = new p7CertInfo[encCerts.length];
        for (int i = 0; i < encCerts.length; i++)
        {
            this.signCertInfos[i] = new p7CertInfo(encCerts[i]);
            this.encCertInfos[i] = new p7CertInfo(encCerts[i]);
        }
    }

    public void SetSignEnvParam(JKey prvKey, Mechanism signMech,
            p7CertInfo encCertInfos[], X509CRL crls[], DERObject authData[],
            DERObject unauthData[], JKey sysKey, Mechanism encMech,
            Mechanism envMech)
    {
        this.prvKey = prvKey;
        this.signMech = signMech;
        this.encCertInfos = encCertInfos;
        // Both fields share the same info array, so the loop below reading signCertInfos sees
        // exactly encCertInfos. encCerts shares the signCerts array built below.
        this.signCertInfos = encCertInfos;
        this.crls = crls;
        this.authData = authData;
        this.unauthData = unauthData;
        this.sysKey = sysKey;
        this.encMech = encMech;
        this.envMech = new Mechanism[1];
        this.envMech[0] = envMech;
        // If encCertInfos is null, neither certificate field is touched, and both info fields have
        // just been set to null.
        if (encCertInfos != null)
        {
            int certCount = 0;
            for (int i = 0; i < this.signCertInfos.length; i++)
            {
                if (this.signCertInfos[i].getCert() != null)
                {
                    certCount++;
                }
            }
            this.signCerts = new X509Cert[certCount];
            int index = 0;
            for (int i = 0; i < this.signCertInfos.length; i++)
            {
                if (this.signCertInfos[i].getCert() != null)
                {
                    this.signCerts[index++] = this.signCertInfos[i].getCert();
                }
            }
            // After this, GetSignCerts and GetEncCerts return the very same filtered array.
            this.encCerts = this.signCerts;
        }
    }

    public void SetSignEnvParam(JKey prvKey, Mechanism signMech,
            X509Cert encCerts[], X509CRL crls[], DERObject authData[],
            DERObject unauthData[], JKey sysKey, Mechanism encMech,
            Mechanism envMech, X509Cert signCerts[])
    {
        this.prvKey = prvKey;
        this.signMech = signMech;
        this.signCerts = signCerts;
        this.encCerts = encCerts;
        this.crls = crls;
        this.authData = authData;
        this.unauthData = unauthData;
        this.sysKey = sysKey;
        this.encMech = encMech;
        this.envMech = new Mechanism[1];
        this.envMech[0] = envMech;
        // Both signCerts and encCerts must be non-null; here the signer list and the recipient
        // list are independent.
        this.signCertInfos = new p7CertInfo[signCerts.length];
        for (int i = 0; i < signCerts.length; i++)
        {
            this.signCertInfos[i] = new p7CertInfo(signCerts[i]);
        }
        this.encCertInfos = new p7CertInfo[encCerts.length];
        for (int i = 0; i < encCerts.length; i++)
        {
            this.encCertInfos[i] = new p7CertInfo(encCerts[i]);
        }
    }

    public void SetSignEnvParam(JKey prvKey, Mechanism signMech,
            p7CertInfo encCertInfos[], X509CRL crls[], DERObject authData[],
            DERObject unauthData[], JKey sysKey, Mechanism encMech,
            Mechanism envMech, p7CertInfo signCertInfos[])
    {
        this.prvKey = prvKey;
        this.signMech = signMech;
        this.signCertInfos = signCertInfos;
        this.encCertInfos = encCertInfos;
        this.crls = crls;
        this.authData = authData;
        this.unauthData = unauthData;
        this.sysKey = sysKey;
        this.encMech = encMech;
        this.envMech = new Mechanism[1];
        this.envMech[0] = envMech;
        // Each list is filtered on its own, and a null list leaves its certificate field from any
        // earlier call. Unlike the envelope-only overload, a zero count still sets an empty
        // encCerts array.
        if (signCertInfos != null)
        {
            int signcertCount = 0;
            for (int i = 0; i < signCertInfos.length; i++)
            {
                if (signCertInfos[i].getCert() != null)
                {
                    signcertCount++;
                }
            }
            this.signCerts = new X509Cert[signcertCount];
            int index = 0;
            for (int i = 0; i < signCertInfos.length; i++)
            {
                if (signCertInfos[i].getCert() != null)
                {
                    this.signCerts[index++] = signCertInfos[i].getCert();
                }
            }
        }
        if (encCertInfos != null)
        {
            int certCount = 0;
            for (int i = 0; i < encCertInfos.length; i++)
            {
                if (encCertInfos[i].getCert() != null)
                {
                    certCount++;
                }
            }
            this.encCerts = new X509Cert[certCount];
            int index = 0;
            for (int i = 0; i < encCertInfos.length; i++)
            {
                if (encCertInfos[i].getCert() != null)
                {
                    this.encCerts[index++] = encCertInfos[i].getCert();
                }
            }
        }
    }

    public byte[] GetSource()
    {
        return data;
    }

    public X509Cert[] GetCerts()
    {
        // Prefers the signer certificates and falls back to the recipient certificates when
        // signCerts is null, for example on a new object after only SetEnvParam.
        return signCerts != null ? signCerts : encCerts;
    }

    public X509Cert[] GetSignCerts()
    {
        return signCerts;
    }

    public X509Cert[] GetEncCerts()
    {
        return encCerts;
    }

    public X509CRL[] GetCrls()
    {
        return crls;
    }

    public p7signInfo[] GetSignInfos()
    {
        return signInfos;
    }

    public p7digInfo GetdigInfo()
    {
        return digInfo;
    }

    public byte[] GetEncedData()
    {
        return encedData;
    }

    public Mechanism GetEncMech()
    {
        return encMech;
    }

    public p7recInfo[] GetRecInfos()
    {
        return recInfos;
    }

    public Mechanism[] GetEnvMech()
    {
        return envMech;
    }

    public void SetRecInfos(p7recInfo recInfos[])
    {
        this.recInfos = recInfos;
    }

    public void SetEncMech(Mechanism encMech)
    {
        this.encMech = encMech;
    }

    public void SetEncedData(byte encedData[])
    {
        this.encedData = encedData;
    }

    public void SetDigInfo(p7digInfo digInfo)
    {
        this.digInfo = digInfo;
    }

    public void SetSignInfos(p7signInfo signInfos[])
    {
        this.signInfos = signInfos;
    }

    public void SetSource(byte data[])
    {
        this.data = data;
    }

    public void SetCerts(X509Cert[] certs)
    {
        // One array is stored as both lists without rebuilding the info arrays, so
        // getSignCertInfos and getEncCertInfos may then describe other certificates.
        this.encCerts = certs;
        this.signCerts = certs;
    }

    public void SetSignCerts(X509Cert[] certs)
    {
        this.signCerts = certs;
    }

    public void SetEncCerts(X509Cert[] certs)
    {
        this.encCerts = certs;
    }

    public void SetCrls(X509CRL[] crls)
    {
        this.crls = crls;
    }

    public JKey GetPrvKey()
    {
        return prvKey;
    }

    public Mechanism GetSignMech()
    {
        return signMech;
    }

    public void SetSignMech(Mechanism signMech)
    {
        this.signMech = signMech;
    }

    public DERObject[] GetAuthData()
    {
        return authData;
    }

    public void setAuthData(DERObject[] authData)
    {
        this.authData = authData;
    }

    public DERObject[] GetunAuthData()
    {
        return unauthData;
    }

    public void setunAuthData(DERObject[] unauthData)
    {
        this.unauthData = unauthData;
    }

    public JKey GetEncKey()
    {
        // Returns sysKey, the key passed to SetEnvParam or SetSignEnvParam.
        return sysKey;
    }

    public TSTInfo getTstInfo()
    {
        return tstInfo;
    }

    public void setTstInfo(TSTInfo tstInfo)
    {
        this.tstInfo = tstInfo;
    }

    public p7CertInfo[] getSignCertInfos()
    {
        // Returned by reference. Entries built from certificates carry no issuer, serial number or
        // public key.
        return signCertInfos;
    }

    public void setSignCertInfos(p7CertInfo[] signCertInfos)
    {
        this.signCertInfos = signCertInfos;
    }

    public p7CertInfo[] getEncCertInfos()
    {
        return encCertInfos;
    }

    public void setEncCertInfos(p7CertInfo[] encCertInfos)
    {
        this.encCertInfos = encCertInfos;
    }

    public void P7Param()
    {
    }
}
