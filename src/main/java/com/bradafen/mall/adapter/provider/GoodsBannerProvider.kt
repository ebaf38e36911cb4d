/*
 * Renders the goods-detail banner row as a pager whose pages show either a remote image loaded
 * with Coil or one shared video player. The provider observes the host activity's lifecycle, so
 * pausing the activity pauses the video and destroying it releases the player. convert stores the
 * model's thumbnail URL and passes the page list to initBanner, which configures the pager and
 * installs BannerAdapter. The adapter builds the single VideoView and its controller the first
 * time a video page binds, then moves that same view into whichever video page is bound.
 */
package com.bradafen.mall.adapter.provider

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradafen.common.R
import com.bradafen.common.model.ImgsRes
import com.bradafen.mall.model.GoodsBannerModel
import com.bradafen.mall.model.IGoodsDetailType
import com.bradafen.mall.widget.FigureIndicatorView
import com.bradafen.ui.bannerview.BannerViewPager
import com.bradafen.ui.bannerview.BaseBannerAdapter
import com.bradafen.ui.bannerview.utils.BannerUtils
import com.bradafen.videoplayer.core.ijk.IjkPlayer
import com.bradafen.videoplayer.player.VideoView
import com.bradafen.videoplayer.ui.StandardVideoController
import com.bradafen.videoplayer.ui.component.CompleteView
import com.bradafen.videoplayer.ui.component.ErrorView
import com.bradafen.videoplayer.ui.component.GestureView
import com.bradafen.videoplayer.ui.component.PrepareView
import com.bradafen.videoplayer.ui.component.VodControlView
import com.zhpan.indicator.base.IIndicator

class GoodsBannerProvider(context: Activity?) : BaseItemProvider<IGoodsDetailType>(), LifecycleObserver {
    /**
     * Callers must pass a FragmentActivity, because this unchecked cast throws during construction
     * for null or any other Activity type.
     */
    private val activity: FragmentActivity = context as FragmentActivity

    init {
        // Registering at construction lets the ON_PAUSE and ON_DESTROY handlers below reach the
        // player without the list adapter forwarding lifecycle calls.
        activity.lifecycle.addObserver(this)
    }

    /**
     * All banner pages share these fields, so there is at most one player and one controller. Both
     * stay null until BannerAdapter.initVideo runs for the first video page.
     */
    private var mVideoController: StandardVideoController? = null
    private var mVideoView: VideoView<IjkPlayer>? = null  //视频
    /**
     * This is set on every convert and read when a video page binds, so the cover always comes
     * from the most recently converted model.
     */
    private var mVideoThumbUrl: String? = null

    /**
     * This type must differ from the other providers in the same multi-type list; the evaluation
     * row uses 3 and the image-title row uses 5.
     */
    override val itemViewType: Int get() {
        return 1
    }

    override val layoutId: Int get() {
        return com.bradafen.mall.R.layout.mall_item_goods_banner
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        releaseVideo()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        pauseVideo()
    }

    /**
     * The isPlaying check skips idle players, and the safe calls make this a no-op before any
     * video page has bound.
     */
    fun pauseVideo() {
        if (mVideoView?.isPlaying == true) {
            mVideoView?.pause()
        }
    }

    /**
     * This does nothing if no video page was ever bound, because the player is still null then.
     */
    private fun releaseVideo() {
        mVideoView?.release()
    }

    override fun convert(helper: BaseViewHolder, data: IGoodsDetailType) {
        // The cast assumes every item routed to this provider is a GoodsBannerModel; any other
        // IGoodsDetailType throws ClassCastException.
        val bannerData: GoodsBannerModel = data as GoodsBannerModel
        // This is stored before initBanner so that bindData sees the thumbnail for this model.
        mVideoThumbUrl = bannerData.videoThumbImg
        val bannerViewPage = helper.getView<BannerViewPager<ImgsRes>>(com.bradafen.mall.R.id.banner_view)
        initBanner(bannerViewPage, bannerData.bannerList)
    }

    /**
     * The background drawable is added only for more than one page. A single image gets plain
     * indicator text, while three images get the text on the background.
     */
    private fun setupIndicatorView(bannerList: List<ImgsRes>?): IIndicator {
        return FigureIndicatorView(context).apply {
            setTextSize(context.resources.getDimensionPixelSize(R.dimen.common_text_10))
            setTextColor(Color.BLACK)
            if (bannerList != null && bannerList.size > 1) {
                setBackgroundResource(com.bradafen.mall.R.drawable.mall_banner_indicator_bg)
            }
        }
    }

