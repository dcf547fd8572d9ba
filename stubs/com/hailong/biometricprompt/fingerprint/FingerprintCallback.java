// Stand-in for the hailong biometric prompt (a fingerprint device, not served): what the prompt reports.
package com.hailong.biometricprompt.fingerprint;

public interface FingerprintCallback {
    void onHwUnavailable();

    void onNoneEnrolled();

    void onSucceeded();

    void onFailed();

    void onUsePwd();

    void onCancel();
}
