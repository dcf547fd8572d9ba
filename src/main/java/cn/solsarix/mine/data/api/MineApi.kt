/*
 * Declares Retrofit suspend endpoints for the mine module: fans and follows, favourites, points,
 * follow toggling, agreements and version checks. Every call is a POST that sends its arguments as
 * URL query parameters, and each returns a BaseResponse2 around the payload. List endpoints take a
 * pageIndex and return a PagingDataBean. @JvmSuppressWildcards keeps the declared generic types
 * free of wildcards, so Retrofit's reflection sees them exactly as written.
 */
package cn.solsarix.mine.data.api

import cn.solsarix.baselibrary.base.entity.PagingDataBean
import cn.solsarix.baselibrary.network.data.BaseResponse2
import cn.solsarix.mine.data.entity.MessageBean
import cn.solsarix.mine.data.entity.MyAgreementBean
import cn.solsarix.mine.data.entity.PointBean
import cn.solsarix.mine.data.entity.UpdateBean
import cn.solsarix.mine.data.entity.UserBean
import com.blankj.utilcode.util.AppUtils
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Description: Mine API
 */
@JvmSuppressWildcards
interface MineApi {

    /**获取我的粉丝列表**/
    @POST("/api/user/app/fans/get-my-fans")
    suspend fun getMyFans(@Query("pageIndex") pageIndex: Int): BaseResponse2<PagingDataBean<UserBean>>

    /**获取我的关注列表**/
    @POST("/api/user/app/fans/get-i-subscribed")
    suspend fun getMyFollows(@Query("pageIndex") pageIndex: Int): BaseResponse2<PagingDataBean<UserBean>>

    /**获取我的收藏列表**/
    @POST("/api/community/app/fav/get-all")
    suspend fun getMyCollection(@Query("pageIndex") pageIndex: Int): BaseResponse2<PagingDataBean<MessageBean>>

    /**删除我的收藏**/
    @POST("/api/community/app/fav/remove")
    suspend fun deleteCollection(
        @Query("source") source: Int,
        @Query("sourceId") sourceId: Long
    ): BaseResponse2<Any>

    /**
     * 获取我的积分
     */
    @POST("/api/user/app/point/get-summary")
    suspend fun getMyPoint(): BaseResponse2<PointBean>

    /**
     * 获取积分详情列表
     */
    @POST("/api/user/app/point/transactions")
    suspend fun getPointsList(@Query("pageIndex") pageIndex: Int): BaseResponse2<PagingDataBean<PointBean>>

    /**
     * 关注——取消关注
     */
    @POST("/api/user/app/fans/subscribe")
    suspend fun followSb(@Query("userId") userId: String, @Query("cancel") isCancel: Boolean): BaseResponse2<Any>

    /**
     * 获取我的协议列表
     */
    @POST("/api/rights/app/right/search/rights/user")
    suspend fun getMyAgreement(): BaseResponse2<List<MyAgreementBean>>

    /**
     * Checks for a newer app version. When called from Kotlin, sn defaults to the installed app's
     * version code from AppUtils and platform defaults to 2, so callers may omit both.
     */
    @POST("/api/shared/app-version/query-new")
    suspend fun getUpdateVersion(
        @Query("sn") sn: Int = AppUtils.getAppVersionCode(),
        @Query("platform") platform: Int = 2
    ): BaseResponse2<UpdateBean>


}
