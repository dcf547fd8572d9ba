package cn.com.talvevo.ida.util.pki.asn1.cms;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import java.util.Hashtable;

/**
 * The attributes of a signer info by type; for a type given more than once the last one counts.
 */
public class AttributeTable {
	private Hashtable attributes = new Hashtable();

	public AttributeTable(Hashtable attrs) {
		// The table is copied, so later changes to the caller's table do not reach this one.
		attributes = new Hashtable(attrs);
	}

	/**
	 * A null set gives an empty table.
	 */
	public AttributeTable(ASN1Set s) {
		if (s == null) {
			return;
		}
		for (int i = 0; i != s.size(); i++) {
			Attribute a = Attribute.getInstance(s.getObjectAt(i));
			// The key is the OID, which compares by dotted string, so any equal OID instance finds
			// the attribute.
			attributes.put(a.getAttrType(), a);
		}
	}

	public Attribute get(DERObjectIdentifier oid) {
		return (Attribute) attributes.get(oid);
	}

	public Hashtable toHashtable() {
		// A copy is returned, so callers cannot change this table through it.
		return new Hashtable(attributes);
	}
}
