/*
 * Error code constants for the auth module, each equal to its own name so it matches a
 * MessageCodeDesc constant and can be passed to MessageCodeDesc.getDesc or to the code-only
 * PNXAuthClientException constructors.
 */
package cn.com.talvevo.mctk.auth.constant;

public class MessageCode {
    /**
     * A new code needs an enum constant of the same name in MessageCodeDesc, or looking up its
     * description throws.
     */
    public static final String C0200201 = "C0200201";//生成签名数据发生错误
    public static final String C0200002 = "C0200002";//签名运算错误
    public static final String C0200000 = "C0200000";//二维码格式有误
    public static final String C0200202 = "C0200202";//证书密码错误
    public static final String C0200003 = "C0200003";//生成离线令牌错误
    public static final String C0200129 = "C0200129";//生成二维码扫描内容异常
    public static final String C0200703 = "C0200703";//证书密码错误
    public static final String C0200004 = "C0200004";//连接多因子服务器失败
    public static final String C0200005 = "C0200005";//解析报文错误
    public static final String C0200501 = "C0200501";//连接网关失败
    public static final String C0200502 = "C0200502";//连接超时
    public static final String C0200503 = "C0200503";//身份认证未通过或认证已过期
    public static final String C0200601 = "C0200601";//代理服务未开启或已关闭
    public static final String C0200602 = "C0200602";//未找到符合条件的应用
    public static final String C0200603 = "C0200603";//创建代理服务失败
    public static final String C0200001 = "C0200001";//证书读取错误
    public static final String C0200701 = "C0200701";//pin码错误
}
