/*
 * Loads one page of follow plans for a scene by posting a JSON body and parsing the reply with the
 * params' parser.
 */
package app.welberen

import model.FollowPlanParams
import app.util2.JsonRequestHelper

internal fun WelbeRenListLoader(params: FollowPlanParams, scene: WelbeRenScene, page: Int) = with(params) {
    require(
        scene != WelbeRenScene.EXPERT_PROFILE
    ) { "Expert plans use the author home endpoint" }
    require(page >= 1)
    val body = LinkedHashMap<String, Any>()
    body["scene"] = scene.code
    // HOME sends only the scene; other scenes page ten items at a time, and MATCH_DETAIL also
    // needs a non-blank matchId.
    if (scene != WelbeRenScene.HOME) {
        body["page"] = page
        body["size"] = 10
        if (scene == WelbeRenScene.MATCH_DETAIL) {
            val matchId = params.matchId
            require(!matchId.isNullOrBlank()) { "Match follow plans require matchId" }
            body["matchId"] = matchId
        }
    }
    welbeRenParser.parsePage(
        JsonRequestHelper.postRequest(gson, body, "toJson(...)", "https://service.example/app/v1/welbeRen/list", 12)
    )
}
