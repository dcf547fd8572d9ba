/*
 * A process-wide singleton that lazily creates Retrofit proxies for MineApi and WalletApi from the
 * shared Retrofit held by RetrofitHelper. It caches each proxy after the first access, so later
 * reads return the same object.
 */
package cn.solsarix.mine.data.api

import cn.solsarix.baselibrary.network.RetrofitHelper
import cn.solsarix.mine.module.wallet.data.WalletApi

class MineApiFactory {

    companion object {
        private var instance: MineApiFactory? = null

        @JvmStatic
        fun getInstance(): MineApiFactory {
            // The outer check skips locking once an instance exists. The inner check stops two
            // threads that both saw null from each creating a factory.
            return instance ?: synchronized(this) {
                instance ?: MineApiFactory().also { instance = it }
            }
        }
    }
    private var _mineApi: MineApi? = null

    val mineApi: MineApi
        get() {
            return _mineApi ?: synchronized(this) {
                _mineApi ?: (RetrofitHelper.getInstance()
                    .getRetrofit().create(MineApi::class.java)
                        ).also { _mineApi = it }
            }
        }
    private var _walletApi: WalletApi? = null

    val walletApi: WalletApi
        get() {
            return _walletApi ?: synchronized(this) {
                _walletApi ?: (RetrofitHelper.getInstance()
                    .getRetrofit().create(WalletApi::class.java)
                        ).also { _walletApi = it }
            }
        }
}
