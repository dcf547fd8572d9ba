/*
 * Runs a remote vehicle check: the user taps the start label, a certificate is ensured, an
 * instruct request is sent, and the screen then polls the record list until a new result arrives
 * or a timeout fires. On entry getVolumeList(true) stores the id of the newest existing record as
 * a baseline. Later polls then skip that record, and only a record with a different id and
 * non-empty statuses counts as the answer. Polling and the timeout are delayed handler messages
 * handled in parserMessage: getVolumeDetail cancels the timeout, and the timeout cancels polling
 * and pending requests. downAnim and upAnim move rlStart and set the start label, which onClick
 * reads to pick its action.
 */
package cn.solsarix.vehicle.manager

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import cn.elbedor.ui.activity.ZZTitleActivity
import cn.elbedor.ui.activity.controller.OnFailedListener
import cn.elbedor.ui.activity.controller.OnSuccessListener
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZUtil
import cn.elbedor.zzkit.ZZValidator
import cn.elbedor.zzkit.zzapi.IApiResult
import cn.elbedor.zzkit.zzapi.ZZData
import cn.solsarix.R
import cn.solsarix.car.utils.CarManager
import cn.solsarix.car.utils.pki.MctkManager
import cn.solsarix.car.utils.pki.Pki
import cn.solsarix.databinding.ActivityVehicleExamBinding
import cn.solsarix.entity.VolumeDataRespEntity
import cn.solsarix.entity.VolumeHistoryRespEntity
import cn.solsarix.entity.VolumeRecordEntity
import cn.solsarix.vehicle.manager.api.SendVolumeInstructApi
import cn.solsarix.vehicle.manager.api.VolumeInstructListApi
import cn.solsarix.vehicle.manager.util.AnimationUtil

/**
 * @description 远程体检
 */
class VehicleExamActivity : ZZTitleActivity<ActivityVehicleExamBinding>(), View.OnClickListener {

    /**
     * Baseline result id, set from the newest record on entry and replaced by each new result
     * shown; a polled record counts as new only when its id differs from this.
     */
    private var oldDiagnosisResultId: String? = null
    /**
     * Read only in upAnim: when non-null, its ECU list and time are shown through update and the
     * label becomes volume_end.
     */
    private var mVolumeData: VolumeDataRespEntity? = null
    var trans = 0
    /**
     * Read once when the activity is constructed and sent with the instruct, whereas getVolumeList
     * reads the VIN from CarManager again on each call.
     */
    var vin = CarManager.getVin()

    //是否已下发体检指令,若是点击的从下发体检,如果是刷新不改
    private var businessVolumeBtn = false

    private var mInspectListAdapter: InspectListAdapter? = null

