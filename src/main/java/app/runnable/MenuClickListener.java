package app.runnable;

import android.content.Context;
import android.view.View;

import com.obrilix.counterking.ixrozo.scranner.CameraPreviewActivity;
import com.obrilix.counterking.ixrozo.scranner.ScannerPreviewPageManager;
import com.obrilix.counterking.identify.main.module.classify.PictureRangingFragment;
import com.obrilix.counterking.identify.main.report.HomeFunctionEntrance;
import com.obrilix.counterking.identify.main.report.MainReporter;
import com.obrilix.counterking.identify.main.ui.HomeMenuFragment;
import com.base.subscribe.module.product.SingleProductFragment;
import com.jywell.phonelogin.page.fragment.PlNoSmsFrag;
import com.jywell.phonelogin.page.fragment.PlPhoneInputFrag;
import com.media.picker.ui.MediaPickerActivity;
import com.tools.pay.PayActionHelper;
import com.tools.pay.ui.VipAccountDialog;

/**
 * Shared click listener; {@link #clickId} selects the action to run.
 */
public final class MenuClickListener implements View.OnClickListener{
    /**
     * Fixed when the listener is built. Ids 0 to 14 have their own case; any other value runs the
     * default branch.
     */
    public final int clickId;

    public MenuClickListener(int clickId){
        this.clickId = clickId;
    }

    @Override
    public final void onClick(View view){
        switch(clickId){
            case 0:
            {
                String rangingTag = PictureRangingFragment.TAG;
                return;
            }
            case 1:
            {
                int menuStability = HomeMenuFragment.STABILITY;
                // Each scanner case reports its home entrance before opening the camera, so the
                // report is already sent even if the start throws.
                MainReporter.reportHomeFunction(HomeFunctionEntrance.EXCEL_RECOGNITION);
                int cameraStability = CameraPreviewActivity.STABILITY;
                Context context = view.getContext();
                ScannerPreviewPageManager manager = ScannerPreviewPageManager.INSTANCE;
                // Scanner modes do not follow the case order: excel 3, ID scan 4, OCR 1, document
                // 2.
                CameraPreviewActivity.Companion.start(context, 3);
                return;
            }
            case 2:
            {
                int menuStability = HomeMenuFragment.STABILITY;
                MainReporter.reportHomeFunction(HomeFunctionEntrance.ID_SCAN);
                int cameraStability = CameraPreviewActivity.STABILITY;
                Context context = view.getContext();
                ScannerPreviewPageManager manager = ScannerPreviewPageManager.INSTANCE;
                CameraPreviewActivity.Companion.start(context, 4);
                return;
            }
            case 3:
            {
                int menuStability = HomeMenuFragment.STABILITY;
                MainReporter.reportHomeFunction(HomeFunctionEntrance.OCR);
                int cameraStability = CameraPreviewActivity.STABILITY;
                Context context = view.getContext();
                ScannerPreviewPageManager manager = ScannerPreviewPageManager.INSTANCE;
                CameraPreviewActivity.Companion.start(context, 1);
                return;
            }
            case 4:
            {
                int menuStability = HomeMenuFragment.STABILITY;
                MainReporter.reportHomeFunction(HomeFunctionEntrance.DOCUMENT);
                int cameraStability = CameraPreviewActivity.STABILITY;
                Context context = view.getContext();
                ScannerPreviewPageManager manager = ScannerPreviewPageManager.INSTANCE;
                CameraPreviewActivity.Companion.start(context, 2);
                return;
            }
            // Cases 5 to 14 pass the clicked view straight to a static handler on the owning
            // screen.
            case 5:
                SingleProductFragment.onProductClick(view);
                return;
            case 6:
                PlNoSmsFrag.onMarketingClick(view);
                return;
            case 7:
                PlNoSmsFrag.onBackClick(view);
                return;
            case 8:
                PlNoSmsFrag.onSwitchLoginClick(view);
                return;
            case 9:
                // This has the same handler name as case 8 but belongs to a different page, so ids
                // 8 and 9 must stay distinct.
                PlPhoneInputFrag.onSwitchLoginClick(view);
                return;
            case 10:
                PlPhoneInputFrag.onNextClick(view);
                return;
            case 11:
                PlPhoneInputFrag.onPrivacyTipClick(view);
                return;
            case 12:
            {
                int pickerStability = MediaPickerActivity.STABILITY;
                return;
            }
            case 13:
                PayActionHelper.onNoAdPayClick(view);
                return;
            case 14:
                VipAccountDialog.onPayRuleClick(view);
                return;
            default:
                // Any id outside 0 to 14, negatives included, ends up here and runs the bottom pay
                // action.
                VipAccountDialog.onBottomPayClick(view);
                return;
        }
    }

}
