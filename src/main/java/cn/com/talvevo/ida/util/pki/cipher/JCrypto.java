/*
 * Keeps one process-wide registry of cryptographic sessions, keyed by library name joined with a
 * configuration name, and creates, looks up and removes them. initialize builds a session for the
 * library and configuration and stores it; openSession returns the stored one and throws code 8102
 * until initialize has run for the same pair; finalize shuts a session down where its library
 * needs it and removes it. A null configuration name means "PKITOOL" in all three, so
 * initialize("JSOFT_LIB", null) stores under "JSOFT_LIBPKITOOL". The JSOFT_LIB and JSJY05B_LIB
 * paths also register Bouncy Castle with java.security.Security.
 */
package cn.com.talvevo.ida.util.pki.cipher;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PKIToolConfig;
import cn.com.talvevo.ida.util.pki.cipher.lib.JCaviumLib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JHARDLib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftJNILib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftLib;
import cn.com.talvevo.ida.util.pki.config.HardSessionCfg;

import java.lang.reflect.Method;
import java.security.Security;
import java.util.Hashtable;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class JCrypto {

	/**
	 * Lazily created singleton; getInstance is synchronized so only one instance is made.
	 */
	private static JCrypto jCrypto = null;
	/**
	 * Session registry; Hashtable makes single get and put calls thread-safe, while initialize's
	 * check-then-put sequence relies on that method being synchronized.
	 */
	private Hashtable<String, Session> htable = new Hashtable<String, Session>();
	public static final int CKC_ID_30 = 5;
	public static final String JCLOUD_LIB = "JCLOUD_LIB";
	public static final int CKC_ID_56 = 6;
	public static final int CKC_ID_EKEY = 8;
	public static final int CKC_ID_MIKEY = 7;
	public static final int CKC_ID_SJY03Card = 3;
	public static final int CKC_ID_SJY05PC = 2;
	public static final int CKC_ID_SOFTCRY = 1;
	public static final int CKC_ID_TIMECOS = 4;
	public static final String JSDF_LIB = "JSDF_LIB";
	public static final String JSJY05B_LIB = "JSJY05B_LIB";
	public static final String JSOFT_LIB = "JSOFT_LIB";
	public static final String JHARD_ANDROID = "JHARD_ANDROID";

	private JCrypto() {
	}

	public static synchronized JCrypto getInstance() {
		if (jCrypto == null)
			jCrypto = new JCrypto();
		return jCrypto;
	}

	public synchronized boolean initialize(String libName, Object obj)
			throws PKIException {
		try {

			// A configuration object that is not a String is accepted only as a HardSessionCfg; a
			// String or null takes the name-based path below.
			if ((obj != null) && (!(obj instanceof java.lang.String))) {
				if (obj instanceof HardSessionCfg) {
					if (libName.equals("JSJY05B_LIB")) {
						JHARDLib session = null;
						HardSessionCfg cfg = (HardSessionCfg) obj;
						String session_key = libName + cfg.getCfgName();
						// An already registered key makes the call a no-op that returns true, so
						// repeated initialization does not reopen the device.
						if (this.htable.containsKey(session_key))
							return true;
						PKIToolConfig cfgTag = new PKIToolConfig();
						cfgTag.LoadOpt((HardSessionCfg) obj);
						session = new JHARDLib();
						session.setCfgTag(cfgTag);
						session.Initialize(cfg.getCfgName());
						this.htable.put(session_key, session);
					} else {
						if (libName.equals("JSDF_LIB")) {
							HardSessionCfg cfg = (HardSessionCfg) obj;
							PKIToolConfig cfgTag = new PKIToolConfig();
							cfgTag.LoadOpt(cfg);
							// The key uses the configuration's name, so openSession must be given
							// cfg.getCfgName() to find this session.
							String session_key = libName + cfg.getCfgName();
							JSoftJNILib softJNILib = new JSoftJNILib();
							softJNILib.setCfgTag(cfgTag);
							this.htable.put(session_key, softJNILib);
							return true;
						} else {
							// Any other library paired with a HardSessionCfg is rejected with code
							// 8100.
							throw new PKIException(
									"8100",
									libName
											+ " unsupport initialize with HardSessionCfg!");
						}
					}
				} else {
					throw new PKIException("8100",
							"unsupport param type!");
				}
			} else {
				String s_type = (String) obj;
				if (s_type == null) {
					s_type = "PKITOOL";
				}
				String session_key = libName + s_type;
				if (this.htable.containsKey(session_key))
					return true;
				if (libName.equals("JSOFT_LIB")) {
					String vm = System.getProperty("java.vm.vendor");
					String vmver = System.getProperty("java.vm.version");

					// On non-IBM VMs whose version string contains "1.4", Bouncy Castle is
					// inserted at preference position 2; otherwise it is appended. Either way it
					// is added only when no "BC" provider exists yet.
					if ((-1 == vm.toUpperCase().indexOf("IBM"))
							&& (-1 != vmver.indexOf("1.4"))) {
						if (Security
								.getProvider("BC") == null) {
							Security.insertProviderAt(
									new BouncyCastleProvider(), 2);
						}
					} else if (Security
							.getProvider("BC") == null) {
						Security.addProvider(new BouncyCastleProvider());
					}
					// One KeyFactory alias entry is deleted from the BC provider each time a
					// JSOFT_LIB session is created.
					Security.getProvider("BC").remove(
							"Alg.Alias.KeyFactory.1.2.840.10045.2.1");

					PKIToolConfig cfgTag = new PKIToolConfig();
					cfgTag.LoadOpt(s_type);
					Session session = null;

					// The loaded configuration chooses between the JNI-backed and the pure-Java
					// software session.
					if (cfgTag.getIsSoftUseJni()) {
						session = new JSoftJNILib();
						session.setCfgTag(cfgTag);
						this.htable.put(session_key, session);
					} else {
						session = new JSoftLib();
						session.setCfgTag(cfgTag);
						this.htable.put(session_key, session);
					}
				} else if (libName.equals("JSJY05B_LIB")) {
					Session session = null;
					PKIToolConfig cfgTag = new PKIToolConfig();
					cfgTag.LoadOpt(s_type);
					// With the JNI8 option the Cavium session is stored and the method returns at
					// once, with no configuration set and no Initialize call.
					if ((new String(cfgTag.getJniUse())).equals("JNI8")) {
						String vm = System.getProperty("java.vm.vendor");
						String vmver = System.getProperty("java.vm.version");

						if ((-1 == vm.toUpperCase().indexOf("IBM"))
								&& (-1 == vmver.indexOf("1.5"))) {
							Security.insertProviderAt(new BouncyCastleProvider(), 2);
						} else {
							Security.addProvider(new BouncyCastleProvider());
						}
						session = new JCaviumLib();
						this.htable.put(session_key, session);
						return true;
					}
					JHARDLib hardLib = new JHARDLib();
					hardLib.setCfgTag(cfgTag);
					hardLib.Initialize(s_type);
					this.htable.put(session_key, hardLib);
				} else if (libName.equals("JHARD_ANDROID")) {
					// The class is loaded by reflection, so it need only be present at run time;
					// if it is missing, the ClassNotFoundException becomes code 8100. An instance
					// that is not a Session is not stored, yet the call still returns true.
					Class<?> t = Class
							.forName("cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib");

					Object libInstance = t.newInstance();
					if (libInstance instanceof Session) {
						Method method = t.getMethod("Initialize", String.class);
						method.invoke(libInstance, s_type);
						this.htable.put(session_key, (Session) libInstance);
					}
				} else if (libName.equals("JCLOUD_LIB")) {
					Class<?> t = Class
							.forName("cn.com.talvevo.ida.util.pki.cipher.lib.JSoftCloudLib");

					Object libInstance = t.newInstance();
					if (libInstance instanceof Session) {
						Session session = (Session) libInstance;
						session.setCfgTag(new PKIToolConfig());
						this.htable.put(session_key, session);
					}
				}
			}
		} catch (Exception e) {
			// Every Exception, including the 8100 errors thrown above, is wrapped again as a new
			// 8100 carrying the library name.
			throw new PKIException("8100",
					"Initialized encryption device failed " + libName, e);
		}

		return true;
	}

	public boolean finalize(String libName, Object obj) throws PKIException {
		try {
			// The key is built from obj.toString(), so removing a session needs the same
			// configuration string that initialize used.
			String s_type = (obj == null) ? null : obj.toString();
			if (s_type == null) {
				s_type = "PKITOOL";
			}
			String session_key = libName + s_type;
			// Software sessions need no shutdown and are only removed from the table.
			if (libName.equals("JSOFT_LIB")) {
			} else if (libName.equals("JSJY05B_LIB")) {
				if (obj == null) {
					JHARDLib hard = (JHARDLib) this.htable.get(session_key);
					if (hard == null)
						return true;
					hard.Finalize();
				} else {
					JHARDLib hard = (JHARDLib) this.htable.get(session_key);
					if (hard == null)
						return true;
					hard.Finalize();
				}
			} else if (libName.equals("JHARD_ANDROID")) {
				Object androidSession = this.htable.get(session_key);
				if (androidSession == null)
					return true;
				Class<?> t = Class
						.forName("cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib");

				Method method = t.getMethod("Finalize");
				method.invoke(androidSession);
			}
			// Removal comes after any device shutdown; if Finalize throws, the entry stays
			// registered and code 8101 is raised.
			this.htable.remove(session_key);
		} catch (Exception e) {
			throw new PKIException("8101",
					"Uninstalling encryption device failed " + libName, e);
		}

		return true;
	}

	public Session openSession(String libName, String cfg_type)
			throws PKIException {
		if (cfg_type == null) {
			cfg_type = "PKITOOL";
		}
		String session_key = libName + cfg_type;

		// Every caller asking for the same key gets the same shared Session object.
		Session session = this.htable.get(session_key);
		if (session == null) {
			throw new PKIException("8102",
					"Encrypted session was not initialized " + libName);
		}

		return session;
	}

	public Session openSession(String libName) throws PKIException {
		return openSession(libName, null);
	}

	public static void main(String[] args) throws Exception {
		JCrypto crypto = getInstance();
		// Tries a hardware session with the default "PKITOOL" configuration.
		crypto.initialize("JSJY05B_LIB", null);
		System.out.println("success...");
	}

}
