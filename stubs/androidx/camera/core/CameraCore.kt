/*
 * Stand-in for CameraX core (androidx.camera:camera-core), the camera device: the calls the app
 * makes, on a stand-in camera (see androidx.camera.lifecycle.StandInCamera) that delivers a picture
 * of its scene on capture.
 */
package androidx.camera.core

import android.graphics.Bitmap
import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionSelector
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

interface CameraControl {
    fun enableTorch(torch: Boolean): ListenableFuture<Void?>
    fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<Void?>
}

interface Camera {
    val cameraControl: CameraControl

    /** The picture the camera takes now, [size] being the bound capture size. */
    fun capture(size: Size): Bitmap
}

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        const val LENS_FACING_UNKNOWN = -1
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
        @JvmField val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)
    }
}

abstract class UseCase {
    /** The camera this use case is bound to, null while unbound. */
    var camera: Camera? = null
}

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(camera: Camera)
    }

    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
        camera?.let { provider?.onSurfaceRequested(it) }
    }

    internal fun attach(camera: Camera) {
        this.camera = camera
        surfaceProvider?.onSurfaceRequested(camera)
    }

    class Builder {
        /**
         * The rotation argument is ignored in this stub; CameraX's Preview.Builder uses it as the
         * target rotation of the output.
         */
        fun setTargetRotation(rotation: Int) = this
        fun build() = Preview()
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) :
    Exception(message, cause)

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
    val imageInfo: ImageInfo
    fun toBitmap(): Bitmap
    override fun close()
}

class ImageCapture private constructor(private val resolutionSelector: ResolutionSelector?) :
    UseCase() {

    abstract class OnImageCapturedCallback {
        /** The receiver closes the image when done with it. */
        open fun onCaptureSuccess(image: ImageProxy) {}

        open fun onError(exception: ImageCaptureException) {}
    }

    /** Takes a picture on the bound camera and hands it to [callback] on [executor]. */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val bound = camera
        if (bound == null) {
            executor.execute {
                callback.onError(
                    ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null)
                )
            }
            return
        }
        // The capture runs on the calling thread before takePicture returns, whereas CameraX
        // captures asynchronously.
        val picture = bound.capture(resolutionSelector?.resolutionStrategy?.boundSize ?: Size(1600, 1200))
        executor.execute {
            callback.onCaptureSuccess(object : ImageProxy {
                private var open = true
                override val width get() = picture.width
                override val height get() = picture.height
                override val imageInfo = object : ImageInfo {
                    // This stub always reports 0, whereas CameraX reports the rotation needed to
                    // turn the image upright.
                    override val rotationDegrees = 0
                }

                override fun toBitmap(): Bitmap {
                    check(open) { "Image is already closed" }
                    return picture
                }

                override fun close() {
                    open = false
                }
            })
        }
    }

    class Builder {
        private var resolutionSelector: ResolutionSelector? = null
        /**
         * This and the next three setters ignore their argument in this stub, while CameraX
         * applies each of them to the capture.
         */
        fun setTargetRotation(rotation: Int) = this
        fun setCaptureMode(mode: Int) = this
        fun setFlashMode(mode: Int) = this
        fun setIoExecutor(executor: Executor) = this
        fun setResolutionSelector(selector: ResolutionSelector) = apply { resolutionSelector = selector }
        fun build() = ImageCapture(resolutionSelector)
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val ERROR_CAPTURE_FAILED = 2
        const val ERROR_INVALID_CAMERA = 4
    }
}

class MeteringPoint internal constructor(val x: Float, val y: Float)

open class MeteringPointFactory(private val width: Float, private val height: Float) {
    /** A point in the unit square, from view coordinates. */
    fun createPoint(x: Float, y: Float) =
        MeteringPoint(if (width > 0) x / width else 0f, if (height > 0) y / height else 0f)
}

class FocusMeteringAction private constructor(val point: MeteringPoint) {
    class Builder(private val point: MeteringPoint) {
        fun build() = FocusMeteringAction(point)
    }
}
