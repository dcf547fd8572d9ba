/*
 * Builds the outgoing messages for a certificate service, either as raw HTTP/1.1 request bytes or
 * as XML bodies returned in a StringBuffer for the caller to send. All methods are static and keep
 * no state; the only shared piece is the USER_AGENT header line. creatCARequest is the one full
 * request built here: it validates its inputs, builds the body with the four-argument
 * appendCABodyRequest, passes that body's byte count to the private createHead, then joins head
 * and body into one array. The other append methods return only a body, and every value is
 * appended as given, so a null argument appears as the text "null".
 */
package cn.com.talvevo.mctk.cert.net;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 报文组装层
 */
public class MessageAssembly {
    /**
     * Complete header line, CRLF included, reused by createPKIInfoRequest, createHead and
     * createAskRequest, so any change here alters all three requests.
     */
    private static final String USER_AGENT = "User-Agent: Example Http Client/Android\r\n";

    /**
     * Header-only GET with no body and no Content-Length, asking for a kept-alive connection; the
     * fixed Host and Service-Type lines are the only thing that tells it apart from
     * createAskRequest.
     */
    public static byte[] createPKIInfoRequest() throws Exception{
        StringBuffer request = new StringBuffer();
        request.append("GET /defaultService HTTP/1.1\r\n");
        request.append("Host: 127.0.0.1:10001\r\n");
        request.append("Service-Type: mobileClientInitService\r\n");
        request.append("Accept: */*\r\n");
        request.append(USER_AGENT);
        request.append("Connection: Keep-Alive\r\n");
        // The empty CRLF line ends the header block; without it the receiver keeps waiting for
        // more headers.
        request.append("\r\n");
        // The named UTF-8 charset is why the method declares a checked exception.
        byte[] requestBytes = request.toString().getBytes("UTF-8");
        return requestBytes;
    }

    /**
     * Returns the XML as a String rather than bytes; the head carries the caller's version, and
     * the attach value is placed inside an authCredential marked authMode="cert", while
     * accessControl and attributes are fixed.
     */
    public static String createAttachRequest(String attach, String appId, String version) {
        StringBuffer sb = new StringBuffer();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        sb.append("<message>");
        sb.append("<head><version>" + version + "</version><serviceType>AuthenService</serviceType></head>");
        sb.append("<body>");
        sb.append("<appId>" + appId + "</appId>");
        sb.append("<authen><authCredential authMode=\"cert\">");
        sb.append("<attach>" + attach + "</attach>");
        sb.append("</authCredential></authen>");
        sb.append("<accessControl>true</accessControl>");
        sb.append("<attributes attributeType=\"all\" />");
        sb.append("</body>");
        sb.append("</message>");

        return sb.toString();
    }

    /**
     * Same message with the version fixed to "1.0".
     */
    public static String createAttachRequest(String attach, String appId) {
        return createAttachRequest(attach, appId, "1.0");
    }

    /**
     * Builds the full request for the CERTMAKEBYIDENTIFIER service; doubleP10 may be null, and no
     * extensions are passed, so the body never holds userMap entries.
     */
    public static byte[] creatCARequest(String url, String identifier, String p10, String doubleP10)
            throws Exception{
        // A null identifier or p10 fails before any building starts; doubleP10 is not checked.
        if(identifier == null || p10 == null)
            throw new Exception("in param is null");
        // Trimming is used only for the emptiness test, so a value such as " abc " is still sent
        // with its spaces.
        if(identifier.trim().equals("") || p10.trim().equals(""))
            throw new Exception("in param is empty");
        StringBuffer bodyRequest = appendCABodyRequest(identifier, p10, doubleP10, null);
        // The Content-Length value is the byte count of the body from the no-argument getBytes(),
        // the same conversion used to size and fill the array below, so the header matches the
        // bytes actually copied.
        byte[] headBytes = createHead(url, bodyRequest.toString().getBytes().length, "CERTMAKEBYIDENTIFIER");
        // Head first, body right after it: with a 180-byte head and a 400-byte body the array
        // holds 580 bytes and the body starts at offset 180.
        byte[] requestBytes = new byte[headBytes.length + bodyRequest.toString().getBytes().length];
        System.arraycopy(headBytes, 0, requestBytes, 0, headBytes.length);
        System.arraycopy(bodyRequest.toString().getBytes(), 0, requestBytes, headBytes.length, bodyRequest
                .toString().getBytes().length);
        return requestBytes;
    }

