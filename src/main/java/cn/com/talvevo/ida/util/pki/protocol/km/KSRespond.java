/*
 * Parses and builds a key service response: a SEQUENCE of version, kmName, a one-element SEQUENCE
 * holding a tagged respond content, respondTime and taskNO. The parsing constructor reads these
 * elements in order and uses the tag number to choose the content class. getDERObject writes them
 * back in the same order, taking the tag number from the content's getRespondType. Encoding and
 * decoding round-trip only when each content class reports the tag that the switch maps back to
 * it.
 */
package cn.com.talvevo.ida.util.pki.protocol.km;

import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;

import java.math.BigInteger;
import java.util.Enumeration;

/**
 * 密钥备份与恢复服务响应构造类. KSRespond ::= SEQUENCE{ version INTEGER, kmName EntName,
 * respondContent SEQUENCE{ CHOICE { retKeyRespond [0] SEQUENCE{...}, restoreKeyRespond [1]
 * SEQUENCE{...}, revokeKeyRespond [2] ..., pkgErrRespond [3] ... } }, respondTime
 * GeneralizedTime, taskNO INTEGER}
 * 
 */

public class KSRespond implements DEREncodable {
    /**
     * Starts at Version.DEFAULT_VERSION; only the parsing constructor replaces it with the decoded
     * value.
     */
    private DERInteger version = Version.DEFAULT_VERSION;

    private EntName kmName;

    private DERGeneralizedTime respondTime;

    private BigInteger taskNO;

    private KMProtocolRespond respondContent;

    /**
     * Elements are consumed strictly in schema order; a missing element makes nextElement throw,
     * and an element of the wrong type fails its cast.
     */
    public KSRespond( ASN1Sequence sequence ) {
        Enumeration respondDatas = sequence.getObjects();
        this.version = (DERInteger) respondDatas.nextElement();
        this.kmName = new EntName( (ASN1Sequence) respondDatas.nextElement() );
        ASN1Sequence respondContentSequence = (ASN1Sequence) respondDatas.nextElement();
        // Only the first element of the content SEQUENCE is read, so any further elements there
        // are ignored.
        DERTaggedObject respondContent = (DERTaggedObject) respondContentSequence.getObjectAt( 0 );
        // the tag number selects the kind of respond content
        switch( respondContent.getTagNo() ) {
        case 0:
            this.respondContent = new RetKeyRespond( (ASN1Sequence) respondContent.getObject() );
            break;
        case 1:
            this.respondContent = new RestoreKeyRespond( (ASN1Sequence) respondContent
                    .getObject() );
            break;
        case 2:
            this.respondContent = new RevokeKeyRespond( respondContent.getObject() );
            break;
        case 3:
            this.respondContent = new ErrorPkgRespond( respondContent.getObject() );
            break;
        // A tag number outside 0 to 3 leaves respondContent null.
        default:

        }
        this.respondTime = (DERGeneralizedTime) respondDatas.nextElement();
        DERInteger respTaskNO = (DERInteger) respondDatas.nextElement();
        this.taskNO = respTaskNO.getValue();
    }

    /**
     * Leaves version at its default, so a response built here always encodes
     * Version.DEFAULT_VERSION.
     */
    public KSRespond( EntName kmName, DERGeneralizedTime respondTime,
            KMProtocolRespond respondContent, BigInteger taskNO ) {
        this.kmName = kmName;
        this.respondTime = respondTime;
        this.respondContent = respondContent;
        this.taskNO = taskNO;
    }

    /**
     * 构建KSRespond数据结构
     * 
     * @return ASN1Sequence KSRespond数据结构
     */
    @Override
    public DERObject getDERObject() {
        ASN1EncodableVector ksRespond = new ASN1EncodableVector();
        ksRespond.add( version );
        ksRespond.add( kmName.getDERObject() );
        // The content is implicitly tagged (explicit flag false) with its respond type as the tag
        // number; for example, a RevokeKeyRespond is written as [2], which the parsing
        // constructor's switch reads back as a RevokeKeyRespond.
        DERTaggedObject derRespContent = new DERTaggedObject( false, respondContent
                .getRespondType(), respondContent.getDERObject() );
        ksRespond.add( new DERSequence( derRespContent ) );
        ksRespond.add( respondTime );
        // taskNO is held as a BigInteger, so it is wrapped as a DERInteger again for encoding.
        ksRespond.add( new DERInteger( taskNO ) );
        return new DERSequence( ksRespond );
    }

    /**
     * @return Returns the version.
     */
    public DERInteger getVersion() {
        return version;
    }

    /**
     * @return Returns the kmName.
     */
    public EntName getKmName() {
        return kmName;
    }

    /**
     * @return Returns the respondTime.
     */
    public DERGeneralizedTime getRespondTime() {
        return respondTime;
    }

    /**
     * @return Returns the taskNO.
     */
    public BigInteger getTaskNO() {
        return taskNO;
    }

    /**
     * @return Returns the respondContent.
     */
    public KMProtocolRespond getRespondContent() {
        return respondContent;
    }
}
