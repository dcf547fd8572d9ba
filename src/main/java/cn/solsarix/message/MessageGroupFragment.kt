/*
 * Fragment that only inflates the message group layout when created, with no data or listeners set
 * up.
 */
package cn.solsarix.message

import cn.elbedor.ui.fragment.ZZMainFragment
import cn.solsarix.R
import cn.solsarix.databinding.FragmentMessageGroupBinding

class MessageGroupFragment :
    ZZMainFragment<FragmentMessageGroupBinding>() {
    override fun onCreateThenInit() {
        setContentView(R.layout.fragment_message_group)
    }
}
