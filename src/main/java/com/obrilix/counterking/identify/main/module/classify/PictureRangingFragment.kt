/*
 * Runs a camera-based distance measurement. The user takes two or three photos while the
 * orientation sensor supplies the device pitch at each shot, and the collected angles, together
 * with the mode, go to the range result destination. onViewCreated wires up the camera, sensor,
 * mode toggles and shutter, then asks for camera permission. onResume and onPause attach and
 * detach the sensor listener, so onSensorChanged keeps lastSensorEvent current only while the page
 * is visible. Each finished photo advances tapCount, stores the absolute pitch in one of the angle
 * fields and updates the guidance. When the sequence for the current onGround mode is complete, it
 * navigates and resets tapCount to 0.
 */
package com.obrilix.counterking.identify.main.module.classify

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import com.obrilix.counterking.ixrozo.utils.cp.OkContext
import com.obrilix.counterking.databinding.CjjswAiFragmentPictureRangeBinding
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.base.report.ReportData
import com.obrilix.counterking.identify.base.report.ReporterHelper
import com.obrilix.counterking.identify.base.report.reportAll
import com.obrilix.counterking.identify.camera.CameraManager
import com.obrilix.counterking.identify.main.exception.NavigationException
import com.obrilix.counterking.identify.main.report.HomeFunctionEntrance
import com.obrilix.counterking.identify.main.report.MainReporter
import com.obrilix.counterking.identify.main.report.TakePhotoFunction
import com.obrilix.counterking.identify.main.utils.OnPreventedClickListener
import com.obrilix.counterking.permission.PermissionExtInfo
import com.obrilix.counterking.permission.PermissionHelper
import com.obrilix.counterking.permission.SettingDialogManager
import com.base.subscribe.R
import com.ixrozo.pay.PayHelper
import com.pellenor.manager.charging.permission.PermissionRequest
import com.tencent.bugly.crashreport.CrashReport

import app.runnable.PreviewBlinkRunnable
import app.runnable.MenuClickListener
import app.runnable.PermissionResultCallback

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements SensorEventListener itself, so onResume and onPause can pass the fragment straight to
 * the SensorManager.
 */
class PictureRangingFragment : Hilt_PictureRangingFragment(), SensorEventListener {

    /**
     * Assigned in onCreateView. Any access before that, including from HeightChangeListener,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CjjswAiFragmentPictureRangeBinding

    /**
     * Stays null if the fragment had no context in onViewCreated. Every use goes through ?., so
     * preview and capture then do nothing.
     */
    var cameraManager: CameraManager? = null

    var sensorManager: SensorManager? = null
    /**
     * Null on devices without this sensor type. registerListener then returns false, no readings
     * arrive, and every shot records 0.
     */
    var orientationSensor: Sensor? = null

    /**
     * Latest orientation reading. For TYPE_ORIENTATION, values[1] is the pitch in degrees, which
     * is the only value the shot handler reads.
     */
    var lastSensorEvent: SensorEvent? = null

    /**
     * Number of photos taken in the current sequence. It is reset to 0 as soon as a sequence
     * completes.
     */
    var tapCount = 0
    /**
     * True for an object on the ground (two shots per sequence), false for one off the ground
     * (three). The two mode buttons and refreshViews show which mode is active.
     */
    var onGround = true
    /**
     * With onGround true, firstAngle and secondAngle both hold the bottom shot and thirdAngle the
     * top shot. With onGround false, the three fields hold the landing-point, bottom and top shots
     * in that order.
     */
    var firstAngle = 0f
    var secondAngle = 0f
    var thirdAngle = 0f

    /**
     * Field-injected through the Hilt base class during attach, so it is ready by the time
     * onViewCreated and onResume read it.
     */
    @Inject
    lateinit var identifyConfig: AIIdentifyConfig

