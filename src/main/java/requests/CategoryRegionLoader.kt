package requests

import app.viewmodel.flow.collectMatchList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The redeem shop's region and category lists, fetched side by side: region JSON, then category JSON. */
class CategoryRegionLoader {
    /**
     * The cast is unchecked; an element that is not a String fails only where it is read.
     */
    @Suppress("UNCHECKED_CAST")
    fun makeFlow(): Flow<List<String>> = flow<List<*>> { collectMatchList() } as Flow<List<String>>
}
