/*
 * Wraps each wallet endpoint of the API from MineApiFactory in a suspend function that any
 * coroutine can call. Every method switches to Dispatchers.IO, then passes a lambda making its
 * single API call to the inherited getApiResult and returns that BaseResult unchanged. The class
 * keeps no state, and no method needs another to run first.
 */
package cn.solsarix.mine.module.wallet.data

import cn.solsarix.baselibrary.network.data.BaseRepository2
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.mine.data.api.MineApiFactory
import cn.solsarix.mine.data.entity.BindWeChatEntity
import cn.solsarix.mine.data.entity.CashOutConfigEntity
import cn.solsarix.mine.data.entity.CashOutResult
import cn.solsarix.mine.data.entity.CashOutResultEntity
import cn.solsarix.mine.data.entity.RebateItemEntity
import cn.solsarix.mine.data.entity.VerifyEntity
import cn.solsarix.mine.data.entity.WalletRebateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Extends BaseRepository2 to use getApiResult. The factory instance is fetched inside each lambda
 * on every call instead of being stored in a field.
 */
class WalletRepository: BaseRepository2() {

    suspend fun getOrder(): BaseResult<WalletRebateEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult { MineApiFactory.getInstance().walletApi.getOrder() }
        }
    }

    suspend fun getRebateDetail(): BaseResult<List<RebateItemEntity>> {
        return withContext(Dispatchers.IO) {
            getApiResult { MineApiFactory.getInstance().walletApi.getRebateDetail() }
        }
    }

    suspend fun verifyUser(): BaseResult<VerifyEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult { MineApiFactory.getInstance().walletApi.verifyUser() }
        }
    }

    /**
     * The params map is forwarded unchanged, so its keys and values must already be what the
     * endpoint expects.
     */
    suspend fun requestRebate(params: Map<String, String>): BaseResult<CashOutResult> {
        return withContext(Dispatchers.IO) {
            getApiResult { MineApiFactory.getInstance().walletApi.requestRebate(params) }
        }
    }

    suspend fun getRebateResult(): BaseResult<CashOutResultEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult { MineApiFactory.getInstance().walletApi.getRebateResult() }
        }
    }

    suspend fun getCashOutConfig(): BaseResult<CashOutConfigEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult { MineApiFactory.getInstance().walletApi.getCashOutConfig() }
        }
    }

    suspend fun bindWeChat(): BaseResult<BindWeChatEntity> {
        return withContext(Dispatchers.IO) {
            getApiResult { MineApiFactory.getInstance().walletApi.bindWeChat() }
        }
    }

}
