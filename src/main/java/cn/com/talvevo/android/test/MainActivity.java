/*
 * Drives a manual test screen for PKI operations. Each button runs one test step: either an
 * in-process sign and verify with a software crypto library, or a call into a
 * Test_SessionDLL_USBKEY instance that is created in onCreate and released in onDestroy. Steps
 * that need user input call ShowInputDialog or ShowListDialog. These block the UI thread inside a
 * nested message loop until a dialog button is pressed, then return the text kept in
 * TempInputString. Each delegated step starts from a failure message and replaces it only if the
 * call returns normally, then shows it in a MessageBox and writes it to JITLOG.
 */
package cn.com.talvevo.android.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.com.talvevo.android.ida.util.ini.InIReader;
import cn.com.talvevo.android.ida.util.log.JITLOG;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.solsarix.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Set;

/**
 * All state lives in instance fields that the button listeners and the dialog helpers share, and
 * all of them run on the UI thread.
 */
public class MainActivity extends Activity {
	/**
	 * Application context, used for building the helper and reading resources; dialogs take
	 * MainActivity.this instead.
	 */
	private Context selfcontext = null;
	/**
	 * Created once in onCreate. testbegin, every Test_ method and testend all go to this one
	 * instance, so any state it keeps between calls carries over across button presses.
	 */
	private Test_SessionDLL_USBKEY test_SessionDll = null;
	/**
	 * Result slot for the blocking dialogs. A dialog button sets it before the nested loop is
	 * ended, and the dialog method reads it afterwards. An empty string means cancel, and each
	 * dialog call overwrites the previous answer.
	 */
	private String TempInputString = "";
	/**
	 * Replaced on each dialog call with a Handler bound to the calling thread's Looper. Its only
	 * job is to throw and so end the nested Looper.loop(), which means Close depends on it having
	 * been set first.
	 */
	private Handler mHandler;



