/*
 * Picks the export or share action that follows a choice in the share dialog and always routes it
 * through the view's write-permission request. Only the first file's entity type decides the
 * branch, so a mixed selection follows that file. Type 3 takes the Excel action, types 4 and 5
 * depend on the dialog type, and any other type takes SharePdfAction.
 */
package com.obrilix.counterking.ixrozo.document

import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog

class ShowShareDialogCallback(
    private val view: IxrozoDocumentFragmentView, private val files: List<DocumentFileBean>
) : (DocumentShareDialog, Int) -> Unit { // 显示分享Dialog
    override fun invoke(shareDialog: DocumentShareDialog, type: Int) {
        // files[0] throws on an empty list, so callers must pass at least one file.
        when (files[0].entity.type) {
            // For entity type 3 the dialog type is ignored and ShareExcelAction always runs.
            3 -> {
                view.tryRequestWritePermission(
                    ShareExcelAction(
                        view = view,
                        files = files,
                        dialog = shareDialog
                    )
                )
            }
            4, 5 -> {
                // For entity types 4 and 5, dialog type 1 maps to ExportPdfAction, 3 to
                // ExportSinglePictureAction, and anything else to ExportLongPictureAction.
                when (type) {
                    1 -> {
                        view.tryRequestWritePermission(
                            ExportPdfAction(
                                view = view,
                                files = files,
                                dialog = shareDialog
                            )
                        )
                    }
                    3 -> {
                        view.tryRequestWritePermission(
                            ExportSinglePictureAction(
                                view = view,
                                files = files,
                                dialog = shareDialog
                            )
                        )
                    }
                    else -> {
                        view.tryRequestWritePermission(
                            ExportLongPictureAction(
                                view = view,
                                files = files,
                                dialog = shareDialog
                            )
                        )
                    }
                }
            }
            else -> {
                // Any entity type other than 3, 4 or 5 lands here, whatever the dialog type.
                view.tryRequestWritePermission(
                    SharePdfAction(
                        view = view,
                        files = files,
                        dialog = shareDialog
                    )
                )
            }
        }
    }
}
