/*
 * Runs the car-control screen in a demo mode in which no command reaches a car: each control
 * button plays a short animation through ControlDialogUtils, and toggle buttons flip their
 * selected state. initData marks the fragment as virtual and attaches both view-model observers
 * before it asks for the data, so the first values reach updateView and the title. Location and
 * live-data requests only show an info toast, and leaving virtual mode finishes the host activity.
 */
package cn.solsarix.car

import android.view.View
import cn.elbedor.zzkit.ZZToast
import cn.solsarix.car.utils.ControlDialogUtils

class VirtualCarControlFragment : BaseControlFragment() {

    override fun initData() {
        // Base-class flag, set before any data is requested.
        isVirtualControl = true
        viewModel.carLiveDataViral.observe(this, {
            updateView(it)
        })
        viewModel.carInfoVirtualLiveData.observe(this, {
            viewBinding.txtTitle.text = it.plateNum
        })
        viewModel.getCarLiveDataVirtual(requireContext())
        viewModel.getCarDataVirtual(requireContext())
    }

    /**
     * The view's selected state is the only lock state kept here, and pwd is ignored. An
     * unselected button plays the unlock movie and then becomes selected; the next tap plays the
     * lock movie.
     */
    override fun onCarLockClick(view: View, pwd: String) {
        ControlDialogUtils.showDisplayDialog(
            requireActivity(),
            null,
            if (view.isSelected) R.raw.control_movie_lock_car else R.raw.control_movie_unlock_car,
            null
        )
        // The flip comes after the movie is chosen, so the movie always matches the state before
        // the tap. The trunk, window, sunroof and light handlers below use the same pattern.
        view.isSelected = !view.isSelected
    }

    override fun onFindCar(view: View, pwd: String) {
        ControlDialogUtils.showDisplayDialog(
            requireActivity(),
            null,
            R.raw.control_movie_find_car,
            null
        )
    }

    override fun onOpenCarTrunk(view: View, pwd: String) {
        ControlDialogUtils.showDisplayDialog(
            requireActivity(),
            null,
            if (view.isSelected) R.raw.control_movie_close_car_trunk else R.raw.control_movie_open_car_trunk,
            null
        )
        view.isSelected = !view.isSelected
    }

    override fun onOpenCarWindow(view: View, pwd: String) {
        ControlDialogUtils.showDisplayDialog(
            requireActivity(),
            null,
            if (view.isSelected) R.raw.control_movie_close_window else R.raw.control_movie_open_window,
            null
        )
        view.isSelected = !view.isSelected
    }

    override fun onOpenSunProof(view: View, pwd: String) {
        ControlDialogUtils.showDisplayDialog(
            requireActivity(),
            null,
            if (view.isSelected) R.raw.control_movie_close_sunroof else R.raw.control_movie_open_sunroof,
            null
        )
        view.isSelected = !view.isSelected
    }

    override fun onOpenLight(view: View, pwd: String) {
        ControlDialogUtils.showDisplayDialog(
            requireActivity(),
            null,
            if (view.isSelected) R.raw.control_movie_close_car_light else R.raw.control_movie_open_car_light,
            null
        )
        view.isSelected = !view.isSelected
    }

    override fun onCarLiveLocation(view: View, pwd: String) {
        // Only an info toast is shown here; no location flow starts in virtual mode.
        ZZToast.showInfo("暂不支持虚拟体验")
    }

    override fun onOpenCarLiveData(view: View) {
        ZZToast.showInfo("暂不支持虚拟体验")
    }

    override fun exitVirtualControl() {
        requireActivity().finish()
    }

}
