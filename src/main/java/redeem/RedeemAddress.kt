package redeem

/** Where a physical product goes: the recipient's name, phone and address. */
data class RedeemAddress(val name: String, val phone: String, val address: String)
