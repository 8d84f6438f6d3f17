package androidx.camera.core.impl.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.TransactionExecutor
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.identify.base.report.impl.FunReporter
import com.obrilix.counterking.identify.camera.CameraManager
import com.obrilix.counterking.identify.main.module.classify.CropFragment
import com.obrilix.counterking.identify.main.module.classify.PictureTakeFragment
import com.base.subscribe.base.adapter.`SubBaseProductAdapter$BaseViewHolder$startCountDownTime$1$1`
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.utils.UiUtils
import com.`fun`.report.sdk.ReportResultHandler
import com.google.common.util.concurrent.ListenableFuture
import com.jywell.phonelogin.web.PhoneLoginWebClientActivity
import com.talmevan.kitcommon.log.LogHelper
import jy.login.LoginWebClient
import jy.login.LoginWebUtils
import org.json.JSONObject
import java.util.concurrent.CountDownLatch

/**
 * Runs one of several fixed actions chosen by taskType, each reading its inputs from firstArg and
 * secondArg. Each branch casts both args to the types it expects, so a mismatched pair throws
 * ClassCastException when run() executes, not when the object is built.
 */
class DispatchRunnable : Runnable {
    val taskType : Int
    val firstArg : Any?
    val secondArg : Any?

    constructor(dispatchQueue : DispatchQueue, runnable : Runnable){
        // This constructor is the only one that stores the receiver in firstArg, which matches
        // branch 11. To build type 11 through the three-argument constructor, the DispatchQueue
        // has to be passed as arg2.
        this.taskType = 11
        this.firstArg = dispatchQueue
        this.secondArg = runnable
    }

    /**
     * The argument order is swapped on purpose: arg1 becomes secondArg and arg2 becomes firstArg.
     * A caller passing (receiver, value, type) therefore gives each branch the receiver as
     * secondArg and the value as firstArg.
     */
    constructor(arg1 : Any?, arg2 : Any?, type : Int){
        this.taskType = type
        this.secondArg = arg1
        this.firstArg = arg2
    }

