package com.obrilix.counterking.permission

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.pellenor.manager.charging.permission.PermissionRequest

/**
 * Asks for runtime permissions. Each request's onGrant or onDeny runs with its answer, then
 * onAllGranted when every one was granted. While the system asks, the PermissionExtInfo from info
 * (if it gives one) tells why.
 */
object PermissionHelper {
    private const val TAG = "permission_helper"
    private var requestCount = 0

    /** Writing to shared storage needs a permission up to Android 9 only. */
    @JvmStatic
    fun getWritePermissions(): List<String> = if (Build.VERSION.SDK_INT <= 28)
        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) else emptyList()

    @JvmStatic
    fun storagePermissions(): List<String> = getWritePermissions()

    @JvmStatic
    fun getReadPermissions(): List<String> = if (Build.VERSION.SDK_INT >= 33)
        listOf(Manifest.permission.READ_MEDIA_IMAGES) else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic
    fun readPermissions(): List<String> = getReadPermissions()

    @JvmStatic
    fun albumPermissions(): List<String> = getReadPermissions()

    @JvmStatic
    fun requestPermission(fragment: Fragment, request: PermissionRequest, onAllGranted: () -> Unit, info: (List<String>) -> Any?) =
        requestPermissions(fragment.requireActivity(), listOf(request), onAllGranted, info)

    @JvmStatic
    fun requestPermissions(
        activity: FragmentActivity,
        requests: List<PermissionRequest>,
        onAllGranted: () -> Unit,
        info: (List<String>) -> Any?,
    ) {
        val missing = requests.map { it.permission }.distinct()
            .filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) {
            onResult(requests, emptyMap(), onAllGranted)
            return
        }
        val reason = (info(missing) as? PermissionExtInfo)?.let {
            AlertDialog.Builder(activity).setTitle(it.title).setMessage(it.message).show()
        }
        // A keyed launcher of the activity's registry, so a request can start inside a fragment transaction.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(TAG + requestCount++, ActivityResultContracts.RequestMultiplePermissions()) { answers ->
            launcher?.unregister()
            reason?.dismiss()
            onResult(requests, answers, onAllGranted)
        }
        launcher.launch(missing.toTypedArray())
    }

    /** Permissions not in answers were granted before the request. */
    private fun onResult(requests: List<PermissionRequest>, answers: Map<String, Boolean>, onAllGranted: () -> Unit) {
        var all = true
        requests.forEach {
            if (answers[it.permission] != false) it.onGrant() else { all = false; it.onDeny() }
        }
        if (all) onAllGranted()
    }
}
