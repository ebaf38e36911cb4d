/*
 * Manages a small picker grid of selected images, with an add tile after them while fewer than
 * selectMax are chosen. The item count and view type both depend on data.size. Image rows load
 * through Coil either from a content URI or from a file path, and each row's delete button removes
 * its entry in place. Opening the picker and handling image taps are left to the
 * OnItemClickListener. Callers read the current selection through getData.
 */
package com.bradafen.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.bradafen.user.R
import java.io.File

/**
 * 图片列表适配器
 *
 *
 */
class ImageListAdapter(context: Context, result: java.util.ArrayList<LocalMedia>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With the limit of 3, two images give three items, the last one being the add tile. Three
     * images give three items and no add tile.
     */
    private var selectMax = 3 //最多可选图片数，未满时显示添加按钮
    private var mContext: Context
    private val data = ArrayList<LocalMedia>()
    private var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(l: OnItemClickListener?) {
        this.mItemClickListener = l
    }

    /**
     * The bounds check makes a stale or out-of-range position do nothing. notifyItemRangeChanged
     * rebinds the rows after the removed one so that their position-based binding stays correct.
     */
    fun delete(position: Int) {
        try {
            if (position != RecyclerView.NO_POSITION && data.size > position) {
                data.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(position, data.size)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * The index data.size exists only while getItemCount has added the extra slot, so the add tile
     * is always the last item.
     */
    private fun isShowAddItem(position: Int): Boolean {
        return position == data.size
    }

    init {
        mContext = context
        // A null result throws here. Callers must pass a list, even an empty one.
        data.addAll(result!!)
    }


    override fun getItemCount(): Int {
        return if (data.size < selectMax) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_CAMERA) {
            val view: View = LayoutInflater.from(mContext).inflate(
                R.layout.user_item_add_img,
                viewGroup, false
            )
            viewHolder = AddImgViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(mContext).inflate(
                R.layout.user_item_img,
                viewGroup, false
            )
            viewHolder = ImgViewHolder(view)
        }
        return viewHolder
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, position)

        if (viewHolder is AddImgViewHolder) {
            // The add tile only forwards to openPicture. Adding the chosen media back into data is
            // left to the listener's owner.
            viewHolder.itemView.setOnClickListener {
                if (mItemClickListener != null) {
                    mItemClickListener!!.openPicture()
                }
            }
        } else if (viewHolder is ImgViewHolder) {
            viewHolder.mIvDel.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound, so a row
                // that moved after an earlier delete still removes its own entry.
                val position1: Int = viewHolder.absoluteAdapterPosition
                if (position1 != RecyclerView.NO_POSITION && data.size > position1) {
                    data.removeAt(position1)
                    notifyItemRemoved(position1)
                    notifyItemRangeChanged(position1, data.size)
                }
            }
            val media: LocalMedia = data[position]
            // Content-scheme paths go to Coil as a string, and any other path is wrapped in a File
            // so it loads from local storage.
            if (PictureMimeType.isContent(media.availablePath)) {
                val img = viewHolder.mImg
                val path = media.availablePath
                Coil.imageLoader(img.context).enqueue(
                    ImageRequest.Builder(img.context).data(path).target(img).build()
                )
            } else {
                val img = viewHolder.mImg
                val file = File(media.availablePath)
                Coil.imageLoader(img.context).enqueue(
                    ImageRequest.Builder(img.context).data(file).target(img).build()
                )
            }
            // The item click listener is attached only if one was registered before this bind.
            // Rows bound earlier get no item click.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(View.OnClickListener {
                    val adapterPosition: Int = viewHolder.absoluteAdapterPosition
                    mItemClickListener!!.onItemClick(it, adapterPosition)
                })
            }
        }
    }

    /**
     * Unlike delete, this sends no notification, so the caller must notify the RecyclerView
     * itself.
     */
    fun remove(position: Int) {
        if (position < data.size) {
            data.removeAt(position)
        }
    }


    class AddImgViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    )

    /**
     * This returns the adapter's own backing list, so changing it changes what the adapter shows
     * without notifying.
     */
    fun getData(): ArrayList<LocalMedia> {
        return data
    }

    class ImgViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        var mImg: ImageView
        var mIvDel: ImageView

        init {
            mImg = view.findViewById(R.id.iv_img)
            mIvDel = view.findViewById(R.id.iv_del)
        }
    }

    interface OnItemClickListener {
        fun openPicture()
        fun onItemClick(v: View?, position: Int)
    }


    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
        const val TAG = "PictureSelector"
    }
}
