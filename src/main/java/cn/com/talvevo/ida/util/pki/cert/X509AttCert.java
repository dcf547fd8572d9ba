/*
 * Wraps a parsed attribute certificate, built from a file path or from encoded bytes, and exposes
 * its holder, issuer, validity dates, serial number, signature data and attributes. Every accessor
 * reads from the AttributeCertificate held in attcert, which a constructor sets once. Three
 * lookups are filled lazily on first use and then reused: the attribute list, the attribute-type
 * OID strings and the role authority/name pair. Date-parsing and encoding failures are rethrown as
 * PKIException with a numeric code.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERBitString;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttributeCertificate;
import cn.com.talvevo.ida.util.pki.asn1.x509.Attributes;
import cn.com.talvevo.ida.util.pki.asn1.x509.RoleSyntax;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Session;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.Date;

/**
 * 属性证书
 *
 */
public class X509AttCert {
	private AttributeCertificate attcert = null;
	/**
	 * Role cache filled by getRoleAuthority_Name: slot 0 holds the role authority and slot 1 the
	 * role name; null until the first lookup.
	 */
	private String[] roleAuthorityAndRoleName = null;
	private RoleSyntax role = null;
	private Attributes atts = null;
	/**
	 * Attribute-type OID strings in attribute order, built on the first getAttributeTypeAt call.
	 */
	private String[] AttributeType = null;
	/**
	 * 构造方法
	 * @param fileName ( String ) 属性证书文件路径
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws PKIException
	 */
	public X509AttCert( String fileName ) throws FileNotFoundException, IOException, PKIException {
		File file = new File ( fileName );
		// A missing file fails here with FileNotFoundException, before the try; once the stream is
		// open, the finally block closes it even when reading throws.
		FileInputStream fis = new FileInputStream( file );
		byte[] attcertbyte;
		try {
			// The buffer is sized from available() and filled by a single read call before the
			// bytes are parsed.
			attcertbyte = new byte[fis.available()];
			fis.read(attcertbyte);
		} finally {
			fis.close();
		}
		attcert = new AttributeCertificate( attcertbyte );
	}
	
