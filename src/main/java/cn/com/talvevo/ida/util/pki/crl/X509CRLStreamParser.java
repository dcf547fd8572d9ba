/*
 * Reads a DER-encoded X.509 CRL straight from a file and extracts the issuer, thisUpdate,
 * nextUpdate, signature algorithm and signature value without building the revoked list in memory.
 * parseCRLInfo reads the outer SEQUENCE header and marks the file position. It then skips over
 * TBSCertList to reach the signature algorithm and value that follow it, seeks back, and re-reads
 * TBSCertList field by field, feeding every original byte to a CRLVerify so that verify() can
 * complete the signature check later. parseRevokeds reads the same leading fields and then hands
 * the still-open stream, positioned at the revoked list, to a CRLInputStream. Both entry points
 * lock on the parser and reuse the same mutable fields, so a parser runs one pass at a time.
 */
package cn.com.talvevo.ida.util.pki.crl;

import cn.com.talvevo.ida.util.pki.PKIConstant;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.Time;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cipher.JHandle;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.util.Date;

public class X509CRLStreamParser {

	/**
	 * Current stream. The random-access stream is replaced by a BufferedInputStream wrapper once
	 * the seeking pass is over, and closeInputStream closes whichever object is held here.
	 */
	private InputStream inputStream;
	private File crlFile;
	private JKey publicKey;
	private Session session;
	private String issuer;
	private Date thisUpdate;
	private Date nextUpdate;
	private DERObjectIdentifier signAlgOid;
	private byte[] signData;
	private int signDataLen;
	/**
	 * Full encoded size of TBSCertList: one tag byte, plus the length bytes, plus the content
	 * length.
	 */
	private int tbsCertDataLen;
	private X509CRLInfo crlInfo;
	private CRLVerify crlVerify;
	/**
	 * Upper bound that readLength applies to every decoded length, so it must be set before the
	 * first readLength call.
	 */
	private long crlFileLength;

	/**
	 * 创建不验证CRL签名的解析器
	 * 
	 * @param crlFile
	 *            CRL文件，DER编码的二进制格式
	 * @exception PKIException
	 */
	public X509CRLStreamParser(File crlFile) throws PKIException, IOException {
		// With no key, parseCRLInfo installs EmptyCRLVerify, so verify() then returns false.
		this(crlFile, null, null);
	}

	/**
	 * 创建CRL解析器，解析CRL基本信息时使用给定公钥验证CRL签名
	 * 
	 * @param crlFile
	 *            CRL文件，DER编码的二进制格式
	 * @param pubKey
	 *            验证CRL签名的公钥
	 * @param session
	 *            签名验证的JCrypto服务会话
	 * @throws PKIException
	 * @see JKey
	 * @see Session
	 */
	public X509CRLStreamParser(File crlFile, JKey pubKey, Session session)
			throws PKIException, IOException {
		this.crlFile = crlFile;
		this.publicKey = pubKey;
		this.session = session;
	}

	String getIssuer() {
		return issuer;
	}

	Date getThisUpdate() {
		return thisUpdate;
	}

	Date getNextUpdate() {
		return nextUpdate;
	}

	byte[] getSignature() {
		return signData;
	}

	String getSignatureAlgOID() {
		// signAlgOid is only assigned during parseCRLInfo, so calling this earlier dereferences
		// null.
		return signAlgOid.getId();
	}

	String getSignatureAlgName() {
		// When PKIConstant has no name for the OID, the dotted OID string is returned instead.
		if (!PKIConstant.oid2SigAlgName.containsKey(signAlgOid)) {
			return getSignatureAlgOID();
		}
		return PKIConstant.oid2SigAlgName.get(signAlgOid);
	}

	boolean verify() throws PKIException {
		// Only meaningful after parseCRLInfo has fed the complete TBSCertList to a
		// DefaultCRLVerify; after parseRevokeds the verifier is EmptyCRLVerify.
		return crlVerify.verifyFinal(signData);
	}

