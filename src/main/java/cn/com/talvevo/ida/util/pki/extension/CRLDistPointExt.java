package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.CRLDistPoint;
import cn.com.talvevo.ida.util.pki.asn1.x509.DistributionPoint;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;

/**
 * CRLDistPoint.<br>
 * <p>
 * The CRL distribution points extension identifies how CRL information is
 * obtained.
 * </p>
 * <p>
 * { id-ce-cRLDistributionPoints } OBJECT IDENTIFIER ::= { id-ce 31 }
 * </p>
 * <p>
 * ASN1Sequence{CRLDistPoint ::= SEQUENCE SIZE {1, MAX} OF DistributionPoint
 * </p>
 * 父类：AbstractStandardExtension
 * </p> 内部封装：CRLDistPoint
 */
public class CRLDistPointExt extends AbstractStandardExtension {

	/** DistributionPointExt对象 */
	private DistributionPointExt[] dps = null;

	/** ASN1Sequence对象 */
	private ASN1Sequence crldistpointsep = null;

	// -------------------------------------------------------------------------

	/**
	 * 
	 * 构造函数
	 */
	public CRLDistPointExt(){
		this.OID = X509Extensions.CRLDistributionPoints.getId();
		this.critical = false;
	}
	/**
	 * 
	 * 构造函数
	 * 
	 * @param asn1
	 *            ASN1Sequence
	 */
	public CRLDistPointExt(ASN1Sequence asn1) {
		this.OID = X509Extensions.CRLDistributionPoints.getId();
		this.critical = false;
		this.crldistpointsep = asn1;
		// Each DistributionPoint of the parsed sequence becomes one DistributionPointExt, in order.
		this.dps = new DistributionPointExt[asn1.size()];
		for (int i = 0; i < asn1.size(); i++) {
			this.dps[i] = new DistributionPointExt((ASN1Sequence) asn1.getObjectAt(i));
		}
	}

	/**
	 * 
	 * 设置DistributionPoint
	 * 
	 * @param exts
	 *            DistributionPointExt[]
	 */
	public void setDistributionPointExts(DistributionPointExt[] exts) {
		this.dps = exts;
	}

	/**
	 * 
	 * 获取设置的DistributionPoint
	 * 
	 * @return DistributionPointExt[]
	 */
	public DistributionPointExt[] getDistributionPointExts() {
		return this.dps;
	}

	/**
	 * 
	 * 获取OID
	 * 
	 * @return String
	 */
	public String getOID() {
		return this.OID;
	}

	/**
	 * 
	 * 设置扩展项有效范围
	 * 
	 * @param isCritical
	 *            boolean
	 */
	public void setCritical(boolean isCritical) {
		this.critical = isCritical;
	}

	/**
	 * 
	 * 获取扩展项有效范围
	 * 
	 * @return boolean
	 */
	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 
	 * 编码格式
	 * 
	 * @return byte[]
	 * @throws PKIException
	 */
	public byte[] encode() throws PKIException {
		// The output keeps the order of the array. An empty array encodes an empty SEQUENCE,
		// although the syntax above requires at least one point.
		DistributionPoint[] dirs = new DistributionPoint[this.dps.length];
		for (int i = 0; i < this.dps.length; i++) {
			dirs[i] = dps[i].encode();
		}
		CRLDistPoint crl = new CRLDistPoint(dirs);
		return new DEROctetString(crl.getDERObject()).getOctets();
	}

}
