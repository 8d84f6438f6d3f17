/*
 * Stand-in for CameraX's camera provider (androidx.camera:camera-lifecycle) over a stand-in camera
 * device: binding gives a camera whose torch and focus calls are kept and whose capture delivers
 * a picture of its scene (a plain frame unless a test sets StandInCamera.scene).
 */
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** An already completed future. */
class DoneFuture<T>(private val value: T) : ListenableFuture<T> {
    override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get(): T = value
    override fun get(timeout: Long, unit: TimeUnit): T = value
}

/** The stand-in camera device. */
class StandInCamera(val selector: CameraSelector) : Camera, CameraControl {
    var torch = false
        private set
    var focus: FocusMeteringAction? = null
        private set

    override val cameraControl: CameraControl get() = this

    override fun enableTorch(torch: Boolean): ListenableFuture<Void?> {
        this.torch = torch
        return DoneFuture(null)
    }

    override fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<Void?> {
        focus = action
        return DoneFuture(null)
    }

    override fun capture(size: Size): Bitmap {
        scene?.let { return it.copy(Bitmap.Config.ARGB_8888, false) }
        // Held upright, the sensor's long side is the picture's height.
        return Bitmap.createBitmap(size.height, size.width, Bitmap.Config.ARGB_8888).apply {
            eraseColor(if (torch) Color.LTGRAY else Color.DKGRAY)
        }
    }

    companion object {
        /** What the camera sees; null gives a plain frame. */
        @JvmStatic
        var scene: Bitmap? = null
    }
}

class ProcessCameraProvider private constructor() {
    private val bound = ArrayList<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?): Camera {
        val camera = StandInCamera(selector)
        useCases.filterNotNull().forEach { useCase ->
            if (useCase is Preview) useCase.attach(camera) else useCase.camera = camera
            bound.add(useCase)
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unbind(*useCases)
        })
        return camera
    }

    fun unbind(vararg useCases: UseCase?) {
        useCases.filterNotNull().forEach {
            it.camera = null
            bound.remove(it)
        }
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    /** The stand-in device has a front and a back lens. */
    fun hasCamera(selector: CameraSelector) = true

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = DoneFuture(instance)
    }
}