	/**
	 * Maps the signature OID read from the CRL to a Mechanism name; both SHA-1 RSA OIDs share one
	 * mechanism, and any other OID raises code 8150.
	 */
	private Mechanism getMechanism() throws PKIException {
		Mechanism mechanism;
		if (signAlgOid.equals(PKCSObjectIdentifiers.md2WithRSAEncryption))
			mechanism = new Mechanism("MD2withRSAEncryption");
		else if (signAlgOid.equals(PKCSObjectIdentifiers.md5WithRSAEncryption))
			mechanism = new Mechanism("MD5withRSAEncryption");
		else if (signAlgOid.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption)
				|| signAlgOid
						.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption_v1))
			mechanism = new Mechanism("SHA1withRSAEncryption");
		else if (signAlgOid.equals(PKCSObjectIdentifiers.sha1WithECEncryption))
			mechanism = new Mechanism("SHA1withECDSA");
		else if (signAlgOid.equals(PKCSObjectIdentifiers.sha1WithDSA))
			mechanism = new Mechanism("SHA1withDSA");
		else if (signAlgOid
				.equals(PKCSObjectIdentifiers.sha224WithRSAEncryption))
			mechanism = new Mechanism("SHA224withRSAEncryption");
		else if (signAlgOid
				.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption))
			mechanism = new Mechanism("SHA256withRSAEncryption");
		else if (signAlgOid
				.equals(PKCSObjectIdentifiers.sha384WithRSAEncryption))
			mechanism = new Mechanism("SHA384withRSAEncryption");
		else if (signAlgOid
				.equals(PKCSObjectIdentifiers.sha512WithRSAEncryption))
			mechanism = new Mechanism("SHA512withRSAEncryption");
		else if (signAlgOid.equals(PKCSObjectIdentifiers.sm2_with_sm3))
			mechanism = new Mechanism("SM3withSM2Encryption");
		else {
			throw new PKIException("8150",
					"Unsupported signature algorithm:" + signAlgOid.getId());
		}
		return mechanism;
	}

	/**
	 * 解析CRL的基本信息
	 * 
	 * @return 获取X509CRL基本信息
	 * @exception PKIException
	 */
	public X509CRLInfo parseCRLInfo() throws PKIException {
		synchronized (this) {
			try {
				// The result is cached, so later calls return the same info without reopening the
				// file or re-feeding the verifier.
				if (crlInfo != null) {
					return crlInfo;
				}
				crlFileLength = crlFile.length();
				inputStream = new RandomAccessFileInputStream(crlFile);
				// Certificate ::= SEQUENCE
				// 设置读SEQUENCE的标志位和长度
				readTag();// Sequence'S Tag
				// 设置Sequence的内容长度
				readLength();// Sequence'S Lenngh
				// Records the file pointer just after the outer header, which is the start of
				// TBSCertList; this stream's mark ignores readlimit.
				inputStream.mark(0);
				// get TBSCERT
				{
					// The signature fields come after TBSCertList, but the verifier needs the
					// mechanism before any TBS byte is fed, so this pass runs first.
					skipTbsCertList();
					// get AlgId
					readSignatureAlgorithm();
					// get Sign
					readSignatureValue();
				}
				// Seeks back to the start of TBSCertList for the verifying pass.
				inputStream.reset();

				// getMechanism depends on the signAlgOid read in the pass above, so this must come
				// after reset.
				if (publicKey != null) {
					crlVerify = new DefaultCRLVerify(session, publicKey,
							getMechanism());
				} else
					crlVerify = new EmptyCRLVerify();
				// Wrapped only after reset because the seek happens on the unbuffered stream; the
				// 1 MiB buffer serves the many single-byte reads of readTag and readLength from
				// memory.
				inputStream = new BufferedInputStream(inputStream,
						1048576);
				readTbsCertList();
				crlInfo = new X509CRLInfo(this);
			} catch (Exception e) {
				// Any failure, including EOFException or a ClassCastException from an unexpected
				// ASN.1 type, is reported as code 8168.
				throw new PKIException("8168",
						"Failed to get CRL encoding", e);
			} finally {
				// Runs on success and on failure; verify() afterwards needs only the session
				// handle, not the file.
				closeInputStream();
			}
		}
		return crlInfo;
	}

	/**
	 * 顺序读取CRL的所有撤销证书的序列号信息
	 * 
	 * @return 返回CRLInputStream，该输入流支持读取监听
	 * @throws PKIException
	 */
	public CRLInputStream parseRevokeds() throws PKIException {
		synchronized (this) {
			try {
				// Unlike parseCRLInfo, this path neither caches nor closes: the stream must remain
				// open for the returned CRLInputStream, and no signature is checked.
				crlFileLength = crlFile.length();
				inputStream = new RandomAccessFileInputStream(crlFile);
				crlVerify = new EmptyCRLVerify();
				readTag();// Sequence'S Tag
				readLength();// Sequence'S Lenngh
				inputStream = new BufferedInputStream(inputStream,
						1048576);
				return buildCRLInputStream();
			} catch (Exception e) {
				throw new PKIException("8168",
						"Failed to get CRL encoding", e);
			}
		}
	}

	/**
	 * Follows the same field walk as readTbsCertList without feeding a verifier, and stops once
	 * the stream is positioned inside the revoked list.
	 */
	private CRLInputStream buildCRLInputStream() throws Exception {
		// TBSCertList ::= SEQUENCE
		// 设置读SEQUENCE的标志位和长度
		int tag = readTag();// Sequence'S Tag

		// 设置Sequence的内容长度
		Length len = readLength();// Sequence'S Lenngh
		Length tbsLen = len;
		int sequenceLen = len.getValue();
		// Example: header 30 82 01 F4 gives byteSize 3 and value 500, so tbsCertDataLen = 3 + 1 +
		// 500 = 504.
		tbsCertDataLen = len.getByteSize() + 1 + sequenceLen;
		// 到目前为止已经读取了几位
		int lenRead = len.getDataReaded().length + 1;

		// [ version ] Version OPTIONAL,
		tag = readTag();// Version Tag
		len = readLength();// Version Length
		// Tag 2 (INTEGER) is the optional version; in a v1 CRL it is absent, and the tag and
		// length just read already belong to the signature AlgorithmIdentifier.
		if (2 == tag) {// 存在version字段（INTEGER），读取后再读取下一字段
			lenRead = SetTbscertData(tag, len, lenRead);
			// Signature
			tag = readTag();
			len = readLength();
		}

		// 读取签名算法位
		lenRead = SetTbscertData(tag, len, lenRead);

		// issuer Name,
		DERObject object = readDerData(readTag(), readLength());
		// Assumes the issuer decodes as a SEQUENCE; anything else fails the cast.
		issuer = new X509Name((DERSequence) object).toString();
		// Counts the field's size by re-encoding it, which relies on the re-encoding having the
		// same length as the bytes in the file.
		lenRead += Parser.writeDERObj2Bytes(object).length;

		// Time ThisUpdate,
		tag = readTag();
		len = readLength();
		DERObject time = readDerData(tag, len);
		thisUpdate = new Time(time).getDate();
		lenRead += Parser.writeDERObj2Bytes(time).length;

		// TBSCertList的内容是否已全部读取
		int setLen = sequenceLen
				- (lenRead - 1 - tbsLen.getDataReaded().length);
		if (setLen == 0) {
			return new EmptyCRLInputStream(this, len);
		}

		tag = readTag();// 下一字段的Tag
		len = readLength();// 下一字段的Length

		// Onwards Time is optional - if the CRL is empty these may not be
		// present
		// Time nextUpdate OPTIONAL
		if (23 == tag) {// UTCTime
			// Tag 23 is UTCTime and 24 is GeneralizedTime; any other tag means nextUpdate is
			// absent and the header just read belongs to the next field.
			time = readDerData(tag, len);
			nextUpdate = new Time(time).getDate();
			lenRead += Parser.writeDERObj2Bytes(time).length;

			// 已读字节数达到TBSCertList总长度时不再继续读取
			if (lenRead >= tbsCertDataLen) {
				return new EmptyCRLInputStream(this, len);
			}

			// TBSCertList的内容是否已全部读取
			setLen = sequenceLen
					- (lenRead - 1 - tbsLen.getDataReaded().length);
			if (setLen == 0) {
				return new EmptyCRLInputStream(this, len);
			}
			tag = readTag();// 下一字段的Tag
			len = readLength();// 下一字段的Length
		} else if (24 == tag) {// GeneralizedTime
			time = readDerData(tag, len);
			nextUpdate = new Time(time).getDate();
			lenRead += Parser.writeDERObj2Bytes(time).length;

			// 已读字节数达到TBSCertList总长度时不再继续读取
			if (lenRead >= tbsCertDataLen) {
				return new EmptyCRLInputStream(this, len);
			}

			// TBSCertList的内容是否已全部读取
			setLen = sequenceLen
					- (lenRead - 1 - tbsLen.getDataReaded().length);
			if (setLen == 0) {
				return new EmptyCRLInputStream(this, len);
			}
			tag = readTag();// 下一字段的Tag
			len = readLength();// 下一字段的Length
		}

		int crlDataLen = len.byteSize;
		// 48 (0x30) is the revokedCertificates SEQUENCE; the stream now sits at its first entry.
		// Any other tag, such as an extensions block, means the CRL has no entries.
		if (48 == tag)// tag=30
		{
			// 撤销证书列表，由CRLInputStream逐条读取
			return new CRLInputStream(this, len);
		}
		return new EmptyCRLInputStream(this, len);
	}

	/**
	 * When the held stream is the BufferedInputStream, closing it also closes the wrapped file;
	 * close errors are ignored.
	 */
	void closeInputStream() {
		if (inputStream != null)
			try {
				inputStream.close();
			} catch (IOException e) {
			}
	}

	/**
	 * Moves past the whole TBSCertList using skip, which for the random-access stream is a file
	 * seek rather than a read.
	 */
	private void skipTbsCertList() throws IOException {
		readTag();
		int len = readLength().getValue();
		inputStream.skip(len);
	}

	/**
	 * 读取TBSCertList，并将其编码送入签名验证
	 * 
	 * @throws IOException
	 * @throws PKIException
	 */
	private void readTbsCertList() throws IOException, PKIException {

		// TBSCertList ::= SEQUENCE
		// 设置读SEQUENCE的标志位和长度
		int tag = readTag();// Sequence'S Tag

		// 设置Sequence的内容长度
		Length len = readLength();// Sequence'S Lenngh
		Length tbsLen = len;
		int sequenceLen = len.getValue();
		tbsCertDataLen = len.getByteSize() + 1 + sequenceLen;
		// The signature covers the exact DER bytes of TBSCertList, so the tag and the full length
		// encoding, including the first long-form byte, are fed before any content.
		crlVerify.verifyUpdate((byte) tag);
		crlVerify.verifyUpdate(len.getDataReaded());
		// 到目前为止已经读取了几位
		int lenRead = len.getDataReaded().length + 1;

		// [ version ] Version OPTIONAL,
		tag = readTag();// Version Tag
		len = readLength();// Version Length
		if (2 == tag) {// 存在version字段（INTEGER），读取后再读取下一字段
			lenRead = SetTbscertData(tag, len, lenRead);
			// Signature
			tag = readTag();
			len = readLength();
		}

		// 读取签名算法位
		lenRead = SetTbscertData(tag, len, lenRead);

		// issuer Name,
		DERObject object = readDerData(readTag(), readLength());
		issuer = new X509Name((DERSequence) object).toString();
		byte[] objectBytes = Parser.writeDERObj2Bytes(object);
		crlVerify.verifyUpdate(objectBytes);
		lenRead += objectBytes.length;

		// Time ThisUpdate,
		tag = readTag();
		len = readLength();
		DERObject time = readDerData(tag, len);
		thisUpdate = new Time(time).getDate();
		byte[] timeBytes = Parser.writeDERObj2Bytes(time);
		crlVerify.verifyUpdate(timeBytes);
		lenRead += timeBytes.length;

		// TBSCertList的内容是否已全部读取
		int setLen = sequenceLen
				- (lenRead - 1 - tbsLen.getDataReaded().length);
		if (setLen == 0) {
			return;
		}

		tag = readTag();// 下一字段的Tag
		len = readLength();// 下一字段的Length

		// Onwards Time is optional - if the CRL is empty these may not be
		// present
		// Time nextUpdate OPTIONAL
		if (23 == tag) {// UTCTime
			time = readDerData(tag, len);
			nextUpdate = new Time(time).getDate();
			timeBytes = Parser.writeDERObj2Bytes(time);
			crlVerify.verifyUpdate(timeBytes);
			lenRead += timeBytes.length;

			// 已读字节数达到TBSCertList总长度时不再继续读取
			if (lenRead >= tbsCertDataLen) {
				return;
			}

			// TBSCertList的内容是否已全部读取
			setLen = sequenceLen
					- (lenRead - 1 - tbsLen.getDataReaded().length);
			if (setLen == 0) {
				return;
			}
			tag = readTag();// 下一字段的Tag
			len = readLength();// 下一字段的Length
		} else if (24 == tag) {// GeneralizedTime
			time = readDerData(tag, len);
			nextUpdate = new Time(time).getDate();
			timeBytes = Parser.writeDERObj2Bytes(time);
			crlVerify.verifyUpdate(timeBytes);
			lenRead += timeBytes.length;

			// 已读字节数达到TBSCertList总长度时不再继续读取
			if (lenRead >= tbsCertDataLen) {
				return;
			}

			// TBSCertList的内容是否已全部读取
			setLen = sequenceLen
					- (lenRead - 1 - tbsLen.getDataReaded().length);
			if (setLen == 0) {
				return;
			}
			tag = readTag();// 下一字段的Tag
			len = readLength();// 下一字段的Length
		}

		// Sequence'S Tag
		crlVerify.verifyUpdate((byte) tag);
		// Sequence'S Lenngh
		crlVerify.verifyUpdate(len.dataReaded);
		// 已读数据
		lenRead += 1 + len.byteSize;
		if (48 == tag)// tag=30
		{
			// 逐条读取撤销证书条目
			Length entryLen;
			// i advances by each entry's full encoded size. Example: entry 30 14 has byteSize 1
			// and value 20, so i grows by 1 + 1 + 20 = 22.
			for (int i = 0; i < len.getValue(); i += 1
					+ entryLen.getByteSize() + entryLen.getValue()) {
				tag = readTag();// 条目Tag
				entryLen = readLength();// 条目Length
				crlVerify.verifyUpdate((byte) tag);
				lenRead += 1;
				crlVerify.verifyUpdate(entryLen.getDataReaded());
				lenRead += entryLen.getDataReaded().length;
				int tag2 = readTag();
				// An entry starts with its serial-number INTEGER; the rest of the entry, such as
				// the revocation date and entry extensions, is then read and fed as one block.
				if (2 == tag2) {
					Length len2 = readLength();
					int len2Int = len2.getValue();
					byte[] serialNumberData = new byte[len2Int];
					readFully(serialNumberData);
					crlVerify.verifyUpdate((byte) tag2);
					crlVerify.verifyUpdate(len2.getLenData());
					lenRead += 1 + len2.getLenData().length;
					crlVerify.verifyUpdate(serialNumberData);
					lenRead += len2Int;
					int buffLen = 0;
					// Bytes used by the serial: tag, length bytes and content. Example: a 3-byte
					// serial uses 5, so a 20-byte entry leaves 15 bytes for buffLen.
					int using = 1 + len2.getByteSize() + len2.getValue() + 0;
					buffLen = entryLen.getValue() - using;
					if (buffLen > 0) {
						byte[] unUsed = new byte[buffLen];
						readFully(unUsed);
						crlVerify.verifyUpdate(unUsed);
						lenRead += buffLen;
					}
					continue;
				}
				// 其他非Tag值为INTEGER信息，直接读数据，不做处理
				crlVerify.verifyUpdate((byte) tag2);
				// An entry that does not start with an INTEGER is read as one block, and the
				// method returns without the trailing read below.
				byte[] unKnown = new byte[len.getValue() - 1 - 1
						- entryLen.getLenData().length];
				readFully(unKnown);
				crlVerify.verifyUpdate(unKnown);
				return;
			}
		}

		int buffLen = 0;
		// Reads and feeds whatever remains of TBSCertList, such as the crlExtensions field or a
		// non-SEQUENCE field's content, so the verifier sees every TBS byte. Example: 500 content
		// bytes with 470 consumed leaves 30.
		buffLen = sequenceLen - (lenRead - 1 - tbsLen.getDataReaded().length);
		if (buffLen > 0) {
			byte[] unUsed = new byte[buffLen];
			readFully(unUsed);
			crlVerify.verifyUpdate(unUsed);
		}
	}

	/**
	 * Rebuilds the complete TLV from the tag and length already consumed plus the content, then
	 * decodes it. Example: tag 0x17 with length 0x0D produces a 15-byte array.
	 */
	private DERObject readDerData(int tag, Length len) throws IOException,
			PKIException {
		byte[] array = new byte[len.getByteSize() + 1 + len.getValue()];

		int asn1DataLen = len.getValue();
		byte[] asn1Data = new byte[asn1DataLen];
		inputStream.read(asn1Data);
		array[0] = (byte) tag;
		System.arraycopy(len.dataReaded, 0, array, 1, len.dataReaded.length);
		System.arraycopy(asn1Data, 0, array, len.getByteSize() + 1,
				asn1DataLen);
		return Parser.writeBytes2DERObj(array);
	}

	/**
	 * Reads the AlgorithmIdentifier header and the OID only, so any parameters field stays in the
	 * stream for readSignatureValue to skip.
	 */
	private void readSignatureAlgorithm() throws IOException, PKIException {
		// AlgorithmIdentifier ::= SEQUENCE
		readTag();
		readLength();
		signAlgOid = (DERObjectIdentifier) readDerData(readTag(), readLength());
	}

	private void readSignatureValue() throws Exception {
		int tag = readTag();
		Length len = readLength();
		signDataLen = len.getValue();
		// 不是BIT STRING时跳过该字段，再读取下一字段
		if (3 != tag) {
			byte[] skip = new byte[signDataLen];
			inputStream.read(skip);
			tag = readTag();
			len = readLength();
			signDataLen = len.getValue();
		}
		if (signDataLen < 1)
			throw new PKIException("8168",
					"Failed to get CRL encoding:get crl signData");

		// 去掉BIT STRING首字节（未使用位数）
		byte[] data = new byte[signDataLen];
		// The first BIT STRING content byte holds the count of unused bits and is dropped.
		// Example: length 257 yields a 256-byte signature.
		signData = new byte[signDataLen - 1];
		inputStream.read(data);
		System.arraycopy(data, 1, signData, 0, signDataLen - 1);
		--signDataLen;
	}

	/**
	 * 获取标记位
	 */
	int readTag() throws IOException {
		// End of stream surfaces as EOFException rather than a -1 tag.
		int read = -1;
		read = inputStream.read();
		if (read == -1) {
			throw new EOFException();
		}
		return read;
	}

	/**
	 * 获取长度位
	 */
	Length readLength() throws IOException {
		// Decodes a DER length. Example: 82 01 F4 gives size 2, value 500, byteSize 3, lenData
		// {01, F4} and dataReaded {82, 01, F4}.
		int length = inputStream.read();
		if (length < 0) {
			throw new IOException("EOF found when length expected");
		}
		// The indefinite form yields value -1 and byteSize 1, and leaves lenData and dataReaded
		// unset.
		if (length == 0x80) {
			// 长度为不定长
			return new Length(-1, 1);
		}
		if (length > 127) // 长格式长度
		{
			int size = length & 0x7f;
			// At most four length bytes fit the int shift; value < 0 catches a four-byte length
			// past Integer.MAX_VALUE, and the file-size bound rejects lengths that would size
			// buffers larger than the CRL.
			if (size > 4) {
				throw new IOException("DER length too long");
			}
			// 本字节长度为1，需要算上前面的长度字节
			int value = 0;
			int byteSize = 1;
			byte[] dataReaded;
			byte[] lenData = new byte[size];
			for (int i = 0; i < size; i++) {
				int nextValue = inputStream.read();
				lenData[i] = (byte) nextValue;
				++byteSize;
				if (nextValue < 0) {
					throw new IOException("EOF found reading length");
				}
				value = (value << 8) + nextValue;
			}
			if (value < 0 || value > crlFileLength) {
				throw new IOException("DER length exceeds CRL data size");
			}
			Length len = new Length(value, byteSize);
			len.setLenData(lenData);
			// 第一个字节为长度的首字节
			dataReaded = new byte[byteSize];
			dataReaded[0] = (byte) length;
			System.arraycopy(lenData, 0, dataReaded, 1, size);
			len.setDataReaded(dataReaded);
			return len;
		}
		// 短格式长度，只占一个字节
		Length len = new Length(length, 1);
		byte bLength = (byte) length;
		byte[] lenData = new byte[] { bLength };
		len.setLenData(lenData);
		len.setDataReaded(lenData);
		return len;
	}

	/**
	 * 读满给定的缓冲区
	 * 
	 * @param buffer
	 *            存放读取数据的缓冲区
	 * @throws IOException
	 */
	void readFully(byte[] buffer) throws IOException {
		// Loops because a single read may return fewer bytes than requested; an empty buffer
		// returns at once.
		int left = buffer.length;
		if (left == 0) {
			return;
		}
		int result;
		while (left > 0) {
			result = inputStream.read(buffer, buffer.length - left, left);
			if (result < 0) {
				throw new EOFException("unexpected end of stream");
			}
			left -= result;
		}
	}

	/**
	 * Feeds one field's tag, length bytes and content to the verifier and returns lenRead grown by
	 * 1, the length-byte count and the bytes read. Example: version 02 01 01 adds 3.
	 */
	private int SetTbscertData(int tag, Length len, int lenRead)
			throws PKIException, IOException {
		crlVerify.verifyUpdate((byte) tag);
		byte[] signatureAlgData = new byte[len.getValue()];
		crlVerify.verifyUpdate(len.getLenData());
		lenRead += 1 + len.getLenData().length;
		int readLenght = inputStream.read(signatureAlgData);
		crlVerify.verifyUpdate(signatureAlgData);
		lenRead += readLenght;
		return lenRead;
	}

	/**
	 * value is the content length and byteSize counts every length byte. In short form, lenData
	 * and dataReaded are the same single byte; in long form, lenData omits the leading 0x8N byte
	 * that dataReaded keeps.
	 */
	class Length {
		private byte[] dataReaded;

		private int value;
		private int byteSize;
		private byte[] lenData;

		public Length(int value, int byteSize) {
			this.value = value;
			this.byteSize = byteSize;
		}

		public byte[] getDataReaded() {
			return dataReaded;
		}

		public void setDataReaded(byte[] dataReaded) {
			this.dataReaded = dataReaded;
		}

		public int getValue() {
			return value;
		}

		public int getByteSize() {
			return byteSize;
		}

		public void setLenData(byte[] lenData) {
			this.lenData = lenData;
		}

		public byte[] getLenData() {
			return lenData;
		}
	}

	/**
	 * Incremental verification: each update call appends bytes in file order, and verifyFinal
	 * checks the accumulated data against the signature.
	 */
	private interface CRLVerify {
		public void verifyUpdate(byte oneBytes) throws PKIException;

		public void verifyUpdate(byte[] verifyData) throws PKIException;

		public boolean verifyFinal(byte[] signValue) throws PKIException;
	}

	private static class DefaultCRLVerify implements CRLVerify {
		private JKey publicKey;
		private Session session;
		private Mechanism mechanism;
		/**
		 * Reused for every single-byte update, so no array is allocated for each tag.
		 */
		private byte[] oneBytes = new byte[1];

		private JHandle handle;

		private DefaultCRLVerify(Session session, JKey pubKey,
				Mechanism mechanism) throws PKIException {
			this.session = session;
			this.publicKey = pubKey;
			this.mechanism = mechanism;
			init();
		}

		private void init() throws PKIException {
			// Called from the constructor so the handle exists before the first verifyUpdate.
			handle = session.VerifyInit(mechanism, publicKey);
		}

		public boolean verifyFinal(byte[] signValue) throws PKIException {
			return session.VerifyFinal(handle, signValue);
		}

		public void verifyUpdate(byte oneBytes) throws PKIException {
			byte[] bytes = this.oneBytes;
			bytes[0] = oneBytes;
			verifyUpdate(bytes);
		}

		public void verifyUpdate(byte[] verifyData) throws PKIException {
			session.VerifyUpdate(handle, verifyData);
		}
	}

	/**
	 * Discards all data, and verifyFinal always reports false, so a parse without a key never
	 * reports a valid signature.
	 */
	private static class EmptyCRLVerify implements CRLVerify {
		public boolean verifyFinal(byte[] signValue) throws PKIException {
			return false;
		}

		public void verifyUpdate(byte oneBytes) throws PKIException {
		}

		public void verifyUpdate(byte[] verifyData) throws PKIException {
		}
	}

	/**
	 * Used when TBSCertList holds no revoked list; read always reports 0 serial numbers.
	 */
	public static class EmptyCRLInputStream extends CRLInputStream {
		EmptyCRLInputStream(X509CRLStreamParser parser, Length len) {
			super(parser, len);
		}

		public int read(BigInteger[] value) throws IOException, PKIException {
			return 0;
		}
	}

	/**
	 * Implements mark and reset as a file-pointer save and seek with no readlimit, which is what
	 * lets parseCRLInfo skip ahead and come back.
	 */
	private static final class RandomAccessFileInputStream extends
			InputStream {
		RandomAccessFile raFile;

		RandomAccessFileInputStream(File file) throws FileNotFoundException {
			raFile = new RandomAccessFile(file, "r");
		}

		public void close() throws IOException {
			raFile.close();
		}

		public int read() throws IOException {
			return raFile.read();
		}

		public int read(byte[] buf) throws IOException {
			return raFile.read(buf);
		}

		public int read(byte[] buf, int off, int len) throws IOException {
			return raFile.read(buf, off, len);
		}

		public long skip(long n) throws IOException {
			// skipBytes takes an int and may skip fewer bytes at end of file; the number actually
			// skipped is returned.
			return raFile.skipBytes((int) n);
		}

		long markpos = 0;

		public synchronized void reset() throws IOException {
			raFile.seek(markpos);
		}

		public synchronized void mark(int readlimit) {
			try {
				markpos = raFile.getFilePointer();
			}catch(IOException ex){
				// If the pointer cannot be read, reset later seeks to the start of the file.
				markpos = 0;
			}
		}

		public int available() throws IOException {
			return -1;
		}

		public boolean markSupported() {
			return true;
		}
	}
}
