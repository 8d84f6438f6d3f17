package app.events

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.obrilix.counterking.StartupActivity
import com.obrilix.counterking.ixrozo.dialog.BottomItemDialog
import com.obrilix.counterking.ixrozo.dialog.`BottomItemDialog$onCreate$1`
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.base.config.BaseConfig
import com.obrilix.counterking.identify.base.ui.AIDialog
import com.obrilix.counterking.identify.main.api.response.PlantHelpResponse
import com.obrilix.counterking.identify.main.module.plant.PlantHelpAdapter
import com.obrilix.counterking.identify.picker.MediaPickerActivity
import com.obrilix.counterking.identify.picker.data.PickerInfo
import com.base.subscribe.helper.SubDiscountHelper
import com.`fun`.report.sdk.AppUpgradeActivity
import com.`fun`.report.sdk.EventReporter
import com.google.android.material.snackbar.Snackbar
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag
import jy.login.PhoneLoginHandler

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * Each action casts target and payload to its own pair of types, so a pair built for a different
 * action throws ClassCastException on click.
 */
class ClickActionDispatcher(
    val target: Any?,
    val payload: Any?,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
        val activity = target as StartupActivity
        val dialog = payload as AIDialog
        // A null config only skips storing the flag; the launch still continues and the dialog
        // still closes.
        val config: BaseConfig? = AIIdentifyConfig.Companion.getInstance(activity)
        config?.putBoolean("k_i_p_c", true)
        activity.continueLaunch()
        dialog.dismiss()
            }
            1 -> {
        val adapter = target as BottomItemDialog.BottomItemAdapter
        val data = payload as String
        // The adapter's listener is the dialog's own item listener; forward the pick and close.
        val listener = adapter.itemClickListener as `BottomItemDialog$onCreate$1`
        val bottomItemDialog = listener.a
        bottomItemDialog.onItemSelected?.invoke(data)
        bottomItemDialog.dismiss()
            }
            2 -> {
        (target as PlantHelpAdapter).onArticleClick.invoke((payload as Ref.ObjectRef<PlantHelpResponse.Article?>).element!!.id)
            }
            3 -> {
        val holder: RecyclerView.ViewHolder = target as MediaPickerActivity.MediaPickerVH
        val adapter = payload as MediaPickerActivity.MediaPickerAdapter
        // The adapter position is -1 while the holder is detached or an update is pending, so both
        // bounds checks drop stale clicks.
        val index = holder.getAdapterPosition()
        if (index >= 0) {
            if (index < adapter.items.size) {
                val info = adapter.items.get(index) as PickerInfo
                adapter.onItemClick?.invoke(index, info)
            }
        }
            }
            4 -> {
        SubDiscountHelper.a(target as View, payload as SubDiscountHelper, view)
            }
            5 -> {
        val activity = target as AppUpgradeActivity
        val path = payload as String
        val intent = Intent("android.intent.action.VIEW")
        // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000).
        intent.addFlags(268435456)
        var uriForFile: Uri? = null
        if (Build.VERSION.SDK_INT >= 24) {
            uriForFile = FileProvider.getUriForFile(
                activity,
                activity.packageName + ".XuanhuFileProvider",
                File(path)
            )
            intent.addFlags(1)
        } else {
            uriForFile = Uri.fromFile(File(path))
        }
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        activity.startActivity(intent)
        // If no app handles the intent, startActivity throws ActivityNotFoundException and this
        // report is never sent.
        EventReporter.report("xh_ubc", null, false)
            }
            6 -> {
        Snackbar.a(target as Snackbar, payload as View.OnClickListener, view)
            }
            else -> {
        // Every action outside 0..6 ends here.
        PlPhoneInputFrag.a(target as PhoneLoginHandler, payload as PlPhoneInputFrag, view)
            }
        }
    }
}
