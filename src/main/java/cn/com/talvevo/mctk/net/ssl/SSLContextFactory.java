/*
 * Builds SSLContext objects from an SSLConfig: a client context that uses the platform defaults,
 * or a server context whose keys and trust anchors come either from store files or from a PKCS#11
 * token. For token stores it first registers a JCA provider chosen by the VM vendor string. That
 * provider is either SunPKCS11, built from a config file, or the IBM PKCS#11 implementation, set
 * up through user preferences. The store is then loaded with a null stream. Providers go into the
 * global Security list, so they are shared across the VM, and each add method skips registration
 * when a provider of the expected name is already present.
 */
package cn.com.talvevo.mctk.net.ssl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Properties;
import java.util.prefs.Preferences;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLContextFactory
{

	private static SSLContext clientInstance;// 客户端ssl上下文
	private static SSLContext serverInstance;// 服务器端ssl上下文
	private static final String IBMPKCS11 = "com.ibm.crypto.pkcs11impl.provider.IBMPKCS11Impl";
	private static final String KeyStoreTypeIBMPKCS11 = "PKCS11IMPLKS";
	private static final String KeyStoreTypePKCS11 = "PKCS11";
	private static final String SUNPKCS11 = "sun.security.pkcs11.SunPKCS11";
	// P11 配置文件中的name值
	private static final String P11_CFG_NAME = "name";

	/**
	 * 得到SSL客户端或者服务器端的上下文
	 * 
	 * @param isServer
	 *            true 为服务器端的上下文，否则反之
	 * @param sslcfg
	 *            配置文件
	 */
	public static SSLContext getSSLContextInstance(boolean isServer, SSLConfig sslcfg) throws Exception
	{
		// Server creation runs under the class lock, so two threads cannot register PKCS#11
		// providers at the same time; client creation takes no lock.
		if (isServer)
		{
			synchronized (SSLContextFactory.class)
			{
				return createSSLServerContext(sslcfg);
			}
		} else
		{
			return createSSLClientContext(sslcfg);
		}
	}

	private static SSLContext createSSLServerContext(SSLConfig sslcfg) throws Exception
	{
		KeyManagerFactory kmf;
		TrustManagerFactory tmf;
		KeyStore ks;
		SSLContext serverContext;
		String vendor = System.getProperty("java.vm.vendor");
		// Any type starting with PKCS11, including the IBM type PKCS11IMPLKS, is treated as a
		// token; other types are read from a file, and the one password unlocks both the file and
		// its keys.
		if (!sslcfg.getKeyStoreType().startsWith("PKCS11"))
		{
			serverContext = SSLContext.getInstance(sslcfg.getProtocol());
			ks = KeyStore.getInstance(sslcfg.getKeyStoreType());
			String ksFile = sslcfg.getKeyStorePath();
			String ksPwd = sslcfg.getKeyStorePassword();
			FileInputStream fis = new FileInputStream(ksFile);
			ks.load(fis, ksPwd.toCharArray());
			fis.close();
			kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, ksPwd.toCharArray());

		} else
		{
			String ksPwd = sslcfg.getKeyStorePassword();
			String ksName = sslcfg.getCfgName();
			// The provider is chosen by VM vendor. IBM VMs use the IBM provider; every other vendor
			// loads the SunPKCS11 provider from the config file.
			if (vendor.toUpperCase().indexOf("IBM") == -1)
			{
				addSunProvider(ksName);
				serverContext = SSLContext.getInstance("SSL");
				kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				ks = KeyStore.getInstance(KeyStoreTypePKCS11);
			} else if (vendor.toUpperCase().indexOf("HEWLETT") != -1)
			{
				// Reached only when the vendor string contains both IBM and HEWLETT in any case,
				// and it takes the same Sun path as the first branch; a vendor such as "IBM
				// Corporation" falls through to the IBM branch.
				addSunProvider(ksName);
				serverContext = SSLContext.getInstance("SSL");
				kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				ks = KeyStore.getInstance(KeyStoreTypePKCS11);
			} else
			{
				// The IBM path registers its provider with the driver library and password, then
				// names IBMJSSE2 explicitly for both the context and the key manager factory.
				addIBMProvider(sslcfg.getHardDriver(), ksPwd);
				serverContext = SSLContext.getInstance("SSL", "IBMJSSE2");
				kmf = KeyManagerFactory.getInstance("IBMX509", "IBMJSSE2");
				ks = KeyStore.getInstance(KeyStoreTypeIBMPKCS11);
			}
			// A token store has no file, so it loads from a null stream with the token password; a
			// null password becomes an empty char array for both load and init.
			ks.load(null, ksPwd != null ? ksPwd.toCharArray() : "".toCharArray());
			kmf.init(ks, ksPwd != null ? ksPwd.toCharArray() : "".toCharArray());

		}

		// The trust side splits again on the trust store type alone, so a file trust store can
		// pair with a token key store.
		if (!sslcfg.getTrustStoreType().startsWith("PKCS11"))
		{
			ks = KeyStore.getInstance(sslcfg.getTrustStoreType());
			String ksFile = sslcfg.getTrustStorePath();
			String ksPwd = sslcfg.getTrustStorePassword();
			FileInputStream fis = new FileInputStream(ksFile);
			ks.load(fis, ksPwd.toCharArray());
			fis.close();
			tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(ks);
		} else
		{
			// A token trust store is unlocked with the key store password, and no provider is
			// registered in this branch, so the PKCS11 store type must already be available, for
			// example from the key store branch above.
			String ksPwd = sslcfg.getKeyStorePassword();
			if (vendor.toUpperCase().indexOf("IBM") == -1)
			{
				tmf = TrustManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				ks = KeyStore.getInstance(KeyStoreTypePKCS11);
			} else if (vendor.toUpperCase().indexOf("HEWLETT") != -1)
			{
				tmf = TrustManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				ks = KeyStore.getInstance(KeyStoreTypePKCS11);
			} else
			{
				tmf = TrustManagerFactory.getInstance("IbmX509", "IBMJSSE2");
				ks = KeyStore.getInstance(KeyStoreTypeIBMPKCS11);
			}
			ks.load(null, ksPwd.toCharArray());
			tmf.init(ks);
		}
		// A null SecureRandom lets the provider pick its default source.
		serverContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		return serverContext;
	}

	/**
	 * 创建客户端ssl上下文类，使用系统默认的信任机制
	 * 
	 * @param sslcfg
	 *            配置文件类
	 */
	private static SSLContext createSSLClientContext(SSLConfig sslcfg) throws Exception
	{
		// With a null config the protocol falls back to TLS.
		String protocol = null;
		if (sslcfg != null)
		{
			protocol = sslcfg.getProtocol();
		} else
		{
			protocol = "TLS";
		}
		SSLContext clientContext = SSLContext.getInstance(protocol);
		// All-null arguments make the context use the installed default key and trust managers.
		clientContext.init(null, null, null);
		return clientContext;
	}

	/**
	 * Each reflective failure is wrapped in a plain Exception with the same message and the
	 * original cause; an exception thrown inside the provider constructor arrives as
	 * InvocationTargetException.
	 */
	public static Object createObject(Constructor constructor, Object[] arguments) throws Exception
	{
		try
		{
			return constructor.newInstance(arguments);
		} catch (InstantiationException e)
		{
			throw new Exception("construct security provider of PKCS11 error", e);
		} catch (IllegalAccessException e)
		{
			throw new Exception("construct security provider of PKCS11 error", e);
		} catch (IllegalArgumentException e)
		{
			throw new Exception("construct security provider of PKCS11 error", e);
		} catch (InvocationTargetException e)
		{
			throw new Exception("construct security provider of PKCS11 error", e);
		}
	}

	/**
	 * init the ibm pkcs11 security provider
	 * 
	 * @param hardDll
	 *            pkcs11 driver library
	 * @param pwd
	 *            pkcs11 password
	 */
	public static Provider addIBMProvider(String hardDll, String pwd) throws Exception
	{
		Class providerclazz;
		Provider provider;
		// When IBMPKCS11Impl is not registered yet, the driver path and password are written to
		// the provider class's user preference node only while the provider is being built, and
		// the finally block removes them whether or not construction succeeds.
		if (Security.getProvider("IBMPKCS11Impl") == null)
		{
			providerclazz = Class.forName(IBMPKCS11);
			Preferences prefs = Preferences.userNodeForPackage(providerclazz);
			prefs.put("IBMPKCSImpl DLL", hardDll);
			prefs.put("IBMPKCSImpl password", pwd != null ? pwd : "");
			try
			{
				provider = (Provider) providerclazz.newInstance();
				Security.addProvider(provider);
			} finally
			{
				prefs.remove("IBMPKCSImpl DLL");
				prefs.remove("IBMPKCSImpl password");
			}
			// This path returns without checking IBMJSSE2; that check runs only on a call made
			// after IBMPKCS11Impl is already registered.
			return provider;
		}
		if (Security.getProvider("IBMJSSE2") == null)
		{
			provider = (Provider) Class.forName("com.ibm.jsse2.IBMJSSEProvider2").newInstance();
			Security.addProvider(provider);
			return provider;
		}
		// null means no new provider was registered.
		return null;
	}

	public static Provider addSunProvider(String cfgName) throws Exception
	{
		if (!isSunProviderExist(cfgName))
		{
			Class providerclazz;
			// SunPKCS11 is loaded by name and built through its String constructor with cfgName,
			// so this class compiles without it.
			providerclazz = Class.forName(SUNPKCS11);
			Class pram[] = new Class[]
			{ String.class };
			Object args[] = new Object[]
			{ cfgName };
			Constructor constructor = providerclazz.getConstructor(pram);
			Provider provider = (Provider) createObject(constructor, args);
			Security.addProvider(provider);
			return provider;
		}
		return null;
	}

	private static boolean isSunProviderExist(String cfgName)
	{
		/**
		 * provider's class is 'sun.security.pkcs11.SunPKCS11', its
		 * configuration arg is the path of the config file
		 */
		String name = getSunProviderName(cfgName);
		if (Security.getProvider(name) != null)
		{
			return true;
		}
		return false;
	}

	public static String getSunProviderName(String cfgName)
	{

		String name = null;
		// Returns null when the file is missing, unreadable or has no name entry, because the
		// resulting exception is caught below. The name gets the prefix SunPKCS11- unless it
		// already has it, so name=Token gives SunPKCS11-Token.
		if (!new File(cfgName).exists())
			return null;
		Properties p = new Properties();
		try
		{
			InputStream reader = new FileInputStream(cfgName);
			p.load(reader);
			reader.close();
			String entrySunProvider = p.getProperty(P11_CFG_NAME);

			String sunProviderPrefix = "SunPKCS11-";

			if (entrySunProvider.startsWith(sunProviderPrefix))
			{
				name = entrySunProvider;
			} else
			{
				name = sunProviderPrefix + entrySunProvider;
			}

		} catch (Throwable e)
		{
			e.printStackTrace();
			return null;
		}
		return name;
	}

}
