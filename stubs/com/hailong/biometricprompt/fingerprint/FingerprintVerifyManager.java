// Stand-in for the hailong biometric prompt (a fingerprint device, not served): reports the result a test sets.
package com.hailong.biometricprompt.fingerprint;

import android.app.Activity;

public class FingerprintVerifyManager {

    /** What the sensor answers when a prompt is built. */
    public enum Result { HW_UNAVAILABLE, NONE_ENROLLED, SUCCEEDED, FAILED, USE_PWD, CANCEL }

    /** The answer of the next prompts; this machine has no sensor. */
    public static volatile Result result = Result.HW_UNAVAILABLE;

    private FingerprintVerifyManager(Builder builder) {
        FingerprintCallback callback = builder.callback;
        if (callback == null) return;
        // Answers inside build(), before it returns; the library answers only after the user acts
        // on its dialog.
        switch (result) {
            case NONE_ENROLLED: callback.onNoneEnrolled(); break;
            case SUCCEEDED: callback.onSucceeded(); break;
            case FAILED: callback.onFailed(); break;
            case USE_PWD: if (builder.usePwdVisible) callback.onUsePwd(); else callback.onCancel(); break;
            case CANCEL: callback.onCancel(); break;
            default: callback.onHwUnavailable();
        }
    }

    public static class Builder {
        private FingerprintCallback callback;
        private boolean usePwdVisible;

        public Builder(Activity activity) {
        }

        public Builder callback(FingerprintCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder usePwdVisible(boolean visible) {
            this.usePwdVisible = visible;
            return this;
        }

        public FingerprintVerifyManager build() {
            return new FingerprintVerifyManager(this);
        }
    }
}
