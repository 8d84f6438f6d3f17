/*
 * Holds the document count, operation type and image paths that DocumentShareDialog reads for its
 * title, preview strip and share rows; hashCode mixes the same three fields.
 */
package com.obrilix.counterking.ixrozo.dialog.share

data class DocumentShareBean(
    /** 导出的文档个数 */
    val size: Int,
    /** 操作类型 1   分享保存pdf 2 分享查重报告 3.excel 4ai报告 5 - 原有界面*/
    val functionType: Int,
    val imgPathList: ArrayList<String>,
) {
    override fun toString(): String =
        "DocumentShareBean(size=$size, imgPathList=$imgPathList, functionType=$functionType)"

    override fun hashCode(): Int = (size * 31 + imgPathList.hashCode()) * 31 + functionType
}
