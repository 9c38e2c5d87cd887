package util

import java.math.BigDecimal
import java.text.DecimalFormat

/** Points as the redeem screens show them: grouped, at most two decimals (12345.5 → "12,345.5"). */
fun BigDecimal.formatPoints(): String = DecimalFormat("#,##0.##").format(this)
