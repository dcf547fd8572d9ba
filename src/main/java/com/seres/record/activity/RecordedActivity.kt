package com.seres.record.activity

import android.app.Activity
import android.os.Bundle

/**
 * Video recording with the camera, a device this app's host does not have: the screen closes at
 * once with nothing recorded (RESULT_CANCELED), as when the user backs out of a recorder.
 */
class RecordedActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result must be set before finish so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finish()
    }
}
