/*
 * Sends a raw request body over a plain or TLS socket and returns the body of an HTTP-style reply,
 * behind the IConnect interface. The two ConnectParam overloads unpack host, port, body bytes,
 * mode and abort flag and pass them to the eight-argument connServer. That method owns one static
 * socket shared by every caller. The socket is reused while host and port stay the same, and it is
 * closed and cleared when the target changes, a call fails or abort is set. readResponse parses
 * each reply by reading the header byte by byte, then exactly Content-Length body bytes.
 */
package cn.com.talvevo.mctk.net.connect;

import cn.com.talvevo.mctk.log.config.MLog;
import cn.com.talvevo.mctk.net.ConnectParam;
import cn.com.talvevo.mctk.net.constant.NetConstant;
import cn.com.talvevo.mctk.net.exception.NetException;
import cn.com.talvevo.mctk.net.exception.NetExceptionDec;
import cn.com.talvevo.mctk.net.ssl.SSLConfig;
import cn.com.talvevo.mctk.net.ssl.SSLContextFactory;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * @Title: SocketConnect
 * @Package cn.com.talvevo.mctk.net.connect
 **/

public class SocketConnect implements IConnect {

    private static final String TAG = SoapConnect.class.getName();
    /**
     * Only instance, given the private constructor, so the synchronized connServer serializes
     * every caller's use of the static socket.
     */
    private static IConnect instance = new SocketConnect();
    /**
     * Connection kept between calls; socketHost and socketPort hold the target it was opened for.
     */
    private static Socket socket = null;
    private static String socketHost = null;
    private static int socketPort = -1;

    private SocketConnect() {
    }

    public static IConnect getInstance() {
        return instance;
    }

    /**
     * Timeouts in seconds; the create methods multiply by 1000, so 300 becomes 300000 ms.
     */
    protected static int DEF_CONNECTTIMEOUT = 40;
    protected static int DEF_REQUESTTIMEOUT = 300;

    @Override
    public byte[] connServer(ConnectParam inParam) throws NetException {
        MLog.d("SocketConnect.connServer INPARAM: " , inParam.toString());

        String ip = inParam.getIp();
        int port = inParam.getPort();
        byte[] bodyData = inParam.getBodyParams().getBytes();
        int mode = inParam.getMode();
        boolean flag = inParam.isAbort();
        // Both timeout slots get DEF_REQUESTTIMEOUT, so connect and read each wait up to 300
        // seconds; no SSLConfig is passed.
        return connServer(ip, port, bodyData, mode, flag, null,
                DEF_REQUESTTIMEOUT, DEF_REQUESTTIMEOUT);
    }

    @Override
    public byte[] connServer(ConnectParam inParam, int connectTimeout, int requestTimeout) throws NetException {
        MLog.d("SocketConnect.connServer INPARAM: " , inParam.toString());

        String ip = inParam.getIp();
        int port = inParam.getPort();
        byte[] bodyData = inParam.getBodyParams().getBytes();
        int mode = inParam.getMode();
        boolean flag = inParam.isAbort();
        return connServer(ip, port, bodyData, mode, flag,
                null, connectTimeout, requestTimeout);
    }

    /**
     * Writes bodyData to the cached or a new socket and returns the body bytes from readResponse,
     * mapping failures to NetException codes.
     */
    public synchronized byte[] connServer(String ip, int port, byte[] bodyData, int scheme,
                             boolean abort, SSLConfig config, int connectTimeout, int requestTimeout)
            throws NetException {
        long start = System.currentTimeMillis();
        OutputStream requestOS = null;
        InputStream responseIS = null;
        byte[] responsData;
        boolean done = false;
        try {
            // A cached socket for another host or port, or any call with a null ip, is closed
            // first; close errors are ignored since the socket is dropped anyway.
            if (socket != null && (ip == null || !ip.equals(socketHost) || port != socketPort)) {
                try {
                    socket.close();
                } catch (IOException e) {
                }
                socket = null;
            }
            // 0 = plain socket, 1 = SSL socket
            if (scheme == NetConstant.MODE_HTTP) {
                if (socket == null) {
                    socket = createSocket(ip, port, connectTimeout, requestTimeout);
                }
            } else if (scheme == NetConstant.MODE_HTTPS) {
                if (socket == null) {
                    socket = createSSLSocket(ip, port, config, connectTimeout, requestTimeout);
                }
            }
            socketHost = ip;
            socketPort = port;

            requestOS = socket.getOutputStream();
            // send request data
            requestOS.write(bodyData);
            requestOS.flush();
            // get response data
            responseIS = socket.getInputStream();
            responsData = readResponse(responseIS);
            done = true;
        } catch (SocketException se) {
            throw new NetException(NetExceptionDec.NE010);
        } catch (UnsupportedEncodingException uee) {
            throw new NetException(NetExceptionDec.NE007);
        } catch (ClientProtocolException cpe) {
            throw new NetException(NetExceptionDec.NE006);
        } catch (UnknownHostException uhe) {
            throw new NetException(NetExceptionDec.NE001);
        } catch (ConnectTimeoutException ce) {
            throw new NetException(NetExceptionDec.NE004);
        } catch (SocketTimeoutException ste) {
            throw new NetException(NetExceptionDec.NE005);
        } catch (Exception e) {
            MLog.d(TAG, e.getMessage());
            throw new NetException(NetExceptionDec.NE000, e);
        } finally {
            // done is set only after the reply is read, so any failure also drops the connection,
            // while a successful non-abort call keeps it open for the next request. Each close is
            // guarded because the streams or socket may still be null.
            if (abort || !done) {
                try {
                    try {
                        requestOS.close();
                    } catch (Exception e) {
                    }
                    responseIS.close();
                } catch (Exception e) {
                }
                try {
                    socket.close();
                } catch (Exception e) {
                }
                socket = null;
            }
        }
        MLog.d("Connect Server END Time",
                (System.currentTimeMillis() - start) + "");
        return responsData;
    }

