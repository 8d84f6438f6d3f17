/*
 * Stand-in for androidx.viewbinding.ViewBinding: the viewbinding artifact is not served on Maven
 * Central. The hand-written bindings in com.obrilix.counterking.databinding implement it.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
