/*
 * Holds a list of document type strings and encodes it as a version-and-set sequence. Parsing
 * reads only element 1, the set, and converts each entry to a Java string. Encoding always writes
 * version 0, followed by a set of printable strings built from the list.
 */
package cn.com.talvevo.ida.util.pki.asn1.icao;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERPrintableString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;

import java.util.ArrayList;
import java.util.List;

/**
 * DocumentTypeListSyntax ::= SEQUENCE { version INTEGER (0), docTypeList SET OF PrintableString }
 * (ICAO Doc 9303).
 */
public class DocumentTypeList extends ASN1Encodable {
	/**
	 * Keeps insertion order and does not remove duplicates.
	 */
	private final List<String> documentTypes = new ArrayList<String>();

	public DocumentTypeList() {
	}

	public DocumentTypeList(ASN1Sequence seq) {
		// The version at element 0 is not read; element 1 must be a set or the cast throws.
		cn.com.talvevo.ida.util.pki.asn1.ASN1Set set = (cn.com.talvevo.ida.util.pki.asn1.ASN1Set) seq.getObjectAt(1);
		for (int i = 0; i < set.size(); i++) {
			documentTypes.add(DERPrintableString.getInstance(set.getObjectAt(i)).getString());
		}
	}

	public void addDocumentTypes(List<String> types) {
		documentTypes.addAll(types);
	}

	public int getDocumentTypeListCount() {
		return documentTypes.size();
	}

	/**
	 * index runs from 0 to getDocumentTypeListCount() - 1; outside that range the list throws
	 * IndexOutOfBoundsException.
	 */
	public String getDocumentType(int index) {
		return documentTypes.get(index);
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector types = new ASN1EncodableVector();
		for (String t : documentTypes) {
			types.add(new DERPrintableString(t));
		}
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(new DERInteger(0));
		v.add(new DERSet(types));
		return new DERSequence(v);
	}
}