	/**
	 * 构造方法
	 * @param attcert ( byte[] ) 属性证书字节数组
	 * @throws PKIException
	 */
	public X509AttCert( byte[] attcert ) throws PKIException{
		this.attcert = new AttributeCertificate( attcert );
	}
	
	
	/**
	 * 验证属性证书签名
	 * @param pubkey  公钥
	 * @param session 会话对象
	 * @return 签名是否验证通过
	 * @throws PKIException
	 */
	public boolean verify( JKey pubkey, Session session ) throws PKIException {
		return attcert.verify( pubkey, session );
	}
	
	
	/**
	 * 获得持有者信息
	 * @return ( String ) 持有者信息
	 */
	public String getHolder(){
		return attcert.getAcinfo().getHolder().toString();
	}
	
	
	/**
	 * 获得发布者信息
	 * @return ( String ) 发布者信息
	 */
	public String getIssuer(){
		return attcert.getAcinfo().getIssuer().toString();
	}
	
	
	/**
	 * 获得有效期开始时间
	 * @return ( Date ) 
	 * @throws PKIException
	 */
	public Date getNotBefore() throws PKIException {
		try {
			return attcert.getAcinfo().getAttrCertValidityPeriod().getNotBeforeTime().getDate();
		}catch (ParseException e) {
			// The ParseException is wrapped so callers only handle PKIException: code 8554 here,
			// 8555 for the end date.
			throw new PKIException ( "8554", "Attribute certificate valid date The parsing process has an exception", e );
		}
	}
	
	
	/**
	 * 获得有效期截止时间
	 * @return ( Date )
	 * @throws PKIException
	 */
	public Date getNotAfter() throws PKIException {
		try {
			return attcert.getAcinfo().getAttrCertValidityPeriod().getNotAfterTime().getDate();
		}catch (ParseException e) {
			throw new PKIException ( "8555", "Attribute certificate expiration date resolution process has an exception", e );
		}
	}
	
	
	/**
	 * 获得属性证书版本号
	 * @return ( int ) 版本号
	 */
	public int getVersion() {
		return attcert.getVersion();
	}
	
	
	/**
	 * 获得属性证书序列号
	 * @return ( BigInteger ) 属性证书序列号
	 */
	public BigInteger getSerialNumber() {
		return attcert.getSerialNumber();
	}
	
	
	/**
	 * 获得字符串格式的属性证书序列号
	 * @return ( String ) 属性证书序列号
	 */
	public String getStringSerialNumber(){
		// Upper-case hex without prefix or padding, e.g. serial 3054 gives "BEE".
		return this.getSerialNumber().toString(16).toUpperCase();
	}
	
	
	/**
	 * 获得属性证书签名算法名称，未知时返回算法OID
	 * @return ( String ) 属性证书签名算法名称
	 */
	public String getSignatureAlgName() {
		DERObjectIdentifier sigAlgId = attcert.getSignatureAlgorithm().getObjectId();
		// The map is keyed by the OID object; when it has no entry, the dotted OID string from
		// getSignatureAlgOID is returned instead.
		if ( PKIConstant.oid2SigAlgName.containsKey( sigAlgId ) ){
			return PKIConstant.oid2SigAlgName.get( sigAlgId );
		}else {
			return this.getSignatureAlgOID();
		}
	}
	
	
	/**
	 * 获得属性证书签名算法OID
	 * @return ( String ) 属性证书签名算法OID
	 */
	public String getSignatureAlgOID() {
		return attcert.getSignatureAlgorithm().getObjectId().getId();
	}
	
	
	/**
	 * 获得属性证书签名值字节数组形式
	 * @return ( byte[] )
	 */
	public byte[] getSignature() {
		return attcert.getSignature();
	}
	
	
	/**
	 * 获得属性证书发布者的唯一id
	 * @return 发布者唯一id，没有返回null
	 */
	public byte[] getIssuerUniqueId() {
		// The issuer unique ID is optional, so its absence is reported as null rather than as an
		// empty array.
		DERBitString id = attcert.getAcinfo().getIssuerUniqueID();
		if ( id != null ) {
			return id.getBytes();
		}else {
			return null;
		}
	}
	
	
	/**
	 * 获得证书字节数组格式
	 * @return ( byte[] ) 证书字节数组
	 * @throws PKIException
	 */
	public byte []getEncoded() throws PKIException {
		try {
			// Any failure during serialisation, checked or unchecked, is wrapped in PKIException
			// code 8162.
			return Parser.writeDERObj2Bytes( attcert );
		}catch( Exception e ) {
			throw new PKIException( "8162", "Failed to get certificate encoding", e );
		}
	}
	
	
	/**
	 * 返回签发机构名称
	 * @return( String ) 签发机构，没有返回null
	 */
	public String getRoleAuthority(){
		// Fills the role cache on the first call; later calls reuse it.
		this.getRoleAuthority_Name();
		if ( this.roleAuthorityAndRoleName == null ){
			return null;
		}
		return this.roleAuthorityAndRoleName[0];
	}
	
	
	/**
	 * 返回角色名称
	 * @return( String ) 角色名称，没有返回null
	 */
	public String getRoleName(){
		this.getRoleAuthority_Name();
		if ( this.roleAuthorityAndRoleName == null ){
			return null;
		}
		return this.roleAuthorityAndRoleName[1];
	}
	
	
	/**
	 * 解析角色签发机构和角色名称
	 */
	private void getRoleAuthority_Name(){
		// Parsing runs once per instance; afterwards the cached pair is returned as it is, even
		// when both slots are null.
		if ( this.roleAuthorityAndRoleName != null ){
			return;
		}
		String[] authorityAndName = new String[2];
		Attributes attrs = this.getAttributes();
		// Every attribute is scanned and every value of every role attribute is parsed, so the
		// last value's role name wins. Its authority replaces an earlier one only when its
		// authority list is non-empty, and then its first entry is taken.
		for ( int i=0; i<attrs.getSize(); i++ ){
			Attribute attr = attrs.getAttributeAt( i );
			// id-at-role
			if ( attr.getAttrType().getId().equals( "2.5.4.72" ) ){
				ASN1Set attrSet = attr.getAttrValuesSet();
				for ( int j=0; j<attrSet.size(); j++ ){
					DEREncodable encode = attrSet.getObjectAt( j );
					// Each role value must be a DER sequence; any other encoding fails this cast
					// with ClassCastException.
					RoleSyntax roleSyntax = new RoleSyntax( (DERSequence) encode );
					String str[] = roleSyntax.getRoleAuthorityAsString();
					if ( str != null && str.length>0 ){
						authorityAndName[0] = roleSyntax.getRoleAuthorityAsString()[0];
					}
					authorityAndName[1] = roleSyntax.getRoleNameAsString();
				}
			}
		}
		// The pair is cached even when no role attribute exists, leaving both slots null, so
		// getRoleAuthority and getRoleName then return null.
		this.roleAuthorityAndRoleName = authorityAndName;
	}
	
	
	/**
	 * 获得属性证书的属性列表
	 * @return( Attributes ) 属性证书的属性列表
	 */
	public Attributes getAttributes() {
		// Read from the certificate info once and kept; later callers get the same Attributes
		// object.
		if ( atts == null ) { 
			atts = attcert.getAcinfo().getAttributes(); 
		}
		return atts;
	}
	
	
	/**
	 * 获得属性列表的中属性数量
	 * @return( int ) 属性列表的中属性数量
	 */
	public int getAttributeCount() {
		return this.getAttributes().getSize();
	}
	
	
	/**
	 * 获得 Index 位置处的属性
	 * @param Index
	 * @return( Attribute ) Index 位置处的属性
	 */
	public Attribute getAttributeAt( int Index ) {
		return getAttributes().getAttributeAt( Index );
	}
	
	
	/**
	 * 获得 Index 位置处的属性的类型，即OID
	 * @param Index
	 * @return( String ) Index 位置处的属性的类型，即OID
	 */
	public String getAttributeTypeAt( int Index ) {
		// Built once with one OID string per attribute; an Index outside 0..size-1 throws
		// ArrayIndexOutOfBoundsException.
		if ( AttributeType == null ) {
			Attributes attrs = getAttributes();
			AttributeType = new String[attrs.getSize()];
			for ( int i=0; i<attrs.getSize(); i++ ) {
				AttributeType[i] = attrs.getAttributeAt( i ).getAttrType().getId();
			}
		}
		return AttributeType[Index];
	}

}
