/*
 * Shows the camera preview, and on the shutter or an album pick sends the image to the crop page
 * with the menu the flow was opened for. The menu comes from the nav graph's "bundle" argument set
 * by ClassifyActivity.showGraph. The CameraManager follows the view's lifecycle, and preview
 * starts only after the camera permission is granted. A camera shot passes a file path and an
 * album pick passes a Uri, the other being null.
 */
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
import androidx.camera.core.impl.utils.DispatchRunnable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.base.subscribe.R
import com.obrilix.counterking.databinding.CjjswAiFragmentPictureTakeBinding
import com.obrilix.counterking.identify.camera.CameraManager
import com.obrilix.counterking.identify.picker.MediaPickerActivity
import com.obrilix.counterking.permission.PermissionExtInfo
import com.obrilix.counterking.permission.PermissionHelper
import com.pellenor.manager.charging.permission.PermissionRequest
import com.talmevan.kitcommon.utils.onClick

/**
 * The AI camera page: takes a photo, or picks one from the album, and opens the crop page with it
 * and the menu the page was opened for.
 */
class PictureTakeFragment : Fragment() {

    /**
     * Set in onCreateView; only valid while the view exists.
     */
    lateinit var binding: CjjswAiFragmentPictureTakeBinding
    /**
     * Recreated with each new view in onViewCreated.
     */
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
        // Reset because a fragment kept on the back stack gets a new view after onDestroyView set
        // the flag.
        isClosing = false
        // Reads the menu from the extras ClassifyActivity passed into the graph; a missing
        // argument or menu gives 1.
        menu = (findNavController().graph.arguments["bundle"]?.defaultValue as? Bundle)?.getInt("menu", 1) ?: 1
        cameraManager = CameraManager(requireContext(), binding.previewView).also {
            // Observes the view lifecycle rather than the fragment's, so the camera follows the
            // view while the fragment stays on the back stack.
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
        val activity = requireActivity()
        // Queued on the root view, so it runs later on the main thread after the current layout
        // work.
        binding.root.post(DispatchRunnable(this, activity, 19))
        binding.ivShutter.onClick {
            // The first callback does nothing; the second gets the saved file path and opens the
            // crop page with no Uri.
            cameraManager?.takePhoto({}, { path, _ -> openCrop(menu, path, null, "photo") })
        }
        // The picker's answer comes back to album above, which acts only on RESULT_OK with a Uri.
        binding.tvAlbum.onClick { album.launch(Intent(activity, MediaPickerActivity::class.java)) }
        // startPreview runs only in the granted callback; the last lambda supplies a
        // PermissionExtInfo built from the no-permission title and description strings.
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

    /**
     * Exactly one of path and uri is non-null in the shown callers: shots pass a path with
     * "photo", album picks a Uri with "album".
     */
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
        // Set before super so work still queued sees that the view is going.
        isClosing = true
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