	@Override
	protected void onDestroy() {
		// super.onDestroy runs first. Any exception from testend is only printed, so a failing
		// teardown does not propagate out of onDestroy.
		super.onDestroy();
		try {
			test_SessionDll.testend();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and before the helper and JCrypto are used, so any code in
		// this activity that reads the PKIToolConfig property sees the configured path.
		System.setProperty("PKIToolConfig", "/sdcard/pkitool.ini");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		selfcontext = getApplicationContext();

		// Set before the helper is constructed and before any button can be pressed.
		JITLOG.isLog = true;
		test_SessionDll = new Test_SessionDLL_USBKEY(selfcontext);

		// 使用软件库进行签名验签测试
		Button btnKey2412 = (Button) findViewById(R.id.btn_key2412);
		// Self-contained software-library test that does not touch test_SessionDll. Its catch
		// block is empty, so a verification failure (the PKIException thrown below) or any
		// decoding or crypto error leaves only what was printed to standard output, with no dialog
		// and no log entry.
		btnKey2412.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				MessageBox msgBox2412 = new MessageBox();
				try {
					// The shared JCrypto instance is initialized for the JSOFT_LIB provider before
					// openSession asks for a session under the same provider name.
					JCrypto usbkeyJCrypto = JCrypto.getInstance();
					String signAlgriht = "SHA1withRSAEncryption";
					// 私钥
					String privatekey = "MIIChwIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEGLgXLSS1CO3ZrLoBWu3/fc8QSTyvDUPUO6/6RR+cXBguyL3VetaeFNgOPxhGP7ffdFdPk2AlTmi5vJmn/5nAv1GR8IEk0fi9zKxbfJTzcAhCi1jVam+9dJZnTbIdOHsNJQO7bJYpvJmMoxbkDVmZrsUmcPDfIP/NnZGDSFBmaRNrQ0+T8IfJRFKRDuCUFsSgcd4oPLN7i5Khqrr5IzJBFm7jAC2n3jbjjcmSTGn6F0jIpBqgA08rWWWPLCCrRn6gFtWo+gocsU0JMQiiZrJu6C/MMR+ok2P9Vp5s8JWP2UHskjhD58cLmnV56j11mph7IoFq+7V8Q5NM1Ktt1uY+8hb5gJRzrbJ9eum8k+WdOMWXfewIs0ZYVQa8Mw+4P5RWUkmqFyVPIRNfYp66W0EQwCxoaknP9WGRjxjJYcY5o8/UaGHq+tGQowQkbMRo1COlnMbHZ5Co1peCiOM7n5+qNgZ3CkITJS5i0NeM41Bc2XLcIFRplny3SDJkpIVXOdK1BPPknXxVm4wUE0sp5Y4RkNTqahdARR5enTXL1xbUaRTipVi70EGqbdVYBKFtHNHzB6lVOtyyBcrmZI1We7lqhPDaPcOSNMVGwp2XRvDVIprnFpsgOpCOQVVWMjNofE3ZvmQj50n/9hl0ZCvu2+zfC4QToI3bcUr/1R63SlNjUnmdYJac/pLdtYxN/T5UPV3R8vwCdyXoaArfXPQPJdfLwn/UihknB+vXTEJAXglKe/8biz3BRgnookD56s9DleLns5ghaA0b8gWiGbCy5oV0ZPnc5VSBtpiW8MmIGfP8aWuDRET0USFXLTjHL";
					// 公钥证书
					String pub = "MIICdjCCAd+gAwIBAgIIRTUCMF6AR3kwDQYJKoZIhvcNAQEFBQAwLDEPMA0GA1UEAxMGRGVtb0NBMQwwCgYDVQQKEwNKSVQxCzAJBgNVBAYTAkNOMB4XDTA1MDIyMjA5MjQ1OVoXDTE1MDIyMDA5MjQ1OVowTjEPMA0GA1UEAxMGbm9ybWFsMSAwHgYJKoZIhvcNAQkBFhFub3JtYWxAaml0LmNvbS5jbjEMMAoGA1UEChMDaml0MQswCQYDVQQGEwJjbjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEA3dQLYlofNdmzT/KXUE9mrNBdUQ3X/skr5wEimOQ/xOGeeJEe4dRq9MfyxuAR5XHkjFmjLuplzL/Z9aHcgH0YbPfGzaALGKZFSm8m8Sfx1SG37XAheRh5W0U6AANcXmokF6hec7LGbERnEhqdiFtFGcoz86NA1ZFA9y9FSYH343UCAwEAAaN/MH0wHwYDVR0jBBgwFoAUdsXVe5XOMJnisd+HHGGmks4jrNkwLgYDVR0fBCcwJTAjoCGgH4YdaHR0cDovLzE5Mi4xNjguOS4xNDAvY3JsMS5jcmwwCwYDVR0PBAQDAgTwMB0GA1UdDgQWBBQjg4s/NfDWvy9vxxtnadm9yrMdPzANBgkqhkiG9w0BAQUFAAOBgQAVmjt09ohVynM72qeT0ZSyA+L8AGXPzwoF8nKn9+AqBGpijfyyhaXLqEVfXkVIDjJ7dgqce4a9TThIaDxCE5JUgDoS9gzfZ5w7IX0931QXHhkvml2dYTYuxXMOrlbB2iIh2l+FCZUQoeb1IkgjUXktUYwmnpf17uTA26b0tThXeA==";

					String strSrc = "dGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3NzdGVzdHNzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Rlc3Rzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3N0ZXN0c3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzc3Nzcw==";

					// 取得签名私钥
					JKey prik = new JKey("RSA_Private",
							Base64.decode(privatekey));
					// The private key arrives as Base64 text and is decoded into a JKey tagged
					// RSA_Private. The certificate is decoded and parsed so that its public key
					// can check the signature.
					X509Cert cert = new X509Cert(Base64.decode(pub));

					// 初始化session
					usbkeyJCrypto.initialize("JSOFT_LIB", null);
					Session se = usbkeyJCrypto.openSession("JSOFT_LIB");

					// One Mechanism built from the algorithm name serves both sign and verifySign,
					// so both sides use the same digest and RSA scheme.
					Mechanism mtsh = new Mechanism(signAlgriht);
					// strSrc is decoded separately for sign and for verify. The bytes match
					// because the same string is decoded each time; changing one call but not the
					// other would make verification fail.
					byte[] signData = se.sign(mtsh, prik,Base64.decode(strSrc)
							);
					// A false result prints an error line and throws; a match prints the success
					// line. Either way nothing is shown on screen.
					if (se.verifySign(mtsh, cert.getPublicKey(), Base64
							.decode(strSrc), signData) == false) {
						System.out.println("verify sign error");
						throw new PKIException("verify sign err !");
					} else {
						System.out.println("verify sign ok");
					}

				} catch (Exception e) {
				}

			}
		});
		
		Button btnKeyInit = (Button) findViewById(R.id.btn_keyinit);
		// Asks for the key password, then has the user pick a key type from the section names of
		// an INI resource, and passes both to testbegin. Cancelling either dialog returns an empty
		// string, which ends the handler before any result dialog or closing log line.
		btnKeyInit.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试初始化key开始......");

				// Blocks here until OK or Cancel. Pressing OK with an empty field and pressing
				// Cancel both give length zero and are handled the same way.
				String pwd = ShowInputDialog("请输入key密码");
				if (pwd.length() <= 0){
					return;
				}
					
				// The section names of the INI file, read through the app resources, become the
				// list of key types. The chosen name is passed unchanged to testbegin.
				InIReader iniReader=new InIReader(selfcontext.getResources());
				Set<String> setSections=iniReader.getSections();
				
				// The list preselects the first row, but a value is returned only when a row is
				// tapped. Cancel gives an empty string.
				String keyObj = ShowListDialog("请选择key类型",setSections);
				if (keyObj.length() <= 0){
					return;
				}
					
				// The failure text is the default. It changes only if testbegin returns without
				// throwing, and the exception itself is discarded.
				String msg = "测试初始化key失败!";
				try {

					test_SessionDll.testbegin(pwd ,keyObj);
					msg = "测试初始化key成功";

				} catch (Exception e) {
				}
				// The dialog is anchored to the activity rather than selfcontext. The same msg
				// then fills the {0} placeholder in the closing log line.
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试初始化key结束 ：{0}", msg);
				JITLOG.LOG("--------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});

		Button btn_2 = (Button) findViewById(R.id.btn_importTrustCert);
		// Imports a trust certificate through the helper with no user input, using the same
		// default-failure pattern as key initialization.
		btn_2.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试导入信任证书开始......");

				String msg = "测试导入信任证书失败!";
				try {

					test_SessionDll.Test_USBKEY_importTrustCert();
					msg = "测试导入信任证书成功";

				} catch (Exception e) {
				}
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试导入信任证书结束：{0}", msg);
				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});

		Button btn_3 = (Button) findViewById(R.id.btn_deleteTrustCert);
		// Deletes the trust certificate through the helper. Only a normal return switches the
		// message to success.
		btn_3.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试删除信任证书开始......");

				String msg = "测试删除信任证书失败!";
				try {

					test_SessionDll.Test_USBKEY_DeleteTrustCert();
					msg = "测试删除信任证书成功";

				} catch (Exception e) {
				}
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试删除信任证书结束：{0}", msg);
				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});
		
		Button btn_4 = (Button) findViewById(R.id.btn_importCert);
		// Calls the helper's PFX import. Any exception leaves the failure text in place.
		btn_4.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试导入证书开始......");

				String msg = "测试导入证书失败!";
				try {

					test_SessionDll.Test_USBKEY_importpfx();
					msg = "测试导入证书成功";

				} catch (Exception e) {
				}
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试导入证书结束：{0}", msg);
				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});

		Button btn_5 = (Button) findViewById(R.id.btn_MakeCert);
		// Asks the helper to generate a certificate, reporting the result in the same way as the
		// other steps.
		btn_5.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试产生证书开始......");

				String msg = "测试产生证书失败!";
				try {

					test_SessionDll.Test_USBKEY_MakeCert();
					msg = "测试产生证书成功";

				} catch (Exception e) {
				}
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试产生证书结束：{0}", msg);
				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});

		Button btn_6 = (Button) findViewById(R.id.btn_GetCertInfo);
		// Runs the helper's combined step that reads certificates, signs and verifies. It counts
		// as success only if the whole call returns normally.
		btn_6.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试签名验签证书开始......");

				String msg = "测试签名验签证书失败!";
				try {

					test_SessionDll.Test_USBKEY_GetCerts_Sign_VerifySign();
					msg = "测试签名验签证书成功";

				} catch (Exception e) {
				}
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试签名验签证书结束：{0}", msg);
				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});

		Button btn_7 = (Button) findViewById(R.id.btn_DeleteCert);
		// Deletes a certificate through the helper, using the same result pattern.
		btn_7.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试删除证书开始......");

				String msg = "测试删除证书失败!";
				try {

					test_SessionDll.Test_USBKEY_delcert();
					msg = "测试删除证书成功";

				} catch (Exception e) {
				}
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试删除证书结束：{0}", msg);
				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});

		Button btn_8 = (Button) findViewById(R.id.btn_change_pwd);
		// Asks for the old and new PIN in two blocking dialogs. Unlike key initialization, neither
		// answer is checked for length, so a cancelled or empty entry reaches Test_ChangePin as an
		// empty string.
		btn_8.setOnClickListener(new Button.OnClickListener() {

			@Override
			public void onClick(View v) {
				MessageBox msgBox = new MessageBox();

				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
				JITLOG.LOG("测试修改key密码开始......");

				String oldpwd = ShowInputDialog("请输入key原密码");
				String newpwd = ShowInputDialog("请输入key新密码");

				String msg = "测试修改key密码失败!";
				try {

					test_SessionDll.Test_ChangePin(oldpwd, newpwd);
					msg = "测试修改key密码成功";

				} catch (Exception e) {
				}
				msgBox.ShowDialog(MainActivity.this, "test 结果", msg);
				JITLOG.LOG("测试修改key密码结束：{0}", msg);
				JITLOG.LOG("----------------------------------------------------------------------------------------------------------------------------------------------");
			}

		});

	}

	/**
	 * Runs a command line through Runtime.exec and collects its standard output, one list entry
	 * per line, until end of stream. If starting the process or reading fails with IOException,
	 * the list is cleared, so the caller gets either every line read or an empty list. Standard
	 * error is not read and the exit code is not awaited.
	 */
	public ArrayList<String> exec(String cmd) {
		ArrayList<String> out = new ArrayList<String>();
		try {
			Process process = Runtime.getRuntime().exec(cmd);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String output = "";
			while ((output = reader.readLine()) != null) {
				out.add(output);
			}

		} catch (IOException e) {
			e.printStackTrace();
			out.clear();
		}

		return out;
	}

	/**
	 * Returning true makes the inflated menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	/**
	 * Posts an empty message to mHandler. When the nested loop dispatches it, handleMessage throws
	 * and the loop unwinds, which is how a dialog method returns. Call this only after
	 * ShowListDialog or ShowInputDialog has set mHandler.
	 */
	private void Close() {
		Message m = mHandler.obtainMessage();
		mHandler.sendMessage(m);
	}

	/**
	 * Shows a single-choice list built from the set and blocks the UI thread until a row is tapped
	 * or Cancel is pressed, then returns the row text or an empty string. For example, with
	 * sections iterating as A then B, tapping the second row stores "B" in TempInputString,
	 * dismisses the dialog and calls Close.
	 */
	private String ShowListDialog(String title, Set<String> setSections) {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				throw new RuntimeException();
			}
		};

		// toArray fills the presized array in the set's iteration order, so the row index given as
		// which maps to names in that order.
		final String[] chooseItems =new String[setSections.size()];
		setSections.toArray(chooseItems);
		// setCancelable(false) blocks dismissal by back press or outside tap. Such a dismissal
		// would skip Close and leave the nested loop running.
		new AlertDialog.Builder(this).setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(chooseItems, 0,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								String temp = chooseItems[which];
								TempInputString = temp;
								dialog.dismiss();
								Close();
							}
						})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TempInputString = "";
						dialog.dismiss();
						Close();
					}
				}).setCancelable(false).show();
		// Looper.loop() runs a nested message loop on the UI thread, so the dialog stays
		// responsive while this method has not yet returned. The RuntimeException thrown by
		// mHandler ends it and is caught here so execution reaches the return. Any other
		// RuntimeException raised while dispatching ends the wait in the same way.
		try {
			Looper.getMainLooper();
			Looper.loop();
		} catch (final RuntimeException e2) {
		}
		// Holds whatever the tapped button stored just before calling Close.
		return TempInputString;
	}

	/**
	 * Starts with an empty field.
	 */
	private String ShowInputDialog(String title) {
		return ShowInputDialog(title, "");
	}

	/**
	 * Same blocking mechanism as ShowListDialog, but with a text field: OK returns the field's
	 * text and Cancel returns an empty string. initText prefills the field.
	 */
	private String ShowInputDialog(String title, String initText) {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				throw new RuntimeException();
			}
		};

		// Inflated without a parent so the view can be handed to the dialog through setView.
		View InputItem = LayoutInflater.from(this).inflate(
				R.layout.input_item, null);
		final EditText CommonTextInput = (EditText) InputItem
				.findViewById(R.id.EditTextInput);
		CommonTextInput.setText(initText);
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setIcon(android.R.drawable.ic_dialog_info)
				.setView(InputItem)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The text is copied first. Each button then hides the soft keyboard using
						// the field's window token before dismissing, because after dismissal the
						// view is detached and no longer has a window token.
						String temp = CommonTextInput.getText().toString();
						TempInputString = temp;
						((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(
										CommonTextInput.getWindowToken(), 0);
						dialog.dismiss();
						Close();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel clears the slot so the caller sees an empty string rather than an
						// earlier answer.
						TempInputString = "";
						((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(
										CommonTextInput.getWindowToken(), 0);
						dialog.dismiss();
						Close();
					}
				}).setCancelable(false).show();
		try {
			Looper.getMainLooper();
			Looper.loop();
		} catch (final RuntimeException e2) {
		}
		// Returns the value stored by the button handler once the nested loop has been broken by
		// Close.
		return TempInputString;
	}

}
