/*
 * Sets a view's background from the first usable source: an image URL loaded asynchronously with
 * Coil, else a valid colour string, else a resource id.
 */
package com.bradafen.common.extension

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import coil.ImageLoader
import coil.request.ImageRequest
import coil.target.Target
import com.bradafen.common.utils.RegularUtils

fun View.loadBg(context: Context, imageUrl:String?,bgColor:String?,defaultBg:Int?,isDrawable:Boolean =false){
    if(!imageUrl.isNullOrEmpty()){
        // A new ImageLoader is created per call. The background changes only when the request
        // finishes, and a failed load falls back to defaultBg when one is given.
        val imageLoader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    background = result
                }
                override fun onError(error: Drawable?) {
                    if(defaultBg != null)
                        setBackgroundResource(defaultBg)
                }
                override fun onStart(placeholder: Drawable?) {
                }
            })
            .build()
        imageLoader.enqueue(request)
    }else{
        if(!bgColor.isNullOrEmpty() && RegularUtils.isValidColor(bgColor)){
            // 背景色
            if(isDrawable){
                // Recolours the existing GradientDrawable to keep its shape. If the background is
                // another type or absent, the cast fails and a plain colour is set instead.
                try{
                    (background as GradientDrawable).setColor(Color.parseColor(bgColor))
                }catch (e:Exception){
                    setBackgroundColor(Color.parseColor(bgColor))
                }
            }else
                setBackgroundColor(Color.parseColor(bgColor))
        }else{
            // 默认背景
            if(defaultBg != null)
                setBackgroundResource(defaultBg)
        }
    }
}
