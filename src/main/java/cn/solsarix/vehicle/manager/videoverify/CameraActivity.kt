/*
 * Hosts Camera2VideoFragment in the container of activity_camera and uses ImmersionBar to set
 * light status bar text.
 */
package cn.solsarix.vehicle.manager.videoverify

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cn.solsarix.R

import com.gyf.immersionbar.ImmersionBar

class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        ImmersionBar.with(this)
            .statusBarDarkFont(false).init()
        // The fragment is added only on first creation. After a recreate, the fragment manager
        // restores the existing fragment, and replacing it would throw away its state.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, Camera2VideoFragment.newInstance())
                .commit()
        }
    }

}
