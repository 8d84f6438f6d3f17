package com.obrilix.counterking.identify.main.api.response

/**
 * The table recognition answer: error_code 0 on success, then table_num tables, each a list of
 * cells with their row and column spans (end indexes exclusive) and text.
 */
class TableResultResponse {
    var error_code: Int = 0
    var error_msg: String? = null
    var table_num: Int = 0
    var tables_result: List<TablesResultDTO>? = null

    class TablesResultDTO {
        var body: List<BodyDTO> = emptyList()

        class BodyDTO {
            var row_start: Int = 0
            var row_end: Int = 0
            var col_start: Int = 0
            var col_end: Int = 0
            var words: String = ""
        }
    }

    override fun toString() = "TableResultResponse(error_code=$error_code, table_num=$table_num)"
}
