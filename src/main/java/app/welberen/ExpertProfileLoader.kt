/*
 * Loads one page of an expert's home data through a signed request, asking for 10 plans per page.
 * It then parses the author and the plans from the response root. Before returning an
 * ExpertProfilePage, it rejects responses whose results or plans would break the screens that show
 * them.
 */
package app.welberen

import app.data.WelbeRenService
import app.util2.JsonRequestHelper
import com.google.gson.JsonParseException

internal class ExpertProfileLoader(
    private val service: WelbeRenService,
    private val authorId: String,
    private val page: Int
) {
    suspend operator fun invoke(): ExpertProfilePage {
        // A blank author id or a page below 1 throws IllegalArgumentException before any request
        // is made.
        require(!authorId.isNullOrBlank())
        require(page >= 1)
        val body =
            JsonRequestHelper.buildSignedRequest(
                service.gson,
                mapOf(
                    "authorId" to authorId,
                    "page" to page,
                    "size" to 10
                ),
                "toJson(...)",
                "https://api.example/app/v1/welbeRen/authorHome",
                8
            )
        val root = service.parser.root(body)
        // A response without an author object fails with JsonParseException rather than yielding a
        // null author.
        val authorJson = root.getAsJsonObject("author") ?: throw JsonParseException("Missing expert author")
        val author = service.parser.gson.fromJson(authorJson, WelbeRenAuthor::class.java)
        // Null results count as empty; more than 20 entries, or any value other than 0 or 1, is
        // rejected. PlanListView draws 1 as a win and every other value as a loss.
        if ((author.recentResults ?: emptyList()).let { results ->
                results.size > 20 || results.any { it !in 0..1 }
            }
        ) {
            throw JsonParseException("Invalid expert recentResults")
        }
        val plans =
            root.getAsJsonObject("plans")
                ?.let { service.parser.parsePage(it.toString()) }
                ?: throw JsonParseException("Missing expert plans")
        // Every plan must carry joinable, so nothing that reads it later meets a null.
        if (plans.plans.any { it.joinable == null }) throw JsonParseException("Missing expert plan joinable")
        return ExpertProfilePage(
            author = author,
            plans = plans
        )
    }
}
