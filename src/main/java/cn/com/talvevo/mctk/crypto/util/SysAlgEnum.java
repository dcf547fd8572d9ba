/*
 * Lists the SM4 and AES cipher choices, in ECB or CBC mode, each mapped to the algorithm string
 * that getAlg returns.
 */
package cn.com.talvevo.mctk.crypto.util;

public enum SysAlgEnum {
	SM4_ECB("SM4_ECB"),
	SM4_CBC("SM4_CBC"),
	AES128ECB("AES-128-ECB"),
	AES128CBC("AES-128-CBC"),
	AES192ECB("AES-192-ECB"),
	AES192CBC("AES-192-CBC"),
	AES256ECB("AES-256-ECB"),
	AES256CBC("AES-256-CBC");
	
	private String alg;
	
	private SysAlgEnum(String alg){
		this.alg = alg;
	}
	
	public String getAlg(){
		return alg;
	}
}
