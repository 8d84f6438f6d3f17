package runnables

import com.obrilix.counterking.ixrozo.bean.DocumentFileBean
import com.obrilix.counterking.ixrozo.dialog.share.DocumentShareDialog

/**
 * Runs on the main thread after the PDF of docs[index] was made: the last one takes the share
 * dialog's loading overlay away.
 */
class DialogUpdateRunnable(
    private val index: Int,
    private val dialog: DocumentShareDialog,
    private val docs: List<DocumentFileBean>,
) : Runnable {
    override fun run() {
        if (index == docs.size - 1) dialog.hideLoading()
    }
}
