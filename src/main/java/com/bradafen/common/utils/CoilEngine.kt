/*
 * Implements the picture-selector's ImageEngine with Coil, so the library's thumbnails and
 * previews load through Coil's shared image loader. Every load method first drops requests whose
 * context the selector helper rejects. Content URIs are passed to Coil as strings, and any other
 * path is wrapped in a File. The variants differ only in scaling, rounding and requested size.
 */
package com.bradafen.common.utils

import android.content.Context
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.bradafen.common.R
import java.io.File

/**
 * Plugs into the picture-selector library as its image engine.
 */
class CoilEngine : ImageEngine {

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // A rejected context ends the call before any request is built or the view is touched.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Content URIs go straight to Coil as strings, while other values are treated as
        // filesystem paths and wrapped in File.
        if (PictureMimeType.isContent(url)) {
            // Album covers are decoded at 180x180 with an 8-pixel corner radius, and the
            // placeholder is shown until the request completes.
            val request = ImageRequest.Builder(context)
                .data(url)
                .transformations(RoundedCornersTransformation(8f))
                .size(180, 180)
                .placeholder(R.drawable.common_image_bg)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)

        } else {
            val request = ImageRequest.Builder(context)
                .data(File(url))
                .transformations(RoundedCornersTransformation(8f))
                .size(180, 180)
                .placeholder(R.drawable.common_image_bg)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // Grid cells use the same source split at 200x200, with no corner rounding.
        if (PictureMimeType.isContent(url)) {
            val request = ImageRequest.Builder(context)
                .data(url)
                .size(200, 200)
                .placeholder(R.drawable.common_image_bg)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)

        } else {
            val request = ImageRequest.Builder(context)
                .data(File(url))
                .size(200, 200)
                .placeholder(R.drawable.common_image_bg)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // No size is set here, so Coil determines the size from the target ImageView.
        if (PictureMimeType.isContent(url)) {
            val request = ImageRequest.Builder(context)
                .data(url)
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)

        } else {
            val request = ImageRequest.Builder(context)
                .data(File(url))
                .target(imageView)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
    }

    /**
     * The context, view and url may all be null, and a null context makes this call do nothing.
     */
    override fun loadImage(context: Context?, imageView: ImageView?, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        context?.let {
            val imageRequest = ImageRequest.Builder(it)

            // A limit applies only when both bounds are positive. For example, 0x400 leaves the
            // size unset, while 300x400 requests 300x400.
            if (maxWidth > 0 && maxHeight > 0) {
                imageRequest.size(maxWidth, maxHeight)
            }

            // The url and target are attached only when imageView is non-null.
            if (imageView != null) {
                imageRequest.data(url)
                    .target(imageView)
            }

            Coil.imageLoader(it).enqueue(imageRequest.build())
        }
    }

    override fun pauseRequests(context: Context?) {

    }

    override fun resumeRequests(context: Context?) {

    }
}