    override fun run() {
        when(taskType){
            0 ->{
                //androidx/camera/core/impl/utils/Threads
                val runnable = secondArg as Runnable
                val countDownLatch = firstArg as CountDownLatch
                Threads.a(runnable,countDownLatch)
            }
            1->{
                //androidx/camera/core/processing/concurrent/DualSurfaceProcessor
                val dualSurfaceProcessor = secondArg as DualSurfaceProcessor
                val surfaceRequest = firstArg as SurfaceRequest
                DualSurfaceProcessor.g(dualSurfaceProcessor,surfaceRequest)
            }
            2-> {
                //androidx/camera/core/processing/concurrent/DualSurfaceProcessor
                val dualSurfaceProcessor = secondArg as DualSurfaceProcessor
                val surfaceOutput = firstArg as SurfaceOutput
                DualSurfaceProcessor.f(dualSurfaceProcessor,surfaceOutput)
            }
            3->{
                //androidx/camera/video/internal/audio/AudioSource
                val audioSource = secondArg as AudioSource
                val completer = firstArg as CallbackToFutureAdapter.Completer<ListenableFuture<BufferProvider>>
                AudioSource.f(audioSource,completer)
            }
            4->{
                //androidx/camera/video/internal/audio/AudioSource
                val audioSource = secondArg as AudioSource
                val audioSourceCallback = firstArg as AudioSource.AudioSourceCallback

                AudioSource.i(audioSource,audioSourceCallback)
            }
            5->{
                //androidx/camera/video/internal/audio/AudioSource
                val audioSource = secondArg as AudioSource
                val bufferProvider = firstArg as BufferProvider
                AudioSource.d(audioSource,bufferProvider)

            }
            6->{
                val audioSourceCallback = secondArg  as AudioSource.AudioSourceCallback
                val throwable = firstArg as Throwable
                AudioSource.c(audioSourceCallback,throwable)
            }
            7-> {
                //androidx/constraintlayout/motion/widget/ViewTransition
                val viewTransition = secondArg as ViewTransition
                val views = firstArg as Array<View>
                ViewTransition.a(viewTransition,views)
            }
            8-> {
                //androidx/core/content/res/ResourcesCompat$FontCallback
                val fontCallback = secondArg as ResourcesCompat.FontCallback
                val typeface = firstArg as Typeface

                ResourcesCompat.FontCallback.a(fontCallback,typeface)

            }
            9-> {
                //androidx/fragment/app/strictmode/FragmentStrictMode$Policy
                val policy = secondArg as FragmentStrictMode.Policy
                val strictModeViolation = firstArg as Violation

                FragmentStrictMode.b(policy,strictModeViolation)
            }
            10-> {
                //androidx/fragment/app/strictmode/FragmentStrictMode
                val targetFragmentClass = secondArg as String
                val strictModeViolation = firstArg as Violation
                FragmentStrictMode.a(targetFragmentClass,strictModeViolation)
            }
            11->{
                //androidx/lifecycle/DispatchQueue
                val dispatchQueue = firstArg as DispatchQueue
               val runnable = secondArg as Runnable
                DispatchQueue.a(dispatchQueue,runnable)
            }
            12->{
                //androidx/room/MultiInstanceInvalidationClient$callback$1
                val invalidationClient = secondArg as MultiInstanceInvalidationClient
                val tables = firstArg as Array<String>
                `MultiInstanceInvalidationClient$callback$1`.a(invalidationClient, tables)
            }
            13->{
                //androidx/room/TransactionExecutor
                val runnable = secondArg as Runnable
                val transactionExecutor = firstArg as TransactionExecutor
                TransactionExecutor.a(runnable,transactionExecutor)
            }
            14->{
                //androidx/window/embedding/ExtensionEmbeddingBackend$SplitListenerWrapper
                val splitListenerWrapper = secondArg as ExtensionEmbeddingBackend.SplitListenerWrapper
                val splitInfo = firstArg as List<*>
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(splitListenerWrapper,splitInfo)

            }
            15->{
                //androidx/window/layout/SidecarWindowBackend$WindowLayoutChangeCallbackWrapper
                val callbackWrapper = secondArg as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val windowLayoutInfo = firstArg as WindowLayoutInfo
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(callbackWrapper,windowLayoutInfo)
            }
            16-> {
                //FunReporter
                val context = secondArg as Context
                val funReporter = firstArg as FunReporter
                val map = HashMap<String,String>()
                val manager = context.getSystemService(BatteryManager::class.java) as BatteryManager
                var batLevel = 0
                try {
                    batLevel = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                    // A result of zero or less is treated as unreadable, and the sticky battery
                    // broadcast is used instead. Registering a null receiver only returns the last
                    // sticky Intent and leaves nothing registered.
                    if (batLevel <= 0) {
                        val intent = context.applicationContext
                            .registerReceiver(
                                null,
                                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                            )!!
                        // Multiplying before dividing keeps integer precision: level 45 with scale
                        // 50 gives 100*45/50 = 90, while 45/50*100 would give 0. The scale
                        // defaults to 1, so a missing extra does not divide by zero.
                        batLevel = 100 * intent
                            .getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / intent.getIntExtra(
                            BatteryManager.EXTRA_SCALE, 1
                        )
                    }
                } catch (ex: java.lang.Exception) {
                    if (ReporterHelper.debug) {
                        ex.printStackTrace()
                    }
                }
                map.put("battery", "$batLevel%")
                funReporter.report(context, "battery_inf", map)
            }
            17->{
                //CameraManager
                val cameraManager = secondArg as CameraManager
                val listenableFuture = firstArg as ListenableFuture<ProcessCameraProvider>
                try {
                    // get() blocks the calling thread until the provider future completes, and it
                    // throws if the future failed.
                    val cameraProvider: ProcessCameraProvider = listenableFuture.get()
                    cameraManager.cameraProvider = cameraProvider

                    // Select lens
                    if (cameraManager.facing == CameraSelector.LENS_FACING_UNKNOWN) {
                        // Front is preferred over back. If neither lens exists, the exception is
                        // swallowed below and facing stays unknown.
                        cameraManager.facing =
                            if (cameraManager.cameraProvider!!.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) CameraSelector.LENS_FACING_FRONT else if (cameraManager.cameraProvider!!
                                    .hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                            ) CameraSelector.LENS_FACING_BACK else throw IllegalStateException(
                                "Back and front camera are unavailable"
                            )
                    }
                } catch (e: Exception) {

                }

                // Build and bind the camera use cases
                try {
                    // This runs even when the provider or lens step above failed.
                    cameraManager.bindCamera()
                } catch (e: Exception) {

                }
            }
            18->{
                //CropFragment
                val cropFragment = secondArg as CropFragment
                val block = firstArg as ()->Unit
                CropFragment.STATE_IDLE
                // The animation is stopped and the state set to success before block runs, so
                // block sees the finished state.
                cropFragment.stopScanAnimation()
                cropFragment.currentState = cropFragment.stateSuccess
                block()
            }
            19->{
                //PictureTakeFragment
                val fragment = secondArg as PictureTakeFragment
                val context = firstArg as FragmentActivity
                PictureTakeFragment.DEFAULT_STATE
                // Skips all layout work once the fragment is closing.
                if(fragment.isClosing){
                    return
                }
                val screenWidth = UiUtils.getScreenWidth(context)
                val screenHeight = UiUtils.getScreenHeight(context)
                LogHelper.log(
                    "pictureTakeAlbum",
                    "screenHeight:" + fragment.binding.root.height + ",screenHeight:" + screenHeight
                )
                val bottomPanelHeight = fragment.binding.bottomPanel.height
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
                // shrinks. Take a width of 1080, a bottom panel of 200, and dp values of 168, 378
                // and 132, so topExtraHeight is 36 and the total is 2186. A screen of 2160 leaves
                // the elastic space at 10. A screen of 2100 hides it and sets the preview to 1440
                // - 50 = 1390.
                if (screenHeight <= totalHeight) {
                    // At equality extra is 0, so the elastic space is set to the full
                    // topExtraHeight.
                    val extra = totalHeight - screenHeight
                    if (topExtraHeight >= extra) {
                        val params = fragment.binding.topElasticSpace.layoutParams
                        params.height = topExtraHeight - extra
                        fragment.binding.topElasticSpace.layoutParams = params
                    } else {
                        fragment.binding.topElasticSpace.visibility = View.GONE
                        val leftExtra = extra - topExtraHeight
                        angle43Height -= leftExtra
                        val params: ViewGroup.LayoutParams = fragment.binding.previewContainer.layoutParams
                        params.height = angle43Height
                        fragment.binding.previewContainer.layoutParams = params
                    }
                }
            }
            20->{
                //SubBaseProductAdapter$BaseViewHolder$startCountDownTime$1$1
                val callback = secondArg as Function1<ProductEntity, Unit>
                val productEntity = firstArg as ProductEntity
                `SubBaseProductAdapter$BaseViewHolder$startCountDownTime$1$1`.invokeCallback(callback,productEntity)
            }
            21->{
                val reportResultHandler = secondArg as ReportResultHandler
                val jsonObject = firstArg as JSONObject
                reportResultHandler.callback.onSuccess(jsonObject)
            }
            22->{
                val reportResultHandler = secondArg as ReportResultHandler
                val exception = firstArg as Exception
                exception.message
                // Every failure is reported as code 0, whatever the exception was.
                reportResultHandler.callback.onFailure(0)
            }
            else->{
                //LoginWebClient
                val loginWebClient = secondArg as LoginWebClient
                val bundle = firstArg as Bundle
                PhoneLoginWebClientActivity.DEFAULT_STATE
                val webView = loginWebClient.webView
                LoginWebUtils.applyBundle(webView,bundle)
            }
        }
    }
}
