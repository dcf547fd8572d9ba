/*
 * Builds and signs version-2 attribute certificates on top of V2X509AttCertGenerator. The setters
 * check their argument for null, convert it to the matching ASN.1 value and store it in the
 * parent's attribute-certificate object through getV2AttCert(). setRoleAttribute assembles a role
 * attribute from two strings and passes it through addAttribute. generateX509AttCerts first runs
 * an XSL transform over a request document. For each AttributeCertificateInfo element in the
 * result, it inserts a fresh random serial number, parses the element into the parent's
 * certificate info, picks the signing mechanism from that info's algorithm OID, signs, and
 * collects the encoded certificate.
 */
package cn.com.talvevo.ida.util.pki.cert;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERUTF8String;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttCertIssuer;
import cn.com.talvevo.ida.util.pki.asn1.x509.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.x509.AttributeCertificateInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.ClearanceAttribute;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralNames;
import cn.com.talvevo.ida.util.pki.asn1.x509.GroupAttribute;
import cn.com.talvevo.ida.util.pki.asn1.x509.Holder;
import cn.com.talvevo.ida.util.pki.asn1.x509.RoleAttribute;
import cn.com.talvevo.ida.util.pki.asn1.x509.RoleSyntax;
import cn.com.talvevo.ida.util.pki.asn1.x509.V2X509AttCertGenerator;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Session;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/** 
 * 该类用于生成一张属性证书
 * <PRE>
 * 例如:
 *	import cn.com.talvevo.ida.util.pki.PKIException;
 *	import cn.com.talvevo.ida.util.pki.asn1.x509.Attribute;
 *  import cn.com.talvevo.ida.util.pki.cert.X509AttCertGenerator;
 *	import cn.com.talvevo.ida.util.pki.cipher.JKey;
 *	import cn.com.talvevo.ida.util.pki.cipher.Session;
 *	
 *	X509AttCertGenerator generator = new X509AttCertGenerator();
 * 	generator. setHolder(holder);
 *	generator. setIssuer(issuer);
 *	generator. setSerialNumber("1234567890123456");
 *	generator. setNotbefore(new Date());
 *	generator. setNotafter(new Date());
 *	generator. setRoleAttribute("authority","role");// 添加一个角色属性
 *	
 *	File file = new File("c:\\age.xml");// 根据模板生成属性证书<br> 
 *	Document request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);	
 *	generator.generateX509AttCerts(key, session, request);//签名生成属性证书。
 * </PRE>
 *
 */
public class X509AttCertGenerator extends V2X509AttCertGenerator {

    /**
     * 
     * 构造函数
     * 
     */
    public X509AttCertGenerator() {
        // Does no setup of its own; all certificate state is held by the parent generator.
        super();
    }

    /**
     * 该方法用于设置属性证书持有者信息
     * 
     * @param holder
     *            要设置的属性证书持有者信息
     * @throws PKIException
     *             如果holder为空
     */
    public void setHolder(String holder) throws PKIException {
        if (holder == null) {
            throw new PKIException("8169",
                    "The attribute certificate holder can not be empty");
        }
        // Only null is rejected above, so an empty string is passed straight to Holder.getInstance
        // to parse.
        Holder holder_temp = Holder.getInstance(holder);
        super.getV2AttCert().setHolder(holder_temp);
    }

    /**
     * 该方法用于设置属性证书颁发者
     * 
     * @param issuer
     *            要设置的属性证书颁发者
     * @throws PKIException
     *             如果issuer为空
     */
    public void setIssuer(String issuer) throws PKIException {
        if (issuer == null) {
            throw new PKIException("8153",
                    "The issuer can not be empty");
        }
        // As with the holder, only null is rejected here; an empty string goes to
        // AttCertIssuer.getInstance unchanged.
        AttCertIssuer issuer_temp = AttCertIssuer
                .getInstance(issuer);
        super.getV2AttCert().setIssuer(issuer_temp);
    }

    /**
     * 该方法用于功能：设置属性证书序列号
     * 
     * @param serial
     *            要设置的属性证书序列号，对应的值为十六进制格式。
     * @throws PKIException
     *             如果serial为空
     */
    public void setSerialNumber(String serial) throws PKIException {
        if (serial == null) {
            throw new PKIException("8152",
                    "The certificate serial number can not be empty");
        }
        // The string is parsed in base 16, so "1234567890123456" becomes 0x1234567890123456; text
        // with a non-hex character makes BigInteger throw NumberFormatException rather than
        // PKIException.
        BigInteger bi = new BigInteger(serial, 16);
        DERInteger serial_temp = new DERInteger(bi);
        super.getV2AttCert().setSerialNumber(serial_temp);
    }

    /**
     * 该方法用于设置属性证书序列号
     * 
     * @param serial
     *            要设置的属性证书序列号
     * @throws PKIException
     *             如果serial为空
     */
    public void setSerialNumber(BigInteger serial) throws PKIException {
        if (serial == null) {
            throw new PKIException("8152",
                    "The certificate serial number can not be empty");
        }

        // The value is wrapped as it is, with no hex parsing, so to match the String overload a
        // caller passes for example new BigInteger("1234567890123456", 16).
        DERInteger serial_temp = new DERInteger(serial);
        super.getV2AttCert().setSerialNumber(serial_temp);
    }

