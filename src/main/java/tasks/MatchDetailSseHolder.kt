package tasks

import com.tt.tosport.response.MatchDetailSse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * The queue of match-detail stream events: the stream puts them in [channel], and [events] hands
 * each one, in order, to every collector of the screen, for as long as [scope] lives.
 */
class MatchDetailSseHolder(scope: CoroutineScope) {
    /**
     * When the buffer is full, the stream's send suspends until events are taken.
     */
    val channel = Channel<MatchDetailSse>(Channel.BUFFERED)
    /**
     * Each event leaves the channel once and is shared with all collectors. With no collectors,
     * events wait in the channel.
     */
    val events: SharedFlow<MatchDetailSse> = channel.receiveAsFlow().shareIn(scope, SharingStarted.WhileSubscribed())
}