    private fun initBanner(bannerViewPager: BannerViewPager<ImgsRes>, bannerList: List<ImgsRes>) {
        // An off-screen limit equal to the page count keeps every page created at once; with 4
        // pages, all 4 stay bound rather than only the neighbours. Looping and auto-play are off,
        // so pages change only by swiping, and the first and last pages are hard ends.
        bannerViewPager.setOffScreenPageLimit(bannerList.size)
            .setScrollDuration(600)
            .setCanLoop(false)
            .setLifecycleRegistry(activity.lifecycle)
            .setIndicatorSlideMode(0)
            .setIndicatorGravity(4)
            .setAutoPlay(false)
            .setIndicatorView(this.setupIndicatorView(bannerList))
            .disallowParentInterceptDownEvent(true)
            .setAdapter(BannerAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The callback only logs the current item and changes no state.
                    BannerUtils.log("position:${bannerViewPager.currentItem}")
                }
            }).setOnPageClickListener { clickedView: View, position: Int ->
                onPageClicked(clickedView, position)
            }.create(bannerList)
    }

    private fun onPageClicked(clickedView: View, position: Int) {
    }

    /**
     * The class is declared inner so that it can read and replace the provider's shared player,
     * controller, thumbnail URL and activity.
     */
    inner class BannerAdapter : BaseBannerAdapter<ImgsRes>() {

        override fun getLayoutId(viewType: Int): Int {
            return com.bradafen.mall.R.layout.mall_item_banner_child
        }

        override fun bindData(
            holder: com.bradafen.ui.bannerview.BaseViewHolder<ImgsRes>,
            data: ImgsRes,
            position: Int,
            pageSize: Int
        ) {
            // data binding
            val videoContainer = holder.findViewById<FrameLayout>(com.bradafen.mall.R.id.video_container)
            val prepareView = holder.findViewById<PrepareView>(com.bradafen.mall.R.id.prepare_view)

            val thumb: ImageView = prepareView.findViewById(com.bradafen.videoplayer.R.id.thumb) //封面
            val ivBanner = holder.findViewById<ImageView>(com.bradafen.mall.R.id.iv_banner)
            // Only the value 1 selects the video layout; any other value shows the still image.
            if (data.ifViedo == 1) {
                videoContainer.visibility = View.VISIBLE

                ivBanner.visibility = View.GONE
                if (mVideoView == null) {
                    initVideo()
                }
                // A view can have only one parent, and addView would throw if the shared player
                // were still in the previous page's container. The FrameLayout cast holds because
                // the player is only ever added to video containers.
                if (mVideoView?.parent != null) {
                    (mVideoView?.parent as FrameLayout).removeView(mVideoView)
                }
                // Index 0 places the player beneath the views already in the container.
                videoContainer.addView(mVideoView, 0)
                mVideoView?.setScreenScaleType(5)

                // The prepare view comes from this page's layout, so it is attached on each bind
                // rather than once in initVideo.
                mVideoController?.addControlComponent(prepareView, true) //准备播放界面
                mVideoView?.setUrl(data.url) //设置视频地址
                //加载封面图
                Coil.imageLoader(thumb.context).enqueue(
                    ImageRequest.Builder(thumb.context).data(mVideoThumbUrl).target(thumb).build()
                )

                // Playback starts only on this tap; nothing plays the video automatically.
                prepareView.setOnClickListener {
                    mVideoView?.start()
                }
                var ivMuteSwitch = holder.findViewById<ImageView>(com.bradafen.mall.R.id.iv_mute_switch)
                // The tap flips the current mute state and shows the matching icon. Because
                // initVideo starts the player muted, the first tap unmutes it and shows the voice
                // icon.
                ivMuteSwitch!!.setOnClickListener {
                    if (mVideoView?.isMute() == true) {
                        mVideoView?.setMute(false)
                        ivMuteSwitch.setImageResource(com.bradafen.videoplayer.R.drawable.dkplayer_ic_voice)
                    } else {
                        mVideoView?.setMute(true)
                        ivMuteSwitch.setImageResource(com.bradafen.videoplayer.R.drawable.dkplayer_ic_mute)
                    }
                }
            } else {
                videoContainer.visibility = View.GONE
                ivBanner.visibility = View.VISIBLE
                val imgUrl = data.url
                val imageLoader: ImageLoader = Coil.imageLoader(ivBanner.context)
                // The same placeholder colour shows while the image loads and when loading fails.
                val request = ImageRequest.Builder(ivBanner.context)
                    .data(imgUrl)
                    .target(ivBanner)
                    .placeholder(R.color.common_color_placeholder)
                    .error(R.color.common_color_placeholder)
                    .build()
                imageLoader.enqueue(request)
            }
        }

        /**
         * The components are added before the controller is attached to the view. The player
         * starts muted, which the mute toggle in bindData relies on.
         */
        private fun initVideo() {
            mVideoView = VideoView<IjkPlayer>(activity)
            mVideoController = StandardVideoController(activity)
            mVideoController?.addControlComponent(CompleteView(activity))
            mVideoController?.addControlComponent(ErrorView(activity))
            mVideoController?.addControlComponent(VodControlView(activity))
            mVideoController?.addControlComponent(GestureView(activity)) //滑动控制视图
            mVideoController?.setCanChangePosition(true)
            mVideoView?.setMute(true)
            mVideoView?.setVideoController(mVideoController) //设置控制器
        }

        /**
         * Pausing here stops a video page that leaves the window from continuing to play out of
         * sight.
         */
        override fun onViewDetachedFromWindow(holder: com.bradafen.ui.bannerview.BaseViewHolder<ImgsRes>) {
            super.onViewDetachedFromWindow(holder)
            if (mVideoView?.isPlaying == true) {
                mVideoView?.pause()
            }
        }
    }

}
