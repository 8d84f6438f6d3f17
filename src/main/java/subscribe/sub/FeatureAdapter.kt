/*
 * Lists features as an icon plus text. onCreateViewHolder inflates layout_feature_item and binds
 * its children by id, throwing with the name of the first missing view. onBindViewHolder sizes the
 * item, loads the icon with Glide and applies the adapter's text color and optional size. The
 * holder carries the adapter so binding can read those settings from it.
 */
package subscribe.sub

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.subscribe.R
import com.base.subscribe.bean.FeatureInfo
import com.bumptech.glide.Glide
import com.talmevan.kitcommon.manager.KitCommManager

class FeatureAdapter(
    val features: List<FeatureInfo>,
    val textColor: Int,
    val textSize: Int,
    val textUnit: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = features.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feature = features[position]
        (holder as FeatureViewHolder).run {
            // Five or more features each get a fixed sub_dp_70 width, and fewer stretch to the
            // parent. The params are changed in place, so requestLayout is needed for the width to
            // apply.
            if (adapter.features.size >= 5) {
                itemViewBind.container.layoutParams.width =
                    itemView.context.resources.getDimension(R.dimen.sub_dp_70).toInt()
                itemViewBind.container.requestLayout()
            } else {
                itemViewBind.container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemViewBind.container.requestLayout()
            }
            Glide.with(itemView.context)
                .load(feature.icon)
                .into(itemViewBind.image)
            adapter.run {
                val tv = itemViewBind.text
                tv.setTextColor(textColor)
                // -1 keeps the layout's own text size.
                if (textSize != -1) {
                    val scale: Float = KitCommManager.mApplication.resources.displayMetrics.density
                    // textSize is divided by density and rounded half up, so 44 at density 3 gives
                    // 14.67+0.5, which becomes 15, applied in textUnit.
                    tv.setTextSize(textUnit, (textSize / scale + 0.5f).toInt().toFloat())
                }
            }
            itemViewBind.text.text = feature.msg
            Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_feature_item, parent, false)
        var id = R.id.image
        val image = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (image != null) {
            // The root LinearLayout serves as both rootView and container of the binding.
            val container = view as LinearLayout
            id = R.id.text
            val text = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            if (text != null) {
                val binding = FeatureItemBinding(container, image, container, text)
                return FeatureViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
