/*
 * Activity that only inflates mine_activity_main on creation.
 */
package cn.solsarix.mine

import android.os.Bundle
import cn.elbedor.ui.activity.ZZBaseActivity

class MainActivity : ZZBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mine_activity_main)
    }
}
