/*
 * Requests location permission and performs a single Baidu location fix while an optional loading
 * dialog is shown. checkPermission handles the permission prompt and does not start locating. The
 * public getMyLocation overloads resolve a FragmentManager and delegate to the private one. That
 * method keeps the dialog in a weak reference, shows it and starts a LocationClient. On the first
 * result it stops the client, dismisses the dialog and forwards the location to the caller's
 * listener. The isAddLoading flag is shared between showLoading and the result callback, and it
 * stops the dialog from being shown twice before it is attached.
 */
package cn.solsarix.util

import android.content.Context
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.PermissionUtils

import java.lang.ref.WeakReference

class LocationUtil {
    /**
     * Held weakly so this object does not keep a dialog alive after its screen is gone. Each
     * getMyLocation call replaces it.
     */
    var loadingDialog: WeakReference<DialogFragment>? = null
    /**
     * Set when show is called and cleared on the first location result. A dialog whose isAdded is
     * still false just after show therefore is not shown a second time.
     */
    var isAddLoading = false


    fun checkPermission(context: Context, requestListener: OnRequestListener) {
        PermissionUtils.permission("LOCATION")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    requestListener.onGranted()
                }

                // On denial, offers to open the app's settings screen. Choosing cancel reports
                // onCancelToSetting; requestListener.onDenied is not called from here.
                override fun onDenied() {
                    ZZDialogUtil.showMessageDialog(
                        context,
                        "提示",
                        "该功能需要开启定位权限",
                        "去开启",
                        object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                PermissionUtils.launchAppDetailsSettings()
                            }
                        },
                        "取消",
                        object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                requestListener.onCancelToSetting()
                            }
                        }
                    )
                }
            }).request()
    }

    /**
     * 获取当前定位（只定位一次）
     */
    fun getMyLocation(
        fragment: Fragment,
        myLocationListener: BDAbstractLocationListener,
        loadingDialog: DialogFragment?
    ): LocationClient {
        // Uses the fragment's child FragmentManager, so the dialog belongs to the fragment.
        // requireContext throws if the fragment is not attached.
        return getMyLocation(
            fragment.requireContext(),
            fragment.childFragmentManager,
            myLocationListener,
            loadingDialog
        )
    }

    fun getMyLocation(
        context: FragmentActivity,
        myLocationListener: BDAbstractLocationListener,
        loadingDialog: DialogFragment?
    ): LocationClient {
        return getMyLocation(
            context,
            context.supportFragmentManager,
            myLocationListener,
            loadingDialog
        )
    }

    private fun getMyLocation(
        context: Context,
        fragmentManager: FragmentManager,
        myLocationListener: BDAbstractLocationListener,
        loadingDialog: DialogFragment?
    ): LocationClient {
        // Drops the reference to any previous dialog before holding the new one. A null dialog is
        // wrapped too, and showLoading then does nothing.
        this.loadingDialog?.clear()
        this.loadingDialog = WeakReference(loadingDialog)
        showLoading(fragmentManager)

        val mLocationClient = LocationClient(context.applicationContext)
        val option = LocationClientOption()
        // Stopping the client inside the first callback ends further updates, so each call
        // delivers one location to myLocationListener.
        mLocationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation) {
                isAddLoading = false
                mLocationClient.stop()
                dismissLoading()
                myLocationListener.onReceiveLocation(bdLocation)
            }
        })
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setCoorType("bd09ll")
        // 间隔为0时只发起一次定位
        option.setScanSpan(0)
        option.setIsNeedAddress(false)
        option.setIsNeedLocationDescribe(false)
        option.setNeedDeviceDirect(false)
        option.setLocationNotify(false)
        option.setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(false)
        option.setIsNeedLocationPoiList(false)
        option.SetIgnoreCacheException(false)
        option.setOpenGps(true)
        option.setIsNeedAltitude(false)
        option.setOpenAutoNotifyMode()
        option.setOpenAutoNotifyMode(3000, 1, 1)
        //配置定位参数
        mLocationClient.locOption = option
        //通过LocationClient发起定位
        mLocationClient.start()
        // The client is returned so the caller can stop it before a result arrives; otherwise it
        // stops itself on the first result.
        return mLocationClient
    }

    private fun showLoading(fragmentManager: FragmentManager) {
        try {
            loadingDialog?.get()?.let {
                // Skipped when the dialog is already added or a show is still pending, so repeated
                // calls do not add it twice.
                if (!it.isAdded && !isAddLoading) {
                    isAddLoading = true
                    it.show(fragmentManager, "locationLoading")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dismissLoading() {
        try {
            // Reads the dialog before clearing the reference, then dismisses it. A dialog that was
            // never set, or has already been collected, is skipped.
            val loadingDialog = loadingDialog?.get()
            this.loadingDialog?.clear()
            loadingDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
