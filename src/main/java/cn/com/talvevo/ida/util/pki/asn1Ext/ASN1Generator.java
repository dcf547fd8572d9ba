/*
 * Abstract base holding the output stream that subclasses write to.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext;

import java.io.OutputStream;

public abstract class ASN1Generator
{
    protected OutputStream  _out;

    public ASN1Generator(
        OutputStream out)
    {
        _out = out;
    }

    public abstract OutputStream getRawOutputStream();
}
