/*
 * Keeps the item binding and the adapter whose text settings binding reads.
 */
package subscribe.sub

import androidx.recyclerview.widget.RecyclerView

class FeatureViewHolder(
    val adapter: FeatureAdapter,
    val itemViewBind: FeatureItemBinding
) :
    RecyclerView.ViewHolder(itemViewBind.rootView)
