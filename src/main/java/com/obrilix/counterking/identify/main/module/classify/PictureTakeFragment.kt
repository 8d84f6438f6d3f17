package com.obrilix.counterking.identify.main.module.classify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.base.subscribe.R
import com.ixrozo.pay.utils.UiUtils
import com.obrilix.counterking.databinding.CjjswAiFragmentPictureTakeBinding
import com.obrilix.counterking.identify.camera.CameraManager
import com.obrilix.counterking.identify.picker.MediaPickerActivity
import com.obrilix.counterking.permission.PermissionExtInfo
import com.obrilix.counterking.permission.PermissionHelper
import com.pellenor.manager.charging.permission.PermissionRequest
import com.talmevan.kitcommon.log.LogHelper
import com.talmevan.kitcommon.utils.onClick

/**
 * The AI camera page: takes a photo, or picks one from the album, and opens the crop page with it
 * and the menu the page was opened for.
 */
class PictureTakeFragment : Fragment() {

    lateinit var binding: CjjswAiFragmentPictureTakeBinding
    var cameraManager: CameraManager? = null

    /** Set once the view goes, so late layout work is skipped. */
    var isClosing = false

    /** The menu the page was opened for. */
    private var menu = 1

    /** The AI picker's pick goes on to the crop page. */
    private val album = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.data?.let { openCrop(menu, null, it, "album") }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CjjswAiFragmentPictureTakeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isClosing = false
        menu = (findNavController().graph.arguments["bundle"]?.defaultValue as? Bundle)?.getInt("menu", 1) ?: 1
        cameraManager = CameraManager(requireContext(), binding.previewView).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
        val activity = requireActivity()
        binding.root.post { fitPreview(activity) }
        binding.ivShutter.onClick {
            cameraManager?.takePhoto({}, { path, _ -> openCrop(menu, path, null, "photo") })
        }
        binding.tvAlbum.onClick { album.launch(Intent(activity, MediaPickerActivity::class.java)) }
        PermissionHelper.requestPermission(
            this,
            PermissionRequest(Manifest.permission.CAMERA),
            { cameraManager?.startPreview() },
            {
                PermissionExtInfo(
                    getString(R.string.cjjsw_ai_dialog_no_permission_title),
                    getString(R.string.cjjsw_ai_dialog_no_permission_description)
                )
            }
        )
    }

    private fun openCrop(menu: Int, path: String?, uri: Uri?, photoFrom: String) {
        findNavController().navigate(
            com.obrilix.counterking.R.id.action_pictureTakeFragment_to_cropFragment,
            Bundle().apply {
                putString("image_path", path)
                putParcelable("image_uri", uri)
                putInt("menu", menu)
                putString("photo_from", photoFrom)
            }
        )
    }

    override fun onDestroyView() {
        isClosing = true
        super.onDestroyView()
    }

    /** Fits the 4:3 preview, the bars and the bottom panel to the screen height. */
    private fun fitPreview(context: FragmentActivity) {
        // Skips all layout work once the fragment is closing.
        if (isClosing) {
            return
        }
        val screenWidth = UiUtils.getScreenWidth(context)
        val screenHeight = UiUtils.getScreenHeight(context)
        LogHelper.log(
            "pictureTakeAlbum",
            "screenHeight:" + binding.root.height + ",screenHeight:" + screenHeight
        )
        val bottomPanelHeight = binding.bottomPanel.height
        val topBarHeight = UiUtils.dp2px(context, 56.0f)
        val bottomBarHeight = UiUtils.dp2px(context, 126.0f)
        val actualTopBarHeight = UiUtils.dp2px(context, 44.0f)
        val topExtraHeight = topBarHeight - actualTopBarHeight
        // Dividing first truncates: a width of 1080 gives 1440, and a width of 1000 gives
        // 333*4 = 1332.
        var angle43Height = screenWidth / 3 * 4
        val totalHeight = angle43Height + bottomBarHeight + topBarHeight + bottomPanelHeight
        // Layout changes only when the 4:3 preview plus bars and panel do not fit. The top
        // bar's spare height beyond 44dp is used up first, and then the preview itself
        // shrinks.
        if (screenHeight <= totalHeight) {
            // At equality extra is 0, so the elastic space is set to the full
            // topExtraHeight.
            val extra = totalHeight - screenHeight
            if (topExtraHeight >= extra) {
                val params = binding.topElasticSpace.layoutParams
                params.height = topExtraHeight - extra
                binding.topElasticSpace.layoutParams = params
            } else {
                binding.topElasticSpace.visibility = View.GONE
                val leftExtra = extra - topExtraHeight
                angle43Height -= leftExtra
                val params: ViewGroup.LayoutParams = binding.previewContainer.layoutParams
                params.height = angle43Height
                binding.previewContainer.layoutParams = params
            }
        }
    }
}
