/*
 * Dispatches clicks for several unrelated screens by action code, casting target and payload to
 * the types each action expects. Action 0 sets a config flag, calls fetchUserAndSku and closes the
 * AI dialog. Action 1 forwards a bottom-sheet pick, 2 passes a plant help article id, and 3
 * reports a media picker item click.
 */
package app.events

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.obrilix.counterking.StartupActivity
import com.obrilix.counterking.ixrozo.dialog.BottomItemDialog
import com.obrilix.counterking.identify.base.config.AIIdentifyConfig
import com.obrilix.counterking.identify.base.config.BaseConfig
import com.obrilix.counterking.identify.base.ui.AIDialog
import com.obrilix.counterking.identify.main.api.response.PlantHelpResponse
import com.obrilix.counterking.identify.main.module.plant.PlantHelpAdapter
import com.obrilix.counterking.identify.picker.MediaPickerActivity
import com.obrilix.counterking.identify.picker.data.PickerInfo

import kotlin.jvm.internal.Ref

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
        val config: BaseConfig? = AIIdentifyConfig.Companion.getInstance(activity)
        // A null config skips the flag but still calls fetchUserAndSku and dismisses.
        config?.putBoolean("k_i_p_c", true)
        activity.fetchUserAndSku()
        dialog.dismiss()
            }
            1 -> {
        val adapter = target as BottomItemDialog.BottomItemAdapter
        val data = payload as String
        // The adapter's listener is the dialog's own item listener; forward the pick and close.
        val bottomItemDialog = adapter.dialog
        bottomItemDialog.onItemSelected?.invoke(data)
        bottomItemDialog.dismiss()
            }
            // A null article in the ObjectRef throws here.
            2 -> {
        (target as PlantHelpAdapter).onArticleClick.invoke((payload as Ref.ObjectRef<PlantHelpResponse.Article?>).element!!.id)
            }
            3 -> {
        val holder: RecyclerView.ViewHolder = target as MediaPickerActivity.MediaPickerVH
        val adapter = payload as MediaPickerActivity.MediaPickerAdapter
        // getAdapterPosition returns -1 when the holder is not bound, so the range checks drop
        // such clicks and positions beyond the current list.
        val index = holder.getAdapterPosition()
        if (index >= 0) {
            if (index < adapter.items.size) {
                val info = adapter.items.get(index) as PickerInfo
                adapter.onItemClick?.invoke(index, info)
            }
        }
            }
        }
    }
}
