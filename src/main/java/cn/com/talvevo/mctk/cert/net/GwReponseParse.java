/*
 * Turns UTF-8 XML replies from the certificate gateway into response objects. Each public static
 * method rejects a null or empty buffer, parses it with SimpleDOMParser and walks the root's
 * direct children. It reads the status from a head element and copies recognised sibling elements
 * into the result by tag name. The methods share no state beyond the log tag and can be called in
 * any order. Most of them stop at a non-zero errCode and return the partly filled object, so
 * callers must check the error code before reading payload fields.
 */
package cn.com.talvevo.mctk.cert.net;

import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.net.reponse.GetIdentifyCodeResponse;
import cn.com.talvevo.mctk.cert.net.reponse.GetRandomResponse;
import cn.com.talvevo.mctk.cert.pojo.ApplicationCodes;
import cn.com.talvevo.mctk.cert.pojo.CertChangeReponse;
import cn.com.talvevo.mctk.cert.pojo.CertResponse;
import cn.com.talvevo.mctk.cert.pojo.EvidenceInformation;
import cn.com.talvevo.mctk.cert.pojo.UserAndorg;
import cn.com.talvevo.mctk.cert.pojo.UserMap;
import cn.com.talvevo.mctk.common.pojo.SimpleElement;
import cn.com.talvevo.mctk.common.util.parse.SimpleDOMParser;
import cn.com.talvevo.mctk.log.config.MLog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 网关回应情况解析
 * 
 */
public class GwReponseParse {

	/**
	 * Log tag used only by parserCertChangeResponse; the other methods pass their own method name
	 * as the tag.
	 */
	private static String TAG = "GwReponseParse";