    /**
     * 该方法用于设置属性证书的生效时间
     * 
     * @param notbefore
     *            要设置的属性证书的生效时间
     * @throws PKIException
     *             如果传入的参数为空
     */
    public void setNotbefore(Date notbefore) throws PKIException {
        if (notbefore == null) {
            throw new PKIException("8156",
                    "The certificate expiration time can not be empty");
        }
        // Attribute certificate validity is encoded as GeneralizedTime here, while
        // X509CertGenerator wraps its dates in Time; setNotafter below does the same for the end
        // date.
        DERGeneralizedTime timeOfStart = new DERGeneralizedTime(notbefore);
        super.getV2AttCert().setStartDate(timeOfStart);
    }

    /**
     * 该方法用于设置属性证书的过期时间
     * 
     * @param notafter
     *            要设置的属性证书的过期时间
     * @throws PKIException
     *             如果传入的参数为空
     */
    public void setNotafter(Date notafter) throws PKIException {
        if (notafter == null) {
            throw new PKIException("8155",
                    "The certificate expiration time can not be empty");
        }
        DERGeneralizedTime timeOfExpiry = new DERGeneralizedTime(notafter);
        super.getV2AttCert().setEndDate(timeOfExpiry);
    }

    /**
     * 该方法用于设置角色扩展属性
     * 
     * @param authority
     *            角色的授予机构
     * @param rolename
     *            角色名称
     * @throws PKIException
     *             如果参数为空
     */
    public void setRoleAttribute(String authority, String rolename)
            throws PKIException {

        if (authority == null) {
            throw new PKIException(
                    "8550",
                    "Attribute certificate role authority can not be empty");
        }
        if (rolename == null) {
            throw new PKIException(
                    "8551",
                    "Attribute certificate role name can not be empty");
        }
        // Both strings are wrapped around the same fixed OID. The authority becomes a GeneralNames
        // holding one [0]-tagged name, and the role name becomes a single GeneralName; see
        // createAuthority and createRoleName for the nesting.
        GeneralNames temp_authority = createAuthority(authority);

        GeneralName temp_rolename = createRoleName(rolename);
        RoleSyntax role = new RoleSyntax(temp_authority, temp_rolename);

        // The RoleSyntax is the only member of the attribute's value SET, keyed by the fixed OID
        // below. Each call builds a new Attribute and hands it to addAttribute.
        DEREncodableVector vec = new DEREncodableVector();
        vec.add(role);
        DERSet roleSet = new DERSet(vec);
        DERObjectIdentifier role_oid = new DERObjectIdentifier("2.5.4.72");

        addAttribute(new Attribute(role_oid, roleSet));
    }

    /**
     * 该方法用于创建一个角色对象
     * 
     * @return RoleAttribute型角色对象
     */
    public RoleAttribute createRoleAttribute() {
        // Each of these three factory methods returns a new object on every call, and nothing is
        // stored in the generator.
        return new RoleAttribute();
    }

    /**
     * 该方法用于创建一个组信息对象
     * 
     * @return GroupAttribute型角色对象
     */
    public GroupAttribute createGroupAttribute() {
        return new GroupAttribute();
    }

    /**
     * 该方法用于创建一个Clearance对象
     * 
     * @return ClearanceAttribute型角色对象
     */
    public ClearanceAttribute createClearanceAttribute() {
        return new ClearanceAttribute();
    }

    /**
     * 该方法用于添加一个自定义的扩展属性
     * 
     * @param attribute
     *            扩展属性
     */
    @Override
    public void addAttribute(Attribute attribute) {
        // Adds directly to the attribute-certificate object from getV2AttCert(); setRoleAttribute
        // relies on this path.
        super.getV2AttCert().addAttribute(attribute);
    }

    /**
     * 该方法用于功能：签名生成属性证书
     * 
     * @param key
     *            签名私钥
     * @param session
     *            密码会话
     * @param request
     *            证书申请报文文档
     * 
     * @return 签名所生成的DER编码的属性证书
     * @throws PKIException
     *             当发生其它异常时
     */
    public List generateX509AttCerts(JKey key, Session session, Document request)
            throws PKIException {

        List result = new ArrayList();
        // The request is rewritten by the XSL template first, so the element names searched below
        // belong to the transformed document, not to the request as given.
        Document trans = translate(request);
        NodeList attlist = trans.getDocumentElement().getElementsByTagName(
                "AttributeCertificateInfo");
        // One certificate is produced per AttributeCertificateInfo element below the root, in
        // document order; with no such element the returned list is empty. Each pass sets a new
        // certificate info, algorithm and signature on the parent, so earlier results survive only
        // in the list.
        for (int i = 0; i < attlist.getLength(); i++) {
            Element el = (Element) attlist.item(i);
            // The serial has to be inserted into the element before AttributeCertificateInfo
            // parses it. That way each certificate built from the element carries its own random
            // value, appended to the element's serialNumber child.
            String serial = getSerialNumber();
            addSerialNumber(el, serial, trans);
            AttributeCertificateInfo tbs = new AttributeCertificateInfo(el);
            super.setAttCertInfo(tbs);
            // The mechanism name is derived from the OID in the parsed info's signature field, so
            // the signing algorithm comes from the transformed request.
            super.setSignatureAlg(generateMechanisNameByOID(super
                    .getAttCertInfo().getSignature().getObjectId().getId()));
            super.signCertInfo(key, session);
            result.add(constructAttCertificate());
        }
        return result;
    }

