package standin.server.areas

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.server.ApiError
import standin.server.Call
import standin.server.GatewayArea
import standin.server.GatewayServer
import standin.server.Owners
import standin.server.Routes
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

/**
 * Stand-in gateway endpoints of the points and the redeem shop, from the caller's points in the state
 * and the data `credit-tasks`, `products` and `redeem-catalog` (regions, categories and the kind of
 * product each category holds: 1 a code, 2 a parcel):
 * - `app/v1/credit/getBalance` (PointBalanceResponse.Result) and `checkTaskRewardStatus` (the tasks with
 *   whether each was claimed today; claiming itself is MatchDetailArea's `receiveTask`, which books a
 *   "task" entry of the task's amount);
 * - `app/pointRedeem/categoryList`, `regionList`, `productList` (filtered by region, category, search
 *   text and "only what I can afford", [PAGE] to a page), `productDetail` (one SKU per product whose
 *   status says whether the caller can redeem it: 1 yes, 2 out of stock, 4 too few points),
 *   `redeem` (checks stock and balance, takes the points, keeps the order) and `redeemRecord` (the
 *   caller's orders, newest first; type 1 those not yet issued, 2 the completed ones).
 * Stock is kept per reset in [stock].
 */
class PointsArea : GatewayArea {
    /** Stock left by product id. */
    val stock = HashMap<String, Int>()

    private lateinit var gateway: GatewayServer

    override fun register(gateway: GatewayServer, routes: Routes) {
        this.gateway = gateway
        gateway.data.array("products").forEach { p ->
            val product = p.asJsonObject
            stock[product.get("id").asString] = product.get("stock").asInt
        }
        routes.on("app/v1/credit/getBalance") { balance(it) }
        routes.on("app/v1/credit/checkTaskRewardStatus") { tasks(it) }
        routes.on("app/pointRedeem/categoryList") { catalog("categories") }
        routes.on("app/pointRedeem/regionList") { catalog("regions") }
        routes.on("app/pointRedeem/productList") { productList(it) }
        routes.on("app/pointRedeem/productDetail") { productDetail(it) }
        routes.on("app/pointRedeem/redeem") { redeem(it) }
        routes.on("app/pointRedeem/redeemRecord") { records(it) }
    }

    private fun owner(call: Call): String = Owners.user(call.requireUser())

    private fun balance(call: Call): JsonObject =
        JsonObject().apply { addProperty("balance", call.state.points.balance(owner(call)).toString()) }

    /** PointRewardResponse.Result of each task: claimed when today's history has its reward. */
    private fun tasks(call: Call): JsonArray {
        val owner = owner(call)
        val today = LocalDate.now()
        val claimedToday = call.state.points.history(owner).filter {
            it.type == "task" && java.time.Instant.ofEpochMilli(it.time).atZone(ZoneId.systemDefault()).toLocalDate() == today
        }
        return JsonArray().apply {
            call.data.array("credit-tasks").forEach { t ->
                val task = t.asJsonObject
                val amount = task.get("taskAmount").asString.toLong()
                add(JsonObject().apply {
                    addProperty("taskType", task.get("taskType").asString)
                    addProperty("taskAmount", task.get("taskAmount").asString)
                    addProperty("taskParameter", task.get("taskParameter").asString)
                    addProperty("hasReceivedStatus", claimedToday.any { it.amount == amount })
                })
            }
        }
    }

    private fun catalog(name: String): JsonArray = JsonArray().apply {
        gateway.data.obj("redeem-catalog").getAsJsonArray(name).forEach { item ->
            add(item.deepCopy().asJsonObject.apply {
                listOf("flagImage", "categoryImage").filter { has(it) }.forEach { addProperty(it, gateway.resolve(get(it).asString)) }
                remove("productType")
            })
        }
    }

    private fun product(id: String?): JsonObject =
        gateway.data.find("products", "id", id) ?: throw ApiError(500, "Product does not exist")

    private fun points(product: JsonObject): Long = product.get("points").asString.toLong()

    /** 1 redeemable, 2 out of stock, 4 too few points. */
    private fun statusFor(owner: String, product: JsonObject): Int = when {
        (stock[product.get("id").asString] ?: 0) <= 0 -> 2
        gateway.state.points.balance(owner) < points(product) -> 4
        else -> 1
    }

    private fun ids(call: Call, name: String): Set<String> = call.array(name)?.map { it.asString }?.toSet().orEmpty()

