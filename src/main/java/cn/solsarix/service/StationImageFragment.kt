/*
 * Shows one station image from a uri string held in the fragment's arguments. ImageFragmentAdapter
 * creates one per pager page.
 */
package cn.solsarix.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.solsarix.baselibrary.utils.ImageLoader
import cn.solsarix.service.databinding.ServiceStationImageFragmentBinding
import com.bumptech.glide.Glide

class StationImageFragment : Fragment() {
    companion object {
        fun newInstance(uri: String?) = StationImageFragment().apply {
            // Kept in arguments rather than a field so the uri survives fragment recreation. A
            // null uri means no image is loaded.
            arguments = Bundle().apply { putString("uri", uri) }
        }
    }

    private var binding: ServiceStationImageFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is set only here, so onViewCreated finds it non-null after this returns.
        binding = ServiceStationImageFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            arguments?.getString("uri")?.let {
                Glide.with(this@StationImageFragment).load(it).into(image)
                // The same uri also goes through ImageLoader, trimmed and with
                // service_charge_station_holder as its placeholder.
                ImageLoader.loadImage(requireContext(), image, it.trim(),
                        R.mipmap.service_charge_station_holder)
            }
        }
    }
}
