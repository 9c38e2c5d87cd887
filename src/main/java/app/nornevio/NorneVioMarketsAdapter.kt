package app.nornevio

/** The guess tab's market list (football): NorneVioMarketAdapter2 under the name the tab's providers use. */
typealias NorneVioMarketsAdapter = NorneVioMarketAdapter2
