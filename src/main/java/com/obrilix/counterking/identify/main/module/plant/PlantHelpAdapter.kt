/*
 * Turns either an article list or one article's detail into rows of one RecyclerView. Each row
 * keeps a type string and its content; the type picks both the layout and how the row is bound.
 * showArticles and showDetail replace all rows at once with a full refresh. Whether a detail is
 * showing is read from the first row, so the activity keeps no flag of its own.
 */
package com.obrilix.counterking.identify.main.module.plant

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.events.ClickActionDispatcher
import com.bumptech.glide.Glide
import com.obrilix.counterking.R
import com.obrilix.counterking.databinding.CjjswAiItemPlantDetailImageBinding
import com.obrilix.counterking.databinding.CjjswAiItemPlantDetailSubtitleBinding
import com.obrilix.counterking.databinding.CjjswAiItemPlantDetailTextBinding
import com.obrilix.counterking.databinding.CjjswAiItemPlantDetailTitleBinding
import com.obrilix.counterking.identify.main.api.response.PlantHelpResponse
import kotlin.jvm.internal.Ref

/**
 * The plant help list: the articles (a tap gives [onArticleClick] the article's id), or one
 * article's title and parts.
 */
class PlantHelpAdapter(val onArticleClick: (Long) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * content is an Article for "article" rows and a String for every other type.
     */
    private class Row(val type: String, val content: Any)

    private var rows = emptyList<Row>()

    /**
     * True only when the first row is "title", which showDetail always puts first; an empty list
     * or an article list gives false.
     */
    val showsDetail get() = rows.firstOrNull()?.type == "title"

    fun showArticles(articles: List<PlantHelpResponse.Article>) {
        rows = articles.map { Row("article", it) }
        notifyDataSetChanged()
    }

    fun showDetail(detail: ArticleDetail) {
        // An article with three items gives four rows: its title, then the items in order.
        rows = listOf(Row("title", detail.title)) + detail.items.map { Row(it.type, it.content) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * Maps "title" to 0, "text" to 1 and "image" to 2; "article", "subtitle" and any other type
     * give -1, so they share one view type.
     */
    override fun getItemViewType(position: Int) = listOf("title", "text", "image").indexOf(rows[position].type)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            0 -> CjjswAiItemPlantDetailTitleBinding.inflate(inflater, parent, false).root
            1 -> CjjswAiItemPlantDetailTextBinding.inflate(inflater, parent, false).root
            // The image layout's root must be the ImageView itself, since binding casts itemView
            // to ImageView.
            2 -> CjjswAiItemPlantDetailImageBinding.inflate(inflater, parent, false).root
            // Articles and subtitles
            else -> CjjswAiItemPlantDetailSubtitleBinding.inflate(inflater, parent, false).root
        }
        // An empty holder; binding looks views up on itemView each time.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        val view = holder.itemView
        when (row.type) {
            "article" -> {
                val article = row.content as PlantHelpResponse.Article
                // Articles reuse the subtitle layout, so the title goes into its subtitle_text
                // view.
                view.findViewById<TextView>(R.id.subtitle_text)!!.text = article.title
                val ref = Ref.ObjectRef<PlantHelpResponse.Article?>().also { it.element = article }
                // The listener is set on every bind, so a recycled view takes the new row's
                // article.
                view.setOnClickListener(ClickActionDispatcher(this, ref, 2))
            }
            "subtitle" -> view.findViewById<TextView>(R.id.subtitle_text)!!.text = row.content as String
            "image" -> Glide.with(view).load(row.content).into(view as ImageView)
            else -> (view as TextView).text = row.content as String
        }
    }
}
