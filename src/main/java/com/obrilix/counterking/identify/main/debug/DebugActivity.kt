/*
 * Builds a debug screen where a switch and three buttons store one boolean under "k_i_d_v" through
 * DebugConfig. Other buttons clear the test VIP state, show toasts through the kit helper and
 * through the platform, and open the multi-product subscription page as plan two or plan three.
 * The config must exist before the switch reads it.
 */
package com.obrilix.counterking.identify.main.debug

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswAiActivityDebugBinding
import com.base.subscribe.PaySdkManager
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.ui.PlanPageEnum
import com.ixrozo.pay.ui.SubMultiProductsActivity
import com.talmevan.kitcommon.utils.onClick
import com.talmevan.kitcommon.utils.showToast
import com.talmevan.kitcommon.utils.showToastRes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebugActivity : AppCompatActivity() {

    lateinit var binding: CjjswAiActivityDebugBinding

    @Inject
    lateinit var debugConfig: DebugConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No Hilt processor runs in this build: the injected config is filled here.
        debugConfig = DebugConfig(applicationContext)
        binding = CjjswAiActivityDebugBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setup()
        binding.toolbar.setTitle("Debug")
        binding.toolbar.setStatusBarColor(resources.getColor(R.color.cjjsw_ai_color_debug_status_bar))

        // The switch shows the stored value, or false if the key is unset; it is set before the
        // listener is attached, so this first load writes nothing back.
        binding.switchDebug.isChecked = debugConfig.getBoolean("k_i_d_v", false)
        binding.switchDebug.setOnCheckedChangeListener { _, isChecked ->
            debugConfig.putBoolean("k_i_d_v", isChecked)
        }

        // These buttons write the key directly and leave the switch as it is until the screen is
        // rebuilt.
        binding.btDebugOn.setOnClickListener {
            debugConfig.putBoolean("k_i_d_v", true)
        }

        binding.btDebugOff.setOnClickListener {
            debugConfig.putBoolean("k_i_d_v", false)
        }

        binding.btDebugReset.setOnClickListener {
            debugConfig.putBoolean("k_i_d_v", false)
        }

        binding.btClearVip.onClick {
            PaySdkManager.clearTestVip {
                // Running on lifecycleScope cancels the query if the activity is destroyed; a null
                // user or one still VIP shows no toast.
                lifecycleScope.launch {
                    // Only report success once the refreshed user is no longer VIP
                    val user = PayHelper.queryUser()
                    if (user != null && !user.isVip()) {
                        showToastRes(2131951807)
                    }
                }
            }
        }

        binding.btToast.onClick {
            showToast("test sdfafsadsdfaf")
        }

        binding.btOriginToast.onClick {
            Toast.makeText(this, "test sdfafsadsdfaf", Toast.LENGTH_SHORT).show()
        }

        binding.btPlanTwo.onClick {
            SubMultiProductsActivity.start(this, PlanPageEnum.PLAN_TWO)
        }

        binding.btPlanThree.onClick {
            SubMultiProductsActivity.start(this, PlanPageEnum.PLAN_THREE)
        }
    }
}
