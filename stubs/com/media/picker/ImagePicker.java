/*
 * Replacement for the media picker library (com.media.picker, not on Maven Central): opens the
 * picker screen (ui.MediaPickerActivity) from a headless fragment of the calling activity, and hands
 * the at most maxCount images selected there to the callback (an empty list when the pick is
 * cancelled).
 */
package com.media.picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.media.picker.bean.ImageMedia;
import com.media.picker.ui.MediaPickerActivity;
import java.util.ArrayList;

public final class ImagePicker {
    private final Builder builder;

    public ImagePicker(Builder builder) {
        this.builder = builder;
    }

    public void start(PickCallBack callBack) {
        Context context = builder.context;
        while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof FragmentActivity) || builder.maxCount <= 0) {
            callBack.onPickResult(new ArrayList<>());
            return;
        }
        PickFragment fragment = new PickFragment();
        fragment.maxCount = builder.maxCount;
        fragment.callBack = callBack;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitAllowingStateLoss();
    }

    public static final class Builder {
        public Context context;
        /** The picker screen offers no camera entry, so this is not used. */
        public boolean showCamera;
        public int maxCount = 1;
    }

    /** Opens the picker screen once when started, reports the pick and removes itself. */
    public static final class PickFragment extends Fragment {
        int maxCount;
        PickCallBack callBack;
        private ActivityResultLauncher<Intent> launcher;
        private boolean opened;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPicked);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (!opened && callBack != null) {
                opened = true;
                launcher.launch(new Intent(requireContext(), MediaPickerActivity.class)
                        .putExtra(MediaPickerActivity.EXTRA_MAX_COUNT, maxCount));
            }
        }

        private void onPicked(ActivityResult result) {
            ArrayList<ImageMedia> picked = new ArrayList<>();
            Intent data = result.getData();
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                ArrayList<Uri> uris = data.getParcelableArrayListExtra(MediaPickerActivity.EXTRA_PICKED);
                for (Uri uri : uris) {
                    picked.add(new ImageMedia(uri));
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            callBack.onPickResult(picked);
        }
    }
}
