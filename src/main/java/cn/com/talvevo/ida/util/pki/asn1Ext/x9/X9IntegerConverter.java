/*
 * Converts elliptic-curve field sizes to byte lengths and resizes integers to exactly that many
 * big-endian bytes.
 */
package cn.com.talvevo.ida.util.pki.asn1Ext.x9;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public class X9IntegerConverter
{
    public int getByteLength(
        ECCurve c)
    {
        // Rounds bits up to whole bytes, e.g. a 521-bit field gives (521+7)/8 = 66.
        return (c.getFieldSize() + 7) / 8;
    }

    public int getByteLength(
        ECFieldElement fe)
    {
        return (fe.getFieldSize() + 7) / 8;
    }

    public byte[] integerToBytes(
        BigInteger  s,
        int         qLength)
    {
        byte[] bytes = s.toByteArray();

        // toByteArray can add a leading sign byte (33 bytes for a 256-bit value); extra leading
        // bytes are dropped, short arrays are left-padded with zeros, and an exact fit is returned
        // as is.
        if (qLength < bytes.length)
        {
            byte[] tmp = new byte[qLength];

            System.arraycopy(bytes, bytes.length - tmp.length, tmp, 0, tmp.length);

            return tmp;
        }
        else if (qLength > bytes.length)
        {
            byte[] tmp = new byte[qLength];

            System.arraycopy(bytes, 0, tmp, tmp.length - bytes.length, bytes.length);

            return tmp;
        }

        return bytes;
    }
}
