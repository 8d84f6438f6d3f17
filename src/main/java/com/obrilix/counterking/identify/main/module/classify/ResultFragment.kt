/*
 * Shows the photo and the found items for one classify result. The found list is not in the
 * arguments: it is read from the companion's objectList or multiList, so those must be filled
 * before the page opens, and a null list shows as zero items. The menu argument decides whether
 * the plant help button is shown.
 */
package com.obrilix.counterking.identify.main.module.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswAiFragmentResultBinding
import com.obrilix.counterking.identify.main.module.plant.PlantActivity
import com.talmevan.kitcommon.utils.onClick
import kotlin.math.roundToInt

/**
 * A classify result: the photo and what was found in it. The object page shows [objectList], the
 * multi and common pages [multiList]; a plant result offers the plant help articles.
 */
class ResultFragment : Fragment() {

    companion object {
        /**
         * Shared by every instance in the process; a page reads whichever list is there when its
         * view is made.
         */
        var objectList: List<SearchResult>? = null
        var multiList: List<SearchResult>? = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CjjswAiFragmentResultBinding.inflate(inflater, container, false)
        val args = requireArguments()
        // Only the objectClassifyFragment destination reads objectList; the multi and common
        // destinations both read multiList.
        val found = (if (findNavController().currentDestination?.id == R.id.objectClassifyFragment) objectList else multiList).orEmpty()
        Glide.with(this).load(args.getString("path")).into(binding.ivPhoto)
        binding.tvCount.text = getString(R.string.cjjsw_ai_result_count, found.size)
        binding.tvResult.text = found.joinToString("\n") {
            // The score becomes a whole percent: 0.876 gives 88.
            getString(R.string.cjjsw_ai_result_item, it.name, (it.score * 100).roundToInt())
        }
        // Menu 4 is the plant menu, as in ClassifyActivity's titles.
        if (args.getInt("menu") == 4) {
            binding.btPlantHelp.visibility = View.VISIBLE
            binding.btPlantHelp.onClick { PlantActivity.start(requireContext()) }
        }
        return binding.root
    }
}
