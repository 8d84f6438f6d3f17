/*
 * onViewCreated wires the product list, the delayed close button and the pay button, then loadData
 * fills mProducts from SkuDataHolder for the key from onBindPage and selects the default product.
 * A pay tap goes through clickPay, which parks the product in pendingProduct and calls onLogin
 * when signed out; continuePayAfterLogin resumes it. confirmAndPay puts the renewal protocol
 * dialog in front of pay for subscription products, and pay reports loading and normal states to
 * SubMultiProductsActivity around the SDK call. exit, which the host activity also calls on back,
 * runs the retain flow and shows the built-in retention dialogs at most once per fragment.
 */
package com.ixrozo.pay.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.subscribe.UserManager
import com.base.subscribe.base.SubBasePaySuccessDialog
import com.base.subscribe.base.SubBaseProtocolDialog
import com.base.subscribe.base.adapter.SubBaseProductAdapter
import com.base.subscribe.base.dialog.SubBaseRetainDialog
import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.ixrozo.pay.ChannelManager
import com.ixrozo.pay.PayHelper
import com.ixrozo.pay.R
import com.ixrozo.pay.bean.SkuExternal
import com.ixrozo.pay.dialog.RetentionFirstDialog
import com.ixrozo.pay.dialog.RetentionSecondDialog
import com.ixrozo.pay.utils.NetworkUtil
import com.talmevan.kitcommon.utils.showToast
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

/**
 * A paywall page: lists the products of its page key, keeps one selected, and pays for it after
 * sign-in (and, for a subscription, the renewal protocol) through the billing SDK.
 */
abstract class SubBaseCustomFragment : Fragment() {

    /**
     * Holds the same instances handed to the adapter, which clickPay(holder) relies on when it
     * looks up a tapped product's index with indexOf.
     */
    protected val mProducts = ArrayList<ProductEntity>()
    protected var mRecyclerView: RecyclerView? = null
    /**
     * Null until a load returns products, so the pay button does nothing before then. After that
     * it changes on each load and on every adapter selection.
     */
    var curSelectedProduct: ProductEntity? = null
        private set
    private var subAdapter: SubBaseProductAdapter? = null
    /**
     * Read only in onViewCreated, so setCloseDownTime must be called before the view is created to
     * delay the close button.
     */
    private var closeDownTime = 0L
    // The product a sign-in was started for, paid once it succeeds
    private var pendingProduct: ProductEntity? = null
    /**
     * Caps the built-in retention offer at one showing per fragment; after that, exit finishes the
     * activity.
     */
    private var retentionShown = false

    abstract fun onBindPage(): String
    open fun isUseLocalData(): Boolean = false
    abstract fun createSubAdapter(): SubBaseProductAdapter
    abstract fun createSubSuccessDialog(): SubBasePaySuccessDialog?
    abstract fun createRenewalProtocolDialog(): SubBaseProtocolDialog?
    abstract fun createExitRetainDialog(): SubBaseRetainDialog?
    abstract fun payChanelConfig(): PayChanelConfig
    /**
     * first() throws if the config lists no channel.
     */
    open fun getPayChannel(): Int = payChanelConfig().channels.first()
    abstract fun onProductSelectChanged(product: ProductEntity, index: Int)
    abstract fun onFetchDataSuccess()
    abstract fun onFetchDataFailed()
    abstract fun onLogin()

    open fun setRecyclerViewLayoutManager() {
        mRecyclerView?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }

    /** Milliseconds before the close button shows. */
    fun setCloseDownTime(millis: Long) {
        closeDownTime = millis
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView = view.findViewById(R.id.sub_recyclerView)
        setRecyclerViewLayoutManager()
        subAdapter = createSubAdapter().also {
            it.onProductSelected = { product, index -> select(product, index) }
            mRecyclerView?.adapter = it
        }
        view.findViewById<View>(R.id.sub_back)?.let { close ->
            close.visibility = View.INVISIBLE
            close.postDelayed({ close.visibility = View.VISIBLE }, closeDownTime)
            close.setOnClickListener { exit() }
        }
        view.findViewById<View>(R.id.sub_bt_pay)?.setOnClickListener { clickPay(curSelectedProduct) }
        loadData()
    }

    fun loadData() {
        val channels = payChanelConfig().channels
        // Local SKUs are passed only when the page opts in; channel 5 takes the iap list, and any
        // other channel takes the general one.
        val localSkus = if (!isUseLocalData()) emptyList()
        else if (getPayChannel() == 5) ChannelManager.iapSkus else ChannelManager.skus
        viewLifecycleOwner.lifecycleScope.launch {
            val products = SkuDataHolder.loadProducts(onBindPage(), channels, localSkus)
            mProducts.clear()
            mProducts.addAll(products)
            // An empty list counts as failure. The net error overlay appears only when the device
            // is also offline, so an empty answer over a live connection only reaches
            // onFetchDataFailed.
            if (products.isEmpty()) {
                onFetchDataFailed()
                if (!NetworkUtil.isNetworkConnected(requireContext())) {
                    (activity as? SubMultiProductsActivity)?.updateUI(PageNetError)
                }
                return@launch
            }
            // indexOfFirst gives -1 when nothing is flagged, which is lifted to 0: flags
            // false,false pick index 0, and false,true pick index 1.
            val selected = products.indexOfFirst { it.isDefaultSelected }.coerceAtLeast(0)
            curSelectedProduct = products[selected]
            subAdapter?.setProducts(products, selected)
            onFetchDataSuccess()
        }
    }

