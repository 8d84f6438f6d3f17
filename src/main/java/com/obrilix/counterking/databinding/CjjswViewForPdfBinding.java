/*
 * Inflates the PDF view layout without a parent and binds its ConstraintLayout root and the
 * TextView under pdf_text; if that view is missing it throws a NullPointerException naming the id.
 */
package com.obrilix.counterking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrilix.counterking.R;

public final class CjjswViewForPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pdfText;

  public CjjswViewForPdfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pdfText) {
    this.rootView = rootView;
    this.pdfText = pdfText;
  }

  @NonNull
  public static CjjswViewForPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not applied and nothing is attached.
    View rootView = inflater.inflate(R.layout.cjjsw_view_for___pdf, null, false);
    int id;
    missingId: {
      id = R.id.pdf_text;
      TextView pdfText = ViewBindings.findChildViewById(rootView, id);
      // A missing pdf_text breaks out of the labeled block and skips the return, so the throw
      // below runs with id still set.
      if (pdfText == null) {
        break missingId;
      }

      return new CjjswViewForPdfBinding((ConstraintLayout) rootView, pdfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
