package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.icao.DocumentTypeList;
import cn.com.talvevo.ida.util.pki.asn1.icao.ICAOObjectIdentifiers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：用于DocumentTypeList扩展项的解析和组装。 <br/>
 * 描述：本类继承AbstractStandardExtension类，提供解析和组装DocumentTypeList扩展项的功能<br/>
 * 用法：<br/>
 * 1、由一个或多个字符串依次构造DocumentTypeList扩展项 <br/>
 * 2、从ASN1Sequence构造DocumentTypeList扩展项 <br/>
 * 3、将DocumentTypeList扩展项转换成DEROctetString字节流
 */
public class DocumentTypeListExt extends AbstractStandardExtension {

	List<String> docType = new ArrayList<String>();

	/**
	 * 构造新的DocumentTypeList扩展项，该扩展项的oid和关键字已经被设定。
	 */
	public DocumentTypeListExt() {
		this.critical = false;
		this.OID = ICAOObjectIdentifiers.id_icao_documentTypeList.getId();
	}


	/**
	 * Parses an existing DocumentTypeList sequence; every entry passes the same empty and length
	 * checks as addDocumentType, so one bad entry aborts construction. OID and critical are set
	 * as in the default constructor.
	 */
	public DocumentTypeListExt(ASN1Sequence asn1seq) throws PKIException {
		this();

		DocumentTypeList documentTypeList = new DocumentTypeList(asn1seq);
		for (int i = 0; i < documentTypeList.getDocumentTypeListCount(); i++) {
			addDocumentType(documentTypeList.getDocumentType(i));
		}
	}

	/**
	 * 设置文档类型代码
	 * 
	 * @param documentTypeCode
	 *            文档类型代码
	 * @throws PKIException
	 *             SDK异常
	 */
	public void addDocumentType(String documentTypeCode) throws PKIException {

		if (documentTypeCode == null || "".equals(documentTypeCode)) {//需有空判断

			throw new PKIException("8183", "The data field of the extended domain is empty");

		}

		if (documentTypeCode.length() > 2) {

			// 数据内容长度

			throw new PKIException("8186", "The length of the extended domain is error");

		}
		// Only null, empty and codes longer than two characters are rejected; duplicates are kept
		// and encoded in insertion order.
		this.docType.add(documentTypeCode);
	}

	/**
	 * 将DocumentTypeList扩展项编码。
	 * 
	 * @return DocumentTypeList扩展项的DER编码
	 * @throws PKIException
	 *             SDK异常
	 */
	public byte[] encode() throws PKIException {
		// An empty list would encode as a valid but empty SET, so encoding is refused instead;
		// getDERObject applies the same rule.
		if (docType.isEmpty()) {
			throw new PKIException("8183", "The data field of the extended domain is empty");

		}
		DocumentTypeList documentTypeList = new DocumentTypeList();
		documentTypeList.addDocumentTypes(docType);
		// getOctets returns the inner DER bytes, so the octet-string wrapper only carries the
		// encoding and adds no bytes to the result.
		DEROctetString oc = new DEROctetString(documentTypeList.getDERObject());
		return oc.getOctets();
	}

	public DERObject getDERObject() throws PKIException {
		if (docType.isEmpty()) {
			throw new PKIException("8183",
					"The data field of the extended domain is empty");
		}

		DocumentTypeList documentTypeList = new DocumentTypeList();
		documentTypeList.addDocumentTypes(docType);

		return documentTypeList.getDERObject();
	}

	/**
	 * 返回该扩展项的关键字。
	 * 
	 * @return 扩展项的关键字
	 */
	public boolean getCritical() {
		return this.critical;
	}

	/**
	 * 返获取该扩展项的OID。
	 * 
	 * @return 扩展项的OID
	 */
	public String getOID() {
		return this.OID;
	}

	/**
	 * 设置该扩展项的关键字。
	 * 
	 * @param critical
	 *            扩展项的关键字
	 */
	public void setCritical(boolean critical) {
		this.critical = critical;
	}

	/**
	 * Returns the live list, so callers can add entries that bypass the checks in addDocumentType.
	 */
	public List<String> getDocType() {
		return docType;
	}
	
	
}