    private fun select(product: ProductEntity, index: Int) {
        curSelectedProduct = product
        onProductSelectChanged(product, index)
    }

    /** Pays for the product of a tapped item at once. */
    fun clickPay(holder: SubBaseProductAdapter.BaseViewHolder) {
        holder.product?.let { subAdapter?.select(mProducts.indexOf(it)) }
        clickPay(holder.product)
    }

    fun clickPay(product: ProductEntity?) {
        product ?: return
        if (!UserManager.isLogin()) {
            pendingProduct = product
            onLogin()
            return
        }
        confirmAndPay(product)
    }

    /** Goes on with the payment a sign-in interrupted. */
    fun continuePayAfterLogin() {
        // A parked product wins over the current selection, and with neither the call does
        // nothing. Clearing the parked product means a later call pays for the selection instead.
        val product = pendingProduct ?: curSelectedProduct ?: return
        pendingProduct = null
        confirmAndPay(product)
    }

    private fun confirmAndPay(product: ProductEntity) {
        // Only subscription products get the protocol step, and only if the page supplies a
        // dialog; the payment then waits for its confirm.
        val protocolDialog = if (product.isSubProduct) createRenewalProtocolDialog() else null
        if (protocolDialog == null) {
            pay(product)
        } else {
            protocolDialog.onConfirm = { pay(product) }
            protocolDialog.show(childFragmentManager, "renewal_protocol")
        }
    }

    private fun pay(product: ProductEntity) {
        val activity = activity ?: return
        (activity as? SubMultiProductsActivity)?.updateUI(PageLoading)
        // Runs in the fragment's scope rather than the view's. The loading overlay is cleared as
        // soon as pay returns, paid or not.
        lifecycleScope.launch {
            val paid = PaySdk.pay(activity, product.sku, getPayChannel())
            (activity as? SubMultiProductsActivity)?.updateUI(PageNormal)
            if (!paid) {
                showToast(R.string.pay_str_pay_unpaid)
                return@launch
            }
            PayHelper.queryUser()
            val successDialog = createSubSuccessDialog()
            // Without a success dialog the activity finishes at once; with one, it finishes when
            // the dialog reports closed.
            if (successDialog == null) {
                activity.finish()
            } else {
                successDialog.onClosed = { activity.finish() }
                successDialog.show(childFragmentManager, "pay_success")
            }
        }
    }

    /**
     * Leaves the page, unless a retain dialog holds the user back first: the page's own, else once
     * the retention offer of a product whose extension asks for one.
     */
    fun exit() {
        val retainDialog = createExitRetainDialog()
        if (retainDialog == null) {
            val product = curSelectedProduct
            val external = product?.let { PayHelper.parseExternal(it.sku) }
            // The flag is set before the dialog shows, so exiting again while it is up finishes
            // the activity instead of reopening the offer.
            if (product != null && external != null && external.needRetention && !retentionShown) {
                retentionShown = true
                showRetention(product, external)
            } else {
                activity?.finish()
            }
            return
        }
        retainDialog.onPay = { clickPay(curSelectedProduct) }
        retainDialog.onGiveUp = { activity?.finish() }
        retainDialog.show()
    }

    private fun showRetention(product: ProductEntity, external: SkuExternal) {
        val context = requireContext()
        // The first dialog shows the extension's title, button text and formatted prices. Choosing
        // to rethink swaps it for a second dialog that still offers payment or leaves the page.
        RetentionFirstDialog(context).apply {
            binding.tvTitle.text = external.retentionTitle
            binding.tvUpgrade.text = external.retentionBtn
            binding.tvShowPrice.text = PayHelper.formatPrice(product.sku.showPrice)
            binding.tvOriginalPrice.text = PayHelper.formatPrice(product.sku.originalPrice)
            binding.btnUpgrade.setOnClickListener {
                dismiss()
                clickPay(product)
            }
            binding.btnRethink.setOnClickListener {
                dismiss()
                RetentionSecondDialog(context).apply {
                    binding.btnUpgrade.setOnClickListener {
                        dismiss()
                        clickPay(product)
                    }
                    binding.btnGiveUp.setOnClickListener {
                        dismiss()
                        activity?.finish()
                    }
                }.show()
            }
        }.show()
    }
}
