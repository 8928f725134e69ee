package com.zalderix.walkietalkie.mainpage.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.zalderix.police.R

/**
 * The stacked member avatars of a room row (pile_avert_view): each image a small circle that
 * overlaps the one before it.
 */
class SameItemImageAdapter(
    private val activity: Activity,
    private val images: List<String>
) : RecyclerView.Adapter<SameItemImageAdapter.AvatarHolder>() {

    class AvatarHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        val size = SizeUtils.dp2px(24f)
        val image = ImageView(activity)
        val params = RecyclerView.LayoutParams(size, size)
        // Each avatar slides a third of its width under the previous one.
        params.marginStart = -size / 3
        image.layoutParams = params
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        return AvatarHolder(image)
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        Glide.with(activity)
            .load(images[position])
            .placeholder(R.mipmap.my_defalut_tx)
            .error(R.mipmap.my_defalut_tx)
            .transform(CircleCrop())
            .into(holder.image)
    }

    override fun getItemCount(): Int = images.size
}
