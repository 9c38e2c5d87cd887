/*
 * Caches one odds cell's name label, odds value, and up and down trend icons. They are looked up
 * once, so binding does not search the view tree again.
 */
package app.daltavo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

public final class OddsBasicViewHolder extends RecyclerView.ViewHolder {
    public final ImageView downIcon;
    public final TextView nameText;
    public final TextView oddsText;
    public final ImageView upIcon;

    public OddsBasicViewHolder(View view) {
        super(view);
        // view and itemView are the same object here, so mixing the two lookups changes nothing.
        this.nameText = (TextView) view.findViewById(R.id.tvOddsName);
        this.oddsText = (TextView) view.findViewById(R.id.tvOdds);
        // A missing id leaves the field null, and a view of another type fails the cast.
        this.downIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsDown);
        this.upIcon = (ImageView) this.itemView.findViewById(R.id.ivOddsUp);
    }
}
