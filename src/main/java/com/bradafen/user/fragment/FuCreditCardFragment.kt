/*
 * Shows a credit card offer page: the card list passed in the fragment arguments fills a
 * non-looping banner, and the selected card drives a title and two paged menus of its credits.
 * initView reads the arguments and calls initData, which builds the banner and shows the first
 * card. After that, each banner page change swaps the current card and reruns initInterest.
 * mCurrentCardBean is the state these paths share, and currentSelectCard exposes it read-only.
 * Credits are split into menu pages of MENU_PAGE_SIZE items each.
 */
package com.bradafen.user.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.bradafen.base.base.LazyFragment
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.ui.bannerview.utils.BannerUtils
import com.bradafen.user.adapter.CreditCardBannerViewAdapter
import com.bradafen.user.adapter.MenuPagerAdapter
import com.bradafen.user.databinding.UserFragmentFuCreditCardBinding
import com.bradafen.user.model.CreditCardBean
import com.bradafen.user.model.CreditCardProduct
import com.bradafen.user.model.YufuCredit
import kotlin.math.ceil

class FuCreditCardFragment : LazyFragment() {

    private lateinit var mBinding: UserFragmentFuCreditCardBinding

    /**
     * Card data read from the fragment arguments. When the argument is missing it stays null, so
     * no card is selected and initInterest never runs.
     */
    var creditCardBean : CreditCardBean?=null

    val currentSelectCard get() = mCurrentCardBean

    /**
     * Card currently shown. It is set to the first product during setup and to the selected page's
     * product on each banner swipe.
     */
    var mCurrentCardBean : CreditCardProduct?=null

    override fun getPageName(): String {
        return "信用卡办理页面"
    }

    override fun lazyLoadData() {
    }

    private fun initBannerView() {
        mBinding.cardBanner.apply {
            disallowParentInterceptDownEvent(true)
            setIndicatorSliderGap(BannerUtils.dp2px(4f))
                .setAutoPlay(false)
                .setCanLoop(false)
                .setPageMargin(BannerUtils.dp2px(16f))
                .setRevealWidth(BannerUtils.dp2px(40f))
                .setIndicatorView(mBinding.indicatorView)
                .setIndicatorSliderWidth(DisplayUtil.dp2px(6f))
                .setIndicatorSliderGap(DisplayUtil.dp2px(4f))
                .setLifecycleRegistry(lifecycle)
                .setRoundCorner(DisplayUtil.dp2px(12f))
                .setPageStyle(8)
                .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // The position indexes the same list passed to create(), so page n maps to
                        // product n.
                        mCurrentCardBean = creditCardBean?.creditCardProductList?.get(position)
                        if(mCurrentCardBean !=null){
                            initInterest(mCurrentCardBean!!)
                        }
                    }
                })
                ?.setAdapter(CreditCardBannerViewAdapter())
                ?.setIndicatorSliderColor(
                    ContextCompat.getColor(requireContext(), com.bradafen.common.R.color.common_color_main_15),
                    ContextCompat.getColor(requireContext(), com.bradafen.common.R.color.common_color_light)
                )
                ?.create(creditCardBean?.creditCardProductList)
        }
    }

    private fun initData() {
        initBannerView()
        // Sets the first card here as well, so the title and menus are filled on first display. An
        // empty or missing list leaves it null.
        mCurrentCardBean = creditCardBean?.creditCardProductList?.firstOrNull()
        if(mCurrentCardBean !=null){
            initInterest(mCurrentCardBean!!)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initInterest(creditCardProduct: CreditCardProduct?) {
        // The title is the name followed by the level in parentheses. A null product or field
        // prints the text null in its place.
        mBinding.tvCardName.text = "${creditCardProduct?.creditProductName}(${creditCardProduct?.creditLevel})"

        //判断几页额度，每页3个
        val pageSize1 : Int = (creditCardBean?.creditCardProductList?.size?:0)
        // The guard checks how many cards the bean holds, not how many credits this card has. With
        // no cards, neither menu is touched.
        if(pageSize1>0){

            //额度产品
            val yufuCreditSize = creditCardProduct?.yufuCreditList?.size?:0
            // Rounds up so a partial page still gets its own page: 7 credits give ceil(7/3) = 3
            // pages, 6 give 2, and 0 give 0.
            val fuPageSize = ceil((yufuCreditSize * 1.0 / MENU_PAGE_SIZE)).toInt()

            // With no yufu credits, the first menu pager is given an adapter with no pages.
            mBinding.homeMenuViewpager1.setAdapter(MenuPagerAdapter(context as FragmentActivity, fuPageSize,creditCardProduct?.yufuCreditList))
            //银行权益+银联
            val unionData = arrayListOf<YufuCredit>()
            // Union credits come first and bank rights follow, which sets their order in the
            // second menu. A null list is skipped.
            creditCardProduct?.bankUnionCreditList?.let { unionData.addAll(it)}
            creditCardProduct?.bankRightList?.let { unionData.addAll(it)}

            val bankUnionSize = unionData.size
            if(bankUnionSize>0){
                mBinding.llBankRight.visibility = View.VISIBLE
                val bankPageSize = ceil((bankUnionSize * 1.0 / MENU_PAGE_SIZE)).toInt()

                // Joins bank name, level and product name with plus signs; the adapter receives
                // this along with the merged items.
                val remark = "${creditCardProduct?.bankName}+${creditCardProduct?.creditLevel}+${creditCardProduct?.creditProductName}"
                mBinding.homeMenuViewpager2.setAdapter(MenuPagerAdapter(context as FragmentActivity, bankPageSize,unionData, remark))
                // The indicator gets the same page count as the adapter, so its dots match the
                // pages.
                mBinding.menuIndicator.setViewPager2(mBinding.homeMenuViewpager2,bankPageSize)
            }else{
                // Hides the whole bank-rights section when the card has neither union credits nor
                // bank rights.
                mBinding.llBankRight.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        // A missing argument yields null through the nullable cast. A stored value of another type
        // would throw ClassCastException.
        creditCardBean = arguments?.getSerializable("creditCardBean") as CreditCardBean?
        initData()
    }

    companion object{
        const val MENU_PAGE_SIZE = 3
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the binding that initView and every later method reach through mBinding, so
        // this must run before them.
        mBinding = UserFragmentFuCreditCardBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }
}
