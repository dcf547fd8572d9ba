/*
 * Reports the version of this library, read from the manifest of the jar this class was loaded
 * from; main also prints the version reported by a native session library. getVersion URL-decodes
 * the code source location into a file path, opens it as a JarFile and reads the JIT-Version
 * attribute from the manifest section named JIT. It returns an empty string when the manifest or
 * section is absent or any step throws.
 */
package cn.com.talvevo.ida.util.pki.cipher;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cipher.lib.JHARDLib;

import java.net.URLDecoder;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class Version {
	public static String getVersion() {
		try {
			// The location URL escapes characters such as spaces as %20, so it is decoded before
			// being used as a file path.
			String filePath = URLDecoder.decode(Version.class
					.getProtectionDomain().getCodeSource().getLocation()
					.getFile(), "UTF-8");

			if (filePath == null) {
				return "";
			}

			JarFile jar = new JarFile(filePath);
			Manifest manifest = jar.getManifest();

			if (manifest == null) {
				return "";
			}

			String path = "JIT";
			Attributes attrs = manifest.getAttributes(path);

			if (attrs == null) {
				return "";
			}

			return attrs.getValue(new Attributes.Name("JIT-Version"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Decodes '+' as a space and each run of %XX escapes as UTF-8 bytes; for example a%20b becomes
	 * a b, and a string with neither returns unchanged.
	 */
	private static String parse(String s) throws Exception {
		int numChars = s.length();
		StringBuffer sb = new StringBuffer(numChars > 500 ? numChars / 2
				: numChars);
		boolean decodeByteSequence = false;
		byte[] bytes = null;
		int i = 0;
		while (i < numChars) {
			char c = s.charAt(i);
			switch (c) {
			case '+':
				sb.append(' ');
				i++;
				decodeByteSequence = true;
				break;

			case '%':
				try {
					if (bytes == null) {
						// Sized once at the first escape to hold every escape left in the string,
						// so later runs always fit; a trailing %4 throws IllegalArgumentException.
						bytes = new byte[(numChars - i) / 3];
					}
					int pos = 0;
					while ((i + 2 < numChars) && (c == '%')) {
						bytes[(pos++)] = (byte) Integer.parseInt(s.substring(
								i + 1, i + 3), 16);
						i += 3;
						if (i < numChars) {
							c = s.charAt(i);
						}
					}

					if ((i < numChars) && (c == '%')) {
						throw new IllegalArgumentException(
								"URLDecoder: Incomplete trailing escape (%) pattern");
					}

					sb.append(new String(bytes, 0, pos, "UTF-8"));
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException(
							"URLDecoder: Illegal hex characters in escape (%) pattern - "
									+ e.getMessage());
				}
				decodeByteSequence = true;
				break;

			default:
				sb.append(c);
				i++;
				break;
			}
		}
		return decodeByteSequence ? sb.toString() : s;
	}

	public static void main(String[] args) {
		System.out.println("PKITOOL version: " + getVersion());
		JCrypto jCrypto = JCrypto.getInstance();
		try {
			// Initializes JSJY05B_LIB, opens a session on it cast to JHARDLib to read its version,
			// then finalizes it.
			jCrypto.initialize("JSJY05B_LIB", null);
			JHARDLib lib = (JHARDLib) jCrypto.openSession("JSJY05B_LIB",
					"PKITOOL");

			System.out.println("SessionDll version: " + lib.getSessVersion());

			jCrypto.finalize("JSJY05B_LIB", null);
		} catch (PKIException e) {
			e.printStackTrace();
		}
	}
}
