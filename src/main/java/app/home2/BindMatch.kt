package app.home2

import com.tt.tosport.response.MatchResponse

/**
 * Binds [match] into this row; [listener] hears the collect state after a tap on the collect icon.
 */
fun MatchViewHolder.bindMatch(match: MatchResponse.MatchVo, listener: Function1<Any?, Any?>? = null) =
    bind(match, callback = listener?.let { onChange -> { collected: Boolean -> onChange(collected); Unit } })
