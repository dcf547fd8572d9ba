// Stand-in for the Huawei scan kit's result callback (com.huawei.hms:scan is not served).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
