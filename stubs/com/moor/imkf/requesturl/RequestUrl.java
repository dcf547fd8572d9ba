// Stand-in for the 7moor customer-service SDK (not served): which of its servers to use.
package com.moor.imkf.requesturl;

public class RequestUrl {
    public static final int ALIYUN_REQUEST = 0;

    public static void setRequestBasic(int which) {
    }
}
