package app.odds.ui

/** The odds tab that hosts the bookmaker list, its picker and the guess panel. */
interface OddsSelectionListener
