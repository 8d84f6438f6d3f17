/*
 * Shows the signed-in member's profile page. onCreate looks up each required child view in a fixed
 * order, throws naming the first missing one, then builds the binding and sets it as content. The
 * top background and back button are always set up. Everything else needs PayLocalConfig.getUser()
 * to return a user: the avatar, name, VIP logo and expiry text, a background subscription check
 * that gates the renewal-manager link, a four-column feature grid, and a goods pager run by a
 * BannerDriver. The feature and goods data both come from SubPageLocalDataManager.
 */
package com.ixrozo.pay.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.widget.StatusBar
import com.ixrozo.pay.R
import com.ixrozo.pay.adapter.SubPageGoodAdapter
import com.ixrozo.pay.adapter.SubPageVipFeatureAdapter
import com.ixrozo.pay.base.PayLocalConfig
import com.ixrozo.pay.base.ui.BaseTranslateStatusBarActivity
import com.ixrozo.pay.databinding.ActivityPayVipUserInfoBinding
import com.ixrozo.pay.manager.SubPageLocalDataManager
import com.ixrozo.pay.sub.SubRenewalManagerActivity
import com.ixrozo.pay.utils.DateUtils
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.lib.banner.BannerDriver
import com.lib.banner.indictor.BannerIndicator
import com.tools.pay.PaySdk
import kotlinx.coroutines.launch

