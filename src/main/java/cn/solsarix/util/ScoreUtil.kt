/*
 * Requests first-time rewards, throttled per action and user by timestamps kept in the "score"
 * SPUtils store.
 */
package cn.solsarix.util

import cn.elbedor.zzkit.helper.UserManager
import cn.solsarix.api.FirstRewardApi

import com.blankj.utilcode.util.SPUtils

import java.util.Calendar

object ScoreUtil {
    fun onlineReward() {

    }

    fun watchReward() {

    }

    fun shareReward() {

    }

    fun firstReward(scoreType: ScoreType) {
        if (needDo(scoreType)) {
            val params = mutableMapOf<String, String>()
            params["code"] = scoreType.code
            FirstRewardApi().request(params, null)
        }
    }

    private fun needDo(scoreType: ScoreType): Boolean {
        val now = System.currentTimeMillis()
        // For example, FIRST_LIKE_POST for user 42 gives "first_likepost42"; a null user id
        // becomes 0.
        val key = "${scoreType.code}${scoreType.sub}${UserManager.getUserId() ?: 0}"
        val spTime = SPUtils.getInstance("score").getLong(key, 0)
        // The first call stores the current time and grants the reward.
        if (spTime == 0L) {
            SPUtils.getInstance("score").put(key, now)
            return true
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = spTime
        // Uses only DAY_OF_YEAR, so the value can be negative across a year change; the
        // elapsed-milliseconds test then decides.
        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR)
        val need = day >= scoreType.interval || now - spTime >= scoreType.interval * 24L * 3600 * 1000
        if (need) {
            SPUtils.getInstance("score").put(key, now)
        }
        return need
    }
}
