package datasource

import app.nornevio.MarketsDataSource

/** The markets of a match from the gateway. */
class DefaultMarketsDataSource : MarketsDataSource
