/*
 * Holds the fixed drawable and string resource lists that the subscription page shows for its
 * banners, VIP features and user reviews. All lists are mutable and live in a singleton, so any
 * change made through them is seen by every screen that reads them later.
 */
package com.ixrozo.pay.manager

import com.ixrozo.pay.R
import com.ixrozo.pay.bean.UerGoodBean
import com.ixrozo.pay.bean.VipFeatureBean

object SubPageLocalDataManager {
    /**
     * Four plain banner images, kept separate from the plan banner set below.
     */
    val bannerImages = mutableListOf(
        R.drawable.ic_banner_one,
        R.drawable.ic_banner_two,
        R.drawable.ic_banner_three,
        R.drawable.ic_banner_four,
    )
    /**
     * bannerPlanImages, bannerMaskImages and bannerTexts share one order (ocr, document,
     * recognize, counting), so one index picks the matching image, mask and text.
     */
    val bannerPlanImages = mutableListOf(
        R.drawable.img_plan_three_banner_ocr,
        R.drawable.img_plan_three_banner_document,
        R.drawable.img_plan_three_banner_recognize,
        R.drawable.img_plan_three_banner_counting
    )

    /**
     * Mask drawables that go with the plan banner image at the same index.
     */
    val bannerMaskImages = mutableListOf(
        R.drawable.bg_plan3_mask_ocr,
        R.drawable.bg_plan3_mask_document,
        R.drawable.bg_plan3_mask_recognize,
        R.drawable.bg_plan3_mask_counting
    )
    /**
     * Each pair holds a title string and a description string for the plan banner at the same
     * index.
     */
    val bannerTexts = mutableListOf(
        Pair(R.string.plan3_banner_ocr_title, R.string.plan3_banner_ocr_desc),
        Pair(R.string.plan3_banner_document_title, R.string.plan3_banner_document_desc),
        Pair(R.string.plan3_banner_recognize_title, R.string.plan3_banner_recognize_desc),
        Pair(R.string.plan3_banner_counting_title, R.string.plan3_banner_counting_desc)
    )

    /**
     * Ten feature entries, each pairing an icon with its label string.
     */
    val vipFeatures = mutableListOf(
        VipFeatureBean(R.drawable.ic_pay_vip_feature_1,R.string.pay_str_vip_feature_1),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_2,R.string.pay_str_vip_feature_2),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_3,R.string.pay_str_vip_feature_3),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_4,R.string.pay_str_vip_feature_4),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_5,R.string.pay_str_vip_feature_5),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_6,R.string.pay_str_vip_feature_6),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_7,R.string.pay_str_vip_feature_7),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_8,R.string.pay_str_vip_feature_8),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_9,R.string.pay_str_vip_feature_9),
        VipFeatureBean(R.drawable.ic_pay_vip_feature_10,R.string.pay_str_vip_feature_10)
    )

    /**
     * Five review entries, each with an avatar, a name string and a message string.
     */
    val userGoods = mutableListOf(
        UerGoodBean(R.drawable.ic_sub_user_good_1,R.string.pay_str_user_good_name_1,R.string.pay_str_user_good_msg_1),
        UerGoodBean(R.drawable.ic_sub_user_good_2,R.string.pay_str_user_good_name_2,R.string.pay_str_user_good_msg_2),
        UerGoodBean(R.drawable.ic_sub_user_good_3,R.string.pay_str_user_good_name_3,R.string.pay_str_user_good_msg_3),
        UerGoodBean(R.drawable.ic_sub_user_good_4,R.string.pay_str_user_good_name_4,R.string.pay_str_user_good_msg_4),
        UerGoodBean(R.drawable.ic_sub_user_good_5,R.string.pay_str_user_good_name_5,R.string.pay_str_user_good_msg_5)
    )
}
