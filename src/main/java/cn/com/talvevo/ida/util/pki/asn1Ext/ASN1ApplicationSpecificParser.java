/*
 * Parser for application-specific objects that yields their inner encodable.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.IOException;

public interface ASN1ApplicationSpecificParser extends DEREncodable
{
    public DEREncodable readObject()
        throws IOException;
}
