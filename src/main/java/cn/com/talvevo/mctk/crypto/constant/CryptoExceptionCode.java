/*
 * Collects the string error codes used by the crypto module, one constant per failure, such as a
 * wrong certificate password, an empty digest algorithm, or a failed encrypt, decrypt or envelope
 * step. Each value matches the name of a constant in CryptoExceptionCodeDec, so a code can be
 * passed to its getDec method to get the message text.
 */
package cn.com.talvevo.mctk.crypto.constant;

/**
 * Constant names and values differ for the first four codes. C0000201 to C0000204 hold "C0200201"
 * to "C0200204", and the enum lookup uses the value. From C0200001 onward the name and value are
 * the same.
 */
public class CryptoExceptionCode {

	/**
	 * 生成签名数据发生错误
	 */
	public static final String C0000201 = "C0200201";

	/**
	 * 证书密码错误
	 */
	public static final String C0000202 = "C0200202";

	/**
	 * 签名算法和证书类型不匹配
	 */
	public static final String C0000203 = "C0200203";
	/**
	 * 签名算法不能为空
	 */
	public static final String C0000204 = "C0200204";

	/**
	 * 解析P7结构失败
	 */
	public static final String C0200001 = "C0200001";

	/**
	 * 从手机根据证书别名和密码读取证书对象失败
	 */
	public static final String C0200002 = "C0200002";

	/**
	 * 从手机遍历对象失败
	 */
	public static final String C0200003 = "C0200003";

	/**
	 * 没有可做业务的证书
	 */

	public static final String C0200004 = "C0200004";

	/**
	 * 获取软库出错
	 */

	public static final String C0200005 = "C0200005";

	/**
	 * 做P7签名业务失败
	 */
	public static final String C0200006 = "C0200006";

	/**
	 * 加载P7对象失败
	 */
	public static final String C0200007 = "C0200007";

	/**
	 * 验签名时获取P7对象参数失败
	 */
	public static final String C0200008 = "C0200008";

	/**
	 * P7验签名失败
	 */
	public static final String C0200009 = "C0200009";
	/**
	 * 签名结果不是Detach结构，Detach验签失败
	 */
	public static final String C0200010 = "C0200010";

	/**
	 * 签名结果不是Attach结构，Attach验签失败
	 */
	public static final String C0200011 = "C0200011";

	/**
	 * P1签名失败
	 */
	public static final String C0200012 = "C0200012";

	/**
	 * 原文不能为空
	 */
	public static final String C0200013 = "C0200013";

	/**
	 * 摘要算法不能为空
	 */
	public static final String C0200014 = "C0200014";

	/**
	 * 签名结果不能为空
	 */
	public static final String C0200015 = "C0200015";

	/**
	 * P1验签失败
	 */
	public static final String C0200016 = "C0200016";

	/**
	 * 摘要算法不支持
	 */
	public static final String C0200017 = "C0200017";

	/**
	 * 申请证书失败
	 */
	public static final String C0200018 = "C0200018";

	/**
	 * 从软库中读取证书失败
	 */

	public static final String C0200019 = "C0200019";

	/**
	 * 获取软库存储对象失败
	 */

	public static final String C0200020 = "C0200020";

	/**
	 * 获取硬库存储对象失败
	 */

	public static final String C0200021 = "C0200021";

	/**
	 * 验证APK签名失败
	 */
	public static final String C0200022 = "C0200022";

	/**
	 *  APK签名验证根证失败
	 */
	public static final String C0200023 = "C0200023";

	/**
	 * 验证APK签名构造证书失败
	 */
	public static final String C0200024 = "C0200024";

	/**
	 * 签名证书信息为空，请先验证APK签名
	 */
	public static final String C0200025 = "C0200025";

    /**
     * 解密失败
     */
    public static final String C0200026 = "C0200026";

    /**
     * cbc算法需要设置向量
     */
    public static final String C0200027 = "C0200027";

    /**
     * cbc算法向量长度非16位
     */
    public static final String C0200028 = "C0200028";

    /**
     * 加密失敗
     */
    public static final String C0200029 = "C0200029";


    /**
     * 解密失敗
     */
    public static final String C0200030 = "C0200030";

    /**
     * 生成对称密钥和算法错误
     */
    public static final String C0200031 = "C0200031";

    /**
     * 制作信封
     */
    public static final String C0200032 = "C0200032";

    /**
     * 解信封
     */
    public static final String C0200033 = "C0200033";


}
