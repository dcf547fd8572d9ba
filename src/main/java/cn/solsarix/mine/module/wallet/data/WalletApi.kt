/*
 * Declares the Retrofit endpoints behind the wallet's rebate and cash-out screens. Each method is
 * a suspend POST that returns its entity wrapped in BaseResponse2. Only requestRebate sends a
 * body, and it sends it as form-encoded fields.
 */
package cn.solsarix.mine.module.wallet.data

import cn.solsarix.baselibrary.network.data.BaseResponse2
import cn.solsarix.mine.data.entity.BindWeChatEntity
import cn.solsarix.mine.data.entity.CashOutConfigEntity
import cn.solsarix.mine.data.entity.CashOutResult
import cn.solsarix.mine.data.entity.CashOutResultEntity
import cn.solsarix.mine.data.entity.RebateItemEntity
import cn.solsarix.mine.data.entity.VerifyEntity
import cn.solsarix.mine.data.entity.WalletRebateEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. Each method is suspend, so it must be called from
 * a coroutine. Because each path starts with a slash, it resolves from the host of the base URL,
 * not from the base URL's own path.
 */
interface WalletApi {
    // 查询提现明细金额
    @POST("/api/verify/getOrder")
    suspend  fun getOrder(): BaseResponse2<WalletRebateEntity>

    // 查询提现明细
    @POST("/api/verify/getRebateDetail")
    suspend fun getRebateDetail(): BaseResponse2<List<RebateItemEntity>>

    // 判断是否提交地址
    @POST("/api/verify/R_EMPLOYEE_02")
    suspend fun verifyUser(): BaseResponse2<VerifyEntity>

    // 申请返利
    @FormUrlEncoded
    @POST("/api/verify/labour/settlement")
    suspend fun requestRebate(@FieldMap params: Map<String, String>): BaseResponse2<CashOutResult>

    // 获取 返利结果
    @POST("/api/verify/labour/gettlement")
    suspend fun getRebateResult(): BaseResponse2<CashOutResultEntity>

    @POST("/api/verify/getInitInfo")
    suspend fun getCashOutConfig(): BaseResponse2<CashOutConfigEntity>

    @POST("/api/verify/R_EMPLOYEE_04")
    suspend fun bindWeChat(): BaseResponse2<BindWeChatEntity>

}
