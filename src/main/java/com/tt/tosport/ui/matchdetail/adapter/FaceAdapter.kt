/*
 * Shows a grid of face images, treated as rows of seven, gives the first and last rows extra
 * vertical padding, and forwards taps by position to the OnItemClick passed in.
 */
package com.tt.tosport.ui.matchdetail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.tt.tosport.R
import com.tt.tosport.entity.FaceEntity
import com.tt.tosport.util.DensityUtils

class FaceAdapter(private val avatarList: ArrayList<FaceEntity>, private val onItemClick: OnItemClick) :
    RecyclerView.Adapter<FaceAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_face, parent, false)
        return ViewHolder(view)
    }
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val constraintFace: ConstraintLayout = itemView.findViewById(R.id.constraintFace)

        fun bindItems(faceEntity: FaceEntity) {
            itemView.findViewById<ImageView>(R.id.imgAvatar).setImageResource(faceEntity.faceDrawable)
        }
    }

    override fun getItemCount(): Int {
        return avatarList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(avatarList[position])
        // 假设每行有七个元素
        val rowSize = 7

        // 获取列表中的总行数
        val totalRows = (itemCount + rowSize - 1) / rowSize

        // 获取最后一行的起始位置
        val lastRowStartPosition = (totalRows - 1) * rowSize
        val context = holder.itemView.context
        // Padding is chosen by position: the first row gets 12dp top and 8dp bottom, the last row
        // 12dp bottom, and all others 8dp bottom. For example, 20 items give totalRows (20+6)/7 =
        // 3 and lastRowStartPosition 14, so positions 14 to 19 take the last-row padding. With
        // seven or fewer items, lastRowStartPosition is 0 and the first-row branch wins for all of
        // them.
        when {
            position < rowSize && position >= 0-> holder.constraintFace.setPadding(
                0,
                DensityUtils.dpToPxInt(context, 12f),
                0,
                DensityUtils.dpToPxInt(context, 8f)
            )
            position >= lastRowStartPosition -> holder.constraintFace.setPadding(
                0,
                0,
                0,
                DensityUtils.dpToPxInt(context, 12f)
            )
            else -> holder.constraintFace.setPadding(
                0,
                0,
                0,
                DensityUtils.dpToPxInt(context, 8f)
            )
        }
        // The listener is replaced on every bind and reports the position captured at bind time to
        // onItemClick.
        holder.constraintFace.setOnClickListener {
            onItemClick.onFaceClick(position)
        }
    }
    /**
     * Implemented by the owner to receive the tapped face's adapter position.
     */
    interface OnItemClick {
        fun onFaceClick(position: Int)
    }


}
