/*
 * Keeps an SSE subscription to the author's plan events open and reconnects after every end or
 * failure. Each connection feeds ExpertStreamCollector, which shares one terminal reference across
 * reconnections. The loop stops on owner shutdown, a generation change, an authentication error or
 * a sixth failure.
 */
package app.welberen

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

private class ExpertStreamRetryTask(
  private val owner: ExpertProfileViewModel,
  private val generation: Long,
) {
  /**
   * This counts failures over the whole task and sets both the backoff length and the retry cap.
   */
  private var attempts = 0

  suspend fun run() {
    // It is created outside the loop, so every connection sees the same terminal event holder.
    val terminal = Ref.ObjectRef<SseEvent?>()
    while (owner.started && generation == owner.loadGeneration) {
      try {
        owner.repository.followExpertPlanEventsSse(owner.authorId).buffer(Channel.BUFFERED)
          .flowOn(Dispatchers.IO).collect(ExpertStreamCollector(owner, generation, terminal))
        // A stream that completes normally is treated as a dropped connection.
        throw IOException("Expert profile stream ended")
      } catch (cause: CancellationException) {
        throw cause
      } catch (cause: Exception) {
        if (!owner.started || generation != owner.loadGeneration) return
        owner.streaming = false
        val type = owner.classifyError(cause)
        owner.uiState.update { it.copy(streamError = type) }
        if (type == ErrorType.AUTHENTICATION || attempts >= 5) return
        // The delay doubles per failure: 1 s, 2 s, 4 s, 8 s, 16 s for attempts 0 to 4.
        owner.backoff(1_000L shl attempts)
        attempts++
      }
    }
  }
}
