/*
 * Shows a page inside a root layout whose content container switches between the bound page view,
 * a no-network view and a failure view. onCreateView builds a NetController whose finish callback
 * hands a string to onNetFinish. It registers this fragment as the controller's callback view only
 * when canShowErrorView allows, then inflates the root and calls onCreateThenInit, the first point
 * where setContentView can run. Lifecycle events are passed on to the controller, and resume,
 * hidden-change and visibility-hint events all lead to onFragmentRefresh, which runs onLazyLoad
 * once. Messages sent to handler reach parserMessage only while the fragment is alive.
 */
package cn.elbedor.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.elbedor.ui.activity.controller.NetController
import cn.elbedor.ui.activity.view.INetCallbackView
import cn.elbedor.zzkit.zzapi.ZZData
import com.blankj.utilcode.util.NetworkUtils
import com.elbedor.R
import com.elbedor.databinding.FragmentZzkitMainBinding
import java.lang.ref.WeakReference

/**
 * 网络请求中,数据绑定的 基类
 */
open class ZZMainFragment<VDB : ViewDataBinding> : ZZBaseFragment(), INetCallbackView {


    /**
     * Set to true by the base onCreateThenInit, so an override that skips super leaves it false.
     */
    var hasInit = false

    /**
     * Assigned only by setContentView, and read by loadData and onDestroyView, so those throw if
     * no content view was ever set.
     */
    lateinit var binding: VDB

    lateinit var rootBinding: FragmentZzkitMainBinding

    /**
     * Called at the end of onCreateView, after rootBinding exists, because setContentView adds
     * views to rootBinding.contentView.
     */
    open fun onCreateThenInit() {
        hasInit = true
    }
    /**
     * Inflated against contentView for its layout params but not attached; onNoNetWork attaches
     * it.
     */
    open fun getDefaultNetErrorView():View{
        return LayoutInflater.from(requireContext()).inflate(R.layout.view_network_error, rootBinding.contentView, false)
    }
    open fun getDefaultFailView():View{
        return LayoutInflater.from(requireContext()).inflate(R.layout.view_something_wrong, rootBinding.contentView, false)
    }

    protected lateinit var handler: AsyncMessageHandler

    /**
     * Makes onFragmentRefresh call onLazyLoad on the first visible refresh only.
     */
    var isFirst = true


    /**
     * netController exists only after onCreateView, so callers can check here before using it.
     */
    fun isNetControllerInit(): Boolean {
        return ::netController.isInitialized
    }

    fun isBindingInit(): Boolean {
        return ::binding.isInitialized
    }
    var failView: View?=null
    var netErrorView: View?=null
    lateinit var netController: NetController


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 初始化网络相关
        netController = object : NetController(childFragmentManager, getLoadingDialog()) {
            // A null response becomes an empty string and any other response its toString form, so
            // onNetFinish never receives null.
            override fun finish(data: ZZData?) {
                super.finish(data)
                if (data == null) {
                    onNetFinish("")
                } else {
                    onNetFinish(data.toString())
                }
            }
        }
        netController.onCreated()


        // Without this assignment the controller has no view to report no-network or empty results
        // to.
        if(canShowErrorView()){
            netController.netCallbackView = this
        }

        handler = AsyncMessageHandler(this)


        // contentView inside this root holds whichever of the page, error or fail views is
        // showing.
        rootBinding = FragmentZzkitMainBinding.inflate(layoutInflater)

        onCreateThenInit()

