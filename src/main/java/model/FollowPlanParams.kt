package model

import app.welberen.WelbeRenParser
import com.google.gson.Gson
import core.FollowPlanHost

/** The scope of a follow-plan list or stream (one match's plans, or one expert's) and the JSON tools to read it. */
data class FollowPlanParams(
    val matchId: String? = null,
    val authorId: String? = null,
    val gson: Gson = Gson(),
) : FollowPlanHost {
    /**
     * Built once from gson. welbeRenParser returns this same instance.
     */
    override val parser: WelbeRenParser = WelbeRenParser(gson)
    val welbeRenParser: WelbeRenParser get() = parser
}
