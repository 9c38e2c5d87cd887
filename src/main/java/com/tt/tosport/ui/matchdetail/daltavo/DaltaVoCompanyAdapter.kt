/*
 * Shows a list of odds companies split by title rows, and lets the user tick at most one company.
 * Each entry of infos is either a company or a title: getItemViewType maps these to view types 0
 * and 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder
 * back to that type. The chosen id lives in the shared selectedCompanyId field. Every company row
 * reads it when bound and writes it when tapped, and then the whole list redraws so the old tick
 * is cleared.
 */
package com.tt.tosport.ui.matchdetail.daltavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tt.tosport.R
import com.tt.tosport.response.OddsResponse

/**
 * selectedCompanyId is only read when a row binds, so a change made from outside shows only after
 * the rows are bound again.
 */
class DaltaVoCompanyAdapter(
    private val infos: List<OddsResponse.CompanyItem>,
    var selectedCompanyId: Int?,
    private val onSelected: (OddsResponse.Company) -> Unit

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {

        // The when has no else, so a new CompanyItem kind will not compile until it gets a view
        // type here.
        return when (val item: OddsResponse.CompanyItem = infos[position]) {
            is OddsResponse.CompanyItem.CompanyData -> 0
            is OddsResponse.CompanyItem.Title -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than 0 gets the title layout.
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_odds_company, parent, false)
                ViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_odds_company_title, parent, false)
                TitleViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the type chosen here matches the position-to-type mapping that
        // onCreateViewHolder used for this position.
        when (val item: OddsResponse.CompanyItem = infos[position]) {
            is OddsResponse.CompanyItem.CompanyData -> {
                (holder as ViewHolder).bindItems(item.company)

            }

            is OddsResponse.CompanyItem.Title -> {
                (holder as TitleViewHolder).bind(item.title)
            }
        }
    }

    override fun getItemCount(): Int = infos.size

    /** The company picked, or null. */
    fun getSelectedId(): Int? = selectedCompanyId


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(company: OddsResponse.Company) {
            val logo = itemView.findViewById<ImageView>(R.id.ivLogo)
            val check = itemView.findViewById<ImageView>(R.id.ivCheck)

            Glide.with(itemView.context).load(company.logo).into(logo)

            val id = company.companyId
            // A null selection leaves every row unchecked.
            updateItemUI(check, selectedCompanyId?.let { id == it } ?: false)
            itemView.setOnClickListener {
                // Tapping the checked company clears the selection to null, and tapping another
                // company selects it. For example, with 3 selected, tapping 3 gives null and
                // tapping 5 gives 5.
                selectedCompanyId = if (this@DaltaVoCompanyAdapter.selectedCompanyId
                        ?.let {
                            it == company.companyId
                        } == true) null else company.companyId
                // Redraws every row, so the row that was checked before loses its tick as well.
                notifyDataSetChanged()
            }
        }

        /**
         * Sets both the check icon and the background in each branch, so a recycled row never
         * keeps the look of its last company.
         */
        private fun updateItemUI(ivCheck: ImageView, isSelected: Boolean) {

            if (isSelected) {
                Glide.with(itemView.context).load(R.mipmap.com_gx_on).into(ivCheck)
                itemView.setBackgroundResource(R.drawable.container_round_radius4_4d0ec193_stroke)
            } else {
                Glide.with(itemView.context).load(R.mipmap.com_gx).into(ivCheck)
                itemView.setBackgroundResource(R.drawable.container_round_radius4_white4_stroke)
            }
        }

    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(title: String) {
            // If the layout has no tvTitle view, nothing is set.
            itemView.findViewById<TextView>(R.id.tvTitle)?.apply {
                text = title
            }
        }
    }
}
