/*
 * Holds string constants for the license error codes. Each value equals its field name, which lets
 * LicExceptionCodeDec.getDec find the matching message by enum name.
 */
package cn.com.talvevo.mctk.lincense.config;

public class LicExceptionCode {
	public final static String C0400000 = "C0400000"; 

	public final static String C0400001 = "C0400001"; 

	public final static String C0400002 = "C0400002"; 

	public final static String C0400003 = "C0400003"; 

	public final static String C0400004 = "C0400004"; 

	public final static String C0400005 = "C0400005"; 

	public final static String C0400006 = "C0400006"; 

	public final static String C0400007 = "C0400007"; 

	public final static String C0400008 = "C0400008"; 

	public final static String C0400009 = "C0400009"; 

	public final static String C0400010 = "C0400010"; 

	public final static String C0400011 = "C0400011"; 

	public final static String C0400012 = "C0400012"; 

	public final static String C0400013 = "C0400013"; 

	public final static String C0400014 = "C0400014"; 

	/**
	 * Thrown by check when it is called on the main looper thread.
	 */
	public final static String C0400015 = "C0400015"; 

	/**
	 * Thrown by the no-argument check in place of a host or port error.
	 */
	public final static String C0400016= "C0400016"; 
}
