/*
 * Wraps CameraX for the AI pages. startPreview requests the process camera provider and registers
 * a listener that runs on the main executor once that request completes. bindCamera binds a
 * preview and a still-capture use case to the activity's lifecycle, and takePhoto turns a captured
 * frame into an upright bitmap saved as JPEG. The imageCapture field is the shared state:
 * bindCamera sets it, takePhoto reads it, and onDestroy clears it.
 */
package com.obrilix.counterking.identify.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.DispatchRunnable
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obrilix.counterking.ixrozo.scranner.CameraFileUtils
import com.talmevan.kitcommon.log.LogHelper
import java.io.FileOutputStream

/**
 * The AI pages' camera: preview into [previewView] and still capture, bound to the activity
 * ([context]) and released when the observed lifecycle ends.
 */
class CameraManager(private val context: Context, private val previewView: PreviewView) :
    DefaultLifecycleObserver {

    var cameraProvider: ProcessCameraProvider? = null
    var facing = CameraSelector.LENS_FACING_BACK
    private var imageCapture: ImageCapture? = null

    /** Gets the provider, picks a lens if none is set, then binds preview and capture. */
    fun startPreview() {
        val listenableFuture = ProcessCameraProvider.getInstance(context)
        // bindCamera needs cameraProvider to be non-null by the time it is called, or its !!
        // throws NullPointerException.
        listenableFuture.addListener(DispatchRunnable(this, listenableFuture, 17), ContextCompat.getMainExecutor(context))
    }

    fun bindCamera() {
        val provider = cameraProvider!!
        // Only LENS_FACING_FRONT picks the front camera; any other value of facing falls back to
        // the back camera.
        val selector = if (facing == CameraSelector.LENS_FACING_FRONT) CameraSelector.DEFAULT_FRONT_CAMERA
        else CameraSelector.DEFAULT_BACK_CAMERA
        val preview = Preview.Builder().build()
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
        // Unbinding everything first lets bindCamera run again, for example after facing changes,
        // without the earlier use cases still bound.
        provider.unbindAll()
        // context must be a LifecycleOwner, such as an activity, or this cast throws
        // ClassCastException.
        provider.bindToLifecycle(context as LifecycleOwner, selector, preview, imageCapture)
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }

    /**
     * Takes a picture: [onShutter] runs as the capture starts, [onSaved] gets the saved JPEG's path
     * and the upright picture. Nothing happens before the camera is bound.
     */
    fun takePhoto(onShutter: () -> Unit, onSaved: (String, Bitmap) -> Unit) {
        // A null value here means bindCamera has not run or onDestroy has cleared it; in that case
        // neither callback runs.
        val capture = imageCapture ?: return
        onShutter()
        capture.takePicture(ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                var bitmap = image.toBitmap()
                // The rotation is read before close, since the ImageProxy must not be used after
                // it is closed. For example, 90 degrees turns a 4000x3000 frame into a 3000x4000
                // bitmap.
                val rotation = image.imageInfo.rotationDegrees
                image.close()
                if (rotation != 0) {
                    val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }
                // If no output file can be created, the method returns and onSaved is never
                // called.
                val file = CameraFileUtils.createOutputFile(context, "AI-${System.currentTimeMillis()}", "ai") ?: return
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                onSaved(file.absolutePath, bitmap)
            }

            override fun onError(exception: ImageCaptureException) {
                LogHelper.e("CameraManager", "capture failed: ${exception.message}")
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cameraProvider?.unbindAll()
        imageCapture = null
    }
}