	/**
	 * 获取证书Response解析
	 * @param xml
	 * @return
	 * @throws cn.com.talvevo.mctk.cert.exception.PNXCertException
	 */
	public static CertResponse parserCertResponse(byte[] xml) throws PNXCertException
	{
		// Reads a certificate issuance reply: head with errCode at child 0 and the message at
		// child 1, then p7b, doubleP7b, session-key, private-key and oldCertSn elements, with tags
		// matched case-insensitively.
		CertResponse response = null;
		
		// Empty input is rejected with code C0100133 before the try block, so it is never
		// rewrapped as C0100134.
		if (xml == null || xml.length == 0)
		{
			throw new PNXCertException("C0100133");
		}
		
		// Logging is diagnostic only; an encoding failure here is printed and parsing still goes
		// ahead.
		try {
			MLog.i("parserCertResponse","parserCertResponse OUTPARAM:"+new String(xml,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Created before parsing, so a null root from the parser yields an empty CertResponse
		// rather than null.
		response = new CertResponse();

		try
		{
			SimpleDOMParser parser = new SimpleDOMParser();
			ByteArrayInputStream input = new ByteArrayInputStream(xml);
			BufferedReader reader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
			// The bytes are decoded as UTF-8 by the InputStreamReader, so the parser receives
			// characters, not bytes.
			SimpleElement refNode = parser.parse(reader);
			if (refNode != null)
			{
				Object[] rootchildren = refNode.getChildElements();

				// Only a null child array is an error; an empty array skips the loop and the blank
				// response is returned.
				if (rootchildren == null)
				{
					throw new PNXCertException("C0100134", "xml content is null");
				}

				for (int j = 0; j < rootchildren.length; j++)
				{
					SimpleElement element = (SimpleElement) rootchildren[j];
					// The status is found by position, not by name: child 0 must be tagged errCode
					// or the whole reply is rejected, while child 1 is taken as the message
					// whatever its tag. A head with fewer than two children raises an index error
					// that the Throwable handler turns into C0100134.
					if (element.getTagName().equalsIgnoreCase("head"))
					{
						Object[] elementchildren = element.getChildElements();
						SimpleElement errorcodeTag = (SimpleElement) elementchildren[0];
						SimpleElement errormsgTag = (SimpleElement) elementchildren[1];
						if (errorcodeTag.getTagName().equalsIgnoreCase("errCode"))
						{
							response.setErrorcode(errorcodeTag.getText());
							response.setErrormsg(errormsgTag.getText());
							// Any code other than the exact string "0" ends parsing at once.
							// Fields from elements before head stay set and later ones are never
							// read. For example, a head carrying errCode 5 returns errorcode "5"
							// with p7b still null if p7b follows head.
							if (!"0".equals(response.getErrorcode()))
							{
								return response;
							}
						}
						else
						{
							throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
						}
					}
					// These checks are independent ifs, so a repeated tag overwrites the earlier
					// value and the last occurrence wins.
					if (element.getTagName().equalsIgnoreCase("p7b"))
					{
						response.setP7b(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("doubleP7b"))
					{
						response.setDoubleP7b(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("doubleEncryptedSessionKey"))
					{
						response.setDoubleEncryptedSessionKey(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("sessionKeyAlg"))
					{
						response.setSessionKeyAlg(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("doubleEncryptedPrivateKey"))
					{
						response.setDoubleEncryptedPrivateKey(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("oldCertSn"))
					{
						response.setOldCertSn(element.getText());
					}
				}
			}
		}catch (PNXCertException e) {
			// PNXCertException raised inside the try is logged and rethrown unchanged, so its code
			// and text reach the caller.
			MLog.e("parserCertResponse","PNXCertException",e);
			throw e;
		}catch (Throwable e) {
			// Anything else, such as a ClassCastException from a non-element child or an index
			// error in head, becomes C0100134 with the original as cause.
			MLog.e("parserCertResponse","Throwable",e);
			throw new PNXCertException("C0100134", "XML format error.", e);
		}
		return response;
	}
	
	/**
	 * 网关Response解析
	 * @param xml
	 * @return
	 * @throws PNXCertException
	 */
	public static CertResponse parserWMCertResponse(byte[] xml) throws PNXCertException
	{
		// Same walk as parserCertResponse, except that the head status sits one slot later and
		// oldCertSn is not read.
		CertResponse response = null;
		
		if (xml == null || xml.length == 0)
		{
			throw new PNXCertException("C0100133");
		}
		
		try {
			MLog.i("parserWMCertResponse","parserWMCertResponse OUTPARAM:"+new String(xml,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		response = new CertResponse();

		try
		{
			SimpleDOMParser parser = new SimpleDOMParser();
			ByteArrayInputStream input = new ByteArrayInputStream(xml);
			BufferedReader reader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
			SimpleElement refNode = parser.parse(reader);
			if (refNode != null)
			{
				Object[] rootchildren = refNode.getChildElements();

				if (rootchildren == null)
				{
					throw new PNXCertException("C0100134", "xml content is null");
				}

				for (int j = 0; j < rootchildren.length; j++)
				{
					SimpleElement element = (SimpleElement) rootchildren[j];
					if (element.getTagName().equalsIgnoreCase("head"))
					{
						Object[] elementchildren = element.getChildElements();
						// Here errCode is expected at child 1 and the message at child 2, so head
						// needs at least three children; child 0 is skipped unread.
						SimpleElement errorcodeTag = (SimpleElement) elementchildren[1];
						SimpleElement errormsgTag = (SimpleElement) elementchildren[2];
						if (errorcodeTag.getTagName().equalsIgnoreCase("errCode"))
						{
							response.setErrorcode(errorcodeTag.getText());
							response.setErrormsg(errormsgTag.getText());
							if (!"0".equals(response.getErrorcode()))
							{
								return response;
							}
						}
						else
						{
							throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
						}
					}
					if (element.getTagName().equalsIgnoreCase("p7b"))
					{
						response.setP7b(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("doubleP7b"))
					{
						response.setDoubleP7b(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("doubleEncryptedSessionKey"))
					{
						response.setDoubleEncryptedSessionKey(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("sessionKeyAlg"))
					{
						response.setSessionKeyAlg(element.getText());
					}
					if (element.getTagName().equalsIgnoreCase("doubleEncryptedPrivateKey"))
					{
						response.setDoubleEncryptedPrivateKey(element.getText());
					}
				}
			}
		}catch (PNXCertException e) {
			MLog.e("parserWMCertResponse","PNXCertException",e);
			throw e;
		}catch (Throwable e) {
			MLog.e("parserWMCertResponse","Throwable",e);
			throw new PNXCertException("C0100134", "XML format error.", e);
		}
		return response;
	}
	
	/**
	 * 随机数Response解析
	 * @param xml
	 * @return
	 */
	public static GetRandomResponse parserMCSUpdatedCertResponse(byte[] xml) throws Exception
	{
		// Parses a reply carrying a random value. Although the method is declared to throw
		// Exception, every failure raised inside the try reaches the caller as PNXCertException.
		GetRandomResponse response = null;
		
		if (xml == null || xml.length == 0)
		{
			throw new PNXCertException("C0100133");
		}
		
		try {
			MLog.i("parserMCSUpdatedCertResponse","parserMCSUpdatedCertResponse OUTPARAM:"+new String(xml,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		response = new GetRandomResponse();

		try
		{
			SimpleDOMParser parser = new SimpleDOMParser();
			ByteArrayInputStream input = new ByteArrayInputStream(xml);
			BufferedReader reader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
			SimpleElement refNode = parser.parse(reader);
			if (refNode != null)
			{
				Object[] rootchildren = refNode.getChildElements();

				if (rootchildren == null)
				{
					// This plain Exception is caught by the Throwable handler below and rewrapped
					// as C0100134 "XML format error.", so its own message survives only as the
					// cause.
					throw new Exception("xml content is null");
				}

				for (int j = 0; j < rootchildren.length; j++)
				{
					SimpleElement element = (SimpleElement) rootchildren[j];
					if (element.getTagName().equalsIgnoreCase("head"))
					{
						Object[] elementchildren = element.getChildElements();
						SimpleElement errorcodeTag = (SimpleElement) elementchildren[0];
						SimpleElement errormsgTag = (SimpleElement) elementchildren[1];
						if (errorcodeTag.getTagName().equalsIgnoreCase("errCode"))
						{
							response.setErrorcode(errorcodeTag.getText());
							response.setErrormsg(errormsgTag.getText());
							if (!"0".equals(response.getErrorcode()))
							{
								return response;
							}
						}
						else
						{
							// Also rewrapped as C0100134 by the handler below.
							throw new Exception("XML that come from The CA SERVER format error.");
						}
					}
					// The random text is kept only when errCode was "0" or when random comes
					// before head in the document.
					if (element.getTagName().equalsIgnoreCase("random"))
					{
						response.setRandom(element.getText());
					}
					
				}
			}
		}catch (PNXCertException e) {
			MLog.e("parserWMCertResponse","PNXCertException",e);
			throw e;
		}catch (Throwable e) {
			MLog.e("parserWMCertResponse","Throwable",e);
			throw new PNXCertException("C0100134", "XML format error.", e);
		}
		
		return response;
	}
	
	/**
	 * 获取验证码Response解析
	 * @param xml
	 * @return GetIdentifyCodeResponse
	 * @throws PNXCertException
	 */
	public static GetIdentifyCodeResponse parserMCSIdentifyCodeResponse(byte[] xml) throws PNXCertException
	{
		// Reads only the status from the head element; this parser copies no other field of the
		// identify-code reply.
		GetIdentifyCodeResponse response = null;
		if (xml == null || xml.length == 0)
		{
			throw new PNXCertException("C0100133");
		}
		
		try {
			MLog.i("parserMCSIdentifyCodeResponse","parserMCSIdentifyCodeResponse OUTPARAM:"+new String(xml,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
				
		response = new GetIdentifyCodeResponse();
		try
		{
			SimpleDOMParser parser = new SimpleDOMParser();
			ByteArrayInputStream input = new ByteArrayInputStream(xml);
			BufferedReader reader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
			SimpleElement refNode = parser.parse(reader);
			if (refNode != null)
			{
				Object[] rootchildren = refNode.getChildElements();

				if (rootchildren == null)
				{
					throw new PNXCertException("C0100134", "xml content is null");
				}

				for (int j = 0; j < rootchildren.length; j++)
				{
					SimpleElement element = (SimpleElement) rootchildren[j];
					if (element.getTagName().equalsIgnoreCase("head"))
					{
						Object[] elementchildren = element.getChildElements();
						SimpleElement errorcodeTag = (SimpleElement) elementchildren[0];
						SimpleElement errormsgTag = (SimpleElement) elementchildren[1];
						// There is no early return here: a non-zero errCode is stored and the loop
						// continues, ignoring all non-head elements. If several head elements
						// appear, the last one's values remain.
						if (errorcodeTag.getTagName().equalsIgnoreCase("errCode"))
						{
							response.setErrorcode(errorcodeTag.getText());
							response.setErrormsg(errormsgTag.getText());
						}
						else
						{
							throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
						}
					}
				}
			}
		}catch (PNXCertException e) {
			MLog.e("parserWMCertResponse","PNXCertException",e);
			throw e;
		}catch (Throwable e) {
			MLog.e("parserWMCertResponse","Throwable",e);
			throw new PNXCertException("C0100134", "XML format error.", e);
		}
		return response;
	}
	
	/**
	 * 证书更新请求接口Response解析
	 * @param xml
	 * @return
	 * @throws PNXCertException
	 */
	public static CertChangeReponse parserCertChangeResponse(byte[] xml) throws PNXCertException
	{
		// Same status-only parse as parserMCSIdentifyCodeResponse, applied to the certificate
		// update reply.
		CertChangeReponse reponse = null;

		if (xml == null || xml.length == 0)
		{
			throw new PNXCertException("C0100133");
		}
		
		try {
			MLog.i("parserCertChangeResponse","parserCertChangeResponse OUTPARAM:"+new String(xml,"UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
				
		reponse = new CertChangeReponse();
		try
		{
			SimpleDOMParser parser = new SimpleDOMParser();
			ByteArrayInputStream input = new ByteArrayInputStream(xml);
			BufferedReader reader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
			SimpleElement refNode = parser.parse(reader);
			if (refNode != null)
			{
				Object[] rootchildren = refNode.getChildElements();

				if (rootchildren == null)
				{
					throw new PNXCertException("C0100134", "xml content is null");
				}

				for (int j = 0; j < rootchildren.length; j++)
				{
					SimpleElement element = (SimpleElement) rootchildren[j];
					if (element.getTagName().equalsIgnoreCase("head"))
					{
						Object[] elementchildren = element.getChildElements();
						SimpleElement errorcodeTag = (SimpleElement) elementchildren[0];
						SimpleElement errormsgTag = (SimpleElement) elementchildren[1];
						if (errorcodeTag.getTagName().equalsIgnoreCase("errCode"))
						{
							reponse.setErrorcode(errorcodeTag.getText());
							reponse.setErrormsg(errormsgTag.getText());
						}
						else
						{
							throw new PNXCertException("C0100134", "XML that come from The CA SERVER format error.");
						}
					}
				}
			}
		}catch (PNXCertException e) {
			MLog.e(TAG,"parserCertChangeResponse",e);
			throw e;
		}
		catch (Exception e) {
			// Unlike the other parsers, the rethrown C0100134 carries the message "xml format" and
			// no cause, so the underlying error is visible only in the log. Error subclasses are
			// not caught here and propagate as thrown.
			MLog.e(TAG,"Exception",e);
			throw new PNXCertException("C0100134", "xml format");
		}
		return reponse;
	}
	
	/**
	 * 获取用户详细信息
	 * @param xml
	 * @return
	 */
	public static UserAndorg parserUserAndorg(byte[] xml) throws Exception
	{
		// This method has no try block. Empty input, parse failures, cast and index errors all
		// reach the caller as whatever exception was raised, not as PNXCertException.
		if (xml == null || xml.length == 0)
		{
			throw new Exception("return xml is null");
		}
		UserAndorg andorg = new UserAndorg();
		SimpleDOMParser parser = new SimpleDOMParser();
		
		ByteArrayInputStream input = new ByteArrayInputStream(xml);
		BufferedReader reader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
		SimpleElement refNode = parser.parse(reader);
		if (refNode != null)
		{
			Object[] rootchildren = refNode.getChildElements();

			if (rootchildren == null)
			{
				throw new Exception("xml content is null");
			}
			// Collects one UserMap per userMap element in document order; the list is attached to
			// the result only after the loop finishes.
			ArrayList<UserMap> list = new ArrayList<UserMap>();
			for (int j = 0; j < rootchildren.length; j++)
			{
				SimpleElement element = (SimpleElement) rootchildren[j];
				if (element.getTagName().equalsIgnoreCase("head"))
				{
					Object[] elementchildren = element.getChildElements();
					SimpleElement errorcodeTag = (SimpleElement) elementchildren[0];
					SimpleElement errormsgTag = (SimpleElement) elementchildren[1];
					if (errorcodeTag.getTagName().equalsIgnoreCase("errCode"))
					{
						andorg.setErrCode(errorcodeTag.getText());
						andorg.setMessage(errormsgTag.getText());
						// A non-zero code returns before setMaps is called, so maps keeps whatever
						// UserAndorg starts with and any pairs already collected are dropped.
						if (!"0".equals(andorg.getErrCode()))
						{
							return andorg;
						}
					}
					else
					{
						throw new Exception("XML that come from The CA SERVER format error.");
					}
				}
				if (element.getTagName().equalsIgnoreCase("userMap"))
				{
					// Key and value are taken by position, child 0 and child 1, without checking
					// their tag names; a userMap with fewer than two children throws an index
					// error.
					Object[] elementchildren = element.getChildElements();
					SimpleElement key = (SimpleElement) elementchildren[0];
					SimpleElement value = (SimpleElement) elementchildren[1];
					UserMap map = new UserMap();
					map.setKey(key.getText());
					map.setValue(value.getText());
					list.add(map);
				}
			}
			andorg.setMaps(list);
		}
		// With a null root, the result has no code, message or maps set.
		return andorg;
	}
	
	/**
	 * 证书申请信息解析
	 * @param xml
	 * @return
	 * @throws Exception
	 */
	public static ApplicationCodes parserEvidenceInformation(byte[]xml) throws Exception
	{
		// Builds one EvidenceInformation per certApplyList element. There is no try block, so
		// every failure propagates exactly as raised.
		if (xml == null || xml.length == 0)
		{
			throw new Exception("return xml is null");
		}
		
		SimpleDOMParser parser = new SimpleDOMParser();
		
		ByteArrayInputStream input = new ByteArrayInputStream(xml);
		BufferedReader reader = new BufferedReader(new InputStreamReader(input,"UTF-8"));
		SimpleElement refNode = parser.parse(reader);
		ApplicationCodes codes= new ApplicationCodes();
		if (refNode != null)
		{
			Object[] rootchildren = refNode.getChildElements();

			if (rootchildren == null)
			{
				throw new Exception("xml content is null");
			}
			
			List<EvidenceInformation> list = new ArrayList<EvidenceInformation>();
			
			for (int j = 0; j < rootchildren.length; j++)
			{
				SimpleElement element = (SimpleElement) rootchildren[j];
				if (element.getTagName().equalsIgnoreCase("head"))
				{
					Object[] elementchilda = element.getChildElements();
					SimpleElement errCode = (SimpleElement) elementchilda[0];
					SimpleElement errMsg = (SimpleElement) elementchilda[1];
					// The status is stored but parsing continues whatever its value, so list
					// entries are gathered even from an error reply.
					if (errCode.getTagName().equalsIgnoreCase("errCode"))
					{
						codes.setErrCode(errCode.getText());
						codes.setMessage(errMsg.getText());
					}
					else
					{
						throw new Exception("XML that come from The CA SERVER format error.");
					}
				}
				
				
				if (element.getTagName().equalsIgnoreCase("certApplyList"))
				{
					Object[] elementchildrena = element.getChildElements();
					EvidenceInformation evidenceInformation = new EvidenceInformation();
					// Inner tags are compared case-sensitively with equals, unlike the
					// case-insensitive outer tags. A tag such as Subject or KEYTYPE is ignored and
					// leaves its field unset, and unknown tags are skipped.
					for (int i = 0; i < elementchildrena.length; i++)
					{
						// This reuses the outer loop variable; after the inner loop it points at
						// the last child, and nothing below in this pass reads its tag.
						element = (SimpleElement) elementchildrena[i];
						if (element.getTagName().equals("subject"))
						{
							evidenceInformation.setSubject(element.getText());
						}
						else if (element.getTagName().equals("keytype"))
						{
							evidenceInformation.setKeyType(element.getText());
						}
						else if (element.getTagName().equals("keylength"))
						{
							evidenceInformation.setKeyLength(element.getText());
						}
						else if (element.getTagName().equals("identifier"))
						{
							evidenceInformation.setIdentifier(element.getText());
						}
					}
					list.add(evidenceInformation);
				}
				// The same list instance is set on every pass, so the result holds the full list
				// at the end; if the root has no children, setList is never called.
				codes.setList(list);
			}
		}
		return codes;
	}
}
