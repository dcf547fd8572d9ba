package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.InputStream;

/**
 * Holds the contents stream of an object being parsed piece by piece.
 */
public class ASN1StreamParser
{
    private final InputStream _in;

    public ASN1StreamParser(
        InputStream in)
    {
        // The stream is kept as given; nothing here reads from it.
        this._in = in;
    }
}