    /**
     * create single Socket Connect instance
     **/
    private Socket createSocket(String ip, int port, int connectTimeout, int requestTimeout)
            throws IOException {
        Socket sc = new Socket();
        // set connect server timeout seconds
        sc.connect(new InetSocketAddress(ip, port), connectTimeout * 1000);
        // set read requestServer timeout seconds
        sc.setSoTimeout(requestTimeout * 1000);
        return sc;
    }

    /**
     * create single SSL Socket Connect instance
     **/
    private Socket createSSLSocket(String ip, int port, SSLConfig config, int connectTimeout, int requestTimeout)
            throws Exception {
        // The interface overloads pass a null config here; the unconnected socket is then
        // connected with the same timeout rules as createSocket.
        SSLContext sslContext = SSLContextFactory.getSSLContextInstance(false,config);
        SSLSocketFactory factory = sslContext.getSocketFactory();
        Socket sslSc = factory.createSocket();
        // set connect server timeout seconds
        sslSc.connect(new InetSocketAddress(ip, port), connectTimeout * 1000);
        // set read requestServer timeout seconds
        sslSc.setSoTimeout(requestTimeout * 1000);
        MLog.d("create SSLSocket",
                "create a new SSLSocket " + sslSc.toString());
        return sslSc;
    }

    /**
     * get http response data
     *
     * @param in
     * @return
     * @throws Exception
     */
    private byte[] readResponse(InputStream in) throws Exception {
        if (in == null)
            return null;
        ByteArrayOutputStream headerBAOS = new ByteArrayOutputStream();

        int n = 0;
        // number of consecutive CR/LF bytes; four of them end the header
        int count = 0;
        boolean hasEnd = false;
        // Reading one byte at a time leaves the body unread in the stream; count tracks
        // consecutive CR or LF bytes and resets on any other byte. For a header ending
        // "Content-Length: 5\r\n\r\n", CR, LF, CR, LF bring count to 4 and the loop stops.
        while ((n = in.read()) != -1) {

            if (n == '\n' || n == '\r') {
                count++;
            } else {
                if (count != 0)
                    count = 0;
            }
            headerBAOS.write(n);
            if (count == 4) {
                hasEnd = true;
                break;
            }
        }
        // header end not found
        if (!hasEnd) {
            byte[] temp = headerBAOS.toByteArray();
            String failData = new String(temp);
            MLog.d("HttpRequest data format error", "Couldn't find HTTP header::" + failData);
            throw new Exception(
                    "HttpRequest data format error: couldn't find HTTP header::"
                            + failData);
        }
        BufferedReader br = new BufferedReader(new InputStreamReader(
                new ByteArrayInputStream(headerBAOS.toByteArray()), "UTF-8"));
        String valStr = "Content-Length:";
        String pring = null;
        int dataLen = 0;
        // The prefix match is case-sensitive; the first match is trimmed and parsed, so
        // "Content-Length: 5" gives 5, and a non-numeric value throws NumberFormatException.
        while ((pring = br.readLine()) != null) {
            if (pring.startsWith(valStr)) {
                dataLen = Integer.parseInt(pring.substring(valStr.length(),
                        pring.length()).trim());
                break;
            }
        }
        // Without the header dataLen stays 0, so a reply lacking a positive Content-Length is
        // rejected.
        if (dataLen <= 0) {
            throw new Exception("data length: " + dataLen
                    + " is inviable.");
        }
        byte[] contentData = new byte[dataLen];

        // read may return fewer bytes than asked; the loop reads the remainder until dataLen bytes
        // are copied, e.g. 3 then 2 for a 5-byte body.
        int result = in.read(contentData);
        if (result == -1) {
            throw new Exception("read data content error.");
        }
        int readSum = result;
        while (readSum < dataLen) {
            byte[] temp = new byte[dataLen - readSum];
            result = in.read(temp);
            System.arraycopy(temp, 0, contentData, readSum, result);
            readSum += result;
        }
        return contentData;
    }

}
