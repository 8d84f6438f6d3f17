package com.obrilix.counterking.ixrozo.scancards

/**
 * The watermark choice sheet: [changeLabel] opens the watermark editor, [removeLabel] turns the
 * watermark off on every card.
 */
internal class WaterMarkChoiceListener(
    private val changeLabel: String,
    private val activityView: CardsActivityView,
    private val removeLabel: String
) : (String) -> Unit {
    override fun invoke(choice: String) {
        if (choice == removeLabel) {
            activityView.adapter.waterMarkEnabled = false
            activityView.adapter.notifyDataSetChanged()
            activityView.updateWaterMarkLabel()
        } else if (choice == changeLabel) {
            activityView.editWatermarkDialog.enabled = true
            activityView.editWatermarkDialog.show()
        }
    }
}
