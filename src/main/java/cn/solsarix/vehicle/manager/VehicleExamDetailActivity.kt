/*
 * Shows the diagnosis statuses of one check record passed in by openActivity, with the record's
 * createTime as the title. The list is filled once from the intent extra. The API and data hooks
 * return null and refresh and load-more are turned off, so nothing is fetched or paged.
 */
package cn.solsarix.vehicle.manager

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.elbedor.ui.activity.ZZListActivity
import cn.elbedor.ui.adapter.ZZAdapter
import cn.elbedor.zzkit.zzapi.ZZData
import cn.elbedor.zzkit.zzapi.ZZListApi
import cn.solsarix.entity.DiagnosisResultStatusEntity
import cn.solsarix.entity.VolumeRecordEntity
import com.blankj.utilcode.util.SizeUtils
import com.elbedor.databinding.ActivityListNormalBinding

/**
 * @description 体检历史的结果
 */
class VehicleExamDetailActivity : ZZListActivity<DiagnosisResultStatusEntity>() {

    companion object {
        /**
         * Passes the record as a Serializable extra under the same key that initView reads back.
         */
        fun openActivity(context: Context, volumeRecord: VolumeRecordEntity) {
            context.startActivity(Intent(context, VehicleExamDetailActivity::class.java).apply {
                putExtra("volumeRecord", volumeRecord)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    /**
     * 初始化界面
     */
    private fun initView() {
        intent?.let {
            // The extra must be present, because the non-null cast fails otherwise.
            val volumeRecord = it.getSerializableExtra("volumeRecord") as VolumeRecordEntity
            setTitleText(volumeRecord.createTime)
            adapter?.setList(volumeRecord.diagnosisResultStatus)
        }
        val listLayout = (binding as ActivityListNormalBinding).listLayout
        listLayout.listViewRefresh.apply {
            this@VehicleExamDetailActivity.setLoadMoreEnable(false)
            setEnableRefresh(false)
        }

        // 20 dp is converted to pixels for the left and right padding; top and bottom stay 0.
        val padding = SizeUtils.dp2px(20f)
        listLayout.lvNormalList.setPadding(padding, 0, padding, 0)
    }


    override fun getParams_2(): MutableMap<String, String> {
        return mutableMapOf()
    }

    override fun getZZAdapter(): ZZAdapter<DiagnosisResultStatusEntity> {
        return InspectListAdapter()
    }

    /**
     * Returning null here and from getZZListApi leaves the extra as the list's only data source.
     */
    override fun getListData(data: ZZData?): ArrayList<DiagnosisResultStatusEntity>? {
        return null
    }

    override fun getZZListApi(): ZZListApi? {
        return null
    }

}
