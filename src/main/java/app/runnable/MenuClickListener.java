/*
 * Turns a fixed id into one home-screen action when a view is clicked. Scanner ids report the
 * entry and then open the camera preview with a mode number. Classify ids open the classify screen
 * with a menu number, and the distance id reports and then opens the range screen. Each case
 * launches at most one screen and returns, and the id is the only state.
 */
package app.runnable;

import android.content.Context;
import android.view.View;

import com.obrilix.counterking.ixrozo.scranner.CameraPreviewActivity;
import com.obrilix.counterking.identify.main.module.classify.ClassifyActivity;
import com.obrilix.counterking.identify.main.module.classify.RangeActivity;
import com.obrilix.counterking.identify.main.report.HomeFunctionEntrance;
import com.obrilix.counterking.identify.main.report.MainReporter;

/**
 * Shared click listener; {@link #clickId} selects the action to run.
 */
public final class MenuClickListener implements View.OnClickListener{
    /**
     * Fixed when the listener is built: 1 to 4 are the home tab's scanner entries, 15 to 20 its AI
     * entries.
     */
    public final int clickId;

    /**
     * Any int is accepted, and ids with no case, such as 5 to 14, make clicks do nothing.
     */
    public MenuClickListener(int clickId){
        this.clickId = clickId;
    }

    @Override
    public final void onClick(View view){
        // Cases 1 to 4 pass camera modes 3, 4, 1 and 2 in that order, so the id is not the mode.
        switch(clickId){
            case 0:
            {
                return;
            }
            case 1:
            {
                // Each scanner case reports before launching, and it starts the activity from the
                // clicked view's context.
                MainReporter.Companion.reportHomeFunctionClick(HomeFunctionEntrance.EXCEL_RECOGNITION);
                Context context = view.getContext();
                CameraPreviewActivity.Companion.start(context, 3);
                return;
            }
            case 2:
            {
                MainReporter.Companion.reportHomeFunctionClick(HomeFunctionEntrance.ID_SCAN);
                Context context = view.getContext();
                CameraPreviewActivity.Companion.start(context, 4);
                return;
            }
            case 3:
            {
                MainReporter.Companion.reportHomeFunctionClick(HomeFunctionEntrance.OCR);
                Context context = view.getContext();
                CameraPreviewActivity.Companion.start(context, 1);
                return;
            }
            case 4:
            {
                MainReporter.Companion.reportHomeFunctionClick(HomeFunctionEntrance.DOCUMENT);
                Context context = view.getContext();
                CameraPreviewActivity.Companion.start(context, 2);
                return;
            }
            // The home tab's AI entries: counting (multi classify, menu 1) and distance.
            case 15:
                ClassifyActivity.Companion.start(view.getContext(), 1);
                return;
            case 16:
                MainReporter.Companion.reportHomeFunctionClick(HomeFunctionEntrance.DISTANCE);
                RangeActivity.Companion.start(view.getContext());
                return;
            // Object, animal, plant and dish classify: CropFragment's menus 0, 3, 4 and 5.
            case 17:
                ClassifyActivity.Companion.start(view.getContext(), 0);
                return;
            case 18:
            case 19:
            case 20:
                // The menu is derived from the id: 18 gives 3, 19 gives 4 and 20 gives 5. Id 17
                // needs its own case because 17 minus 15 would give 2, not menu 0.
                ClassifyActivity.Companion.start(view.getContext(), clickId - 15);
                return;
            default:
                return;
        }
    }

}