    /**
     * Joins two random 64-bit values written in hex. Long.toHexString drops leading zeros and
     * shows negatives in two's complement, so each half is 1 to 16 digits and the result is 2 to
     * 32 upper-case hex digits. For example, halves 0x1F and -1 give "1F" followed by sixteen F
     * characters.
     */
    private String getSerialNumber() {
        SecureRandom rand = new SecureRandom();
        long h = rand.nextLong();
        long l = rand.nextLong();
        String lStr = Long.toHexString(h);
        String rStr = Long.toHexString(l);
        return (lStr + rStr).toUpperCase();

    }

    /**
     * Expects a serialNumber element below parent, and the first one found receives the text;
     * without one, item(0) is null and appendChild throws NullPointerException. setData replaces
     * the placeholder text, so only the serial string is appended.
     */
    private void addSerialNumber(Element parent, String serial, Document doc) {
        Element el = (Element) parent
                .getElementsByTagName("serialNumber").item(0);
        Text tn = doc.createTextNode("serialNumberText");
        tn.setData(serial);
        el.appendChild(tn);
    }

    /**
     * The stylesheet path is relative, so it resolves against the process working directory. A
     * missing or invalid stylesheet fails in newTransformer, and any transform error is likewise
     * wrapped in PKIException. Because the DOMResult is created without a node, the transformer
     * builds a new Document, and that Document is returned.
     */
    private Document translate(Document request) throws PKIException {

        Source src = new DOMSource(request);
        Source xsl = new StreamSource(new File("Template/TransRequest.xsl"));
        Result res = new DOMResult();
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer t = null;
        try {
            t = tf.newTransformer(xsl);
        } catch (TransformerConfigurationException e) {
            throw new PKIException(
                    "An error occurred while reading the conversion file xsl", e);
        }
        t.setOutputProperty(OutputKeys.ENCODING, "gb2312");
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        try {
            t.transform(src, res);
        } catch (TransformerException e) {
            throw new PKIException(
                    "An error occurred while converting an XML document", e);
        }
        return (Document) ((DOMResult) res).getNode();
    }

    /**
     * Builds SEQUENCE { OID, [0] EXPLICIT UTF8String(authority) }, wraps it in another explicit
     * [0] tag, and places that as the single element of a SEQUENCE. The SEQUENCE is then parsed as
     * GeneralNames, so "authority" yields one [0]-tagged name whose content is the OID followed by
     * the tagged string.
     */
    private GeneralNames createAuthority(String authority) {

        DERUTF8String temp_authority = new DERUTF8String(authority);

        DERObjectIdentifier temp_authority_OID = new DERObjectIdentifier(
                "1.2.156.1995.1999.2");

        DERTaggedObject temp_authority_tag = new DERTaggedObject(true, 0,
                temp_authority);

        DEREncodableVector vec_temp_authority = new DEREncodableVector();

        vec_temp_authority.add(temp_authority_OID);
        vec_temp_authority.add(temp_authority_tag);

        DERSequence seq_temp_authority = new DERSequence(vec_temp_authority);

        DERTaggedObject tag_temp_authority = new DERTaggedObject(true, 0,
                seq_temp_authority);
        DEREncodableVector vec_final_authority = new DEREncodableVector();
        vec_final_authority.add(tag_temp_authority);

        GeneralNames gns = GeneralNames
                .getInstance(new DERSequence(vec_final_authority));
        return gns;
    }

    /**
     * Uses the same OID-plus-tagged-string SEQUENCE as createAuthority, but tags the string with
     * the two-argument DERTaggedObject constructor. The SEQUENCE is then wrapped in an outer
     * SEQUENCE to form a GeneralNames, tagged explicit [0], and read back as one GeneralName.
     */
    private GeneralName createRoleName(String roleName) {

        DERUTF8String temp_rolename = new DERUTF8String(roleName);
        DERObjectIdentifier temp_rolename_OID = new DERObjectIdentifier(
                "1.2.156.1995.1999.2");
        DERTaggedObject temp_rolename_tag = new DERTaggedObject(0,
                temp_rolename);

        DEREncodableVector vec_temp_rolename = new DEREncodableVector();
        vec_temp_rolename.add(temp_rolename_OID);
        vec_temp_rolename.add(temp_rolename_tag);
        DERSequence seq_temp_rolename = new DERSequence(vec_temp_rolename);
        GeneralNames tag_temp_rolenames = GeneralNames
                .getInstance(new DERSequence(seq_temp_rolename));
        GeneralName final_rolename = GeneralName
                .getInstance(new DERTaggedObject(true, 0, tag_temp_rolenames));
        return final_rolename;
    }
}
