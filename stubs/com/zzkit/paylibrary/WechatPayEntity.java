// Stand-in for the private zzkit pay library (not served): the WeChat payment order the server hands out.
package com.zzkit.paylibrary;

public class WechatPayEntity {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
