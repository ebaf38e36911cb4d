/*
 * Wraps Glide loads behind static helpers. Each helper builds a RequestOptions with placeholder
 * and error drawables, optionally adds transformations, and loads a URL or resource into an
 * ImageView. Shaped images combine CenterCrop with a wasabeef transformation in one
 * MultiTransformation, so cropping happens before rounding, graying, blurring or circling. Two
 * loaders first skip the request when the Context is a destroyed or finishing Activity. px2dp
 * scales sizes by screen density before they reach a transformation.
 */
package com.bratenix.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class GlideUtils {
    /**
     * The corner radius goes through px2dp, so a round_radius of 24 on a density-2.0 screen
     * becomes 12. The margin is 0, and conner picks which corners are rounded. Unlike the
     * int-radius overload, no lifecycle check is made.
     */
    public static void loadRoundCircleImage(Context context, String url,
                                            ImageView imageView, int place_holder_icon,
                                            int error_holder_icon, float round_radius, RoundedCornersTransformation.CornerType conner) {
        RequestOptions of = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(px2dp(context, round_radius), 0, conner))).placeholder(place_holder_icon).error(error_holder_icon);
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    /**
     * Starts the fetch with no target, so the image lands in Glide's caches for a later load of
     * the same URL.
     */
    public static void preloadImage(Context context, String url) {
        Glide.with(context).load(url).preload();
    }

    public static void loadImage(Context context, String url,
                                 ImageView imageView, int place_holder_icon,
                                 int error_holder_icon) {
        // Returns without loading for a null context or an Activity already torn down, since
        // Glide.with rejects a destroyed Activity. A FragmentActivity is checked only with
        // isDestroyed; a plain Activity is also checked with isFinishing.
        if (context == null) return;
        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isDestroyed()) return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) return;
        }
        RequestOptions of = new RequestOptions().placeholder(place_holder_icon).error(error_holder_icon);
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    public static void loadImageSizeKipMemoryCache(Context context, String url,
                                                   ImageView imageView, int place_holder_icon,
                                                   int error_holder_icon) {
        // skipMemoryCache(true) bypasses only the in-memory cache; the disk cache is still used.
        RequestOptions of = new RequestOptions().placeholder(place_holder_icon).error(error_holder_icon).skipMemoryCache(true);
        Glide.with(context).load(url).apply(of).into(imageView);

    }

    public static void loadImageSize(Context context, String url,
                                     ImageView imageView, int width, int height,
                                     int place_holder_icon,
                                     int error_holder_icon) {
        // override fixes the decoded size in pixels regardless of the ImageView's measured size,
        // and HIGH priority moves this request ahead of normal ones.
        RequestOptions of = new RequestOptions().placeholder(place_holder_icon).error(error_holder_icon).override(width, height).priority(Priority.HIGH);
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    /**
     * This is an instance method, so it needs a GlideUtils object. downloadOnly fetches the source
     * into Glide's disk cache and reports the cached File through requestListener instead of
     * displaying it.
     */
    public void downloadImage(Context context, String url, RequestListener<File> requestListener) {
        Glide.with(context).downloadOnly().load(url).addListener(requestListener).preload();
    }

    private void loadGif(Context context, String url,
                         ImageView imageView, int place_holder_icon,
                         int error_holder_icon) {
        RequestOptions of = new RequestOptions().placeholder(place_holder_icon).error(error_holder_icon);
        // Both callbacks return false, telling Glide the event was not consumed. Glide therefore
        // still shows the error drawable on failure and sets the loaded drawable on success.
        Glide.with(context).load(url).apply(of).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }

    public static void loadBlackImage(Context context, String url, ImageView imageView,
                                      int place_holder_icon, int error_holder_icon) {
        // The image is center-cropped first, then converted to grayscale.
        RequestOptions of = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new GrayscaleTransformation())).placeholder(place_holder_icon).error(error_holder_icon);
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView,
                                       int place_holder_icon, int error_holder_icon) {
        // Transformations here come from chained RequestOptions calls rather than a
        // MultiTransformation, and the request runs at HIGH priority.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(place_holder_icon)
                .error(error_holder_icon)
                .priority(Priority.HIGH);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadCircleWithBorderImage(Context context, String url, ImageView imageView,
                                                 int place_holder_icon, int error_holder_icon,
                                                 float border_size, @ColorInt int border_color) {
        // border_size goes through px2dp like the float corner radius; border_color is a packed
        // ARGB int, as @ColorInt marks.
        RequestOptions of = RequestOptions.bitmapTransform(
                new MultiTransformation<Bitmap>(new CenterCrop(),
                        new CropCircleWithBorderTransformation(px2dp(context, border_size), border_color))).placeholder(place_holder_icon).error(error_holder_icon)
                ;
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    public static void loadBlurImage(Context context, String url, ImageView imageView,
                                     int place_holder_icon, int error_holder_icon,
                                     int radius) {
        // radius reaches BlurTransformation as given, with no density scaling.
        RequestOptions of = RequestOptions.bitmapTransform(
                new MultiTransformation<Bitmap>(new CenterCrop(),
                        new BlurTransformation(radius))).placeholder(place_holder_icon).error(error_holder_icon)
                ;
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    public static void loadBlurImage(Context context, String url, ImageView imageView,
                                     int place_holder_icon, int error_holder_icon,
                                     int radius, int sampling) {
        // sampling is passed to BlurTransformation as its downsampling factor; the overload above
        // leaves it at the library default.
        RequestOptions of = RequestOptions.bitmapTransform(
                new MultiTransformation<Bitmap>(new CenterCrop(),
                        new BlurTransformation(radius, sampling))).placeholder(place_holder_icon).error(error_holder_icon)
                ;
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    public static void loadRoundCircleImage(Context context, String url,
                                            ImageView imageView, int place_holder_icon,
                                            int error_holder_icon, int ignore_conner_radius) {
        // Applies the same lifecycle guard as loadImage.
        if (context == null) return;
        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isDestroyed()) return;
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) return;
        }

        // Unlike the float overload, ignore_conner_radius is used as raw pixels without px2dp, and
        // all four corners are rounded.
        RequestOptions of = RequestOptions.bitmapTransform(
                new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCornersTransformation(ignore_conner_radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                .placeholder(place_holder_icon).error(error_holder_icon);
        Glide.with(context).load(url).apply(of).into(imageView);
    }

    public static void loadGifImage(Context context, ImageView imageView, int res) {
        // Integer.valueOf selects Glide's load(Integer) overload, which treats the number as an
        // Android resource id; asGif decodes it as an animated GIF.
        Glide.with(context).asGif().load(Integer.valueOf(res)).into(imageView);
    }


    public static int px2dp(Context context, float pxValue) {
        // Divides by density and adds 0.5 before truncating to int, which rounds to nearest for
        // non-negative input. At density 3.0, 30 gives 10 + 0.5 = 10.5, returned as 10; 32 gives
        // about 10.67 + 0.5 = 11.17, returned as 11.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
