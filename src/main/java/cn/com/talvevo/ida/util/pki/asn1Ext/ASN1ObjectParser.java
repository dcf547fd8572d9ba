/*
 * Wraps a stream parser over content bytes.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.InputStream;

public class ASN1ObjectParser
{
    ASN1StreamParser _aIn;

    protected ASN1ObjectParser(
        int        baseTag,
        int        tagNumber,
        InputStream contentStream)
    {
        // The constructor keeps only the stream; baseTag and tagNumber are ignored.
        this._aIn = new ASN1StreamParser(contentStream);
    }
}
