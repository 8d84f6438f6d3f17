/*
 * Runs one of several deferred tasks on whatever thread executes it, chosen by an integer code.
 * Each instance holds two untyped arguments plus the code, and run() casts those arguments to the
 * types that code expects before acting on them. Depending on the code, it runs a runnable and
 * releases a latch, delivers a font, reports the battery level, finishes camera setup, moves a
 * crop screen into its success state, fits the picture-taking layout to the screen, or hands a
 * product to a callback.
 */
package androidx.camera.core.impl.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.BatteryManager
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.identify.base.report.impl.FunReporter
import com.obrilix.counterking.identify.camera.CameraManager
import com.obrilix.counterking.identify.main.module.classify.CropFragment
import com.obrilix.counterking.identify.main.module.classify.PictureTakeFragment
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.utils.UiUtils
import com.google.common.util.concurrent.ListenableFuture
import com.talmevan.kitcommon.log.LogHelper
import java.util.concurrent.CountDownLatch

/**
 * A Runnable whose behaviour depends entirely on taskType; a code that matches no branch makes
 * run() do nothing.
 */
class DispatchRunnable : Runnable {
    val taskType : Int
    val firstArg : Any?
    val secondArg : Any?

    constructor(arg1 : Any?, arg2 : Any?, type : Int){
        this.taskType = type
        // The first constructor argument is stored in secondArg and the second in firstArg, so
        // callers must pass arguments in that order for the casts in run() to succeed.
        this.secondArg = arg1
        this.firstArg = arg2
    }

    override fun run() {
        // Each branch casts both arguments unchecked, so a code paired with arguments of the wrong
        // types fails with ClassCastException.
        when(taskType){
            0 ->{
                //androidx/camera/core/impl/utils/Threads
                val runnable = secondArg as Runnable
                val countDownLatch = firstArg as CountDownLatch
                runnable.run()
                // The latch is counted down only after the runnable returns, so a thread waiting
                // on it resumes once the work is done; an exception from the runnable skips the
                // countdown.
                countDownLatch.countDown()
            }
            8-> {
                //androidx/core/content/res/ResourcesCompat$FontCallback
                val fontCallback = secondArg as ResourcesCompat.FontCallback
                val typeface = firstArg as Typeface

                fontCallback.onFontRetrieved(typeface)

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
                    // A capacity of zero or less is treated as unavailable and replaced by the
                    // sticky battery broadcast; for example, level 45 and scale 100 give 100 * 45
                    // / 100 = 45.
                    if (batLevel <= 0) {
                        val intent = context.applicationContext
                            .registerReceiver(
                                null,
                                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
                            )!!
                        batLevel = 100 * intent
                            .getIntExtra(BatteryManager.EXTRA_LEVEL, 0) / intent.getIntExtra(
                            BatteryManager.EXTRA_SCALE, 1
                        )
                    }
                } catch (ex: java.lang.Exception) {
                    // Any failure while reading the level leaves batLevel at 0, so the report
                    // still goes out as "0%".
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
                    // get() blocks until the provider future completes.
                    val cameraProvider: ProcessCameraProvider = listenableFuture.get()
                    cameraManager.cameraProvider = cameraProvider

                    // Select lens
                    if (cameraManager.facing == CameraSelector.LENS_FACING_UNKNOWN) {
                        // The front camera is preferred and the back one is the fallback; if
                        // neither exists, the thrown exception is swallowed below and facing stays
                        // unknown.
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
                    // Binding is attempted even if obtaining the provider failed above, and any
                    // error it raises is swallowed.
                    cameraManager.bindCamera()
                } catch (e: Exception) {

                }
            }
            18->{
                //CropFragment
                val cropFragment = secondArg as CropFragment
                val block = firstArg as ()->Unit
                CropFragment.STATE_IDLE
                cropFragment.stopScanAnimation()
                // The scan animation is stopped before the state moves to success, and the
                // callback runs last, once both have happened.
                cropFragment.currentState = cropFragment.stateSuccess
                block()
            }
            19->{
                //PictureTakeFragment
                val fragment = secondArg as PictureTakeFragment
                val context = firstArg as FragmentActivity
                PictureTakeFragment.DEFAULT_STATE
                // Returning early avoids touching the view binding of a fragment that is closing.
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
                // The integer division truncates before multiplying; with a width of 1080 this
                // gives 1080 / 3 * 4 = 1440.
                var angle43Height = screenWidth / 3 * 4
                val totalHeight = angle43Height + bottomBarHeight + topBarHeight + bottomPanelHeight
                // With density 3 and a 200 px bottom panel, the total is 1440 + 378 + 168 + 200 =
                // 2186; a 2160 screen gives an extra of 26, which is within the 36 px top slack,
                // so the top space shrinks to 10.
                if (screenHeight <= totalHeight) {
                    val extra = totalHeight - screenHeight
                    if (topExtraHeight >= extra) {
                        val params = fragment.binding.topElasticSpace.layoutParams
                        params.height = topExtraHeight - extra
                        fragment.binding.topElasticSpace.layoutParams = params
                    } else {
                        // On a 2100 screen the extra is 86, so the top space is hidden and the
                        // remaining 50 px comes off the preview, leaving 1390.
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
                // The callback is invoked synchronously with the product on the thread running
                // this task.
                callback(productEntity)
            }
        }
    }
}
