/*
 * Shows two association lists: a horizontal recommended strip and a vertical group list with
 * dividers. onCreateThenInit sets up the layouts and adapters, and onLazyLoad then fills each
 * adapter with five default-constructed AssociationEntity rows.
 */
package cn.solsarix.group

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elbedor.ui.adapter.recycle.divider.CommonItemDecoration
import cn.elbedor.ui.fragment.ZZMainFragment
import cn.solsarix.R
import cn.solsarix.databinding.FragmentMessageGroupBinding
import cn.solsarix.entity.AssociationEntity

class MessageGroupFragment: ZZMainFragment<FragmentMessageGroupBinding>() {

    var recommendAdapter: RecommendAdapter? = null

    var groupAdapter: AssociationAdapter? = null

    override fun onCreateThenInit() {
        setContentView(R.layout.fragment_message_group)
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.recommendRecyclerView.layoutManager = layoutManager

        // Only the group list gets the #EDEDED divider; the recommend strip scrolls sideways with
        // none.
        val groupItemDecoration = CommonItemDecoration.createVertical(Color.parseColor("#EDEDED")).also {
            binding.groupRecyclerView.addItemDecoration(it)
        }

        this.recommendAdapter = RecommendAdapter()
        binding.recommendRecyclerView.adapter = recommendAdapter
        this.groupAdapter = AssociationAdapter()
        binding.groupRecyclerView.adapter = groupAdapter
    }

    /**
     * The ?. calls in both loaders make filling a no-op if onCreateThenInit has not yet created
     * the adapters.
     */
    override fun onLazyLoad() {

        getRecommendList()

        getGroupList()

    }

    private fun getGroupList() {
        val data = mutableListOf<AssociationEntity>()
        // Builds five default-constructed entities and replaces the adapter's whole list, so
        // repeated loads do not pile up rows.
        for (index in 0 until 5) {
            data.add(AssociationEntity())
        }
        groupAdapter?.setList(data)
    }

    private fun getRecommendList() {
        val data = mutableListOf<AssociationEntity>()
        for (index in 0 until 5) {
            data.add(AssociationEntity())
        }
        recommendAdapter?.setList(data)
    }
}
