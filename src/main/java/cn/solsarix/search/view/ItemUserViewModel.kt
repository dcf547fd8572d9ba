/*
 * Represents one user row in search results: toFollow hands the whole item to EventBus
 * subscribers, and the bindable follow property mirrors isFans so that setting it refreshes bound
 * views.
 */
package cn.solsarix.search.view

import androidx.databinding.Bindable
import cn.solsarix.baselibrary.base.BaseCustomViewModel
import org.greenrobot.eventbus.EventBus

data class ItemUserViewModel(
    val id: Int,
    val imageKey: String,
    val nickName: String,
    val signature: String,
    val verifyType: Int,
    val carOwnerType: Int,
    var isFans: Int
) : BaseCustomViewModel() {

    fun toFollow(){
        EventBus.getDefault().post(this)
    }

    @Bindable
    fun setFollow(state: Int) {
        this.isFans = state
        // generated binding id of the follow property
        notifyPropertyChanged(2)
    }

    @Bindable
    fun getFollow(): Int {
        return isFans
    }
}
