/*
 * Models a security category as a type object identifier paired with an octet-string value. It is
 * encoded as a sequence whose first element is the identifier under implicit context tag 0 and
 * whose second element is the value. It can be parsed from a DERSequence, built from parts or
 * setters, or read from the SecType and SecValue children of an XML node. getDERObject rebuilds
 * the sequence from whatever the fields currently hold.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.encoders.Hex;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SecurityCategory
  implements DEREncodable
{
  private DERObjectIdentifier type;
  private ASN1OctetString value;
  
  public static SecurityCategory getInstance(Object object)
  {
    if ((object == null) || ((object instanceof SecurityCategory))) {
      return (SecurityCategory)object;
    }
    if ((object instanceof DERSequence)) {
      return new SecurityCategory((DERSequence)object);
    }
    throw new IllegalArgumentException("illegal object in getInstance: " + object.getClass().getName());
  }
  
  public SecurityCategory(DERSequence seq)
  {
    // Element 0 must be a DERTaggedObject wrapping an object identifier, and element 1 must be an
    // octet string, or the casts throw.
    DERTaggedObject tagged = (DERTaggedObject)seq.getObjectAt(0);
    this.type = ((DERObjectIdentifier)tagged.getObject());
    this.value = ((ASN1OctetString)seq.getObjectAt(1));
  }
  
  public DERObject getDERObject()
  {
    ASN1EncodableVector vector = new ASN1EncodableVector();
    // The false flag gives implicit tagging, which is the tagged form the parsing constructor
    // unwraps with getObject.
    vector.add(new DERTaggedObject(false, 0, this.type));
    vector.add(this.value);
    return new DERSequence(vector);
  }
  
  public SecurityCategory() {}
  
  public SecurityCategory(DERObjectIdentifier type, ASN1OctetString value)
  {
    this.type = type;
    this.value = value;
  }
  
  public DERObjectIdentifier getType()
  {
    return this.type;
  }
  
  public void setType(DERObjectIdentifier type)
  {
    this.type = type;
  }
  
  public void setType(String oid)
  {
    this.type = new DERObjectIdentifier(oid);
  }
  
  public ASN1OctetString getValue()
  {
    return this.value;
  }
  
  public void setValue(ASN1OctetString value)
  {
    this.value = value;
  }
  
  /**
   * The string is decoded as hexadecimal, so "0a0b" stores the two bytes 0x0A and 0x0B.
   */
  public void setValue(String hex)
  {
    this.value = new DEROctetString(Hex.decode(hex));
  }
  
  public void setValue(byte[] bytes)
  {
    this.value = new DEROctetString(bytes);
  }
  
  public SecurityCategory(Node node)
    throws PKIException
  {
    NodeList children = node.getChildNodes();
    if (children.getLength() == 0) {
      throw new PKIException("XML content is missing, SecurityCategory.SecurityCategory (), SecurityCategory No child nodes");
    }
    // Children other than SecType and SecValue are skipped. If either child is missing, its field
    // stays null, and if either repeats, the last one wins.
    for (int i = 0; i < children.getLength(); i++)
    {
      Node child = children.item(i);
      String nodeName = child.getNodeName();
      if (nodeName.equals("SecType")) {
        this.type = new DERObjectIdentifier(child);
      }
      if (nodeName.equals("SecValue")) {
        this.value = new DEROctetString(child);
      }
    }
  }
}
