/*
 * Fills the mine screen's list from a bundled JSON file instead of a request. onCreateView
 * inflates the binding and then calls initViews, which reads mine_data.json, parses it and gives
 * its data list to a MineAdapter.
 */
package cn.solsarix.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.solsarix.mine.adapter.MineAdapter
import cn.solsarix.mine.databinding.MineLayoutFragmentBinding
import cn.solsarix.mine.utils.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SeresMineFragment : Fragment(){
    private lateinit var binding:MineLayoutFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // attachToRoot is false because the root is returned to the fragment framework, which
         // adds it to the container itself.
         binding = MineLayoutFragmentBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        val adapter = MineAdapter()
        val mineJson = JsonUtils.readFile2Json(requireActivity().applicationContext, "mine_data.json")
        println("---------------- $mineJson")
        // The anonymous TypeToken subclass keeps the generic argument, which erasure would lose,
        // so Gson builds MineItemBean elements.
        val typeToken = object  : TypeToken<MineBaseBean<MineItemBean>>() {}.type
        val json: MineBaseBean<MineItemBean> = Gson().fromJson(mineJson, typeToken)
        println("================= ${json.data.size}")
        adapter.setList(json.data)
        binding.recyclerView.adapter = adapter
    }
}