class PayVipUserInfoActivity : BaseTranslateStatusBarActivity() {
  var binding: ActivityPayVipUserInfoBinding? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val inflate: View =
      layoutInflater.inflate(R.layout.activity_pay_vip_user_info, null, false)
    // Id of the view currently looked up, reported when it is missing
    var id = R.id.vipInfoExpireDate
    // Each lookup is nested inside the previous success. Any miss falls out of every if block to
    // the throw at the bottom, and the later lookups are skipped.
    val vipInfoExpireDate: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(inflate, id)
    if (vipInfoExpireDate != null) {
      id = R.id.vipInfoGoodIndicator
      val vipInfoGoodIndicator: BannerIndicator? = ViewBindings.findChildViewById<BannerIndicator>(inflate, id)
      if (vipInfoGoodIndicator != null) {
        id = R.id.vipInfoIvBack
        val vipInfoIvBack: ImageView? = ViewBindings.findChildViewById<ImageView>(inflate, id)
        if (vipInfoIvBack != null) {
          id = R.id.vipInfoIvHeader
          val vipInfoIvHeader: ShapeableImageView? = ViewBindings.findChildViewById<ShapeableImageView>(inflate, id)
          if (vipInfoIvHeader != null) {
            id = R.id.vipInfoIvLogo
            val vipInfoIvLogo: AppCompatImageView? = ViewBindings.findChildViewById<AppCompatImageView>(inflate, id)
            if (vipInfoIvLogo != null) {
              id = R.id.vipInfoIvTopBg
              val vipInfoIvTopBg: ImageView? = ViewBindings.findChildViewById<ImageView>(inflate, id)
              if (vipInfoIvTopBg != null) {
                id = R.id.vipInfoName
                val vipInfoName: AppCompatTextView? = ViewBindings.findChildViewById<AppCompatTextView>(inflate, id)
                if (vipInfoName != null) {
                  id = R.id.vipInfoRvVipFeature
                  val vipInfoRvVipFeature: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(inflate, id)
                  if (vipInfoRvVipFeature != null) {
                    id = R.id.vipInfoStatusBar
                    // The status bar and toolbar only need to exist; they are not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<StatusBar>(inflate, id) != null) {
                      id = R.id.vipInfoToolbar
                      if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, id) != null) {
                        id = R.id.vipInfoTvRenewalManager
                        val vipInfoTvRenewalManager: TextView? = ViewBindings.findChildViewById<TextView>(inflate, id)
                        if (vipInfoTvRenewalManager != null) {
                          id = R.id.vipInfoVp2Good
                          val vipInfoVp2Good: ViewPager2? = ViewBindings.findChildViewById<ViewPager2>(inflate, id)
                          if (vipInfoVp2Good != null) {
                            // The layout root must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException.
                            val rootView = inflate as ConstraintLayout
                            binding = ActivityPayVipUserInfoBinding(
                              rootView,
                              vipInfoExpireDate,
                              vipInfoGoodIndicator,
                              vipInfoIvBack,
                              vipInfoIvHeader,
                              vipInfoIvLogo,
                              vipInfoIvTopBg,
                              vipInfoName,
                              vipInfoRvVipFeature,
                              vipInfoTvRenewalManager,
                              vipInfoVp2Good
                            )
                            setContentView(rootView)
                            val topBg = binding?.vipInfoIvTopBg
                            if (topBg != null) {
                              // This runs whether or not a user is stored.
                              Glide.with(topBg.context)
                                .load(R.drawable.ic_pay_img_top_bg).into(topBg)
                            }
                            binding?.vipInfoIvBack?.setOnClickListener { finish() }
                            val user = PayLocalConfig.getUser()
                            // With no stored user, the screen shows no avatar, name or expiry
                            // text, has no renewal-manager click handler, and leaves the grid and
                            // pager without adapters.
                            if (user != null) {
                              val header = binding?.vipInfoIvHeader
                              if (header != null) {
                                // The same default head image serves as the placeholder while
                                // loading and as the fallback if the avatar fails to load.
                                Glide.with(header.context).load(user.avatar)
                                  .placeholder(R.drawable.ic_pay_user_head_img)
                                  .error(R.drawable.ic_pay_user_head_img)
                                  .into(header)
                              }
                              val name = binding?.vipInfoName
                              if (name != null) {
                                name.setText(user.nickName)
                              }
                              val logo = binding?.vipInfoIvLogo
                              if (logo != null) {
                                // 0 and 8 are View.VISIBLE and View.GONE, so for a non-VIP user
                                // the logo is hidden and takes no space.
                                logo.setVisibility(if (user.isVip) 0 else 8)
                              }
                              val expireDate = binding?.vipInfoExpireDate
                              if (expireDate != null) {
                                // There are three cases: a forever VIP gets v_s_u_f, any other VIP
                                // gets v_f_t filled with the formatted expiry timestamp, and a
                                // non-VIP gets pay_str_not_vip.
                                expireDate.setText(
                                  if (user.isVip) (if (user.isForeverVip) getString(R.string.v_s_u_f) else getString(
                                    R.string.v_f_t,
                                    DateUtils.formatDate(user.vipExpireTimeTimestamp)
                                  )) else getString(R.string.pay_str_not_vip)
                                )
                              }
                              // Both the coroutine and the click listener below share this flag.
                              // It stays false until the coroutine assigns it, so a tap before
                              // then does nothing.
                              var isSubscribed = false
                              // Checks in the background whether a subscription is active
                              lifecycleScope.launch {
                                // The subscription is only queried when PaySdk.isLogin() is true;
                                // otherwise the flag is set to false.
                                isSubscribed =
                                  if (PaySdk.isLogin()) PaySdk.isOnSubscribe() else false
                              }
                              binding?.vipInfoTvRenewalManager?.setOnClickListener {
                                // The renewal screen opens only for a VIP whose subscription check
                                // returned true; any other tap is silently ignored.
                                if (user.isVip && isSubscribed) {
                                  startActivity(Intent(this, SubRenewalManagerActivity::class.java))
                                }
                              }
                              val featureList = binding?.vipInfoRvVipFeature
                              if (featureList != null) {
                                // This is a vertical grid with four columns, so ten features, for
                                // example, fill rows of 4, 4 and 2.
                                featureList.setLayoutManager(
                                  GridLayoutManager(
                                    featureList.getContext(),
                                    4,
                                    RecyclerView.VERTICAL,
                                    false
                                  )
                                )
                                featureList.setAdapter(SubPageVipFeatureAdapter(SubPageLocalDataManager.vipFeatures))
                              }
                              val goodPager = binding?.vipInfoVp2Good
                              if (goodPager != null) {
                                goodPager.setAdapter(SubPageGoodAdapter(SubPageLocalDataManager.userGoods))
                                val bannerDriver = BannerDriver(goodPager)
                                // The indicator lookup above already succeeded, so a non-null view
                                // is passed here.
                                bannerDriver.setIndicator(binding?.vipInfoGoodIndicator)
                                bannerDriver.bindLifecycle(this)
                                // start() is called only after the adapter, indicator and
                                // lifecycle binding are attached.
                                bannerDriver.start()
                              }
                            }
                            // Successful setup returns here, so the throw below is reached only
                            // when a lookup returned null.
                            return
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
    // id holds the first lookup that failed. For example, if the layout has no vipInfoIvBack, that
    // name is reported, because every later assignment was skipped.
    val resourceName = inflate.getResources().getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