    /**
     * Registered while the fragment is being constructed, because the Activity Result API only
     * accepts registrations before the fragment is created.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this, 2)
    )

    companion object {
        private val TAG: String = javaClass.simpleName

        @JvmStatic
        fun buildHighlightedText(context: Context, resId: Int, colorResId: Int): SpannableString {
            val sequence = context.getText(resId)
            // Requires the resource to carry markup, because getText returns a SpannedString only
            // for styled strings.
            val spanned = sequence as SpannedString
            val annotations = spanned.getSpans(0, spanned.length, Annotation::class.java)
            val annotatedSpannableString = SpannableString(spanned)
            val color = ContextCompat.getColor(context, colorResId)
            for (annotation in annotations) {
                if (annotation.key == "type") {
                    // Reads the offsets from the original spanned text. The SpannableString copy
                    // keeps the same characters, so those offsets map one to one.
                    annotatedSpannableString.setSpan(
                        ForegroundColorSpan(color),
                        spanned.getSpanStart(annotation),
                        spanned.getSpanEnd(annotation),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            return annotatedSpannableString
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent; the fragment framework attaches the returned root view
        // itself.
        CjjswAiFragmentPictureRangeBinding.inflate(inflater)
            .also { binding = it }
        return binding.root
    }

    fun requestCameraPermission() {
        // Does nothing while the fragment has no context, for example when it is detached.
        context?.let { ctx ->
            PermissionHelper.requestPermission(
                this@PictureRangingFragment,
                PermissionRequest(
                    Manifest.permission.CAMERA,
                    { cameraManager?.startPreview() },
                    {
                        // The dialog's first callback closes the host activity; the second opens
                        // the system settings page for this app.
                        SettingDialogManager.show(ctx, {
                            activity?.finish()
                        }, {
                            val intent = Intent()
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // Builds a package: URI from this app's package name, which the
                            // app-details settings action expects as its data.
                            val uri: Uri = Uri.fromParts("package", ctx.packageName, null)
                            intent.data = uri
                            ctx.startActivity(intent)
                        })

                    }
                ),
                { cameraManager?.startPreview() },
                {
                    // Supplies the title and description strings passed to PermissionHelper along
                    // with the request.
                    PermissionExtInfo(
                        ctx.getString(R.string.cjjsw_ai_dialog_no_permission_title),
                        ctx.getString(R.string.cjjsw_ai_dialog_no_permission_description)
                    )
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let {
            // Fetches the sensor service through the application context, so the SensorManager
            // holds no reference to this fragment's activity.
            val appContext = OkContext.getInstance().context
            sensorManager = appContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            orientationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
            cameraManager = context?.let { CameraManager(it, binding.previewView) }
            // Binds the camera to the view lifecycle, so it follows view destruction rather than
            // the fragment's longer lifetime.
            cameraManager?.let { viewLifecycleOwner.lifecycle.addObserver(it) }
            binding.apply {
                tipPanel.setOnClickListener(
                    MenuClickListener(0)
                )
                ivCloseTip.setOnClickListener(
                    FragmentClickListener(this@PictureRangingFragment, 0)
                )
                // Draws the initial mode UI, which is on-ground because onGround starts true.
                refreshViews()
                toolBar.apply{
                    setup()
                    setBackBtnImage(R.drawable.icon_back_white)
                    setTitleColor(resources.getColor(R.color.white2))
                    setStatusBarColor(resources.getColor(R.color.white1))
                    // Reports the back tap before finishing the host activity.
                    setBackListener {
                        try{
                            MainReporter.reportCameraClick(HomeFunctionEntrance.DISTANCE, TakePhotoFunction.BACK)
                            requireActivity().finish()
                        } catch (e: Exception) {
                        }

                    }
                    setTitle(R.string.cjjsw_ai_distance_measure)
                }
                tvOnGround.setOnClickListener(
                    FragmentClickListener(this@PictureRangingFragment, 1)
                )
                tvOffGround.setOnClickListener(
                    FragmentClickListener(this@PictureRangingFragment, 2)
                )
                // Reads the saved user height from the config bundle, falling back to 165 when
                // none is stored.
                val height = identifyConfig.bundle.getInt(
                    "k_r_u_h",
                    165
                )
                tvHeightTip.text = getString(R.string.cjjsw_ai_measure_single_mes_mode_tip, height.toString())
                tvHeight.setOnClickListener(
                    FragmentClickListener(this@PictureRangingFragment, 3)
                )
                // The shutter only captures after PayHelper.checkFreeUse runs its first lambda.
                // The second lambda goes to PayHelper.runIfVip instead.
                ivShutter.setOnClickListener(
                    object: OnPreventedClickListener() {
                        override fun onPreventedClick() {
                            MainReporter.reportCameraClick(HomeFunctionEntrance.DISTANCE, TakePhotoFunction.TAKE)
                            val mContext = requireContext()
                            PayHelper.checkFreeUse(mContext, "object_ranging", {
                                cameraManager?.takePhoto({
                                    // Posts the preview blink 100 ms after the first takePhoto
                                    // callback fires.
                                    binding.previewView.postDelayed(PreviewBlinkRunnable(this@PictureRangingFragment,0), 100)
                                }, { _, _ ->
                                    // Each shot stores the current pitch; enough shots open the result page
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        // Everything below runs in a coroutine on the main
                                        // dispatcher, so updates to tapCount and the angles happen
                                        // on the same thread as the view updates.
                                        if (onGround) {
                                            tapCount += 1
                                            // First on-ground shot, aimed at the object's bottom.
                                            // The guide image and tip then switch to aiming at the
                                            // top.
                                            if (tapCount == 1) {
                                                ReporterHelper.report("other", "take_pic_bottom", "land")
                                                binding.ivShotGuide.setImageResource(R.drawable.cjjsw_ai_ic_bottom_pic)
                                                binding.tvAimTip.text = buildHighlightedText(requireContext(), R.string.cjjsw_ai_equipment_aim_at_air, R.color.cjjsw_ai_color_green)
                                                // Takes the absolute pitch, for example -28.4
                                                // becomes 28.4, and falls back to 0 when no reading
                                                // has arrived yet. The same value goes into
                                                // firstAngle so the result destination always
                                                // receives three angles.
                                                secondAngle = abs(lastSensorEvent?.values?.get(1) ?: 0f)
                                                this@PictureRangingFragment.firstAngle = secondAngle
                                            } else if (tapCount > 1) {
                                                ReporterHelper.report("other", "take_pic_top", "land")
                                                // Second on-ground shot: stores the top angle, which
                                                // completes the two-shot sequence.
                                                thirdAngle = abs(lastSensorEvent?.values?.get(1) ?: 0f)
                                                // The navigation is queued on the main dispatcher
                                                // and runs after tapCount is reset below. The angle
                                                // fields are not cleared, so it still reads the
                                                // values just stored.
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    try {
                                                        findNavController().navigate(
                                                            PictureRangingFragmentDirections
                                                                .actionRangeFragmentToRangeResultFragment(
                                                                    firstAngle, secondAngle, thirdAngle, onGround
                                                                )
                                                        )
                                                    } catch(e: Exception) {
                                                        // A failed navigation is only reported to crash
                                                        // reporting. The sequence has already been reset, so
                                                        // the user starts again from the first shot.
                                                        CrashReport.postCatchedException(NavigationException("nav_to_ranging_result", e))
                                                    }
                                                }
                                                tapCount = 0
                                            }
                                        } else {
                                            tapCount += 1
                                            when (tapCount) {
                                                1 -> {
                                                    // First off-ground shot stores the landing-point
                                                    // angle, and the tip moves on to aiming at the
                                                    // object's bottom.
                                                    firstAngle = abs(lastSensorEvent?.values?.get(1) ?: 0f)
                                                    binding.ivShotGuide.setImageResource(R.drawable.cjjsw_ai_ic_landing_take_pic)
                                                    binding.tvAimTip.text = buildHighlightedText(requireContext(), R.string.cjjsw_ai_equipment_put_landing, R.color.cjjsw_ai_color_D7D7D7)
                                                    reportAll(
                                                        ReportData("event", "take_pic_land"), "other"
                                                    )
                                                }
                                                2 -> {
                                                    // Second off-ground shot stores the bottom angle,
                                                    // and the tip moves on to aiming at the top.
                                                    secondAngle = abs(lastSensorEvent?.values?.get(1) ?: 0f)
                                                    binding.ivShotGuide.setImageResource(R.drawable.cjjsw_ai_ic_bottom_pic)
                                                    binding.tvAimTip.text = buildHighlightedText(requireContext(), R.string.cjjsw_ai_equipment_aim_at_air, R.color.cjjsw_ai_color_green)
                                                    ReporterHelper.report("other", "take_pic_bottom", "no_land")
                                                }
                                                else -> {
                                                    // Third off-ground shot stores the top angle. The
                                                    // check below then navigates, because tapCount is
                                                    // now 3.
                                                    thirdAngle = abs(lastSensorEvent?.values?.get(1) ?: 0f)
                                                    ReporterHelper.report("other", "take_pic_top", "no_land")
                                                }
                                            }
                                            // Off-ground needs three shots before navigating;
                                            // on-ground needs only two.
                                            if (tapCount > 2) {
                                                lifecycleScope.launch(Dispatchers.Main) {
                                                    try {
                                                        findNavController().navigate(
                                                            PictureRangingFragmentDirections
                                                                .actionRangeFragmentToRangeResultFragment(
                                                                    firstAngle, secondAngle, thirdAngle, onGround
                                                                )
                                                        )
                                                    } catch(e: Exception) {
                                                        CrashReport.postCatchedException(NavigationException("nav_to_ranging_result", e))
                                                    }
                                                }
                                                tapCount = 0
                                            }
                                        }
                                    }
                                })
                            }, { ->
                                val context = binding.ivShutter.context
                                // Passes the context and the "distance_page_unlock" key to
                                // runIfVip, with null as the third argument.
                                PayHelper.runIfVip(context, "distance_page_unlock", null)
                            })
                        }
                    }
                )
            }
            val navController = NavHostFragment.findNavController(this)
            navController.graph.arguments["bundle"]?.defaultValue.let {
                if (it is Bundle) {
                    val menuType = it.getInt("menu")
                }
            }
            MainReporter.reportCameraPageShow(HomeFunctionEntrance.DISTANCE)
            // Fills the same-height tip with the app name, which comes from a different R class
            // than the other strings.
            binding.tvSameHeightTip.text = getString(R.string.cjjsw_ai_camera_shoot_high, getString(com.tools.pay.R.string.app_name))
            // Asks for camera permission after the views are wired, so the preview can start once
            // it is granted.
            requestCameraPermission()
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
    }

    /**
     * The sensor is registered on every resume and unregistered in onPause, so readings only
     * arrive while the page is visible. The mode-specific page event follows the current onGround
     * value.
     */
    override fun onResume() {
        super.onResume()
        reportAll(ReportData("page", "range_page"), "show")
        if (onGround) {
            reportAll(ReportData("page", "range_landing_page"), "show")
        } else {
            reportAll(ReportData("page", "range_no_landing_page"), "show")
        }
        // Registers at normal delay. The fragment only keeps the latest event, so a faster rate
        // would add nothing.
        sensorManager?.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_NORMAL)
        // When this config flag is false (it defaults to true), the permission request runs again
        // on every resume, on top of the request made in onViewCreated.
        if (identifyConfig.getBoolean("k_i_r_c_p", true).not()) {
            requestCameraPermission()
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here stops readings from updating lastSensorEvent while the page is hidden.
        sensorManager?.unregisterListener(this)
    }

