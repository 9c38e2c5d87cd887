package app.data

import app.welberen.WelbeRenParser
import com.google.gson.Gson

/** The JSON tools the follow-plan requests read their answers with. */
class WelbeRenService(val gson: Gson = Gson()) {
    /**
     * The parser shares the service's Gson, so a Gson passed to the constructor governs both.
     */
    val parser = WelbeRenParser(gson)
}
