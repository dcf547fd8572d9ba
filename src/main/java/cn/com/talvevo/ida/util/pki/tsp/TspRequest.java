/*
 * Builds and parses time-stamp requests: a message imprint (digest algorithm OID plus hash) with
 * an optional policy OID, nonce, certReq flag and extensions. When isSource is true, genReqObject
 * hashes data with digMech through the Session; otherwise data is taken as the hash itself.
 * genReqObject maps digMech to an OID through GetDigOid and assembles a TimeStampReq, and genReq
 * serializes it to DER bytes. The byte[] constructor decodes Base64 or DER input through parseReq,
 * which fills the same fields and marks data as a hash. A parsed request can therefore be edited
 * and regenerated without a Session.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;

public class TspRequest 
{
    /**
     * Bytes the imprint is built from: the source to be hashed when isSource is true, otherwise a
     * hash used unchanged.
     */
    private byte[] data;
    private boolean isSource;
    /**
     * Digest mechanism; its type string picks the imprint's algorithm OID through GetDigOid and,
     * for source data, the digest the session runs.
     */
    private Mechanism digMech;
    private String policy = null;
    private BigInteger nonce = null;
    /**
     * certReq and haveCertReq both start true, so a new request carries certReq TRUE; only
     * parseReq clears haveCertReq, when the parsed request has no certReq field.
     */
    private boolean certReq =true;
    private boolean haveCertReq =true;
    private X509Extensions exts;
    /**
     * Needed only when isSource is true; genReqObject throws a PKIException if it is null then.
     */
    private Session session=null;
    
    public TspRequest()
    {
    }
    
    public TspRequest(Session session)
    {
        this.session=session;
    }
    
    public TspRequest(Session session,byte[] data,boolean isSource, Mechanism digMech)
    {
        this.session=session;
        this.data=data;
        this.isSource=isSource;
        this.digMech=digMech;
    }
    
    /**
     * Accepts the request either Base64-encoded or as raw DER; Base64 input goes through
     * Parser.convertBase64 and is decoded before parsing, and a parse failure surfaces as a
     * PKIException.
     */
    public TspRequest(byte[] req) throws PKIException
    {
        if(Parser.isBase64Encode(req))
        {
            req = Parser.convertBase64(req);
            req = Base64.decode(req);
        }
        parseReq(req);
    }
   
    /**
     * Return a TspRequest object from the given object.
     * @param obj the object we want converted.
     */
    public static TspRequest getInstance(Object obj)
    {
        // null is returned as null; any type other than TspRequest throws
        // IllegalArgumentException.
        if (obj == null || obj instanceof TspRequest)
        {
            return (TspRequest)obj;
        }
        
        throw new IllegalArgumentException("unknown object in 'tspRequest' factory : "
                        + obj.getClass().getName()+".");
    }

    /**
     * Builds the TimeStampReq from the current fields; setters may be called any number of times
     * before it, and each call recomputes the digest for source data.
     */
    public DERObject genReqObject() throws PKIException
    {
        byte[] messageImprint;
        if(isSource())
        {
            if(session==null)
            {
                throw new PKIException("8221","The parameter is incomplete");
            }
            messageImprint=session.digest(digMech, getData());
        }
        else
        {
            // A precomputed hash goes into the imprint as given; its length is not checked against
            // digMech.
            messageImprint= getData();
        }
        
        // digMech must be set even for a precomputed hash, because its OID labels the imprint; an
        // unsupported type throws from GetDigOid.
        DERObjectIdentifier oid = GetDigOid(digMech);
        AlgorithmIdentifier algId = new AlgorithmIdentifier(oid);
        
        MessageImprint mi = new MessageImprint(algId, messageImprint);
        
        // policy is a dotted OID string; a null policy, nonce or certReq stays null and is handed
        // to TimeStampReq as absent.
        DERObjectIdentifier reqPolicy=null;
        if(policy!=null)
        {
            reqPolicy=new DERObjectIdentifier(policy);
        }
        
        DERInteger derNonce=null;
        if(nonce!=null)
        {
            derNonce = new DERInteger(nonce);
        }
        
        DERBoolean derCertReq = null;
        // certReq goes out only while haveCertReq is true, so a parsed request without it
        // regenerates without it.
        if(this.haveCertReq)
        {
            derCertReq = new DERBoolean(certReq);
        }
        
        TimeStampReq request = new TimeStampReq(mi, reqPolicy, derNonce, derCertReq,exts);
        
        return request.getDERObject();
    }
    public byte[] genReq() throws PKIException
    {
        return Parser.writeDERObj2Bytes(genReqObject());
    }
    /**
     * @return Returns the session.
     */
    public Session getSession()
    {
        return session;
    }
    /**
     * @param session The session to set.
     */
    public void setSession(Session session)
    {
        this.session = session;
    }
    
    /**
     * @return Returns the digMech.
     */
    public Mechanism getDigMech()
    {
        return digMech;
    }
    /**
     * @param digMech The digMech to set.
     */
    public void setDigMech(Mechanism digMech)
    {
        this.digMech = digMech;
    }
    /**
     * @return Returns the data.
     */
    public byte[] getData()
    {
        return data;
    }
    /**
     * @return Returns the isSource.
     */
    public boolean isSource()
    {
        return isSource;
    }
    /**
     * @param isSource The isSource to set.
     */
    public void setSource(boolean isSource)
    {
        this.isSource = isSource;
    }
    
    public void setData(byte[] data, boolean isSource)
    {
    	this.data = data;
    	this.isSource = isSource;
    }
    
    public String getPolicy()
    {
        return policy;
    }
    public void setPolicy(String policy)
    {
        this.policy = policy;
    }
    public BigInteger getNonce()
    {
        return nonce;
    }
    public void setNonce(BigInteger nonce)
    {
        this.nonce = nonce;
    }
    public boolean isCertReq()
    {
        return certReq;
    }
    public void setCertReq(boolean certReq)
    {
        // Setting a value also marks certReq as present, undoing a haveCertReq cleared by parsing.
        this.certReq = certReq;
        this.haveCertReq=true;
    }
    /**
     * @return Returns the haveCertReq.
     */
    public boolean isHaveCertReq()
    {
        return haveCertReq;
    }
    public X509Extensions getExts()
    {
        return exts;
    }
    public void setExts(X509Extensions exts)
    {
        this.exts = exts;
    }
    
    /**
     * Fills the fields from DER; any exception, including a ClassCastException when the top object
     * is not a SEQUENCE, is wrapped in a PKIException.
     */
    private void parseReq(byte[] req) throws PKIException
    {
        ByteArrayInputStream in = new ByteArrayInputStream(req);
        ASN1InputStream is = new ASN1InputStream(in);
        try
        {
            ASN1Sequence obj = (ASN1Sequence) is.readObject();
            TimeStampReq request = new TimeStampReq(obj);
            
            // Parsed data is the hash itself, so a later genReqObject reuses it without needing a
            // session.
            this.isSource=false;
            this.data=request.getMessageImprint().getHashedMessage();
            this.digMech=DigAlg2Mech(request.getMessageImprint().hashAlgorithm);
            
            if(request.getCertReq()==null)
            {
                this.haveCertReq=false;
            }
            else
            {
                this.haveCertReq=true;
                this.certReq=request.getCertReq().isTrue();
            }
            // An absent nonce, extensions or policy leaves the field at its current value, which
            // is null for an object built by the byte[] constructor.
            if(request.getNonce()!=null)
            {
                this.nonce=request.getNonce().getValue();
            }
            if(request.getExtensions()!=null)
            {
                this.setExts(request.getExtensions());
            }
            if(request.getReqPolicy()!=null)
            {
                this.policy=request.getReqPolicy().getId();
            }
        }
        catch (Exception e)
        {
            throw new PKIException("8222","parsing timestamp request failed",e);
        }
    }

    /**
     * Maps the mechanism type string to a digest OID by exact, case-sensitive match; null gives
     * null, and any other string, e.g. "sha256" in lower case, throws.
     */
    public static DERObjectIdentifier GetDigOid(Mechanism digMech) throws PKIException
    {
        if(digMech==null)
        {
            return null;
        }
        if(digMech.getMechanismType().equals("MD2"))
        {
            return PKCSObjectIdentifiers.md2;
        }
        else if(digMech.getMechanismType().equals("MD5"))
        {
            return PKCSObjectIdentifiers.md5;
        }
        else if(digMech.getMechanismType().equals("SM3"))
        {
            return PKCSObjectIdentifiers.SM3;
        }
        else if(digMech.getMechanismType().equals("SHA1"))
        {
            return PKCSObjectIdentifiers.sha1;
        }
        else if(digMech.getMechanismType().equals("SHA224"))
        {
            return PKCSObjectIdentifiers.sha224;
        }
        else if(digMech.getMechanismType().equals("SHA256"))
        {
            return PKCSObjectIdentifiers.sha256;
        }
        else if(digMech.getMechanismType().equals("SHA384"))
        {
            return PKCSObjectIdentifiers.sha384;
        }
        else if(digMech.getMechanismType().equals("SHA512"))
        {
            return PKCSObjectIdentifiers.sha512;
        }
        else
        {
            throw new PKIException("8215","This operation does not support this type of mechanism "+digMech);
        }
    }
    
    /**
     * Inverse of GetDigOid, comparing dotted OID strings; null gives null, and an OID outside the
     * eight listed throws, which parseReq rewraps.
     */
    private Mechanism DigAlg2Mech(AlgorithmIdentifier alg) throws PKIException
    {
        if(alg==null)
        {
            return null;
        }
        String algOid=alg.getObjectId().getId();
        if(algOid.equals(PKCSObjectIdentifiers.sha1.getId()))
        {
            return new Mechanism("SHA1");
        }
        else if(algOid.equals(PKCSObjectIdentifiers.sha224.getId()))
        {
            return new Mechanism("SHA224");
        }
        else if(algOid.equals(PKCSObjectIdentifiers.sha256.getId()))
        {
            return new Mechanism("SHA256");
        }
        else if(algOid.equals(PKCSObjectIdentifiers.sha384.getId()))
        {
            return new Mechanism("SHA384");
        }
        else if(algOid.equals(PKCSObjectIdentifiers.sha512.getId()))
        {
            return new Mechanism("SHA512");
        }
        else if(algOid.equals(PKCSObjectIdentifiers.SM3.getId()))
        {
            return new Mechanism("SM3");
        }
        else if(algOid.equals(PKCSObjectIdentifiers.md2.getId()))
        {
            return new Mechanism("MD2");
        }
        else if(algOid.equals(PKCSObjectIdentifiers.md5.getId()))
        {
            return new Mechanism("MD5");
        }
        else
        {
            throw new PKIException("8212","This operation does not support this type of mechanism");
        }
    }
}
