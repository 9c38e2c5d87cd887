package callback

/**
 * The home screen as its rows see it (match, hot, recommend and banner rows, odds cells, the
 * bookmark button): the rows keep it and hand it on; the home fragment is the one implementation.
 */
interface HomeCallback