    /**
     * Message codes for the activity handler, dispatched in parserMessage. With a 3000 ms interval
     * and a 60000 ms timeout, about 60000 / 3000 = 20 polls at most are scheduled before the
     * timeout fires, fewer once request time is added.
     */
    companion object {
        const val RE_SEARCH_HISTORY = 1001
        const val RE_SEARCH_FAILED = 1002

        //体检间隔时间
        const val RE_SEARCH_INTERVAL = 3000L

        //体检超时时间
        const val RE_SEARCH_TIMEOUT = 60000L
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_exam)
        initView()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops both pending messages so no poll or timeout handling runs against a destroyed
        // screen.
        handler.removeMessages(RE_SEARCH_HISTORY)
        handler.removeMessages(RE_SEARCH_FAILED)
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        setTitleText("车辆体检")
        MctkManager.getInstance().init(this, object : MctkManager.InitCallBack {
            override fun success() {
                ZZUtil.log("MctkManager init success")
            }
        })
        val functionTextView = getFunctionTextView()
        functionTextView.text = "历史"
        functionTextView.setOnClickListener(this)
        //暂时不显示历史记录入口
        functionTextView.visibility = View.GONE
        binding.startTextView.setOnClickListener(this)
        binding.apply {
            mInspectListAdapter = InspectListAdapter()
            examRecyclerView.adapter = mInspectListAdapter

        }
        // Baseline fetch: records the newest existing result id without showing it or starting a
        // poll.
        getVolumeList(true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.start_textView -> {
                val startTextView = binding.startTextView
                val text = startTextView.text.toString()
                // The label text doubles as the screen state. Start or again sends a new check;
                // end clears the shown results and turns the label to again; volume_ing matches no
                // branch, so taps during a check do nothing here.
                when (text) {
                    getString(R.string.volume_start), getString(R.string.volume_again) -> {
                        checkPki()
                    }
                    getString(R.string.volume_end) -> {
                        mInspectListAdapter?.setList(null)
                        startTextView.text = getString(R.string.volume_again)
                    }
                }
            }
            R.id.function_textView -> {
                startActivity(Intent(this, VehicleExamListActivity::class.java))
            }
            else -> {}

        }
    }

    private fun checkPki() {
        if (MctkManager.getInstance().hasCert()) {
            sendVolumeInstruct()
        } else {
            // Without a certificate one is requested, and the instruct is sent from the callback
            // whether or not the request succeeded.
            Pki().apply {
                setCallBack(object : Pki.OnPkiResultListener {
                    override fun onPkiResult(success: Boolean, message: String?) {
                        sendVolumeInstruct()
                    }
                })
            }.applyCert("1")
        }
    }

    private fun sendVolumeInstruct() {
        downAnim()
        LinkedHashMap<String, String>().apply {
            put("vin", vin)
            put("userId", CarManager.getUserId())
            // An absent credential is sent as an empty string rather than left out.
            put("xmlMessage", MctkManager.getInstance().createAuthCredential() ?: "")
            put("controlPassword", "")
            put("useControlPassword", "false")
        }.also { params ->
            netController.getNoAgencyData(SendVolumeInstructApi(), params, object : IApiResult {
                override fun failed(reason: String, message: String?, data: ZZData?) {
                    // A rejected send goes straight back up with businessVolumeBtn unchanged, so
                    // the label depends on whether an earlier send succeeded.
                    upAnim(false)
                }

                override fun succeed(message: String?, data: ZZData?) {
                    businessVolumeBtn = true
                    // The timeout is queued before the first poll because its pending message
                    // marks the polling window that the failure listener in getVolumeList checks.
                    handler.sendEmptyMessageDelayed(RE_SEARCH_FAILED, RE_SEARCH_TIMEOUT)
                    getVolumeList(false)
                }
            }, false)
        }
    }

    /**
     * 上推恢复动画
     */
    private fun downAnim() {
        if (isDestroyed) {
            return
        }

        AnimationUtil.downAnim(trans, binding.rlStart, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.startTextView.apply {
                    text = getString(R.string.volume_ing)
                    isClickable = false
                }
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }


    /**
     * 上推动画
     */
    private fun upAnim(isSuccess: Boolean) {
        if (isDestroyed) {
            return
        }
        AnimationUtil.upAnim(trans, binding.rlStart, object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                if (!isDestroyed) {
                    binding.startTextView.apply {
                        if (isSuccess) {
                            binding.examRecyclerView.visibility = View.VISIBLE
                        } else {
                            //只有从点击下发体检指令失败,才显示: 重新体检,否则显示:立即体检
                            if (businessVolumeBtn) {
                                text = getString(R.string.volume_again)
                            } else {
                                text = getString(R.string.volume_start)
                            }
                        }
                        isClickable = true

                        // This branch sets the final label and overrides the one chosen above:
                        // with mVolumeData the results are shown and the label becomes volume_end;
                        // otherwise it is volume_again after any successful send, else
                        // volume_start.
                        if (mVolumeData != null) {
                            update(mVolumeData!!)
                            text = getString(R.string.volume_end)
                        } else {
                            if (businessVolumeBtn) {
                                text = getString(R.string.volume_again)
                            } else {
                                text = getString(R.string.volume_start)
                            }
                        }
                    }
                }
            }

            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {
            }

        })
    }


    /**
     * 更新数据
     */
    private fun update(data: VolumeDataRespEntity) {

        mInspectListAdapter?.setList(data.ecuList)
        // The time line is replaced only when createTime is non-empty; otherwise the previous text
        // stays.
        if (ZZValidator.isNotEmpty(data.createTime)) {
            binding.timeTextView.text = "体检时间：" + data.createTime
        }
    }


    /**
     * 拉取历史体检记录
     *
     * @param isOld 是否拉取旧数据
     */
    private fun getVolumeList(isOld: Boolean) {
        LinkedHashMap<String, String>().apply {
            put("vin", CarManager.getVin())
            put("userId", CarManager.getCloudUserId())
            put("current", "1")
            put("size", "1")  //只获取最新的一条数据
        }.also { params ->
            netController.getData(VolumeInstructListApi(),
                params,
                OnSuccessListener { message, data ->
                    val records = data?.getDataObject(VolumeHistoryRespEntity::class.java)?.records

                    // The isOld pass only sets the baseline and never schedules a poll.
                    if (isOld) {  //记录当前最新的体检id
                        if (ZZValidator.isNotEmpty(records)) {
                            oldDiagnosisResultId = records!![0].diagnosisResultId
                        }
                    } else {
                        //有记录且有结果就展示
                        if (!ZZValidator.isEmpty(records) && records!![0].diagnosisResultId != oldDiagnosisResultId) {
                            if (!ZZValidator.isEmpty(records[0].diagnosisResultStatus)) {
                                oldDiagnosisResultId = records[0].diagnosisResultId
                                getVolumeDetail(records[0])
                                return@OnSuccessListener
                            }
                        }
                        handler.sendEmptyMessageDelayed(RE_SEARCH_HISTORY, RE_SEARCH_INTERVAL)
                    }
                }, OnFailedListener { _, _ ->
                    if (!isOld && handler.hasMessages(RE_SEARCH_FAILED)) {
                        handler.sendEmptyMessageDelayed(RE_SEARCH_HISTORY, RE_SEARCH_INTERVAL)
                    }
                }, false)
        }
    }

    override fun parserMessage(msg: Message) {
        super.parserMessage(msg)
        when (msg.what) {
            RE_SEARCH_HISTORY -> { //重新获取体检结果
                getVolumeList(false)
            }
            RE_SEARCH_FAILED -> {//超时失败
                // Timeout path: shows the message in both the toast and the time line, restores
                // the button as failed, stops further polls and cancels requests in flight.
                ZZToast.showError("指令超时,请及时核对实车状态")
                binding.timeTextView.text = "指令超时,请及时核对实车状态"
                upAnim(false)
                handler.removeMessages(RE_SEARCH_HISTORY)
                netController.cancelAll()
            }
        }
    }


    /**
     * 获取指定体检记录的详情
     *
     * @param volumeRecord 每次体检的简要信息
     */
    private fun getVolumeDetail(volumeRecord: VolumeRecordEntity) {
        // Cancelling the timeout first keeps it from replacing the shown result with the timeout
        // message.
        handler.removeMessages(RE_SEARCH_FAILED)
        // The list shows the record's own statuses directly; no separate detail request is made.
        mInspectListAdapter?.setList(volumeRecord.diagnosisResultStatus.toMutableList())
        binding.dividerView.visibility = View.VISIBLE
        upAnim(true)
        binding.timeTextView.text = "体检时间：" + volumeRecord.createTime
    }

}
