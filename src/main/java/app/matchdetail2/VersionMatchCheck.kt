package app.matchdetail2

/** Tells, under the owner's lock, whether [version] still matches the owner's epoch. */
internal class VersionMatchCheck(
  private val owner: MatchSocketManager,
  private val version: Long,
) : () -> Boolean {
  override fun invoke(): Boolean =
    synchronized(owner) { version == owner.epoch }
}
