/*
 * Shows bookmakers as a selectable grid in which each CompanyItem is either a company cell or a
 * section title. getItemViewType maps them to view types 0 and 1. onCreateViewHolder uses that
 * type to pick the layout, and onBindViewHolder uses it to cast the holder. Tapping a company cell
 * flips that Company's isShowView flag and redraws the list, so the selection is kept on the
 * Company objects passed in rather than in the adapter.
 */
package com.tt.tosport.ui.matchdetail.odds.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

class OddsCompanyAdapter(private var infos: List<OddsResponse.CompanyItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ViewType 常量：0代表普通數據，1代表標題
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so these two subtypes cover every CompanyItem; the numbers
        // must match the checks in onCreateViewHolder and in the span lookup that widens titles.
        return when (infos[position]) {
            is OddsResponse.CompanyItem.CompanyData -> 0 // 數據
            is OddsResponse.CompanyItem.Title -> 1 // 標題
        }
    }

    // 創建 ViewHolder，根據 viewType 創建不同的 ItemView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // 加載數據的 ViewHolder
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_odds_company, parent, false)
         ViewHolder(view)
        } else {
            // 加載標題的 ViewHolder
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_odds_company_title, parent, false)
            TitleViewHolder(view)
        }
    }

    // 綁定數據到對應的 ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = infos[position]
        // The casts below hold because the view type for this position came from the same item, so
        // a CompanyData item always gets a ViewHolder and a Title always gets a TitleViewHolder.
        if (item is OddsResponse.CompanyItem.CompanyData) {
            // 普通數據
            (holder as ViewHolder).bindItems(item.company)
        } else if (item is OddsResponse.CompanyItem.Title) {
            // 標題
            (holder as TitleViewHolder).bind(item.title)
        }
    }

    // 返回列表長度
    override fun getItemCount(): Int {
        return infos.size
    }

    // 普通數據的 ViewHolder
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(odds: OddsResponse.Company) {
            val ivLogo: ImageView = itemView.findViewById<ImageView>(R.id.ivLogo)
            val ivCheck: ImageView = itemView.findViewById<ImageView>(R.id.ivCheck)
            Glide.with(itemView.context).load(odds.logo).into(ivLogo)
            // Companies with type 1 are always drawn as selected whatever isShowView says, and the
            // click listener below ignores them; every other company shows its isShowView state.
            if (odds.type == 1) {
                Glide.with(itemView.context).load(R.mipmap.com_gx_on).into(ivCheck)
                itemView.setBackgroundResource(R.drawable.container_round_radius4_4d0ec193_stroke)
            } else if (odds.isShowView) {
                Glide.with(itemView.context).load(R.mipmap.com_gx_on).into(ivCheck)
                itemView.setBackgroundResource(R.drawable.container_round_radius4_4d0ec193_stroke)
            } else {
                Glide.with(itemView.context).load(R.mipmap.com_gx).into(ivCheck)
                itemView.setBackgroundResource(R.drawable.container_round_radius4_white4_stroke)
            }

            // The background changes at once as feedback, then notifyDataSetChanged rebinds every
            // row, which also redraws the check icon from the new flag value.
            itemView.setOnClickListener {
                if (odds.type != 1) {
                    odds.isShowView = !odds.isShowView
                    if (odds.isShowView) {
                        itemView.setBackgroundResource(R.drawable.container_round_radius4_4d0ec193_stroke)
                    } else {
                        itemView.setBackgroundResource(R.drawable.container_round_radius4_white4_stroke)
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    // 標題的 ViewHolder
    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(title: String) {
            // If the title layout has no tvTitle view, bind returns without setting any text.
            val tvTitle = itemView.findViewById<TextView?>(R.id.tvTitle)
            tvTitle ?: return
            tvTitle.text = title

        }
    }
}
