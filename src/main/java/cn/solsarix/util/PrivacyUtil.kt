/*
 * Shows a privacy-agreement dialog and records consent as an integer in SPUtil under
 * KEY_PRIVACY_AGREEMENT. On agreement the entity id (or PRIVACY_VERSION when the id is null) is
 * stored first, then agreePrivacy reads that stored value back and reports it to the server on a
 * GlobalScope coroutine, and only then is the caller's listener told. Both permission checks read
 * the same key, defaulting to 0.
 */
package cn.solsarix.util

import android.content.Context

import cn.solsarix.baselibrary.network.gson.GsonUtil
import cn.solsarix.entity.AgreementPrivacyEntity
import cn.solsarix.other.AppPrivacyDialog
import cn.solsarix.other.OnPrivacyListener
import cn.solsarix.sdk.base.utils.SPUtil
import cn.solsarix.service.data.ServiceRepository
import cn.solsarix.service.data.params.PrivacyAgreeParam

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object PrivacyUtil {

    private val serviceRepository = ServiceRepository()

    fun showPrivacyDialog(
        context: Context,
        privacyEntity: AgreementPrivacyEntity,
        privacyListener: OnPrivacyListener
    ) {
        val dialog = AppPrivacyDialog(context, privacyEntity)
        dialog.privacyListener = (object : OnPrivacyListener {
            override fun onRefuse() {
                privacyListener.onRefuse()
            }

            override fun onAgree() {
                // Must be written before agreePrivacy runs, because that call reads the agreed
                // version back from this key rather than taking it as a parameter.
                SPUtil.setValue(KEY_PRIVACY_AGREEMENT, privacyEntity.id ?: PRIVACY_VERSION)
                agreePrivacy()
                privacyListener.onAgree()
            }
        })
        dialog.show()
    }

    fun agreePrivacy() {
        GlobalScope.launch {
            serviceRepository.recordPrivacyAgree(GsonUtil.toRequestBody(
                PrivacyAgreeParam(
                    (SPUtil.getValue(
                        KEY_PRIVACY_AGREEMENT,
                        0
                    ) as Int).toString()
                )
            ))
        }
    }

    /**
     * 本地是否同意
     */
    fun isLocalPrivacyPermitted(): Boolean {
        // A missing key reads as 0, so it counts as not agreed.
        return (SPUtil.getValue(KEY_PRIVACY_AGREEMENT, 0) as Int) != 0
    }

    /**
     * 接口是否同意和最新版本对比
     */
    fun isOnlinePrivacyPermitted(privacyVersion: Int): Boolean {
        // For example, a stored 2 checked against 3 returns false.
        return (SPUtil.getValue(KEY_PRIVACY_AGREEMENT, 0) as Int) == privacyVersion
    }

}
