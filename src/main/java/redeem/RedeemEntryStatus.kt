package redeem

/** The redeem shop entry's status (`app/pointRedeem/entryStatus`): whether the profile shows it. */
data class RedeemEntryStatus(val showEntry: Boolean)
