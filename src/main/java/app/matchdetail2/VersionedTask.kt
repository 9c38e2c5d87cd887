package app.matchdetail2

/** Runs [task] under the owner's lock only while [version] still matches the owner's epoch. */
internal class VersionedTask(
  private val owner: MatchSocketManager,
  private val task: () -> Unit,
  private val version: Long,
) : () -> Unit {
  override fun invoke() {
    synchronized(owner) {
      // Holding the lock through task() keeps the epoch from changing while the task runs.
      if (version == owner.epoch) task()
    }
  }
}
