package com.obrilix.counterking.identify.main.module.plant

/** An article: its title, then its parts in order (type "subtitle", "text" or "image"). */
class ArticleDetail(val id: Long, val title: String, val items: List<Item>) {
    class Item(val type: String, val content: String)
}
