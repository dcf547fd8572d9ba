/*
 * Displays a single preview image. newInstance stores the path in the fragment arguments, which
 * survive recreation, and onViewCreated reads it back and loads it into imagePreview with Glide.
 */
package cn.solsarix.car.moudle.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.solsarix.car.databinding.CarGalleryFragmentPreviewBinding
import com.bumptech.glide.Glide

class PreviewFragment : Fragment() {

    private var binding:CarGalleryFragmentPreviewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // Kept nullable and reached through safe calls, so the code never assumes a view exists.
         binding = CarGalleryFragmentPreviewBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            // A null or missing path leaves the image empty. Glide.with(this) ties the load to
            // this fragment's lifecycle.
            arguments?.getString("image_path")?.let {
                Glide.with(this@PreviewFragment).load(it).into(imagePreview)
            }
        }

    }

    companion object {
        fun newInstance(path: String?): PreviewFragment {
            val fragment = PreviewFragment()
            val args = Bundle()
            args.putString("image_path", path)
            fragment.setArguments(args)
            return fragment
        }
    }
}
