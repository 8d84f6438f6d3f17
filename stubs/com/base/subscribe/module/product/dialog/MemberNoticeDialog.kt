/*
 * Replacement for the subscription framework's member-notice dialog (com.base.subscribe): the
 * renewal notice of a product with its two agreement links, written by
 * subscribe.sub.MemberNoticeSpanner.
 */
package com.base.subscribe.module.product.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.base.subscribe.bean.ProductEntity
import com.ixrozo.pay.PayHelper
import subscribe.sub.MemberNoticeSpanner

class MemberNoticeDialog(val product: ProductEntity, val linkColor: Int) : DialogFragment() {
    class Binding(val noticeText: TextView)

    lateinit var viewBinding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { viewBinding = Binding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) =
        MemberNoticeSpanner(this)(PayHelper.formatPrice(product.sku.subscribePrice))
}
