/*
 * Pulls the serial numbers of revoked-certificate entries out of a CRL one DER entry at a time
 * through an X509CRLStreamParser, so the revoked list is never decoded at once. A package-visible
 * constructor takes a parser positioned at the first entry plus the list's total length. Each read
 * call resumes where the last one stopped, tracked in revokedCertReaded, and close closes the
 * parser's stream.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIException;

import java.io.Closeable;
import java.io.IOException;
import java.math.BigInteger;

public class CRLInputStream implements Closeable
{
	private int revokedCertReaded = 0;

	private X509CRLStreamParser parser;

	private X509CRLStreamParser.Length length;

	CRLInputStream(X509CRLStreamParser parser, X509CRLStreamParser.Length length)
	{
		this.parser = parser;
		this.length = length;
	}

	public int read(BigInteger[] serialNumbers) throws IOException, PKIException
	{

		int addNum = 0;
		while (revokedCertReaded < length.getValue() && addNum < serialNumbers.length)//从revokedCertificates{ 起始，读取每一个证书，
		{
			parser.readTag();
			X509CRLStreamParser.Length fLength = parser.readLength();
			int remaining = length.getValue() - revokedCertReaded;
			if (fLength.getValue() < 0 || fLength.getValue() > remaining)
			{
				throw new IOException("Invalid revoked certificate entry length");
			}
			
			int tag_tmp = parser.readTag();
			//判断是否为serialnuber
			if (2 != tag_tmp)
			{
				int skipLen = length.getValue() - 1 - 1
						- fLength.getLenData().length;
				if (skipLen < 0)
				{
					throw new IOException("Invalid revoked certificates length");
				}
				skipFully(skipLen);
				break;
			}


			X509CRLStreamParser.Length sLength = parser.readLength();
			if (sLength.getValue() < 0 || sLength.getValue() > fLength.getValue())
			{
				throw new IOException("Invalid serial number length");
			}
			byte[] tmp = new byte[sLength.getValue()];
			parser.readFully(tmp);
			// Bytes of the entry used so far: serial tag, its length field and its value; a 9-byte
			// serial with a one-byte length gives 1 + 1 + 9 = 11, leaving the rest of the entry to
			// skip.
			int left_parsed = 1 + sLength.getByteSize() + sLength.getValue()
					+ 0;
			BigInteger serialNumber = new BigInteger(tmp);
			serialNumbers[addNum++] = serialNumber;
			//读取到serial之后 ，对剩余的字节直接读取完毕，
			int leftLen = fLength.getValue() - left_parsed;
			if (leftLen > 0)
			{
				skipFully(leftLen);
			}
			
			// Counts the whole entry, tag byte plus length field plus content, so the loop test
			// compares like with like against the list length.
			revokedCertReaded += fLength.getByteSize() + 1 + fLength.getValue();
		}
		return addNum;
	}

	private void skipFully(int len) throws IOException, PKIException
	{
		// Reads in chunks of at most 4096 bytes, shrinking the last buffer to the remainder: 5000
		// bytes reads 4096 then 904, and 0 reads nothing.
		byte[] buf = new byte[Math.min(len, 4096)];
		while (len > 0)
		{
			if (len < buf.length)
			{
				buf = new byte[len];
			}
			parser.readFully(buf);
			len -= buf.length;
		}
	}

	public void close() throws IOException
	{
		parser.closeInputStream();
	}
}