    /**
     * 申请证书的请求报文
     *
     * @param identifier 证书申请码
     * @param p10 证书申请P10
     * @param doubleP10 双证P10
     * @param extensions 扩展信息<K,V>
     * @return StringBuffer
     */
    public static StringBuffer appendCABodyRequest(String identifier, String p10, String doubleP10,Map<String,String> extensions){
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<CertMakeByIdentifierRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("CERTMAKEBYIDENTIFIER");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<identifier>");
        bodyRequest.append(identifier);
        bodyRequest.append("</identifier><p10>");
        bodyRequest.append(p10);
        bodyRequest.append("</p10><doubleP10>");
        // A null doubleP10 still yields an empty doubleP10 element, so the element is always
        // present in this body.
        if (doubleP10 != null)
            bodyRequest.append(doubleP10);
        bodyRequest.append("</doubleP10>");
        // Entries come out in the map's own iteration order; entries with a null or empty key are
        // skipped, but a null value is written as "null".
        if (extensions != null) {
            Iterator<Entry<String, String>> iterator = extensions.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> next = iterator.next();
                if (TextUtils.isEmpty(next.getKey())) {
                    continue;
                }
                // Each kept entry becomes one userMap element whose key and value both carry an
                // xsi:type attribute declaring a Java String.
                bodyRequest.append("<userMap>");
                bodyRequest.append(" <key xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"java:java.lang.String\">");
                bodyRequest.append(next.getKey());
                bodyRequest.append("</key>");
                bodyRequest.append(" <value xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"java:java.lang.String\">");
                bodyRequest.append(next.getValue());
                bodyRequest.append("</value>");
                bodyRequest.append("</userMap>");
            }
        }
        bodyRequest.append("</CertMakeByIdentifierRequest>");
        return bodyRequest;
    }

    /**
     * 申请证书的请求报文
     *
     * @param transactionId 事务ID
     * @param identifier 证书申请码
     * @param p10 证书申请P10
     * @param doubleP10 双证P10
     * @param extensions 扩展信息<K,V>
     * @return StringBuffer
     */
    public static StringBuffer appendCABodyRequest(String transactionId,String identifier, String p10, String doubleP10, Map<String, String> extensions) {
        // Unlike the four-argument form, this one puts a transactionID inside the head and drops
        // the identifier element entirely when identifier is null or empty; p10 is always written.
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<CertMakeByIdentifierRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("CERTMAKEBYIDENTIFIER");
        bodyRequest.append("</reqType>");
        bodyRequest.append("<transactionID>");
        bodyRequest.append(transactionId);
        bodyRequest.append("</transactionID></head>");
        if (identifier != null && !"".equals(identifier)) {
            bodyRequest.append("<identifier>");
            bodyRequest.append(identifier);
            bodyRequest.append("</identifier>");
        }
        bodyRequest.append("<p10>");
        bodyRequest.append(p10);
        bodyRequest.append("</p10><doubleP10>");
        // As in the other form, a null doubleP10 leaves an empty doubleP10 element rather than
        // omitting it.
        if (doubleP10 != null)
            bodyRequest.append(doubleP10);
        bodyRequest.append("</doubleP10>");
        if (extensions != null) {
            Iterator<Entry<String, String>> iterator = extensions.entrySet().iterator();
            while (iterator.hasNext()) {
                Entry<String, String> next = iterator.next();
                if (TextUtils.isEmpty(next.getKey())) {
                    continue;
                }
                bodyRequest.append("<userMap>");
                bodyRequest.append(" <key xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"java:java.lang.String\">");
                bodyRequest.append(next.getKey());
                bodyRequest.append("</key>");
                bodyRequest.append(" <value xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"java:java.lang.String\">");
                bodyRequest.append(next.getValue());
                bodyRequest.append("</value>");
                bodyRequest.append("</userMap>");
            }
        }
        bodyRequest.append("</CertMakeByIdentifierRequest>");
        return bodyRequest;
    }

    /**
     * Download-by-identifier body holding only the reqType and the identifier.
     */
    public static StringBuffer appendMCSBodyRequest(String identifier) {
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<CertDownloadByIdentifierRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("CERTDOWNLOADBYIDENTIFIER");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<identifier>");
        bodyRequest.append(identifier);
        bodyRequest.append("</identifier>");
        bodyRequest.append("</CertDownloadByIdentifierRequest>");
        return bodyRequest;
    }

    /**
     * Unbinding body with the same shape as the download body, differing only in root element and
     * reqType.
     */
    public static StringBuffer appendUnbindBodyRequest(String identifier) {
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<UnbindingByIdentifierRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("UNBINDINGBYIDENTIFIER");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<identifier>");
        bodyRequest.append(identifier);
        bodyRequest.append("</identifier>");
        bodyRequest.append("</UnbindingByIdentifierRequest>");
        return bodyRequest;
    }

    /**
     * Used for creatCARequest, where serviceType is passed as "CERTMAKEBYIDENTIFIER" and so gives
     * both the request line "POST /CERTMAKEBYIDENTIFIER HTTP/1.1" and the Service-Type header.
     */
    private static byte[] createHead(String url, int length,String serviceType) throws Exception {
        StringBuffer head = new StringBuffer();
        head.append("POST /" + serviceType + " HTTP/1.1\r\n");
        // url is placed before ":443" exactly as given, so it must be a bare host name for the
        // Host header to be well formed.
        head.append("Host: " + url + ":443\r\n");
        head.append("Service-Type: " + serviceType + "\r\n");
        head.append("Accept: */*\r\n");
        head.append(USER_AGENT);
        // The connection is closed after this request, unlike the two GET requests, which ask for
        // Keep-Alive.
        head.append("Connection: close\r\n");
        // length must be the exact byte count of the body that follows, because the receiver reads
        // that many bytes after the blank line.
        head.append("Content-Length: " + length + "\r\n");
        head.append("\r\n");
        byte[] headBytes = head.toString().getBytes("UTF-8");
        return headBytes;
    }

    /**
     * Header-only GET like createPKIInfoRequest, with a different path and Service-Type.
     */
    public static byte[] createAskRequest(String hardwarefinger) throws Exception {
        StringBuffer request = new StringBuffer();
        request.append("GET /clientAsk HTTP/1.1\r\n");
        request.append("Host: 127.0.0.1:10001\r\n");
        request.append("Service-Type: clientAskService\r\n");
        request.append("Accept: */*\r\n");
        request.append(USER_AGENT);
        // The hardwarefinger header is added only for a non-null, non-empty value; otherwise the
        // request has no such line at all.
        if(hardwarefinger!=null && !"".equals(hardwarefinger)) {
            request.append("hardwarefinger: "+hardwarefinger+"\r\n");
        }
        request.append("Connection: Keep-Alive\r\n");
        request.append("\r\n");
        byte[] requestBytes = request.toString().getBytes("UTF-8");
        return requestBytes;
    }

    /**
     * Random-value request keyed by a certificate serial number written into a certSn element.
     */
    public static StringBuffer appendCertSnBodyRequest(String certSN) {
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<GetRandomRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("GETRANDOM");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<certSn>");
        bodyRequest.append(certSN);
        bodyRequest.append("</certSn>");
        bodyRequest.append("</GetRandomRequest>");
        return bodyRequest;
    }

    /**
     * Certificate update body; signData, updateType and p10 are written as given.
     */
    public static StringBuffer appendUdCertCABodyRequest(String signData,
                                                         String p10, String doubleP10, String updateType) {
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<CertUpdateRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("CERTUPDATE");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<signData>");
        bodyRequest.append(signData);
        bodyRequest.append("</signData>");
        bodyRequest.append("<updateType>");
        bodyRequest.append(updateType);
        bodyRequest.append("</updateType>");
        bodyRequest.append("<p10>");
        bodyRequest.append(p10);
        bodyRequest.append("</p10>");
        // Here a null doubleP10 omits the element entirely, unlike appendCABodyRequest, which
        // always writes an empty one.
        if (doubleP10 != null) {
            bodyRequest.append("<doubleP10>");
            bodyRequest.append(doubleP10);
            bodyRequest.append("</doubleP10>");
        }
        bodyRequest.append("</CertUpdateRequest>");
        return bodyRequest;
    }

    /**
     * deviceID picks the message kind: null or empty gives AchieveIdentifierRequest with reqType
     * ACHIEVEIDENTIFIER and ignores extensions, while any other value gives ApplyusercertRequest
     * with reqType APPLYUSERCERT plus the deviceID and userMap entries.
     */
    public static StringBuffer appendgetIdentifyCodeRequest(String telnum,
                                         String uniquesign, String certtype,
                                         String deviceID,Map<String, String> extensions) {
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        // The same TextUtils.isEmpty(deviceID) test is repeated for the root tag, the reqType, the
        // extra elements and the closing tag; all four must agree or the opening and closing root
        // tags will not match.
        if(TextUtils.isEmpty(deviceID))
            bodyRequest.append("<AchieveIdentifierRequest>");
        else
            bodyRequest.append("<ApplyusercertRequest>");
        bodyRequest.append("<head><reqType>");
        if(TextUtils.isEmpty(deviceID))
            bodyRequest.append("ACHIEVEIDENTIFIER");
        else
            bodyRequest.append("APPLYUSERCERT");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<telNumber>");
        bodyRequest.append(telnum);
        bodyRequest.append("</telNumber><uniqueSign>");
        bodyRequest.append(uniquesign);
        bodyRequest.append("</uniqueSign><certType>");
        bodyRequest.append(certtype);
        bodyRequest.append("</certType>");
        if(!TextUtils.isEmpty(deviceID)){
            bodyRequest.append("<deviceID>");
            bodyRequest.append(deviceID);
            bodyRequest.append("</deviceID>");
            // Extensions are read only on the device path; empty keys are skipped as in
            // appendCABodyRequest.
            if (extensions != null) {
                Iterator<Entry<String, String>> iterator = extensions.entrySet().iterator();
                while (iterator.hasNext()) {
                    Entry<String, String> next = iterator.next();
                    if (TextUtils.isEmpty(next.getKey())) {
                        continue;
                    }
                    bodyRequest.append("<userMap>");
                    bodyRequest.append(" <key xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"java:java.lang.String\">");
                    bodyRequest.append(next.getKey());
                    bodyRequest.append("</key>");
                    bodyRequest.append(" <value xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"java:java.lang.String\">");
                    bodyRequest.append(next.getValue());
                    bodyRequest.append("</value>");
                    bodyRequest.append("</userMap>");
                }
            }
        }
        // Closes whichever root element was opened above.
        if(TextUtils.isEmpty(deviceID))
            bodyRequest.append("</AchieveIdentifierRequest>");
        else
            bodyRequest.append("</ApplyusercertRequest>");
        return bodyRequest;
    }

    /**
     * Always an AchieveIdentifierRequest, and the deviceID element is always written, even when
     * deviceID is null or empty, unlike appendgetIdentifyCodeRequest.
     */
    public static StringBuffer appendgetSmsAuthizeCodeRequest(String telnum,
                                         String uniquesign, String certtype,String deviceID) {
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<AchieveIdentifierRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("ACHIEVEIDENTIFIER");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<telNumber>");
        bodyRequest.append(telnum);
        bodyRequest.append("</telNumber><uniqueSign>");
        bodyRequest.append(uniquesign);
        bodyRequest.append("</uniqueSign><certType>");
        bodyRequest.append(certtype);
        bodyRequest.append("</certType>");
        bodyRequest.append("<deviceID>");
        bodyRequest.append(deviceID);
        bodyRequest.append("</deviceID>");
        bodyRequest.append("</AchieveIdentifierRequest>");
        return bodyRequest;
    }
    
    /**
     * Status-change body; only desc has a null fallback, to an empty element, while signData, type
     * and reason are written as given.
     */
    public static StringBuffer appendCertChangeRequest(String signData,String type,String desc,String reason){
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<UpdateCertStatusRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("UpdateCertStatus");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<signData>");
        bodyRequest.append(signData);
        bodyRequest.append("</signData><type>");
        bodyRequest.append(type);
        bodyRequest.append("</type><desc>");
        bodyRequest.append(desc != null ? desc : "");
        bodyRequest.append("</desc>");
        bodyRequest.append("<reason>");
        bodyRequest.append(reason);
        bodyRequest.append("</reason>");
        bodyRequest.append("</UpdateCertStatusRequest>");
        return bodyRequest;
    }

    /**
     * The userCert argument is written into the identifier element, and certType is always the
     * literal 1 whatever the caller holds.
     */
    public static StringBuffer appendCAMechanismRequest(String userCert, String uniquesign){
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<GetUserAndOrgRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("MCSGETUSERANDORG");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<uniqueSign>");
        bodyRequest.append(uniquesign);
        bodyRequest.append("</uniqueSign>");
        bodyRequest.append("<certType>");
        bodyRequest.append(1);
        bodyRequest.append("</certType>");
        bodyRequest.append("<identifier>");
        bodyRequest.append(userCert);
        bodyRequest.append("</identifier>");
        bodyRequest.append("</GetUserAndOrgRequest>");
        return bodyRequest;
    }

    /**
     * Body carrying only the phone number under the ACHIEVEIDENTIFIERFORPHONERETURN reqType.
     */
    public static StringBuffer appendRAIdentifierRequest(String telnum){
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<AchieveIdentifierForPhoneReturnRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("ACHIEVEIDENTIFIERFORPHONERETURN");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<telNumber>");
        bodyRequest.append(telnum);
        bodyRequest.append("</telNumber>");
        bodyRequest.append("</AchieveIdentifierForPhoneReturnRequest>");
        return bodyRequest;
    }

    /**
     * The serial number goes into an element spelled certSN, with a capital SN, which differs from
     * the certSn element used by appendCertSnBodyRequest.
     */
    public static StringBuffer appendCAMechanismRequestSN(String certSn){
        StringBuffer bodyRequest = new StringBuffer();
        bodyRequest.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        bodyRequest.append("<GetOrgforCertsnRequest>");
        bodyRequest.append("<head><reqType>");
        bodyRequest.append("GETORGFORCERTSN");
        bodyRequest.append("</reqType></head>");
        bodyRequest.append("<certSN>");
        bodyRequest.append(certSn);
        bodyRequest.append("</certSN>");
        bodyRequest.append("</GetOrgforCertsnRequest>");
        return bodyRequest;
    }

}
