/*
 * Shows and toggles heating for the master and copilot seats. The starting levels come from the
 * launching intent. In virtual mode a click redraws the seat at once; otherwise it sends a
 * heat-seat request through the view model. Car data arriving on carLiveData then resets both
 * seats through updateMasterSeat and updateCopilotSeat, which keep the level fields and the views
 * in step. setResultOk hands the current levels back to the caller.
 */
package cn.solsarix.car

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.car.databinding.ControlSeatTempetatureActivityBinding
import cn.solsarix.car.utils.OnControlClickListener

class SeatTemperatureControlActivity : BaseCarControlActivity() {

    lateinit var viewBinding: ControlSeatTempetatureActivityBinding

    /**
     * Current heat level per seat, where 0 means off. It is used as an index into the HotLevel
     * image lists, so it must stay within their bounds.
     */
    private var masterHotLevel: Int = 0
    private var copilotHotLevel: Int = 0

    override fun getContentView(): View {
        viewBinding = ControlSeatTempetatureActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        super.initViews()
        setActivityTitle("座椅加热")

        // Levels default to 0 when the caller passes none. A passed value of 1 or 2 is kept and
        // shown, and the first click then moves it to 3.
        masterHotLevel = intent.getIntExtra("master_seat_hot_level", 0)
        copilotHotLevel = intent.getIntExtra("copilot_seat_hot_level", 0)
        updateMasterSeat(masterHotLevel)
        updateCopilotSeat(copilotHotLevel)

        viewBinding.btnMasterSeat.isSelected = masterHotLevel > 0
        viewBinding.btnMasterSeat.setOnClickListener(object : OnControlClickListener(isVirtual) {
            override fun onControlClick(view: View, pwd: String) {
                // Toggles between off and the highest heat level
                masterHotLevel = if (masterHotLevel >= 3) 0 else 3
                if (isVirtual) {
                    updateMasterSeat(masterHotLevel)
                } else {
                    // Seat index 0 is the master seat here and 1 is the copilot seat. The field is
                    // changed before the request, but this branch does not redraw the views; the
                    // carLiveData observer in initData does that.
                    sendControlCode { viewModel.controlHeatSeat(0, masterHotLevel) }
                }
            }
        })
        viewBinding.btnCopilotSeat.isSelected = copilotHotLevel > 0
        viewBinding.btnCopilotSeat.setOnClickListener(object : OnControlClickListener(isVirtual) {
            override fun onControlClick(view: View, pwd: String) {
                copilotHotLevel = if (copilotHotLevel >= 3) 0 else 3
                if (isVirtual) {
                    updateCopilotSeat(copilotHotLevel)
                } else {
                    sendControlCode { viewModel.controlHeatSeat(1, copilotHotLevel) }
                }
            }
        })
    }


    /**
     * Stores the level and redraws the master seat. The button is selected and the display image
     * is shown only when the level is above 0, and both images are picked from HotLevel lists
     * using the level as the index.
     */
    private fun updateMasterSeat(level: Int) {
        masterHotLevel = level
        viewBinding.btnMasterSeat.isSelected = masterHotLevel > 0
        viewBinding.imgMasterSeatDisplayHotLevel.visibility =
            if (masterHotLevel > 0) View.VISIBLE else View.GONE
        viewBinding.imgMasterSeatHotLevel.setImageResource(
            HotLevel.levelIconList[masterHotLevel]
        )
        viewBinding.imgMasterSeatDisplayHotLevel.setImageResource(
            HotLevel.masterSeatLevelList[masterHotLevel])
    }

    private fun updateCopilotSeat(level: Int) {
        copilotHotLevel = level
        viewBinding.btnCopilotSeat.isSelected = copilotHotLevel > 0
        viewBinding.imgCopilotSeatDisplayHotLevel.visibility =
            if (copilotHotLevel > 0) View.VISIBLE else View.GONE

        viewBinding.imgCopilotSeatHotLevel.setImageResource(
            HotLevel.levelIconList[copilotHotLevel]
        )
        viewBinding.imgCopilotSeatDisplayHotLevel.setImageResource(
            HotLevel.copilotSeatLevelList[copilotHotLevel])
    }


    override fun initData() {
        super.initData()
        // Results other than Success, and Success with null data, leave both seats unchanged.
        viewModel.carLiveData.observe(this, Observer {
            if (it is BaseResult.Success) {
                it.data?.let { carData ->
                    // Heat status "2" is shown as the highest level, anything else as off
                    val masterCode = carData.masterHeat
                    // For example, masterHeat "2" gives level 3, while "1" or null gives 0.
                    updateMasterSeat(if (masterCode == "2") 3 else 0)

                    val copilotCode = carData.slaveHeat
                    updateCopilotSeat(if (copilotCode == "2") 3 else 0)
                }
            }
        })
    }

    /**
     * Uses the same keys that initViews reads, wrapped in a bundle under "bundle_data".
     */
    override fun setResultOk() {
        val intent = Intent()
        val bundle = Bundle()
        bundle.putInt("master_seat_hot_level", masterHotLevel)
        bundle.putInt("copilot_seat_hot_level", copilotHotLevel)
        intent.putExtra("bundle_data", bundle)
        setResult(RESULT_OK, intent)
    }

}
