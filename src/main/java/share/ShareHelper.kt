package share

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Shares a web page through Umeng. params: "url", "title", "description", and the thumbnail as
 * "imageUrl" or a drawable id in "imageRes".
 */
object ShareHelper {

    @JvmStatic
    fun share(media: SHARE_MEDIA, params: Map<String, String>?, context: Context?, listener: UMShareListener) {
        var ctx = context
        while (ctx !is Activity && ctx is ContextWrapper) ctx = ctx.baseContext
        val activity = ctx as? Activity ?: return
        val web = UMWeb(params?.get("url") ?: "")
        web.title = params?.get("title") ?: ""
        web.description = params?.get("description") ?: ""
        val imageUrl = params?.get("imageUrl")
        val imageRes = params?.get("imageRes")?.toIntOrNull()
        if (!imageUrl.isNullOrEmpty()) {
            web.setThumb(UMImage(activity, imageUrl))
        } else if (imageRes != null) {
            web.setThumb(UMImage(activity, imageRes))
        }
        ShareAction(activity).setPlatform(media).withMedia(web).setCallback(listener).share()
    }
}
