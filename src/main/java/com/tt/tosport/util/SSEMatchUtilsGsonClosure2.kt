/*
 * Supplies a new Gson instance each time it is invoked.
 */
package com.tt.tosport.util

import com.google.gson.Gson

internal object SSEMatchUtilsGsonClosure2 : () -> Gson {
    override fun invoke(): Gson = Gson()
}
