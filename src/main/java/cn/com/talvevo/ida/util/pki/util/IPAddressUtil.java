package cn.com.talvevo.ida.util.pki.util;

import org.bouncycastle.util.IPAddress;

/**
 * Checks the text forms of IP addresses, optionally with a netmask ("/24" or "/255.255.255.0");
 * BouncyCastle's IPAddress does the checking.
 */
public class IPAddressUtil {

	/**
	 * Accepts only the plain dotted form. A "/mask" suffix needs isValidIPv4WithNetmask.
	 */
	public static boolean isValidIPv4(String address) {
		return IPAddress.isValidIPv4(address);
	}

	public static boolean isValidIPv4WithNetmask(String address) {
		return IPAddress.isValidIPv4WithNetmask(address);
	}

	/**
	 * Accepts only the plain form. A "/mask" suffix needs isValidIPv6WithNetmask.
	 */
	public static boolean isValidIPv6(String address) {
		return IPAddress.isValidIPv6(address);
	}

	public static boolean isValidIPv6WithNetmask(String address) {
		return IPAddress.isValidIPv6WithNetmask(address);
	}
}