        return rootBinding.root
    }


    fun setContentView(view: View) {
        // The !! throws if the view was not inflated from a data-binding layout.
        binding = DataBindingUtil.bind<VDB>(view)!!
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Detaches the view from any previous parent first, because addView rejects a view that
        // already has one.
        view.parent?.let {
            if(it is ViewGroup){
                it.removeView(view)
            }
        }
        rootBinding.contentView.addView(
            view, params
        )
    }

    fun setContentView(layoutResID: Int) {
        // Inflated with no parent, so the root gets its MATCH_PARENT params only when it is added
        // below.
        binding = DataBindingUtil.inflate<VDB>(
            layoutInflater
            , layoutResID, null, false
        )
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rootBinding.contentView.addView(binding.root, params)
    }

    /**
     * 网络请求结束回调.
     *
     * @param msg 返回数据的字符串, 没有数据时为空字符串
     */
    protected open fun onNetFinish(msg: String) {
        dismissAllDialog()
    }

    override fun onResume() {
        super.onResume()
        netController.onResume()

        // isVisible is false while the fragment is hidden, so a hidden page is not refreshed on
        // resume.
        if (isVisible) {
            onFragmentRefresh()
        }
    }

    override fun onPause() {
        super.onPause()
        netController.onPause()
    }

    override fun onStop() {
        super.onStop()
        netController.onStop()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isVisible) {
            onFragmentRefresh()
        }
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Refreshes only when shown while already resumed; if it is not yet resumed, onResume does
        // the refresh.
        if (isVisibleToUser && isResumed) {
            onFragmentRefresh()
        }
    }

    /**
     * 页面通过前台发送切换,刷新数据
     */
    protected open fun onFragmentRefresh() {
        if (isFirst) {
            //初始化作废了
            isFirst = false
            onLazyLoad()
        }
    }

    /**
     * onFragmentRefresh首次回调,懒加载
     */
    protected open fun onLazyLoad() {}




    protected open fun canShowErrorView(): Boolean {
        return false
    }
    protected open fun reload() {
        // Sends again the last API the controller recorded, and does nothing if there is none.
        netController.getLastApi()?.request()
    }

    override fun onNoNetWork() {
        if (netErrorView == null) {
            netErrorView = getDefaultNetErrorView()
            netErrorView!!.findViewById<TextView>(R.id.reload_textView).setOnClickListener { reload() }
            netErrorView!!.findViewById<TextView>(R.id.setting_textView).setOnClickListener { NetworkUtils.openWirelessSettings() }
        }
        // A null parent means the view is not showing, so repeated callbacks do not clear and
        // re-add the same view.
        if (netErrorView!!.parent == null) {
            rootBinding.contentView.removeAllViews()
            rootBinding.contentView.addView(netErrorView)
        }
    }

    override fun onEmptyView(hasData: Boolean) {
        // true means there is content, and the current view is kept.
        if (hasData) {
            return
        }
        if (failView == null) {
            failView=getDefaultFailView()
            failView!!.findViewById<TextView>(R.id.reload_textView).setOnClickListener { reload() }
        }
        if (failView!!.parent == null) {
            rootBinding.contentView.removeAllViews()
            rootBinding.contentView.addView(failView)
        }
    }

    override fun loadData() {
        // Puts the page view back after an error or fail view replaced it, and does nothing when
        // it is already attached.
        if (binding.root.parent == null) {
            rootBinding.contentView.removeAllViews()
            rootBinding.contentView.addView(binding.root)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding must have been set by setContentView, or this throws.
        binding.unbind()
        netController.onDestroy()
    }

    /**
     * 作为Fragment,退出或者任何,都可能Activity已经消失
     *
     * 用弱引用持有Fragment,防止异步消息到达时引用已经被销毁的页面
     */
    protected inner class AsyncMessageHandler(fragment: ZZMainFragment<VDB>) : Handler() {
        private var mFragmentReference: WeakReference<ZZMainFragment<VDB>> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            val fragment = mFragmentReference.get()
            // The message is dropped once the weak reference is cleared or the fragment's status
            // is DESTROY.
            if (fragment == null || fragment.getCurrentStatus() == FragmentStatus.DESTROY) {
                return
            }


            // Also drops the message when the host activity has no window.
            if (fragment.activity!!.window == null) {
                return
            }

            fragment.parserMessage(msg)
        }
    }

    /**
     * 处理 handler 收到的消息
     * @param msg
     */
    protected open fun parserMessage(msg: Message) {
        // The base version only dismisses dialogs; overrides decide what each message means.
        dismissAllDialog()
    }
}
