/*
 * RecyclerView adapter that shows a fixed list of Individual records as item_individual rows with
 * photo, ID and full name, and passes row taps to a listener set through setOnClickListener.
 */
package org.telmerel.gdt4.ui.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.telmerel.gdt4.R
import org.telmerel.gdt4.data.model.Individual

class IndividualAdapter(private val context: Context, private val list: List<Individual>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class IndividualViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val photo: ImageView = view.findViewById(R.id.imageview_photo)
        val individualId: TextView = view.findViewById(R.id.textview_individual_id)
        val fullName: TextView = view.findViewById(R.id.textview_full_name)
    }

    interface OnClickListener {
        fun onClick(position: Int, model: Individual)
    }

    /**
     * Must be set before any row is tapped; a tap while it is unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: OnClickListener

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * The parent supplies layout params, but attachToRoot is false because RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val adapterLayout = LayoutInflater.from(context)
            .inflate(R.layout.item_individual, parent, false)
        return IndividualViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val individualItem = list[position]

        // Only IndividualViewHolder holders are filled; a holder of any other type is left as it
        // is.
        if (holder is IndividualViewHolder) {
            // The photo is a Base64 string decoded on every bind. The image is cleared, then set
            // only when it is present and decodes, so a recycled row keeps no other photo.
            holder.photo.setImageDrawable(null)
            individualItem.Photo?.let {
                it.toBitmap()?.let { image ->
                    holder.photo.setImageBitmap(image)
                }
            }

            holder.individualId.text = individualItem.IndividualID
            holder.fullName.text = individualItem.ConcatenatedName

            // The listener captures the position and item from this bind, so a tap reports the row
            // as it was when last bound.
            holder.itemView.setOnClickListener {
                onClickListener.onClick(position, individualItem)
            }
        }
    }

    override fun getItemCount() = list.size
}
