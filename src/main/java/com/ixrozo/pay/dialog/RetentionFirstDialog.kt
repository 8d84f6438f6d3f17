/*
 * Inflates a retention layout, checks that every expected child view is present and wraps the ones
 * callers need in a DialogRetentionFirstBinding. The binding is built lazily, so the first read of
 * binding, whether from outside or from onCreate, performs the inflation and lookups, and later
 * reads reuse that instance. onCreate only installs the root view, blocks cancelling and widens
 * the window; it sets no listeners or text, which leaves those to whoever holds binding.
 */
package com.ixrozo.pay.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.base.subscribe.widget.FontTextview
import com.ixrozo.pay.R
import com.ixrozo.pay.databinding.DialogRetentionFirstBinding

class RetentionFirstDialog(context: Context) : Dialog(context, R.style.DialogTheme) {

    companion object {
        const val INITIAL_STATE = 0
    }

    // Looks up every required child view; throws naming the first one that is missing
    private val viewBinding: DialogRetentionFirstBinding by lazy {
        // Inflated with a null parent, so layout attributes on the root element that need a parent
        // are not applied; the window width is set separately in onCreate.
        val view = layoutInflater.inflate(R.layout.dialog_retention_first, null, false)
        // missingId is updated before each lookup, so when a lookup returns null it still holds
        // the ID just searched for and control falls straight through to the throw below.
        var missingId = R.id.btnRethink
        // The first two lookups are both checked and passed on to the binding, unlike the
        // guideline and image checks that follow.
        val btnRethink = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (btnRethink != null) {
            missingId = R.id.btnUpgrade
            val btnUpgrade = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
            if (btnUpgrade != null) {
                missingId = R.id.flContent
                // Views such as this one are only required to exist; they are not kept in the
                // binding.
                if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                    missingId = R.id.glCouponDivider
                    if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                        missingId = R.id.glCouponEnd
                        if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                            missingId = R.id.glCouponStart
                            if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                                missingId = R.id.ivCoupon
                                if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                                    missingId = R.id.ivTop
                                    if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                                        missingId = R.id.ivTopCenter
                                        // Looked up as a plain View, so any view type with this ID
                                        // satisfies the check.
                                        if (ViewBindings.findChildViewById<View>(view, missingId) != null) {
                                            missingId = R.id.ivUpgrade
                                            if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
                                                missingId = R.id.tvDesc1
                                                val tvDesc1 = ViewBindings.findChildViewById<FontTextview>(view, missingId)
                                                if (tvDesc1 != null) {
                                                    missingId = R.id.tvDesc2
                                                    if (ViewBindings.findChildViewById<FontTextview>(view, missingId) != null) {
                                                        missingId = R.id.tvOriginalPrice
                                                        val tvOriginalPrice =
                                                            ViewBindings.findChildViewById<FontTextview>(view, missingId)
                                                        if (tvOriginalPrice != null) {
                                                            missingId = R.id.tvOriginalPriceTitle
                                                            if (ViewBindings.findChildViewById<FontTextview>(view, missingId) != null) {
                                                                missingId = R.id.tvShowPrice
                                                                val tvShowPrice =
                                                                    ViewBindings.findChildViewById<FontTextview>(view, missingId)
                                                                if (tvShowPrice != null) {
                                                                    missingId = R.id.tvShowPriceSymbol
                                                                    if (ViewBindings.findChildViewById<FontTextview>(view, missingId) != null) {
                                                                        missingId = R.id.tvTitle
                                                                        val tvTitle =
                                                                            ViewBindings.findChildViewById<FontTextview>(view, missingId)
                                                                        if (tvTitle != null) {
                                                                            missingId = R.id.tvUpgrade
                                                                            val tvUpgrade =
                                                                                ViewBindings.findChildViewById<FontTextview>(view, missingId)
                                                                            if (tvUpgrade != null) {
                                                                                // Only seven child views plus the root reach the
                                                                                // binding; the cast throws ClassCastException if the
                                                                                // layout root is not a FrameLayout.
                                                                                return@lazy DialogRetentionFirstBinding(
                                                                                    view as FrameLayout,
                                                                                    btnRethink, btnUpgrade, tvDesc1, tvOriginalPrice,
                                                                                    tvShowPrice, tvTitle, tvUpgrade
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:id/name" form, so a missing ivCoupon yields a
        // message ending in "id/ivCoupon".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Public access point for callers to reach the buttons and text views; reading it before
     * show() inflates the layout early, and onCreate then reuses the same instance.
     */
    val binding: DialogRetentionFirstBinding
        get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Back presses and outside taps are ignored, so the dialog closes only when code calls
        // dismiss or cancel, for instance from a listener attached through binding.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window?.let {
            val lp = it.attributes
            // Full width is applied by writing the modified attributes back to the window after
            // the content view is set.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
    }

}
