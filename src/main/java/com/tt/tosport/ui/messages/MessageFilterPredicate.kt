/*
 * One private predicate class is exposed with two types through its companion: kind 0 accepts
 * numbers above zero, and any other kind accepts only customer-category message items.
 */
package com.tt.tosport.ui.messages

import com.tt.tosport.ui.messages.data.MessageCategory
import com.tt.tosport.ui.messages.data.MessageItem

class MessageFilterPredicate private constructor(
    private val kind: Int,
) : (Any) -> Boolean {

    companion object {
        val POSITIVE_TIME: (Long) -> Boolean = MessageFilterPredicate(0)
        val CUSTOMER_ONLY: (MessageItem) -> Boolean = MessageFilterPredicate(1)
    }

    override fun invoke(value: Any): Boolean = when (kind) {
        0 -> (value as Number).toLong() > 0L
        else -> (value as MessageItem).category == MessageCategory.CUSTOMER
    }
}
