/*
 * Binds the banner row of the home recommendation list by casting the item to HomeBanner and
 * handing its module's elements to BannerHelper.initHomeBanner, along with the lifecycle of the
 * fragment if one was given or of the activity otherwise.
 */
package com.bradafen.home.adapter.provider

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.helper.BannerHelper
import com.bradafen.home.R
import com.bradafen.home.model.HomeBanner
import com.bradafen.home.model.IHomeRecommendType
import com.bradafen.ui.bannerview.BannerViewPager

class HomeBannerProvider(context: Activity?, fragment: Fragment?) :
    BaseItemProvider<IHomeRecommendType>() {

    private var mFragment: Fragment? = fragment
    /**
     * A null context, or one that is not a FragmentActivity, makes construction fail here.
     */
    private val mActivity = context as FragmentActivity
    override val layoutId: Int get() = R.layout.home_item_banner_layout

    /**
     * The multi-type adapter routes an item to this provider when its type matches this value.
     */
    override val itemViewType: Int get() = 1

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        val bannerView = helper.getView<BannerViewPager<com.bradafen.common.model.Element>>(R.id.banner)
        val homeBanner = data as HomeBanner
        val list = homeBanner.module.elements
        // The fragment's lifecycle is preferred so the banner follows the fragment; the activity's
        // lifecycle is used only when no fragment was passed.
        if (mFragment != null) {
            mFragment?.lifecycle?.let {
                BannerHelper.initHomeBanner(it, bannerView, list, from = "home_banner")
            }
        } else {
            BannerHelper.initHomeBanner(mActivity.lifecycle, bannerView, list, from = "home_banner")
        }
    }
}
