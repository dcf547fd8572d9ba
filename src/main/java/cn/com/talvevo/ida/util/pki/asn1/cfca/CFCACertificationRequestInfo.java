package cn.com.talvevo.ida.util.pki.asn1.cfca;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10.CertificationRequestInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;

/**
 * Adds a [0]-tagged block holding the challenge password and a temporary public key between the
 * subject key info and the attributes of a PKCS#10 request body.
 */
public class CFCACertificationRequestInfo extends
        cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10.CertificationRequestInfo {

    /**
     * Fields shadow the parent's fields; getDERObject encodes these copies (or the parsed sequence
     * when built from one), so the parent's state does not reach the output.
     */
    DERInteger version = new DERInteger(0);
    X509Name subject;
    SubjectPublicKeyInfo subjectPKInfo;
    ASN1Set attributes = null;
    AlgorithmIdentifier challengePassword;
    CFCATempPublicKeyInfo tempPubKey;
    private ASN1Sequence parsedSeq;

    /**
     * When built from a sequence, only the parent is populated and these shadow fields stay null,
     * so getDERObject on such an instance encodes the parsed sequence as received.
     */
    public CFCACertificationRequestInfo(ASN1Sequence seq) {
        super(seq);
        this.parsedSeq = seq;
    }

    /**
     * Declared to return the parent type so it can hide the parent's static factory; callers
     * needing the subclass type use getInstance_2.
     */
    public static CertificationRequestInfo getInstance(Object obj) {
        return getInstance_2(obj);
    }

    public static CFCACertificationRequestInfo getInstance_2(Object obj) {
        if (obj instanceof CFCACertificationRequestInfo) {
            return (CFCACertificationRequestInfo) obj;
        }

        if (obj instanceof ASN1Sequence) {
            return new CFCACertificationRequestInfo((ASN1Sequence)obj);
        }

        throw new IllegalArgumentException("unknown object in factory");
    }
    
    /**
     * Constructor for CFCACertificationRequestInfo's generator.
     * 
     * @param subject the X509Name identifying the subject.
     * @param pkInfo the public key information associate with the subject.
     * @param challengePassword the challenge password.
     * @param tempPubKey the temporary public key information.
     * @param attributes the optional request attributes.
     */
    public CFCACertificationRequestInfo(X509Name subject,
        SubjectPublicKeyInfo pkInfo, String challengePassword, 
        CFCATempPublicKeyInfo tempPubKey, ASN1Set   attributes) {
        // The parent receives subject, key and attributes but no challenge or temporary key.
        super(subject, pkInfo, attributes);
        
        this.subject = subject;
        this.subjectPKInfo = pkInfo;
        this.attributes = attributes;
        
        // The password travels as the parameter of an AlgorithmIdentifier keyed by the
        // challengePassword OID, not as a PKCS#9 attribute.
        this.challengePassword = new AlgorithmIdentifier
            (PKCSObjectIdentifiers.pkcs_9_at_challengePassword,
            new DERPrintableString(challengePassword));
        
        this.tempPubKey = tempPubKey;
        
        // Checked after the fields are assigned, so every mandatory field is tested before the
        // instance can be used.
        if (this.subject == null || this.version == null
                || this.subjectPKInfo == null || challengePassword==null
                || tempPubKey == null) {
            throw new IllegalArgumentException(
                    "Not all mandatory fields set in CFCACertificationRequestInfo generator.");
        }

    }
    

    /**
     * Produce an object suitable for an ASN1OutputStream.
     * 
     *  <pre>
     * CFCACertificationRequestInfo ::= Sequence {
     *      version             Integer { v1(0) } (v1,...),
     *      subject             Name,
     *      subjectPKInfo   SubjectPublicKeyInfo{{ PKInfoAlgorithms }},
     *      [0] Sequence {
     *          challengePassword AlgorithmIdentifier,
     *          tempPubKey CFCATempPublicKeyInfo
     *      },
     *      attributes          [1] Attributes{{ CRIAttributes }} OPTIONAL
     * }
     * </pre>
     * 
     * @return a DERObject
     */
    @Override
    public DERObject getDERObject() {
        if (parsedSeq != null) {
            return parsedSeq;
        }
        ASN1EncodableVector v = new ASN1EncodableVector();
        
        // Order inside [0] is fixed: challenge first, then temporary key.
        v.add(challengePassword);
        v.add(tempPubKey);
        ASN1Sequence seq = new DERSequence(v);
        // Implicit tagging means [0] replaces the SEQUENCE tag of the inner sequence.
        DERTaggedObject tagChallenge = new DERTaggedObject(false, 0, seq);

        v = new ASN1EncodableVector();

        v.add(version);
        v.add(subject);
        v.add(subjectPKInfo);
        v.add(tagChallenge);

        // Attributes are optional; when absent, the [1] element is left out entirely rather than
        // encoded empty.
        if (attributes != null) {
            v
                    .add(new DERTaggedObject(false, 1,
                            attributes));
        }

        return new DERSequence(v);
    }
	
}