    /** RedeemProductResponse: `{totalPage, page, results}` of ProductInfo. */
    private fun productList(call: Call): JsonObject {
        val owner = owner(call)
        val regions = ids(call, "regionIds")
        val categories = ids(call, "categoryIds")
        val search = call.string("search")?.trim().orEmpty()
        val onlyRedeemable = call.bool("redeemable", false)
        val matching = call.data.array("products").map { it.asJsonObject }
            .filter { regions.isEmpty() || it.get("regionId").asString in regions }
            .filter { categories.isEmpty() || it.get("categoryId").asString in categories }
            .filter { search.isEmpty() || it.get("productName").asString.contains(search, ignoreCase = true) }
            .filter { !onlyRedeemable || statusFor(owner, it) == 1 }
        val page = maxOf(1, call.int("page", 1))
        val totalPage = maxOf(1, (matching.size + PAGE - 1) / PAGE)
        return JsonObject().apply {
            addProperty("totalPage", totalPage.toString())
            addProperty("page", page.toString())
            add("results", JsonArray().apply {
                matching.drop((page - 1) * PAGE).take(PAGE).forEach { p ->
                    add(JsonObject().apply {
                        addProperty("id", p.get("id").asString)
                        addProperty("redeemable", statusFor(owner, p) == 1)
                        addProperty("productName", p.get("productName").asString)
                        addProperty("productImage", gateway.resolve(p.get("productImage").asString))
                        addProperty("productAmount", p.get("productAmount").asString)
                        addProperty("points", p.get("points").asString)
                        p.get("tagName")?.let { addProperty("tagName", it.asString) }
                    })
                }
            })
        }
    }

    private fun productType(product: JsonObject): Int =
        gateway.data.obj("redeem-catalog").getAsJsonArray("categories").map { it.asJsonObject }
            .firstOrNull { it.get("categoryId").asString == product.get("categoryId").asString }
            ?.get("productType")?.asInt ?: 2

    /** redeem.ProductDetail with its one SKU (`sku-<product id>`). */
    private fun productDetail(call: Call): JsonObject {
        val owner = owner(call)
        val p = product(call.require("productId"))
        return JsonObject().apply {
            addProperty("productName", p.get("productName").asString)
            addProperty("productImage", gateway.resolve(p.get("productImage").asString))
            addProperty("productDescription", "<p>${p.get("description").asString}</p>")
            add("tagList", JsonArray().apply {
                add(p.get("categoryName").asString)
                add(p.get("regionName").asString)
                p.get("tagName")?.let { add(it.asString) }
            })
            add("skuListing", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("skuId", "sku-${p.get("id").asString}")
                    addProperty("name", "${p.get("productAmount").asString} × ${p.get("productName").asString}")
                    addProperty("points", points(p).toDouble())
                    addProperty("stock", stock[p.get("id").asString] ?: 0)
                    addProperty("status", statusFor(owner, p))
                    addProperty("productType", productType(p))
                })
            })
        }
    }

    /** RedeemResult of `{skuId[, receiverName, receiverPhone, receiverAddress]}`. */
    private fun redeem(call: Call): JsonObject {
        val owner = owner(call)
        val p = product(call.require("skuId").removePrefix("sku-"))
        val id = p.get("id").asString
        val price = points(p)
        val type = productType(p)
        val order = synchronized(this) {
            if ((stock[id] ?: 0) <= 0) throw ApiError(500, "This product is out of stock")
            if (call.state.points.balance(owner) < price) throw ApiError(500, "Insufficient points")
            call.state.points.spend(owner, price, "redeem", p.get("productName").asString)
            stock[id] = (stock[id] ?: 0) - 1
            call.state.redeemOrders.add(owner, JsonObject().apply {
                addProperty("skuId", "sku-$id")
                addProperty("productType", type)
                addProperty("status", if (type == 1) 3 else 1)
                addProperty("productName", p.get("productName").asString)
                addProperty("productImage", gateway.resolve(p.get("productImage").asString))
                addProperty("points", price.toDouble())
                addProperty("redemptionTime", (System.currentTimeMillis() / 1000).toString())
                if (type == 1) addProperty("cardNumber", "CODE-${id}-${call.state.redeemOrders.list(owner).size + 1}")
                call.string("receiverAddress")?.let { addProperty("address", it) }
            })
        }
        val orderNumber = order.get("id").asString.removePrefix("order").uppercase(Locale.US)
        order.addProperty("orderNumber", "R$orderNumber")
        return JsonObject().apply {
            addProperty("redeemSuccess", true)
            addProperty("status", order.get("status").asInt)
            addProperty("orderNumber", order.get("orderNumber").asString)
            addProperty("productName", order.get("productName").asString)
            addProperty("points", price.toDouble())
            addProperty("redemptionTime", order.get("redemptionTime").asString)
        }
    }

    /** RedeemRecordResponse of the caller's orders for tab `type` (0 all, 1 not yet issued, 2 completed). */
    private fun records(call: Call): JsonObject {
        val type = call.int("type", 0)
        val orders = call.state.redeemOrders.list(owner(call)).filter {
            val status = it.get("status").asInt
            when (type) {
                1 -> status in 0..2
                2 -> status == 3
                else -> true
            }
        }
        val page = maxOf(1, call.int("page", 1))
        return JsonObject().apply {
            addProperty("totalPage", maxOf(1, (orders.size + PAGE - 1) / PAGE).toString())
            addProperty("page", page.toString())
            add("results", JsonArray().apply {
                orders.drop((page - 1) * PAGE).take(PAGE).forEach { add(it.deepCopy().apply { remove("owner"); remove("id") }) }
            })
        }
    }

    companion object {
        /** Products or records on one page. */
        const val PAGE = 6
    }
}
