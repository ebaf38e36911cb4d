/*
 * Sizes and fills the home-page magic cube card, a fixed-size container holding up to four images
 * arranged by the module's layout style. The card's width and height are computed once per
 * provider instance from the screen width. Each bind splits them into half sizes with a gap and
 * gives each image its size, image load and click route through handleImageView. Which images show
 * depends on the style: the first two styles hide one of the middle images and fill three, the
 * third fills all four.
 */
package com.bradafen.home.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.base.extension.click
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.helper.CommonComponentClickHelper
import com.bradafen.common.model.Element
import com.bradafen.common.model.MagicCubeStyle
import com.bradafen.home.R
import com.bradafen.home.model.HomeMagicCube
import com.bradafen.home.model.IHomeRecommendType

class HomeMagicCubeProvider : BaseItemProvider<IHomeRecommendType>() {

    /**
     * Gap between neighbouring images; it is subtracted once from the full width or height before
     * halving.
     */
    private var mSpace = DisplayUtil.dp2px(8F)
    private var mPageMargin = DisplayUtil.dp2px(30F)
    /**
     * Full card width is the screen width less the page margin, read only when the provider is
     * created, so each bind reuses the same value.
     */
    private var itemWidth = ScreenUtils.getScreenWidth() - mPageMargin
    /**
     * Height follows the width by the fixed ratio; e.g. if the screen is 1080 px and dp2px(30F)
     * gives 90, the width is 990 and the height (990 * ITEM_RATIO).toInt() is 697.
     */
    private var itemHeight = (itemWidth * ITEM_RATIO).toInt()

    companion object {
        const val ITEM_RATIO = 0.70422536f
    }

    /**
     * Writes the height back through layoutParams so the view is laid out again with it; the width
     * is left as the layout defines it.
     */
    private fun handleContainerHeight(view: View, height: Int) {
        val params = view.layoutParams
        params.height = height
        view.layoutParams = params
    }

    /**
     * Gives one image its exact size, starts an asynchronous Coil load of the element's image into
     * it, and sets its click so a tap routes the element's targetAction with this card's fixed
     * label and the element's text.
     */
    private fun handleImageView(imageView: ImageView, width: Int, height: Int, element: Element) {
        val params = imageView.layoutParams
        params.width = width
        params.height = height
        imageView.layoutParams = params

        val url = element.image
        Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(url).target(imageView).build()
        )
        imageView.click {
            CommonComponentClickHelper.homeComponentClick(element.targetAction, "首页魔方", element.text.value)
        }
    }

    /**
     * Items whose type is 3 are bound by this provider in the multi-type adapter.
     */
    override val itemViewType: Int get() = 3

    override val layoutId: Int get() = R.layout.home_item_magic_cube_layout

    override fun convert(helper: BaseViewHolder, data: IHomeRecommendType) {
        // Throws ClassCastException if an item of this view type is not a HomeMagicCube.
        val homeMagicCube = data as HomeMagicCube
        val module = homeMagicCube.module
        val elements = module.elements
        val container = helper.getView<View>(R.id.container)
        val ivImg1 = helper.getView<ImageView>(R.id.iv_img1)
        val ivImg2 = helper.getView<ImageView>(R.id.iv_img2)
        val ivImg3 = helper.getView<ImageView>(R.id.iv_img3)
        val ivImg4 = helper.getView<ImageView>(R.id.iv_img4)
        // 设置容器大小
        handleContainerHeight(container, itemHeight)
        // With the sizes above and an 8 dp gap of 24 px, halfHeight is (697 - 24) / 2 = 336 and
        // halfWidth is (990 - 24) / 2 = 483; integer division drops the odd pixel.
        val halfHeight = (itemHeight - mSpace) / 2
        val halfWidth = (itemWidth - mSpace) / 2
        // Each branch sets visibility before its size check, so a list that is too short still
        // switches which images show but binds none of them.
        if (elements != null) {
            when (module.magicCubeLayout) {
                // Style 1: ivImg1 takes the full height on one half of the width, while ivImg2 and
                // ivImg4 stack on the other half; at least three elements are needed.
                MagicCubeStyle.STYLE_1.value -> {
                    ivImg3.visibility = View.GONE
                    ivImg2.visibility = View.VISIBLE
                    if (elements.size > 2) {
                        handleImageView(ivImg1, halfWidth, itemHeight, elements[0])
                        handleImageView(ivImg2, halfWidth, halfHeight, elements[1])
                        handleImageView(ivImg4, halfWidth, halfHeight, elements[2])
                    }
                }
                // Style 2: ivImg1 spans the full width at half height, while ivImg3 and ivImg4
                // split the other half-height row; at least three elements are needed.
                MagicCubeStyle.STYLE_2.value -> {
                    ivImg2.visibility = View.GONE
                    ivImg3.visibility = View.VISIBLE
                    if (elements.size > 2) {
                        handleImageView(ivImg1, itemWidth, halfHeight, elements[0])
                        handleImageView(ivImg3, halfWidth, halfHeight, elements[1])
                        handleImageView(ivImg4, halfWidth, halfHeight, elements[2])
                    }
                }
                // Style 3: four equal quarters, one per element, so at least four elements are
                // needed.
                MagicCubeStyle.STYLE_3.value -> {
                    ivImg2.visibility = View.VISIBLE
                    ivImg3.visibility = View.VISIBLE
                    if (elements.size > 3) {
                        handleImageView(ivImg1, halfWidth, halfHeight, elements[0])
                        handleImageView(ivImg2, halfWidth, halfHeight, elements[1])
                        handleImageView(ivImg3, halfWidth, halfHeight, elements[2])
                        handleImageView(ivImg4, halfWidth, halfHeight, elements[3])
                    }
                }
            }
        }
    }
}
