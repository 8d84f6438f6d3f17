/*
 * Builds the upgrade prompt binding from an already-inflated view: bind checks four required
 * children in a fixed order and either returns a binding holding the root, upgradeText and
 * btnUnlock, or throws NullPointerException naming the first id not found.
 */
package com.obrilix.counterking.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrilix.counterking.R;

/**
 * Upgrade prompt binding: upgradeText and the unlock button are kept, although bind also checks
 * view_1 and view_2.
 */
public final class CjjswLayoutUpgradeVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView upgradeText;

  @NonNull
  public final TextView btnUnlock;

  public CjjswLayoutUpgradeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView upgradeText, @NonNull TextView btnUnlock) {
    this.rootView = rootView;
    this.upgradeText = upgradeText;
    this.btnUnlock = btnUnlock;
  }

  @NonNull
  public static CjjswLayoutUpgradeVipBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so when the labeled block is left it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.upgrade_text;
      AppCompatTextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      // A null upgrade_text skips the whole branch and falls through to the throw with id still
      // set to upgrade_text.
      if (upgradeText != null) {
        id = R.id.view_1;
        AppCompatTextView view1 = ViewBindings.findChildViewById(rootView, id);
        if (view1 == null) {
          // Breaking out of the labeled block skips the return and lands on the throw.
          break missingId;
        }

        id = R.id.view_2;
        AppCompatTextView view2 = ViewBindings.findChildViewById(rootView, id);
        if (view2 == null) {
          break missingId;
        }

        id = R.id.btn_unlock;
        TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
        if (btnUnlock == null) {
          break missingId;
        }
        return new CjjswLayoutUpgradeVipBinding((ConstraintLayout) rootView, upgradeText, btnUnlock);
      }
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.obrilix.counterking:id/view_2 when view_2 is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootView;
  }
}
