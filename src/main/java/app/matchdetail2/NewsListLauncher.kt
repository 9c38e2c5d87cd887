package app.matchdetail2

import com.tt.tosport.ui.matchdetail.NewsFragment
import kotlinx.coroutines.CoroutineScope

/** Collects the news list of the fragment's view model into [NewsFlowCollector]. */
class NewsListLauncher(val fragment: NewsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each emitted event is handled in order on the collecting coroutine.
        fragment.viewModel.newsList.collect(NewsFlowCollector(fragment))
    }
}
