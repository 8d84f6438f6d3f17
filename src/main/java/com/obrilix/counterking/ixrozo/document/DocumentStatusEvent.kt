/*
 * Holds the state of a document selection view: whether it is shown, whether sharing is allowed,
 * and optional callbacks for cancelling, sharing and deleting.
 */
package com.obrilix.counterking.ixrozo.document

data class DocumentStatusEvent(
    val isShowSelectedView: Boolean,
    val isCanShare: Boolean,
    val onCancel: (() -> Unit)?,
    val onShareAction: (() -> Unit)?,
    val onDeletedAction: (() -> Unit)?
)
