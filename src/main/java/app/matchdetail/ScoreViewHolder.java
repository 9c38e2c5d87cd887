/*
 * RecyclerView holder for score rows. Its static helper renders a count/total fraction followed by
 * a bracketed label into a TextView, with the fraction in white and the label in white_50.
 */
package app.matchdetail;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tt.tosport.R;

import androidx.core.content.ContextCompat;
import app.util2.JsonRequestHelper;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    /**
     * For count 3 and total 5, the fraction is "3/5", so characters 0 to 3 are white and
     * everything after them takes the white_50 colour.
     */
    public static void setScoreSpans(TextView textView, int count, int total, String str) {
        String fraction = count + "/" + total;
        String suffix = JsonRequestHelper.appendThree("(", str, ")");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(fraction);
        // length marks where the fraction ends and the suffix begins. It is taken between the two
        // appends so that the spans meet exactly there.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(suffix);
        int length2 = spannableStringBuilder.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either span edge from taking that
        // span's colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.white)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.white_50)), length, length2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    public ScoreViewHolder(View view) {
        super(view);
    }
}
