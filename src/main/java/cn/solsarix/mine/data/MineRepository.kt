/*
 * Fetches the "mine" section's data (follows, fans, collections, points, update info and
 * agreements) from a remote API. Each suspend method uses the same steps: switch to
 * Dispatchers.IO, get the API from MineApiFactory.getInstance(), and hand the call to the
 * inherited getApiResult, which yields a BaseResult for the caller. No method depends on another,
 * so they may be called in any order.
 */
package cn.solsarix.mine.data

import cn.solsarix.baselibrary.base.entity.PagingDataBean
import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.data.api.MineApiFactory
import cn.solsarix.mine.data.entity.MessageBean
import cn.solsarix.mine.data.entity.MyAgreementBean
import cn.solsarix.mine.data.entity.PointBean
import cn.solsarix.mine.data.entity.UpdateBean
import cn.solsarix.mine.data.entity.UserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own; every method looks up the API at call time rather than holding a
 * reference.
 */
class MineRepository : BaseRepository2() {

    suspend fun getMyFollows(pageIndex: Int): BaseResult<PagingDataBean<UserBean>> {
        // Runs the request on the IO dispatcher, so callers can invoke this from the main thread
        // and resume there with the BaseResult.
        return withContext(Dispatchers.IO) {
            // Paged methods pass pageIndex through unchanged, so its starting value and range are
            // whatever the API expects.
            getApiResult {
                MineApiFactory.getInstance().mineApi.getMyFollows(pageIndex)
            }
        }
    }

    suspend fun cancelFollowSb(userId: String): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                // Uses the same followSb endpoint as followFans, with the flag fixed to true
                // instead of taken from the caller.
                MineApiFactory.getInstance().mineApi.followSb(userId, true)
            }
        }
    }

    suspend fun getMyFans(pageIndex: Int): BaseResult<PagingDataBean<UserBean>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MineApiFactory.getInstance().mineApi.getMyFans(pageIndex)
            }
        }
    }

    suspend fun followFans(userId: String, follow: Boolean): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                // The follow flag goes straight to followSb, so this method covers whatever both
                // flag values mean to that endpoint.
                MineApiFactory.getInstance().mineApi.followSb(userId, follow)
            }
        }
    }

    suspend fun getMyCollection(pageIndex: Int): BaseResult<PagingDataBean<MessageBean>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MineApiFactory.getInstance().mineApi.getMyCollection(pageIndex)
            }
        }
    }

    suspend fun deleteCollection(source: Int, sourceId: Long): BaseResult<Any> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                // Both source and sourceId are forwarded as given; together they identify the
                // collected item to remove.
                MineApiFactory.getInstance().mineApi.deleteCollection(source, sourceId)
            }
        }
    }

    suspend fun getPointList(pageIndex: Int): BaseResult<PagingDataBean<PointBean>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MineApiFactory.getInstance().mineApi.getPointsList(pageIndex)
            }
        }
    }

    suspend fun getMyPoint(): BaseResult<PointBean> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MineApiFactory.getInstance().mineApi.getMyPoint()
            }
        }
    }

    suspend fun getUpdateVersion(): BaseResult<UpdateBean> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MineApiFactory.getInstance().mineApi.getUpdateVersion()
            }
        }
    }

    /**
     * Unlike the list methods above, this one takes no page index and returns a plain List rather
     * than a PagingDataBean.
     */
    suspend fun getMyAgreement(): BaseResult<List<MyAgreementBean>> {
        return withContext(Dispatchers.IO) {
            getApiResult {
                MineApiFactory.getInstance().mineApi.getMyAgreement()
            }
        }
    }
}
