/*
 * Adapts the asn1Ext X509Name distinguished-name type to java.security.Principal so it can be used
 * where JCA expects a principal. Most constructors delegate straight to the matching X509Name
 * constructor. The DER-bytes and X509Name forms first obtain an ASN.1 sequence and build from it.
 * getName gives the X509Name string form, and getEncoded writes this object back out as DER.
 */
package cn.com.talvevo.ida.util.pki.jce;

import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1Ext.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1Ext.x509.X509Name;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.Principal;
import java.util.Hashtable;
import java.util.Vector;

public class X509Principal
    extends X509Name
    implements Principal
{
    /**
     * Reads a single object and converts it to a sequence, turning IllegalArgumentException into
     * IOException so the byte-array constructor throws only its declared checked exception.
     */
    private static ASN1Sequence readSequence(
        ASN1InputStream    aIn)
        throws IOException
    {
        try {
            return ASN1Sequence.getInstance(aIn.readObject());
        }
        catch (IllegalArgumentException e) {
            throw new IOException("not an ASN.1 Sequence: "+e);
        }
    }
    public X509Principal(
        byte[]    derEncoding) 
        throws IOException
    {
        super(readSequence(new ASN1InputStream(derEncoding)));
    }
    
    public X509Principal(
        X509Name    name)
    {
        // Takes the DER object of the given name and casts it to a sequence, so the new principal
        // is built from the encoded form.
        super((ASN1Sequence)name.getDERObject());
    }
    
    public X509Principal(
        Hashtable    attributes)
    {
        super(attributes);
    }
    
    public X509Principal(
        Vector    oids,
        Hashtable values)
    {
        super(oids, values);
    }
    
    public X509Principal(
        Vector  oids,
        Vector  values)
    {
        super(oids, values);
    }
    
    public X509Principal(
        String    dirName)
    {
        super(dirName);
    }
    
    public X509Principal(
        boolean    reverse,
        String     dirName)
    {
        super(reverse, dirName);
    }
    
    public X509Principal(
        boolean    reverse,
        Hashtable  lookUp,
        String     dirName)
    {
        super(reverse, lookUp, dirName);
    }

    /**
     * Principal.getName is answered by the X509Name string rendering of this name.
     */
    public String getName()
    {
        return this.toString();
    }
    
    /**
     * DER-encodes this name into an in-memory buffer. An IOException is rethrown as an unchecked
     * RuntimeException because the method declares no checked exceptions.
     */
    public byte[] getEncoded()
    {
       ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DEROutputStream      dOut = new DEROutputStream(bOut);

        try
        {
            dOut.writeObject(this);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e.toString());
        }

        return bOut.toByteArray();
    }
}
