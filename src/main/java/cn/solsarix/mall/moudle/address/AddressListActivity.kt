/*
 * Lists the user's saved addresses in either plain list mode or select mode. The select_mode extra
 * picks the mode and the screen title, and initData copies it into the adapter. In select mode,
 * tapping a row returns that address with RESULT_OK and closes the screen. onResume shows a
 * loading dialog and re-fetches the list every time the screen comes back. The list observer fills
 * the adapter, marks the preselected address, switches the empty view and dismisses dialogs.
 * Deleting an address goes through a confirmation dialog and then deleteAddress. On success the
 * list is re-fetched, so the same observer redraws it.
 */
package cn.solsarix.mall.moudle.address

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import cn.elbedor.ui.BaseApplication
import cn.elbedor.ui.dialog.ZZDialog
import cn.elbedor.ui.dialog.util.ZZDialogUtil
import cn.elbedor.zzkit.ZZToast
import cn.elbedor.zzkit.ZZValidator
import cn.solsarix.baselibrary.base.BaseActivity
import cn.solsarix.baselibrary.network.data.BaseResult
import cn.solsarix.baselibrary.utils.OnShakeClickListener
import cn.solsarix.baselibrary.utils.UIUtils
import cn.solsarix.mall.R
import cn.solsarix.mall.data.api.MallViewModel
import cn.solsarix.mall.databinding.MallAddressListActivityBinding

class AddressListActivity : BaseActivity() {

    companion object {
        /**
         * Starts this screen in select mode with request code 923. The chosen address comes back
         * under the same "address_data" key.
         */
        fun selectAddress(activity: Activity,addressEntity: AddressEntity? = null){
            val intent = Intent(activity,AddressListActivity::class.java)
            intent.putExtra("select_mode",true)
            // The passed address is matched by id once the list loads, so its row starts out
            // checked.
            if(addressEntity != null){
                val bundle = Bundle()
                bundle.putSerializable("address_data",addressEntity)
                intent.putExtras(bundle)
            }
            activity.startActivityForResult(intent,923)
        }
    }


    private lateinit var viewBinding: MallAddressListActivityBinding
    private val viewModel: MallViewModel by lazy {
        ViewModelProvider( this).get(MallViewModel::class.java)
    }
    private var isSelectMode = false
    /**
     * Built when the activity is constructed. Its listeners only reach the lazy viewModel when
     * clicked, so nothing is created early.
     */
    private val listAdapter = AddressAdapter().also {

            it.setOnItemClickListener { adapter, _, position ->
                it.selectIndex = position
                it.notifyDataSetChanged()
                if(it.isSelectMode){
                    AddressListActivity@this.setResult(Activity.RESULT_OK,Intent().apply {
                        val bundle = Bundle()
                        // The result uses the same "address_data" key that selectAddress uses for
                        // its input.
                        bundle.putSerializable("address_data",adapter.data[position] as AddressEntity)
                        putExtras(bundle)
                    })
                    AddressListActivity@this.finish()
                }
            }


            // Child clicks reach the listener below only for the view ids registered here.
            it.addChildClickViewIds(R.id.btn_edit,R.id.btn_delete)

            it.setOnItemChildClickListener { adapter, view, position ->
                if(view.id == R.id.btn_edit){ //修改
                    // No result is expected back. The edited address appears when onResume
                    // re-fetches the list.
                    startActivity(Intent(this,AddAddressActivity::class.java).also {intent ->
                        val bundle = Bundle()
                        val addressEntity = adapter.data[position] as AddressEntity
                        bundle.putSerializable("address_data",addressEntity)
                        intent.putExtras(bundle)
                    })
                }else if(view.id == R.id.btn_delete){ //删除
                    val addressEntity = adapter.data[position] as AddressEntity
                    // The cancel button has a null listener, so cancelling only closes the dialog
                    // and nothing is deleted.
                    ZZDialogUtil.showMessageDialog(this,"", "确认删除该收货地址吗？", "确定",
                        object : ZZDialog.OnClickListener {
                            override fun onClick(view: View) {
                                // This loading dialog stays up until the delete observer fails, or
                                // until the list observer runs after the re-fetch.
                                showLoadingDialog()
                                viewModel.deleteAddress(addressEntity.id)
                            }
                        }, "取消", null
                    )
                }

            }
    }




    override fun getContentView(): View {
        viewBinding = MallAddressListActivityBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        // Defaults to false, so a plain launch without the extra gives the ordinary list.
        isSelectMode = intent.getBooleanExtra("select_mode",false)

        setActivityTitle(if (isSelectMode) "选择收货地址" else "收货地址")

        viewBinding.btnAddNewAddress.setOnClickListener(object : OnShakeClickListener() {
            override fun onControlClick(view: View) {
                startActivity(Intent(this@AddressListActivity,AddAddressActivity::class.java))
            }
        })

        viewBinding.recyclerView.also {
            it.addItemDecoration(ItemDecoration())
            it.adapter = listAdapter

        }
    }

    override fun initData() {
        // Must be set before the first rows bind, because convert reads it for the check mark and
        // the name margin.
        listAdapter.isSelectMode = isSelectMode
        viewModel.myAddressListLiveData.observe(this, Observer {
            when(it){
                is BaseResult.Success -> {
                    // An empty or missing list takes the else branch, which clears the adapter and
                    // shows the empty view.
                    val isEmpty = ZZValidator.isEmpty(it.data)
                    if(!isEmpty){
                        listAdapter.setList(it.data)
                        if(isSelectMode){
                            // Compares ids, not object identity. If no id matches, selectIndex
                            // keeps its earlier value.
                            if(intent.hasExtra("address_data")){
                                val addressEntity = intent.getSerializableExtra("address_data") as AddressEntity
                                it.data?.forEachIndexed { index, item ->
                                    if(item.id == addressEntity.id){
                                        listAdapter.selectIndex = index
                                        listAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        viewBinding.emptyView.visibility = View.GONE
                    }else{
                        // Passing null clears the adapter so stale rows do not stay behind the
                        // empty view.
                        listAdapter.setList(null)
                        viewBinding.emptyView.visibility = View.VISIBLE
                    }

                }
                else -> {}
            }
            // Runs for every result, including a failure. A failed fetch only closes the dialog
            // and leaves the current rows in place.
            dismissAllDialog()
        })
        viewModel.deleteAddressListLiveData.observe(this, Observer {
            when(it){
                is BaseResult.Success -> {
                    // The loading dialog stays open on success. The list observer dismisses it
                    // after this fetch completes.
                    viewModel.getMyAddress()
                }else -> {
                dismissAllDialog()
                ZZToast.showError("删除失败${it.error?.errMsg}")
            }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Also runs when AddAddressActivity closes, which is how added or edited addresses show
        // up.
        showLoadingDialog()
        viewModel.getMyAddress()
    }
    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            // dip2px converts 8dp to pixels. For example, at a density of 2 this gives 16px of
            // bottom spacing for every row.
            val offset = UIUtils.dip2px(BaseApplication.INSTANCE, 8F)

            outRect.bottom = offset
            // Only the first row gets extra top space, twice the offset. At a density of 2 that is
            // 32px above the first row.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = offset * 2
            }
        }
    }
}
