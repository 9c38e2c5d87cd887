package app.debugtools

/** The request log's tabs: all, slow but fine (notice), very slow (warning), failed. */
enum class StatusFilter {
    /**
     * ALL applies no filter, and each other tab narrows the log.
     */
    ALL,
    NOTICE,
    WARNING,
    FAILED
}