    /**
     * Redraws the mode toggles, guide image and aim tip from onGround alone. It leaves tapCount
     * and the stored angles unchanged.
     */
    fun refreshViews() {
        binding.tvOnGround.setBackgroundResource(
            if (onGround) R.drawable.cjjsw_ai_bottom_toggle_selected_bg
            else R.color.white2
        )
        binding.tvOffGround.setBackgroundResource(
            if (!onGround) R.drawable.cjjsw_ai_bottom_toggle_selected_bg
            else R.color.white2
        )
        binding.ivShotGuide.setImageResource(
            if (onGround) R.drawable.cjjsw_ai_ic_landing_take_pic
            else R.drawable.cjjsw_ai_ic_no_landing_take_pic
        )
        // Picks both the tip string and its highlight color from the mode, using lighter gray
        // on-ground and darker gray off-ground.
        binding.tvAimTip.text = buildHighlightedText(requireContext(),
            if (onGround) R.string.cjjsw_ai_equipment_put_landing
            else R.string.cjjsw_ai_equipment_put_no_landing,
            if (onGround) R.color.cjjsw_ai_color_D7D7D7
            else R.color.cjjsw_ai_color_gray_5b5b5b
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Overwrites the previous event; no history is kept, so each shot uses whatever reading
        // arrived last.
        lastSensorEvent = event
    }

    /**
     * Required by SensorEventListener; accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }
}
