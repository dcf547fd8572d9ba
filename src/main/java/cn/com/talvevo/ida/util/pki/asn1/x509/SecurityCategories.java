/*
 * Collects security categories in a vector that is encoded as a DER SET. The vector can start
 * empty, wrap a given vector, be copied from a parsed DERSet, or be filled from an XML node's
 * SecurityCategory children. addSecurityCategory appends more entries, and getDERObject wraps the
 * current contents in a new DERSet on each call.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SecurityCategories
{
  private DEREncodableVector set = null;
  
  public SecurityCategories()
  {
    this.set = new DEREncodableVector();
  }
  
  public SecurityCategories(DEREncodableVector set)
  {
    this.set = set;
  }
  
  public SecurityCategories(DERSet set)
  {
    this.set = new DEREncodableVector(set);
  }
  
  public SecurityCategories(Node node)
    throws PKIException
  {
    NodeList children = node.getChildNodes();
    // A node with no children at all is an error. A node whose children include no
    // SecurityCategory element gives an empty set instead.
    if (children.getLength() == 0) {
      throw new PKIException("XML内容缺失,SecurityCategories.SecurityCategories(),SecurityCategories没有子节点");
    }
    this.set = new DEREncodableVector();
    for (int i = 0; i < children.getLength(); i++)
    {
      Node child = children.item(i);
      if (child.getNodeName().equals("SecurityCategory"))
      {
        SecurityCategory category = new SecurityCategory(child);
        this.set.add(category);
      }
    }
  }
  
  public static SecurityCategories getInstance(Object object)
  {
    if ((object == null) || ((object instanceof SecurityCategories))) {
      return (SecurityCategories)object;
    }
    if ((object instanceof DERSet)) {
      return new SecurityCategories((DERSet)object);
    }
    throw new IllegalArgumentException("illegal object in getInstance: " + object.getClass().getName());
  }
  
  public static SecurityCategories getInstance(ASN1TaggedObject object, boolean explicit)
  {
    // The explicit flag is not used. The inner object goes straight to getInstance, which accepts
    // only null, a SecurityCategories or a DERSet.
    return getInstance(object.getObject());
  }
  
  public DERObject getDERObject()
  {
    return new DERSet(this.set);
  }
  
  public int getSize()
  {
    return this.set.size();
  }
  
  public SecurityCategory getSecurityCategoryAt(int index)
  {
    // The cast requires the stored element at this index to be a SecurityCategory instance.
    return (SecurityCategory)this.set.get(index);
  }
  
  public SecurityCategory creatSecurityCategory()
  {
    SecurityCategory category = new SecurityCategory();
    addSecurityCategory(category);
    return category;
  }
  
  public void addSecurityCategory(SecurityCategory category)
  {
    // Only the DEREncodableVector constructor can leave set null, and only when it is passed null.
    if (this.set == null) {
      this.set = new DEREncodableVector();
    }
    this.set.add(category.getDERObject());
  }
}
