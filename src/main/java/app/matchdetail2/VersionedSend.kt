package app.matchdetail2

/** Hands [message] to the owner's sender together with a check that [version] is still current. */
internal class VersionedSend(
  private val owner: MatchSocketManager,
  private val message: String,
  private val version: Long,
) : () -> Unit {
  override fun invoke() {
    // The version is checked later by the sender, not here, so a stale message can be dropped at
    // send time.
    owner.send(message, VersionMatchCheck(owner, version))
  }
}
