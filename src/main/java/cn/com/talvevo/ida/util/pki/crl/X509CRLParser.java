/*
 * Parses an X.509 CRL given as raw DER, as Base64 text, or wrapped in BEGIN/END X509CRL markers,
 * and can check its signature. Each constructor turns the input into DER bytes with parseCrlData,
 * wraps them in the shared stream ins, and calls parseCRL. parseCRL reads the outer header,
 * tbsCertList, signature algorithm and signature value in that order, each step starting where the
 * previous one stopped. While reading tbsCertList the code copies its bytes into tbsCertData,
 * which verify passes with signData to Session.verifySign. The revocation queries look up serial
 * numbers in the collected set.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class X509CRLParser
{
	private byte[] signData;

	/**
	 * Tag, length and content of tbsCertList, copied during parsing; verify uses it once and then
	 * sets it to null.
	 */
	private byte[] tbsCertData;

	/**
	 * Shared read cursor over the DER bytes; every read method moves it forward, so the reads must
	 * happen in the order the CRL structure defines.
	 */
	private InputStream ins;

	/**
	 * Holds BigInteger serial numbers; as a HashSet it keeps one copy of a serial that appears
	 * twice.
	 */
	private Set revokedCerts = new HashSet();

	/**
	 * Stays null when the CRL has no nextUpdate field.
	 */
	private Date nextUpdate;

	private Date thisUpdate;

	private String issuer;

	private DERObjectIdentifier signAlgOid;

	/**
	 * Set by init to the size of the outer SEQUENCE header.
	 */
	private int tbsCertDataIndex;

	private int tbsCertDataLen;

	private int signDataLen;

	private int signDataIndex;

	/**
	 * The marker is 23 bytes, which is why parseCrlData compares and strips exactly 23 bytes.
	 */
	private final String head = "-----BEGIN X509CRL-----";

	/**
	 * Its length (21) is the number of bytes removed from the end of armored input once trailing
	 * whitespace is trimmed.
	 */
	private final String end = "-----END X509CRL-----";

	public X509CRLParser(InputStream encoding) throws PKIException
	{
		byte[] encoding1 = null;
		try
		{
			// Reads the whole stream into memory, because parseCrlData needs every byte to tell
			// which format the input uses.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] temp = new byte[4096];
			int count;
			while ((count = encoding.read(temp)) != -1)
			{
				out.write(temp, 0, count);
			}// while
			encoding1 = out.toByteArray();
			// Reached only after EOF, so the caller's stream is closed once it has been fully
			// read.
			encoding.close();
		}// try
		catch (IOException e)
		{
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL", e);
		}
		// The result is the DER form whichever format came in; the parse below always works on
		// DER.
		encoding1 = parseCrlData(encoding1);
		this.ins = new ByteArrayInputStream(encoding1);
		this.parseCRL();
	}

	public X509CRLParser(byte[] encoding) throws PKIException
	{
		// parse crl data is base64 or not.
		encoding = parseCrlData(encoding);
		this.ins = new ByteArrayInputStream(encoding);
		this.parseCRL();
	}

	/**
	 * check the CRL. check the CRL's signature
	 * 
	 * @param signKey
	 *            the CRL sign key
	 * @param session
	 *            {@link Session}
	 * @exception PKIException
	 *                if the signature cannot be verified
	 */
	public X509CRLParser(byte[] encoding, JKey signKey, Session session)
			throws PKIException
	{
		this(encoding);
		// Runs only after a full parse, because verify needs both tbsCertData and signData; a
		// failed check throws with code "6".
		if (!verify(signKey, session))
		{
			throw new PKIException("6", "verify crl failed...");
		}
	}

	/**
	 * check the CRL. check the CRL's signature
	 * 
	 * @param signKey
	 *            the CRL sign key
	 * @param session
	 *            {@link Session}
	 * @exception PKIException
	 *                if the signature cannot be verified
	 */
	public X509CRLParser(InputStream encoding, JKey signKey, Session session)
			throws PKIException
	{
		this(encoding);
		if (!verify(signKey, session))
		{
			throw new PKIException("6", "verify crl failed...");
		}
	}

	/**
	 * get the revoked certs set. {@link BigInteger}.
	 * 
	 * @return revoked certs.
	 */
	public Set getRevokedCerts()
	{
		// Returns the internal set itself, so changes the caller makes to it change later isRevoke
		// results.
		return this.revokedCerts;
	}

	/**
	 * get the crl's Issuer DN. X.500 string.
	 * 
	 * @return issuer of the crl.
	 */
	public String getIssuer()
	{
		return this.issuer;
	}

	/**
	 * get the date on which this CRL was generated. {@link Date}.
	 * 
	 * @return generation date of the crl.
	 */
	public Date getThisUpdate()
	{
		return this.thisUpdate;
	}

	/**
	 * get the date by which the next CRL will be issued {@link Date}.
	 * 
	 * @return the next update date to crl.
	 */
	public Date getNextUpdate()
	{
		return this.nextUpdate;
	}

	/**
	 * get the sign value of the crl content.
	 * 
	 * @return signature value to byte [].
	 */
	public byte[] getSignature()
	{
		return this.signData;
	}

	/**
	 * get the sign value algorithm identifier.
	 * 
	 * @return signature algorithm identifier
	 */
	public String getSignatureAlgOID()
	{
		return this.signAlgOid.getId();
	}

	/**
	 * get the sign value algorithm.
	 * 
	 * @return signature algorithm name
	 */
	public String getSignatureAlgName()
	{
		// An OID with no entry in the name table is returned in dotted form instead of a name.
		if (!PKIConstant.oid2SigAlgName.containsKey(this.signAlgOid))
		{
			return this.getSignatureAlgOID();
		}
		else
		{
			return PKIConstant.oid2SigAlgName.get(this.signAlgOid);
		}

	}

	/**
	 * Test the certificate whether is revoke.
	 * 
	 * @param serial
	 *            the hex serial of the certificate.
	 * @return true if the serial is in the revoked set
	 */
	public boolean isRevoke(String serial)
	{
		// The serial is parsed as hex, so "ff" becomes 255; text that is not valid hex makes
		// BigInteger throw NumberFormatException.
		return isRevoke(new BigInteger(serial, 16));
	}

	/**
	 * Test the certificate whether is revoke.
	 * 
	 * @param serial
	 *            the serial of the certificate.
	 * @return true if the serial is in the revoked set
	 */
	public boolean isRevoke(BigInteger serial)
	{
		if (this.revokedCerts == null)
		{
			return false;
		}
		if (this.revokedCerts.contains(serial))
		{
			return true;
		}
		return false;
	}

	/**
	 * Test the certificate whether is revoke.
	 * 
	 * @return true if the certificate's serial is in the revoked set
	 */
	public boolean isRevoke(X509Cert cert)
	{
		// Passes the certificate's serial to the isRevoke overload that matches the type
		// getSerialNumber returns.
		return isRevoke(cert.getSerialNumber());
	}

	private boolean verify(JKey signKey, Session session) throws PKIException
	{
		// A null tbsCertData means verify has already run, because it clears the field at the end.
		if (tbsCertData == null)
		{
			throw new PKIException("TBS CRL to byte [] array failed",
					"crl has already verfied, tbsCertData is null.");
		}
		Mechanism alg = null;
		// Maps the OID to a Mechanism name for Session; the SHA-1 RSA check accepts two OID
		// constants.
		if (this.signAlgOid.equals(PKCSObjectIdentifiers.md2WithRSAEncryption))
		{
			alg = new Mechanism("MD2withRSAEncryption");
		}
		else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.md5WithRSAEncryption))
		{
			alg = new Mechanism("MD5withRSAEncryption");
		}
		else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption)
				|| this.signAlgOid
						.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption_v1))
		{
			alg = new Mechanism("SHA1withRSAEncryption");
		}
		else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.sha1WithECEncryption))
		{
			alg = new Mechanism("SHA1withECDSA");
		}
		else if (this.signAlgOid.equals(PKCSObjectIdentifiers.sha1WithDSA))
		{
			alg = new Mechanism("SHA1withDSA");
		}
		else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.sha224WithRSAEncryption))
		{
			alg = new Mechanism("SHA224withRSAEncryption");
		}
		else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption))
		{
			alg = new Mechanism("SHA256withRSAEncryption");
		}
		else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.sha384WithRSAEncryption))
		{
			alg = new Mechanism("SHA384withRSAEncryption");
		}
		else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.sha512WithRSAEncryption))
		{
			alg = new Mechanism("SHA512withRSAEncryption");
		}else if (this.signAlgOid
				.equals(PKCSObjectIdentifiers.sm2_with_sm3)) 
		{
		    alg = new Mechanism("SM3withSM2Encryption");
		}
		else
		{
			// Any OID not listed here is rejected, even if getSignatureAlgName has a name for it.
			throw new PKIException("8150", "Unsupported signature algorithm:"
					+ this.signAlgOid.getId());
		}

		boolean result = session.verifySign(alg, signKey, tbsCertData,
				this.signData);
		// Releases the tbsCertList copy, so a second call reaches the exception above.
		this.tbsCertData = null;
		return result;
	}

	private void parseCRL() throws PKIException
	{
		// init must run first so the stream sits on the tbsCertList tag when readTbsCertList
		// starts.
		init();
		try
		{
			readTbsCertList();
			readSignatureAlgorithm();
			readSignatureValue();
		}
		catch (Exception e)
		{
			// Any failure in the three reads, including a ClassCastException from an unexpected
			// element, is reported with code 8168.
			throw new PKIException("8168", "Failed to get CRL encoding", e);
		}
	}

	private void init() throws PKIException
	{
		try
		{
			readTag();
			Length lenReaded = readLength();
			// For an outer header 30 82 01 2C, byteSize is 3, so the index becomes 4, where
			// tbsCertList begins.
			tbsCertDataIndex = tbsCertDataIndex + lenReaded.getByteSize() + 1;
		}
		catch (Exception e)
		{
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL", e);
		}
	}

	private void readTbsCertList() throws Exception
	{
		int tag = readTag();
		Length lenReaded = readLength();
		// header length of the tbsCertList, used for the remaining-length checks
		Length tbsCertListLenReaded = lenReaded;
		int tbsCertListLen = lenReaded.getValue();
		// The buffer size is the whole tbsCertList element: 1 tag byte, the length octets and the
		// content length.
		tbsCertDataLen = lenReaded.getByteSize() + 1 + tbsCertListLen;
		tbsCertData = new byte[tbsCertDataLen];
		tbsCertData[0] = (byte) tag;
		System.arraycopy(lenReaded.getDataReaded(), 0, tbsCertData, 1,
				lenReaded.getDataReaded().length);
		// Write position in tbsCertData, just past the copied header.
		int tbsCertListIndex = lenReaded.getDataReaded().length + 1;
		// read version (INTEGER, optional)
		tag = readTag();
		lenReaded = readLength();
		// Version is an optional INTEGER (tag 2); when it is absent, the element already read is
		// the signature AlgorithmIdentifier.
		if (2 == tag)
		{
			tbsCertListIndex = SetTbscertData(tag, lenReaded, tbsCertListIndex);
			tag = readTag();
			lenReaded = readLength();
		}
		// read signature algorithm...
		tbsCertListIndex = SetTbscertData(tag, lenReaded, tbsCertListIndex);

		// read issuer
		DERSequence issuerObj = (DERSequence) readDerData(readTag(),
				readLength());
		// set issuer
		issuer = new X509Name(issuerObj).toString();
		// The issuer's DER is produced again from the parsed object, and these bytes are what go
		// into tbsCertData.
		byte[] issuerDer = Parser.writeDERObj2Bytes(issuerObj);
		System.arraycopy(issuerDer, 0, tbsCertData, tbsCertListIndex,
				issuerDer.length);
		tbsCertListIndex = tbsCertListIndex + issuerDer.length;
		// read this update
		tag = readTag();
		lenReaded = readLength();

		// Time wraps either UTCTime or GeneralizedTime, so thisUpdate is not limited to one form.
		Time thisUpdateObj = new Time(readDerData(tag, lenReaded));
		thisUpdate = thisUpdateObj.getDate();
		byte[] thisUpdateDer = Parser.writeDERObj2Bytes(thisUpdateObj);
		System.arraycopy(thisUpdateDer, 0, tbsCertData, tbsCertListIndex,
				thisUpdateDer.length);
		tbsCertListIndex = tbsCertListIndex + thisUpdateDer.length;
		// Content bytes used so far equal the index minus the tag byte and the length octets. For
		// a header 30 81 64 (length 100, 2 length octets), index 103 gives 103-1-2 = 100, so no
		// fields remain and parsing stops.
		if (tbsCertListLen
				- (tbsCertListIndex - 1 - tbsCertListLenReaded.getDataReaded().length) == 0)
		{
			return;
		}
		// read next update
		tag = readTag();
		lenReaded = readLength();

		// UTCTime
		if (23 == tag)
		{
			Time nextUpdateObj = new Time(readDerData(tag, lenReaded));
			nextUpdate = nextUpdateObj.getDate();
			byte[] nextUpdateDer = Parser.writeDERObj2Bytes(nextUpdateObj);
			System.arraycopy(nextUpdateDer, 0, tbsCertData, tbsCertListIndex,
					nextUpdateDer.length);
			tbsCertListIndex = tbsCertListIndex + nextUpdateDer.length;
			// Stops if the buffer is full, which also keeps the later writes inside tbsCertData.
			if (tbsCertListIndex >= tbsCertData.length)
			{
				return;
			}
			if (tbsCertListLen
					- (tbsCertListIndex - 1 - tbsCertListLenReaded.getDataReaded().length) == 0)
			{
				return;
			}
			tag = readTag();
			lenReaded = readLength();
		}
		// read next update, GeneralizedTime
		else if (24 == tag)
		{
			Time nextUpdateObj = new Time(readDerData(tag, lenReaded));
			nextUpdate = nextUpdateObj.getDate();
			byte[] nextUpdateDer = Parser.writeDERObj2Bytes(nextUpdateObj);
			System.arraycopy(nextUpdateDer, 0, tbsCertData, tbsCertListIndex,
					nextUpdateDer.length);
			tbsCertListIndex = tbsCertListIndex + nextUpdateDer.length;
			if (tbsCertListIndex >= tbsCertData.length)
			{
				return;
			}
			if (tbsCertListLen
					- (tbsCertListIndex - 1 - tbsCertListLenReaded.getDataReaded().length) == 0)
			{
				return;
			}
			tag = readTag();
			lenReaded = readLength();
		}
		// set seq tag and len
		tbsCertData[tbsCertListIndex++] = (byte) tag;
		System.arraycopy(lenReaded.dataReaded, 0, tbsCertData,
				tbsCertListIndex, lenReaded.dataReaded.length);
		tbsCertListIndex = tbsCertListIndex + lenReaded.byteSize;

		// SEQUENCE of revoked certificates
		if (48 == tag)
		{
			int revokedSeqRealLen = 0;
			// revokedSeqRealLen adds up the full size of each entry until it reaches the
			// sequence's declared length.
			while (revokedSeqRealLen < lenReaded.getValue())
			{
				// parse revoke sequence.
				int entryLen = 0;
				// read entry seq tag
				int tag2 = readTag();
				// read entry seq len
				Length lenReaded2 = readLength();
				// set entry seq tag and len
				tbsCertData[tbsCertListIndex++] = (byte) tag2;
				System.arraycopy(lenReaded2.getLenData(), 0, tbsCertData,
						tbsCertListIndex, lenReaded2.getLenData().length);
				tbsCertListIndex += lenReaded2.getLenData().length;

				int tag3 = readTag();
				// An entry that does not start with an INTEGER serial is copied as one block sized
				// from the revoked-list length, and parsing returns, so no entries after it are
				// collected.
				if (2 != tag3)
				{
					// set tag3 used known.
					tbsCertData[tbsCertListIndex] = (byte) tag3;
					// not process
					int notProcessLen = lenReaded.getValue() - 1 - 1
							- lenReaded2.getLenData().length;
					byte[] notProcessData = new byte[notProcessLen];
					readFully(notProcessData);
					// set notProcess used known.
					System.arraycopy(notProcessData, 0, tbsCertData,
							tbsCertListIndex + 1, notProcessLen);
					return;
				}
				Length revokedCertLenReaded = readLength();
				int revokedCertLen = revokedCertLenReaded.getValue();
				byte[] revokedCertData = new byte[revokedCertLen];
				// readFully loops until the buffer is full, so a short read cannot leave part of
				// the serial unread.
				readFully(revokedCertData);

				// set the tag len data
				tbsCertData[tbsCertListIndex++] = (byte) tag3;
				System.arraycopy(revokedCertLenReaded.getLenData(), 0,
						tbsCertData, tbsCertListIndex,
						revokedCertLenReaded.getLenData().length);
				tbsCertListIndex += revokedCertLenReaded.getLenData().length;
				// set the certSerial data
				System.arraycopy(revokedCertData, 0, tbsCertData,
						tbsCertListIndex, revokedCertLen);
				tbsCertListIndex += revokedCertLen;

				// add revokeCert serial data len.
				entryLen = entryLen + revokedCertLenReaded.getByteSize()
						+ 1 + revokedCertLenReaded.getValue();
				// The bytes are read as two's complement, so 00 FF gives 255 and FF alone gives
				// -1.
				BigInteger revokedCertNumber = new BigInteger(
						revokedCertData);
				this.revokedCerts.add(revokedCertNumber);
				// advance past the whole entry
				revokedSeqRealLen = revokedSeqRealLen + lenReaded2.getByteSize()
						+ 1 + lenReaded2.getValue();
				// read the rest of the entry (revocation date, extensions)
				int notProcessLen = lenReaded2.getValue() - entryLen;
				if (notProcessLen > 0)
				{
					byte[] notProcessData = new byte[notProcessLen];
					// not process
					readFully(notProcessData);
					// set notProcess used known.
					System.arraycopy(notProcessData, 0, tbsCertData,
							tbsCertListIndex, notProcessLen);
					tbsCertListIndex += notProcessLen;
				}
			} // while

		}// if SEQUENCE

		// Uses the same consumed-bytes formula as above; whatever is left, such as crlExtensions,
		// is copied unparsed so tbsCertData is complete.
		int notProcessLen = tbsCertListLen
				- (tbsCertListIndex - 1 - tbsCertListLenReaded.getDataReaded().length);
		if (notProcessLen > 0)
		{
			byte[] notProcessData = new byte[notProcessLen];
			readFully(notProcessData);
			// set notProcess used known.
			System.arraycopy(notProcessData, 0, tbsCertData, tbsCertListIndex,
					notProcessLen);
		}
	}

	private Date getDate(DERUTCTime time)
	{
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmssz");
		String timeStr = time.getAdjustedTime();
		return simpleDateFormat.parse(timeStr, new ParsePosition(0));
	}

	/**
	 * Rebuilds the full tag-length-value element from the header already read and passes it to
	 * Parser to get an object.
	 */
	private DERObject readDerData(int tag, Length lenReaded) throws Exception
	{
		byte[] data = new byte[lenReaded.getByteSize() + 1
				+ lenReaded.getValue()];
		int len = lenReaded.getValue();
		byte[] encoded = new byte[len];

		// A single read; on a ByteArrayInputStream it fills the buffer when that many bytes
		// remain.
		ins.read(encoded);

		data[0] = (byte) tag;
		System.arraycopy(lenReaded.dataReaded, 0, data, 1,
				lenReaded.dataReaded.length);
		System.arraycopy(encoded, 0, data, lenReaded.getByteSize() + 1, len);

		return Parser.writeBytes2DERObj(data);

	}

	private void readSignatureAlgorithm() throws Exception
	{
		// The AlgorithmIdentifier SEQUENCE header is read and discarded so the next read lands on
		// the OID.
		readTag();
		readLength();
		int tag = readTag();
		Length lenReaded = readLength();
		lenReaded.getByteSize();
		DERObject sigAlg = readDerData(tag, lenReaded);
		signAlgOid = (DERObjectIdentifier) sigAlg;
		// read the sign data index;
		signDataIndex = signDataIndex + tbsCertDataIndex + tbsCertDataLen
				+ 1 /*
					 * tag len is 1 , because SEQUENCE tag's long tag is only 1
					 * byte;
					 */
				+ lenReaded.getByteSize() + lenReaded.getValue();
	}

	private void readSignatureValue() throws Exception
	{
		int tag = readTag();
		Length lenReaded = readLength();
		signDataLen = lenReaded.getValue();
		// not a BIT STRING: skip it and read the next element
		if (3 != tag)
		{
			byte[] notProcessData = new byte[signDataLen];
			ins.read(notProcessData);
			tag = readTag();
			lenReaded = readLength();
			signDataLen = lenReaded.getValue();

		}
		// A BIT STRING needs at least its unused-bits byte.
		if (signDataLen < 1)
		{
			throw new PKIException("8168",
					"Failed to get CRL encoding:get crl signData");
		}
		byte[] sign = new byte[signDataLen];
		signData = new byte[signDataLen - 1];
		ins.read(sign);
		// The first content byte is the unused-bits count: 03 81 81 00 followed by 128 bytes gives
		// a 129-byte value and a 128-byte signData.
		System.arraycopy(sign, 1, signData, 0, signDataLen - 1);
		signDataLen = signDataLen - 1; // the first byte is the bit string's
										// unused-bits count
		ins.close();
	}

	private int readTag() throws Exception
	{
		// Each tag is taken as one byte, such as 0x30 for SEQUENCE or 0x02 for INTEGER.
		int tag = ins.read();
		if (tag == -1)
		{
			throw new EOFException();
		}
		return tag;
	}

	private Length readLength() throws IOException
	{
		int size;
		int length = ins.read();

		if (length < 0)
		{
			throw new IOException("EOF found when length expected");
		}

		// Indefinite length: value is -1, and lenData and dataReaded stay null.
		if (length == 0x80)
		{
			Length lenReaded = new Length(-1, 1);
			return lenReaded; // indefinite-length encoding
		}

		// Long form: the low 7 bits give the count of length octets. For 82 01 2C, size is 2, the
		// length is 300 and readed is 3.
		if (length > 127)
		{
			size = length & 0x7f;

			if (size > 4)
			{
				throw new IOException("DER length more than 4 bytes: " + size);
			}

			length = 0;
			byte[] lenData = new byte[size];
			int readed = 1;
			for (int i = 0; i < size; i++)
			{
				int next = ins.read();
				lenData[i] = (byte) next;
				readed++;
				if (next < 0)
				{
					throw new IOException("EOF found reading length");
				}
				length = (length << 8) + next;

			}
			// On a ByteArrayInputStream, available() is the number of bytes left, so a length
			// larger than the rest of the input is rejected; a negative value comes from a 4-byte
			// length with its top bit set.
			if (length < 0 || length > ins.available())
			{
				throw new IOException("corrupted stream - length " + length
						+ " out of bounds");
			}
			Length lenReaded = new Length(length, readed);
			lenReaded.setLenData(lenData);
			byte[] dataReaded = new byte[readed];
			// the long-form first byte: high bit set plus the count of length bytes
			dataReaded[0] = (byte) (0x80 | size);
			System.arraycopy(lenData, 0, dataReaded, 1, size);
			lenReaded.setDataReaded(dataReaded);
			return lenReaded;
		}
		// Short form: one octet holds the length, and it serves as both lenData and dataReaded.
		Length lenReaded = new Length(length, 1);
		byte[] lenData = new byte[1];
		lenData[0] = (byte) length;
		lenReaded.setLenData(lenData);
		lenReaded.setDataReaded(lenData);
		return lenReaded;
	}

	private void readFully(byte[] data) throws IOException
	{
		int len = data.length;

		if (len == 0)
		{
			return;
		}

		while (len > 0)
		{
			// Java reads the old len before the assignment, so index is the number of bytes read;
			// EOF (-1) makes it -1. The offset data.length - len is the next empty slot, e.g. 6
			// after reading 6 of 10.
			int index = len - (len = len - this.ins.read(data, data.length
					- len, len));
			if (index < 0)
			{
				throw new EOFException("unexpected end of stream");
			}
		}
	}

	private void skip(int len) throws Exception
	{
		ins.skip(len);
	}

	private int SetTbscertData(int tag, Length length, int index)
			throws Exception
	{

		// Copies one element unparsed into tbsCertData and returns the write position after it.
		tbsCertData[index++] = (byte) tag;
		byte[] noProcess = new byte[length.getValue()];
		System.arraycopy(length.getLenData(), 0, tbsCertData, index, length
				.getLenData().length);
		index += length.getLenData().length;
		// The copy uses the count this one read returns.
		int count = ins.read(noProcess);
		System.arraycopy(noProcess, 0, tbsCertData, index, count);
		return index + count;
	}

	private byte[] parseCrlData(byte[] crl) throws PKIException
	{
		try
		{
			// Input shorter than 23 bytes fails here, and the exception is wrapped as 8167 below.
			byte[] head = new byte[23];
			System.arraycopy(crl, 0, head, 0, 23);
			// Plain Base64 is checked before the marker, so bare Base64 text is decoded without
			// header handling.
			if (Parser.isBase64Encode(crl))
			{
				crl = Base64.decode(Parser.convertBase64(crl));
			}
			else if (Arrays.equals(head, this.head.getBytes()))
			{
				byte[] crlTemp = new byte[crl.length - 23];
				System.arraycopy(crl, 23, crlTemp, 0, crl.length - 23);
				int size = crlTemp.length;
				// Trailing whitespace is trimmed so the end marker sits at the very end of the
				// remaining bytes.
				while (size > 0 && Character.isWhitespace((char) crlTemp[size - 1]))
					size--;
				// Drops the end marker's length from the end, leaving only the Base64 body.
				byte[] crlBase = new byte[size - this.end.length()];
				System.arraycopy(crlTemp, 0, crlBase, 0, crlBase.length);
				crl = Base64.decode(Parser.convertBase64(crlBase));
			}
		}
		catch (Exception e)
		{
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL", e);
		}
		catch (Throwable e)
		{
			throw new PKIException("8167",
					"Initialization of CRL failed when parsing CRL");
		}

		// Input that is neither Base64 nor armored is returned unchanged and treated as DER.
		return crl;
	}

	/**
	 * Holds one decoded DER length, plus the raw octets needed to copy it into tbsCertData.
	 */
	class Length
	{

		private int value;

		/**
		 * Count of length octets including the first; for 82 01 2C it is 3.
		 */
		private int byteSize;

		/**
		 * dataReaded holds all the length octets as they appeared, while lenData in long form
		 * holds only the octets after the first.
		 */
		private byte[] dataReaded;

		private byte[] lenData;

		public Length(int value, int byteSize)
		{
			this.value = value;
			this.byteSize = byteSize;
		}

		public byte[] getDataReaded()
		{
			return dataReaded;
		}

		public void setDataReaded(byte[] dataReaded)
		{
			this.dataReaded = dataReaded;
		}

		public int getValue()
		{
			return value;
		}

		public void setValue(int value)
		{
			this.value = value;
		}

		public int getByteSize()
		{
			return byteSize;
		}

		public void setByteSize(int byteSize)
		{
			this.byteSize = byteSize;
		}

		public void setLenData(byte[] lenData)
		{
			this.lenData = lenData;
		}

		public byte[] getLenData()
		{
			return lenData;
		}

	}

	/**
	 * Parses a CRL file and prints its serials, issuer, algorithm and dates.
	 */
	public static void main(String[] args)
	{
		FileInputStream pfxIn;
		try
		{
			pfxIn = new FileInputStream("d:/CRLCerti.CRL");

			// The one-argument constructor parses without checking the signature.
			X509CRLParser sigcrl = new X509CRLParser(pfxIn);
			System.out.println("read crl success...");

			JCrypto crypto = JCrypto.getInstance();
			crypto.initialize("JSOFT_LIB", null);
			crypto.initialize("JSJY05B_LIB", "PKITOOL");
			crypto.openSession("JSOFT_LIB", "PKITOOL");
			Iterator ite = sigcrl.getRevokedCerts().iterator();
			sigcrl.getNextUpdate();
			int index = 0;
			while (ite.hasNext())
			{
				BigInteger temp = (BigInteger) ite.next();
				System.out.println("crl sn " + (index++) + ":"
						+ temp.toString(16));
			}
			System.out.println("crl Issuer:" + sigcrl.getIssuer());
			System.out.println("crl SignatureAlgName:"
					+ sigcrl.getSignatureAlgName());
			System.out.println("crl SignatureAlgOID:"
					+ sigcrl.getSignatureAlgOID());
			if (sigcrl.getNextUpdate() != null)
			{
				System.out.println("crl NextUpdate:"
						+ sigcrl.getNextUpdate().toGMTString());
			}
			System.out.println("crl ThisUpdate:"
					+ sigcrl.getThisUpdate().toGMTString());
			String oddserial = "236ebed8ebb7d2ce";
			if (sigcrl.isRevoke(oddserial))
			{
				System.out.println("sn " + oddserial + "is revoked...");
			}
			else
			{
				System.out.println("sn " + oddserial + "is not revoked...");
			}
			System.out.println("X509CRLParser test is over...");
		}
		catch (Exception ex1)
		{
			ex1.printStackTrace();
			System.out.println("to test error..." + ex1.getMessage());
		}
	}
}
