/*
 * Wraps a BouncyCastle X509Name so that this toolkit's ASN.1 types can carry a distinguished name.
 * Every constructor builds the BouncyCastle object, and toString asks it for the string form.
 * toASN1Object converts its encoding back into this package's DERObject, so the bridge between the
 * two libraries runs through DER bytes in both directions.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x509;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERObject;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A distinguished name. Parsing the string forms and writing them out is BouncyCastle's
 * X509Name; the lookup tables and vectors are given in BouncyCastle's own types.
 */
public class X509Name
    extends ASN1Encodable
{
    private final org.bouncycastle.asn1.x509.X509Name name;

    public X509Name(
        ASN1Sequence seq)
    {
        try
        {
            // The sequence is encoded and parsed by BouncyCastle, and an encoding error becomes
            // IllegalArgumentException.
            this.name = org.bouncycastle.asn1.x509.X509Name.getInstance(seq.getEncoded());
        }
        catch (IOException e)
        {
            throw new IllegalArgumentException("badly formed name: " + e.getMessage());
        }
    }

    public X509Name(
        Hashtable attributes)
    {
        this.name = new org.bouncycastle.asn1.x509.X509Name(attributes);
    }

    public X509Name(
        Vector    oids,
        Hashtable values)
    {
        this.name = new org.bouncycastle.asn1.x509.X509Name(oids, values);
    }

    public X509Name(
        Vector oids,
        Vector values)
    {
        this.name = new org.bouncycastle.asn1.x509.X509Name(oids, values);
    }

    public X509Name(
        String dirName)
    {
        this.name = new org.bouncycastle.asn1.x509.X509Name(dirName);
    }

    public X509Name(
        boolean reverse,
        String  dirName)
    {
        // The reverse flag, and the lookup table in the next constructor, go to BouncyCastle
        // unchanged.
        this.name = new org.bouncycastle.asn1.x509.X509Name(reverse, dirName);
    }

    public X509Name(
        boolean   reverse,
        Hashtable lookUp,
        String    dirName)
    {
        this.name = new org.bouncycastle.asn1.x509.X509Name(reverse, lookUp, dirName);
    }

    public DERObject toASN1Object()
    {
        try
        {
            // Each call re-encodes the name and parses the bytes again; nothing is cached.
            return new ASN1InputStream(name.getEncoded()).readObject();
        }
        catch (IOException e)
        {
            // Failure here means a name already built could not be encoded, hence
            // IllegalStateException rather than an argument error.
            throw new IllegalStateException("cannot encode name: " + e.getMessage());
        }
    }

    public String toString()
    {
        return name.toString();
    }
}
