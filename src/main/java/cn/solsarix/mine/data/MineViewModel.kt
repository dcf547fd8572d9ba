/*
 * Loads the profile screen's paged lists (follows, fans, collections, points) and the app-update
 * record from MineRepository, and publishes each result through its own LiveData. Each call runs
 * in viewModelScope, awaits the repository, then sets the LiveData on the main thread. Page 0
 * replaces a list. Any other page prepends the items already held, so observers always see the
 * whole list so far. Unfollow, refollow and delete calls change the held list in place and post
 * that same object again so observers refresh.
 */
package cn.solsarix.mine.data

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.elbedor.ui.BaseApplication
import cn.solsarix.baselibrary.base.entity.PagingDataBean
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.network.data.BaseViewModel
import cn.solsarix.mine.data.entity.MessageBean
import cn.solsarix.mine.data.entity.PointBean
import cn.solsarix.mine.data.entity.UpdateBean
import cn.solsarix.mine.data.entity.UserBean
import kotlinx.coroutines.launch

class MineViewModel : BaseViewModel() {

    private val mineRepository = MineRepository()

    /**
     * 我的关注数据
     */
    private val _myFollowsListLiveData =
        MutableLiveData<BaseResult<PagingDataBean<UserBean>>>()
    val myFollowsListLiveData: MutableLiveData<BaseResult<PagingDataBean<UserBean>>> =
        _myFollowsListLiveData

    /**
     * 我的粉丝数据
     */
    private val _myFansListLiveData =
        MutableLiveData<BaseResult<PagingDataBean<UserBean>>>()
    val myFansListLiveData: MutableLiveData<BaseResult<PagingDataBean<UserBean>>> =
        _myFansListLiveData

    /**
     * 我的收藏列表数据
     */
    private val _myCollectionListLiveData =
        MutableLiveData<BaseResult<PagingDataBean<MessageBean>>>()
    val myCollectionLiveData: MutableLiveData<BaseResult<PagingDataBean<MessageBean>>> =
        _myCollectionListLiveData

    /**
     *积分列表
     **/
    private val _myPointListLiveData =
        MutableLiveData<BaseResult<PagingDataBean<PointBean>>>()
    val myPointListLiveData: MutableLiveData<BaseResult<PagingDataBean<PointBean>>> =
        _myPointListLiveData

    /**
     *更新app
     **/
    private val _myAppUpdateLiveData = MutableLiveData<BaseResult<UpdateBean>>()
    val myAppUpdateLiveData: MutableLiveData<BaseResult<UpdateBean>> =
        _myAppUpdateLiveData


    /**
     * Example: page 0 gives 10 users and page 1 gives 10 more, so the value then holds 20, with
     * the page-1 users after the first ten. If the new result has no data, the earlier items are
     * dropped.
     */
    fun getMyFollows(pageIndex: Int) {
        viewModelScope.launch {
            val result = mineRepository.getMyFollows(pageIndex)
            if (pageIndex != 0) {
                _myFollowsListLiveData.value?.data?.list?.let {
                    result.data?.list?.addAll(0, it)
                }
            }
            _myFollowsListLiveData.value = result
        }
    }

    fun cancelFollowSb(userId: String) {
        viewModelScope.launch {
            val result = mineRepository.cancelFollowSb(userId)
            if (result is BaseResult.Success) {
                Toast.makeText(
                    BaseApplication.INSTANCE,
                    "取关成功",
                    Toast.LENGTH_SHORT
                ).show()
                // The current result object is changed in place and then posted again. If nothing
                // has loaded yet, the value is null and null is posted.
                _myFollowsListLiveData.value?.apply {
                    // userId must be an integer string, since it is matched through toInt().
                    this.data?.list?.removeAll { it.userId == userId.toInt() }
                }.also {
                    _myFollowsListLiveData.postValue(it)
                }
            }
        }
    }

    fun getMyFans(pageIndex: Int) {
        viewModelScope.launch {
            val result = mineRepository.getMyFans(pageIndex)
            if (pageIndex != 0) {
                _myFansListLiveData.value?.data?.list?.let {
                    result.data?.list?.addAll(0, it)
                }
            }
            _myFansListLiveData.value = result
        }
    }

    /**
     * On success, every fan with this userId gets subscribed set to the opposite of follow, and
     * the same result is posted again.
     */
    fun followFans(userId: String, follow: Boolean) {
        viewModelScope.launch {
            val result = mineRepository.followFans(userId, follow)
            if (result is BaseResult.Success) {
                _myFansListLiveData.value?.apply {
                    this.data?.list?.forEach {
                        if (it.userId == userId.toInt()) {
                            it.subscribed = !follow
                        }
                    }
                }.also {
                    _myFansListLiveData.postValue(it)
                }
            }
        }
    }

    fun getCollectionList(pageIndex: Int) {
        viewModelScope.launch {
            val result = mineRepository.getMyCollection(pageIndex)
            if (pageIndex != 0) {
                _myCollectionListLiveData.value?.data?.list?.let {
                    result.data?.list?.addAll(0, it)
                }
            }
            _myCollectionListLiveData.value = result
        }
    }

    /**
     * Entries are matched on sourceId only. The source argument goes only to the repository.
     */
    fun deleteCollection(source: Int, sourceId: Long) {
        viewModelScope.launch {
            val result = mineRepository.deleteCollection(source, sourceId)
            if (result is BaseResult.Success) {
                _myCollectionListLiveData.value?.apply {
                    this.data?.list?.removeAll { it.sourceId == sourceId }
                }.also {
                    _myCollectionListLiveData.postValue(it)
                }
            }
        }
    }


    /**
     * Page 0 hands off to getMyPoint, which also fetches the point balance. Later pages fetch only
     * the list.
     */
    fun getPointList(pageIndex: Int) {
        viewModelScope.launch {
            if (pageIndex == 0) {
                getMyPoint(pageIndex)
                return@launch
            }
            val result = mineRepository.getPointList(pageIndex)

            _myPointListLiveData.value?.data?.list?.let {
                result.data?.list?.addAll(0, it)
            }
            // The balance stored in customParams is copied from the current value, so it stays the
            // same while paging. Without this, it would be lost on each later page.
            val myPointListLiveData = _myPointListLiveData.value
            result.data?.customParams = myPointListLiveData?.data?.customParams
            _myPointListLiveData.value = result
        }
    }

    /**
     * Starts its own coroutine. The balance and the list are requested one after the other, not in
     * parallel.
     */
    fun getMyPoint(pageIndex: Int) {
        viewModelScope.launch {
            val myPointResult = mineRepository.getMyPoint()
            val result = mineRepository.getPointList(pageIndex)
            if (pageIndex != 0) {
                _myPointListLiveData.value?.data?.list?.let {
                    result.data?.list?.addAll(0, it)
                }
            }
            // A missing points value becomes 0. If the balance call returns no data, customParams
            // keeps whatever the list result carried.
            myPointResult.data?.let { pointBean ->
                result.data?.customParams = pointBean.points ?: 0
            }
            _myPointListLiveData.value = result
        }
    }

    /**
     * The update result is published as it is, with no change.
     */
    fun getUpdateInfo() {
        viewModelScope.launch {
            _myAppUpdateLiveData.value = mineRepository.getUpdateVersion()
        }
    }
}
