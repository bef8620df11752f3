/*
 * Drives LannorenApi through Retrofit's RestAdapter against a local MockWebServer, with one test
 * for each group of calls, followed by tests for null handling, error replies and void calls. Each
 * request goes through the call helper, which queues one canned reply, runs the API method, then
 * takes the recorded request and compares its method, target and optional body text. The recorded
 * request stays in sent, so a test can inspect headers after the helper returns. The adapter's
 * default Gson converter parses replies into the entity classes, so each assertion checks both the
 * outgoing route and the field mapping.
 */
package com.lannoren.appmakerstorenative.data.network

import com.google.gson.JsonObject
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import retrofit.RestAdapter
import retrofit.RetrofitError
import retrofit.mime.MultipartTypedOutput
import retrofit.mime.TypedString

/**
 * Path prefix for app-scoped routes; the targets compared in call must match it exactly, including
 * the version segment.
 */
private const val APP = "/native/api/v17/apps/YOUR_APP_UID"
/**
 * Prefix for gadget routes; every gadget call in these tests passes 4 as the gadget id, which
 * matches this path.
 */
private const val G = "$APP/gadgets/4"

/** One test a job of LannorenApi (shared/jobs.md), then the rules that the jobs rest on. */
class LannorenApiTest {
    /**
     * The server starts at construction; JUnit makes a new instance for each test, so each test
     * gets a fresh server and reply queue, which stop then closes.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * The endpoint is the server root with its trailing slash removed, so route paths that begin
     * with a slash don't produce a double slash.
     */
    private val api = RestAdapter.Builder()
        .setEndpoint(server.url("/").toString().removeSuffix("/"))
        .build()
        .create(LannorenApi::class.java)
    /**
     * Last recorded request, set by call; it may only be read after a call has run, because
     * lateinit throws before then.
     */
    private lateinit var sent: RecordedRequest

    /**
     * Closes the server after each test to release its port and threads.
     */
    @AfterEach
    fun stop() = server.close()

    /** Answers the next request with [reply], then checks its method and target, and its body when given. */
    private fun <T> call(route: String, reply: String = "", body: String? = null, send: () -> T): T {
        // The reply must be queued before send runs, because the API call blocks until a response
        // arrives; the empty default suits void calls.
        server.enqueue(MockResponse(body = reply))
        val result = send()
        // takeRequest waits for the request the server received, so it has to follow send.
        sent = server.takeRequest()
        // The target includes the encoded query, for example GET .../gadgets/4.json?page=2, so the
        // order and encoding of query parameters are checked too.
        assertEquals(route, "${sent.method} ${sent.target}")
        // The body is compared as UTF-8 text; passing null skips this check, as for GET and DELETE
        // routes.
        if (body != null) assertEquals(body, sent.body?.utf8())
        return result
    }

    /**
     * Adds only string values, so json("rating" to "5") yields {"rating":"5"}, as the rating test
     * expects.
     */
    private fun json(vararg fields: Pair<String, String>) =
        JsonObject().apply { fields.forEach { addProperty(it.first, it.second) } }

    /**
     * Builds a one-part multipart body for the image upload tests.
     */
    private fun multipart(name: String, value: String) = MultipartTypedOutput().apply { addPart(name, TypedString(value)) }

    /**
     * Checks that the last request was multipart and carried a part with the given name.
     */
    private fun assertMultipart(name: String) {
        // Only the prefix is compared, because the boundary is generated for each body.
        assertTrue(sent.headers["Content-Type"]!!.startsWith("multipart/form-data; boundary="))
        // The part name is matched inside the body's Content-Disposition text.
        assertTrue(sent.body!!.utf8().contains("name=\"$name\""))
    }

    @Test
    fun appStartUp() {
        assertEquals("live", call("GET $APP/status.json", """{"status":"live"}""") { api.getAppStatusRequest() }.status)
        assertEquals("1.2", call("GET $APP/publish_datas/android.json", """{"version":"1.2"}""") { api.getAppPublishData() }.version)
        // The comma in the widget id list is percent-encoded, so the target holds 4%2C5.
        assertEquals("Shop", call("GET $APP.json?session_id=s1&added_widget_ids=4%2C5", """{"id":1,"gadgets":[{"id":4,"name":"Shop"}]}""") {
            api.getAppContent("s1", "4,5")
        }.gadgets!![0].name)
        assertEquals("k", call("GET $APP/credentials.json", """{"key":"k","secret":"s"}""") { api.getAppCredentials() }.key)
        // The captcha route lies outside the app prefix and takes the token as a query parameter.
        assertEquals("png", call("GET /api_captcha/new.json?api_session_token=tok", """{"key":"c1","image":"png"}""") { api.getCaptcha("tok") }.image)
        // Checks that the captcha request sent an Accept header of application/json.
        assertEquals("application/json", sent.headers["Accept"])
    }

    @Test
    fun gadgetContent() {
        // The map becomes query parameters, so page=2 appears in the target.
        assertEquals("News", call("GET $G.json?page=2", """{"id":4,"name":"News"}""") { api.getGadget(4, mapOf("page" to "2")) }.name)
        assertEquals("Hello", call("GET $G/datas/9.json", """{"id":9,"title":"Hello"}""") { api.getInformationGadgetItem(4, 9) }.title)
    }

    @Test
    fun endUserAccount() {
        // One user JSON serves as the reply to the sign-up, sign-in and profile calls.
        val user = """{"id":1,"email":"a@b.c","name":"Ann","api_session_token":"tok"}"""
        // The expected body follows SignUpModel's field order: email, password, name.
        assertEquals("tok", call("POST $APP/end_users/signup.json", user, """{"email":"a@b.c","password":"pw","name":"Ann"}""") {
            api.endUserSignUp(SignUpModel("a@b.c", "pw", "Ann"))
        }.apiSessionToken)
        assertEquals(1L, call("POST $APP/end_users/signin.json", user, """{"email":"a@b.c","password":"pw"}""") {
            api.endUserLogin(LoginModel("a@b.c", "pw"))
        }.id)
        assertEquals("a@b.c", call("GET $APP/end_users/me.json", user) { api.getLoginUserItem() }.email)
        // The reply is read as a raw JSON object, and its exists flag is read as a boolean.
        assertTrue(call("GET $APP/end_users/me/check.json", """{"exists":true}""") { api.isUserExists() }["exists"].asBoolean)
        // Null email and password are left out of the body, so only name is sent.
        assertEquals("Bo", call("PUT $APP/end_users/me/update.json", """{"id":1,"name":"Bo"}""", """{"name":"Bo"}""") {
            api.endUserUpdate(SignUpModel(null, null, "Bo"))
        }.name)
        // Void calls get the empty default reply, and only their route and body are checked.
        call("PUT $APP/end_users/me/change_password.json", body = """{"password":"new"}""") { api.changePassword(json("password" to "new")) }
        call("POST $APP/end_users/forgot_password.json", body = """{"email":"a@b.c"}""") { api.restorePassword(json("email" to "a@b.c")) }
        call("POST $APP/end_users/reset_password.json", body = """{"token":"r1"}""") { api.resetPassword(json("token" to "r1")) }
        call("POST $APP/end_users/me/confirm.json", body = """{"phone":"123"}""") { api.requestNewSmsCode(json("phone" to "123")) }
        call("POST $APP/end_users/me/confirm/sms.json", body = """{"code":"42"}""") { api.confirmUserSms(json("code" to "42")) }
        assertEquals("sent", call("POST $APP/end_users/request_access.json", """{"message":"sent"}""", """{"email":"a@b.c"}""") {
            api.requestAccess(RequestAccessModel("a@b.c"))
        }.message)
    }

    @Test
    fun socialAccounts() {
        // The provider appears both in the path and in the JSON body.
        assertEquals("fb", call("PUT $APP/end_users/authentications/link/facebook.json", """{"provider":"facebook","token":"fb"}""",
            """{"provider":"facebook","token":"fb"}""") { api.linkEndUserAuthentication("facebook", SocialModel("facebook", "fb")) }.token)
        // Unlink sends no body; the provider is carried only in the path.
        assertEquals("facebook", call("DELETE $APP/end_users/authentications/unlink/facebook.json", """{"provider":"facebook"}""") {
            api.unlinkEndUserAuthentication("facebook")
        }.provider)
    }

    @Test
    fun deliveryAddresses() {
        // The array reply is parsed into a list, and the first address is read.
        assertEquals("Main St 1", call("GET $APP/end_users/locations.json", """[{"id":1,"address":"Main St 1"}]""") {
            api.getDeliveryLocations()
        }[0].address)
        assertEquals(1L, call("POST $APP/end_users/locations.json", """{"id":1}""", """{"address":"Main St 1"}""") {
            api.createDeliveryLocation(json("address" to "Main St 1"))
        }.id)
        assertEquals("Main St 2", call("PUT $APP/end_users/locations/1.json", """{"id":1,"address":"Main St 2"}""", """{"address":"Main St 2"}""") {
            api.updateDeliveryLocation(1, json("address" to "Main St 2"))
        }.address)
        assertEquals(1L, call("DELETE $APP/end_users/locations/1.json", """{"id":1}""") { api.removeDeliveryLocation(1) }.id)
        // The countries route lies outside the app prefix.
        assertEquals("Norway", call("GET /native/api/v17/countries.json", """[{"id":47,"name":"Norway"}]""") { api.getCountryItems() }[0].name)
    }

    @Test
    fun takeAwayCatalogueWithBothSearchOverloads() {
        // A single item JSON is reused as a bare reply, inside items and inside tabs.
        val item = """{"id":9,"title":"Pizza"}"""
        val items = """{"items":[$item]}"""
        assertEquals("Pizza", call("GET $G/take_away/tabs.json", """{"tabs":[$item]}""") { api.getTakeAwayTabsItems(4) }.tabs!![0].title)
        // The seven-argument overload puts the category and paging in the query; the brackets in
        // search[text] stay unencoded in the target.
        assertEquals("Pizza", call("GET $G/take_away/datas.json?category_id=3&page=1&per_page=20&search[text]=pizza&scope=all&load=full", items) {
            api.getTakeAwayGadgetItems(4, 3, 1, 20, "pizza", "all", "full")
        }.items!![0].title)
        // The three-argument overload uses an app-level search route with no gadget or category.
        assertEquals(9L, call("GET $APP/ta_datas_search.json?page=1&per_page=20&search[text]=pizza", items) {
            api.getTakeAwayGadgetItems(1, 20, "pizza")
        }.items!![0].id)
        assertEquals("Pizza", call("GET $G/datas/9.json", item) { api.getTakeAwayGadgetItem(4, 9) }.title)
        // The direction string becomes a path segment: next here, prev on the line below.
        assertEquals(9L, call("GET $G/take_away/datas/8/next.json", item) { api.getTakeAwayNextItem(4, 8, "next") }.id)
        assertEquals(9L, call("GET $G/take_away/categories/3/prev.json?per_page=10", item) { api.getTakeAwayNextCategoryItems(4, 3, "prev", 10) }.id)
        assertEquals(9L, call("GET $G/take_away/categories/9.json", item) { api.getTakeAwaCategoryById(4, 9) }.id)
    }

    @Test
    fun takeAwayCart() {
        // The cart is read with the token as a query parameter, and its total of 12.5 is parsed as
        // a Double.
        assertEquals(12.5, call("GET $G/take_away/cart.json?api_session_token=tok", """{"id":5,"status":"open","total":12.5}""") {
            api.takeAwayShowCartItems(4, "tok")
        }.total)
        // This call sends a JSON body, unlike the checkout calls, so the Content-Type check below
        // applies to it.
        assertEquals(2, call("POST $G/take_away/cart/items.json", """{"id":11,"quantity":2}""", """{"product_id":9,"quantity":2,"api_session_token":"tok"}""") {
            api.takeAwayAddToCart(4, TakeAwayAddToCartEntity(9, 2, "tok"))
        }.quantity)
        // The Content-Type is exactly application/json, with no charset suffix.
        assertEquals("application/json", sent.headers["Content-Type"])
        // The null productId is dropped from the body, because product 9 travels in the path.
        assertEquals(11L, call("POST $G/take_away/cart/products/9/add.json", """{"id":11}""", """{"quantity":1,"api_session_token":"tok"}""") {
            api.takeAwayAddToCartFast(4, 9, TakeAwayAddToCartEntity(null, 1, "tok"))
        }.id)
        // The token goes in the query, and no body is compared.
        assertEquals(11L, call("DELETE $G/take_away/cart/products/9/remove.json?api_session_token=tok", """{"id":11}""") {
            api.takeAwayRemoveFromCartFast(4, 9, "tok")
        }.id)
        assertEquals("removed", call("DELETE $G/take_away/cart/products/11.json?api_session_token=tok", """{"message":"removed"}""") {
            // The second argument becomes a path segment, products here, placed before item id 11.
            api.takeAwayRemoveItemFromCart(4, "products", 11, "tok")
        }.message)
        // The body keys follow TakeAwayUpdateCartEntity's field order, with the token first.
        call("PUT $G/take_away/cart.json", body = """{"api_session_token":"tok","product_id":9,"quantity":3}""") {
            api.takeAwayUpdateCartItems(4, TakeAwayUpdateCartEntity("tok", 9, 3))
        }
    }

    @Test
    fun takeAwayCheckoutAndPayment() {
        // Shared reply for the purchase calls; the test reads its error field from each parsed
        // result.
        val unpaid = """{"error":"unpaid"}"""
        // The map is sent as a form-encoded body, comment=door, not as JSON.
        assertEquals("ok", call("POST $G/take_away/cart/process.json", """{"message":"ok"}""", "comment=door") {
            api.takeAwayProcessOrder(4, mapOf("comment" to "door"))
        }.message)
        // Checks that the checkout request asked for JSON through its Accept header.
        assertEquals("application/json", sent.headers["Accept"])
        // The form fields appear in argument order: the payment token first, then the session
        // token.
        assertEquals("unpaid", call("POST $G/take_away/cart/purchase/stripe.json", unpaid, "stripe_token=st&api_session_token=tok") {
            api.takeAwayStripePurchase(4, "st", "tok")
        }.error)
        // The bracketed field name and the fallback value are percent-encoded, so [ becomes %5B
        // and :// becomes %3A%2F%2F; the result type is nullable, which is why the !! is needed.
        assertEquals("https://pay", call("POST $G/take_away/cart/purchase/vipps.json", """{"url":"https://pay"}""",
            "api_session_token=tok&%5Bvipps%5Dfallback=app%3A%2F%2Fback") { api.takeAwayVippsPurchase(4, "tok", "app://back") }!!.url)
        assertEquals("unpaid", call("POST $G/take_away/cart/purchase/points.json", unpaid, "api_session_token=tok") {
            api.takeAwayPointsPurchase(4, "tok")
        }.error)
        assertEquals("sent", call("POST $G/take_away/cart/request_invoice.json", """{"message":"sent"}""", "api_session_token=tok") {
            api.takeAwayRequestInvoice(4, "tok")
        }.message)
        // The confirm call sends the identifier before the session token as form fields.
        assertEquals("unpaid", call("POST $G/take_away/cart/confirm.json", unpaid, "identifier=PAY-1&api_session_token=tok") {
            api.takeAwayConfirmPaypalOrder(4, "PAY-1", "tok")
        }.error)
        // The token is fetched by GET with the session token as a query parameter; the result type
        // is nullable.
        assertEquals("mt", call("GET $G/take_away/cart/midtrans/token.json?api_session_token=tok", """{"token":"mt"}""") {
            api.takeAwayGetMidtransToken(4, "tok")
        }!!.token)
    }

    @Test
    fun orders() {
        // The period word becomes a path segment, and the first order's total parses to 12.5.
        assertEquals(12.5, call("GET $APP/end_users/orders/period/month.json", """{"orders":[{"id":5,"total":12.5}]}""") {
            api.getOrderHistory("month")
        }.orders!![0].total)
        // Order id 5 goes in the path, while the reply carries the new order id 6.
        assertEquals(6L, call("POST $G/take_away/orders/5/reorder.json", """{"id":6,"status":"new"}""", """{"note":"again"}""") {
            api.takeAwayReorder(4, 5, json("note" to "again"))
        }.id)
    }

    @Test
    fun informationItemsWithMultipartImage() {
        val item = """{"id":9,"title":"Hi"}"""
        // Create and update send JSON bodies; the image update below reuses the same update route
        // with a multipart body.
        assertEquals(9L, call("POST $G/information.json", item, """{"title":"Hi"}""") { api.createInformationItem(4, json("title" to "Hi")) }.id)
        assertEquals("Hi", call("POST $G/information/9/update.json", item, """{"title":"Hi"}""") {
            api.updateInformationItem(4, 9, json("title" to "Hi"))
        }.title)
        // No body text is given here, because the multipart body is checked by assertMultipart
        // instead.
        assertEquals(9L, call("POST $G/information/9/update.json", item) { api.updateInformationItemImage(4, 9, multipart("image", "png")) }.id)
        assertMultipart("image")
        // The rating is sent as the string "5" in JSON and read back as the Int 5.
        assertEquals(5, call("POST $G/information/9/ratings/create.json", """{"id":1,"rating":5}""", """{"rating":"5"}""") {
            api.createRating(4, 9, json("rating" to "5"))
        }.rating)
    }

    @Test
    fun guestListItemsWithMultipartImage() {
        val item = """{"id":9,"title":"Ann"}"""
        assertEquals(9L, call("POST $G/guestlist.json", item, """{"title":"Ann"}""") { api.createEventsItem(4, json("title" to "Ann")) }.id)
        // The guest list update uses PUT for both the JSON and the multipart image variants.
        assertEquals("Ann", call("PUT $G/guestlist/9.json", item, """{"title":"Ann"}""") { api.updateEventsItem(4, 9, json("title" to "Ann")) }.title)
        assertEquals(9L, call("PUT $G/guestlist/9.json", item) { api.updateEventsItemImage(4, 9, multipart("image", "png")) }.id)
        assertMultipart("image")
    }

    @Test
    fun eventAttendance() {
        // The create route has no .json suffix and sends the map form-encoded.
        call("POST $G/events/create", body = "name=Ann") { api.eventsCreateAttendee(4, mapOf("name" to "Ann")) }
        // The event id goes in the path and the uuid in the query.
        assertEquals("going", call("GET $G/events/3/attends.json?uuid=u1", """{"attends":[{"id":1,"uuid":"u1","status":"going"}]}""") {
            api.eventsAllAttends(4, 3, "u1")
        }.attends!![0].status)
        // Check status passes both id and uuid as query parameters, and the reply is an array.
        assertEquals("u1", call("GET $G/events/check_status.json?id=3&uuid=u1", """[{"id":3,"uuid":"u1","status":"going"}]""") {
            api.eventsCheckGuestStatus(4, 3, "u1")
        }[0].uuid)
        // Refuse sends id and uuid as form fields.
        assertEquals("refused", call("POST $G/events/refuse.json", """{"id":3,"status":"refused"}""", "id=3&uuid=u1") {
            api.eventsRefusedAttend(4, 3, "u1")
        }.status)
    }

    @Test
    fun booking() {
        // Year, month and day are sent as three separate query parameters.
        assertEquals(listOf("10:00"), call("GET $G/booking/day.json?year=2026&month=12&day=16", """{"date":"2026-12-16","slots":["10:00"]}""") {
            api.getBooking(4, 2026, 12, 16)
        }.slots)
        call("POST $G/booking/create.json", body = """{"slot":"10:00"}""") { api.createBooking(4, json("slot" to "10:00")) }
    }

    @Test
    fun programs() {
        val program = """{"id":2,"title":"Fit","code":"FIT"}"""
        // The participation JSON uses step_id, which maps to stepId.
        val participation = """{"id":8,"step_id":3}"""
        assertEquals("FIT", call("GET $G/program/datas.json", "[$program]") { api.getPrograms(4) }[0].code)
        assertEquals(2L, call("GET $G/program/datas/my_list.json", "[$program]") { api.getUserPrograms(4) }[0].id)
        assertEquals("Fit", call("GET $G/program/datas/by_code.json?code=FIT", program) { api.getProgramByCode(4, "FIT") }.title)
        // The program id goes in the path and the code in the query.
        assertEquals(2L, call("GET $G/program/datas/2.json?code=FIT", program) { api.getProgramDetails(4, 2, "FIT") }.id)
        // The step value is sent as the string "3" in the body, while the reply's step_id of 3 is
        // read as a Long.
        assertEquals(3L, call("PUT $G/program/datas/2/next_step.json", participation, """{"step":"3"}""") {
            api.moveProgramToNextStep(4, 2, json("step" to "3"))
        }.stepId)
        assertEquals(8L, call("GET $G/program/participations.json", "[$participation]") { api.getProgramParticipations(4) }[0].id)
        assertEquals(3L, call("GET $G/program/participations/8.json", participation) { api.getProgramParticipation(4, 8) }.stepId)
        // Participation 8 and step 3 both go in the path.
        assertEquals("saved", call("PUT $G/program/participations/8/steps/3/save_form.json", """{"id":1,"status":"saved"}""", """{"a":"b"}""") {
            api.saveProgramStep(4, 8, 3, json("a" to "b"))
        }.status)
        call("POST $G/program/participations/8/steps/3/send_form.json", body = """{"a":"b"}""") {
            api.sendProgramFormResultsToUser(4, 8, 3, json("a" to "b"))
        }
    }

    @Test
    fun calendar() {
        // An entry with null id and end time, so both are absent from sentData.
        val data = CalendarDataModel(CalendarDataModel.CalendarData(null, "Dentist", "2026-12-20T10:00", null))
        val sentData = """{"calendar_data":{"title":"Dentist","start_at":"2026-12-20T10:00"}}"""
        val reply = """{"id":3,"title":"Dentist","start_at":"2026-12-20T10:00"}"""
        assertEquals(3L, call("POST $G/calendar/datas.json", reply, sentData) { api.calendarCreateData(4, data) }.id)
        // Edit takes the entry id as a String path value after the body.
        assertEquals("Dentist", call("PUT $G/calendar/datas/3.json", reply, sentData) { api.calendarEditData(4, data, "3") }.title)
        assertEquals("2026-12-20T10:00", call("GET $G/calendar/datas/3.json", reply) { api.calendarGetData(4, 3) }.startAt)
        // The range is sent as search[start_at] and search[end_at] query parameters, with the
        // brackets left raw.
        assertEquals(3L, call("GET $G/calendar/datas.json?search[start_at]=2026-12-01&search[end_at]=2026-12-31", "[$reply]") {
            api.calendarListData(4, "2026-12-01", "2026-12-31")
        }[0].id)
        // Remove takes the id as a String, and only the route is checked.
        call("DELETE $G/calendar/datas/3.json") { api.calendarRemoveData(4, "3") }
    }

    @Test
    fun stampCards() {
        val stamp = """{"id":1,"stamp_data_id":2}"""
        // The session id goes in the query, and the reply's stamp_data_id maps to stampDataId.
        assertEquals(2L, call("GET $G/stamp/items.json?session_id=s1", """{"items":[$stamp]}""") { api.getStampItems(4, "s1") }.items!![0].stampDataId)
        // An empty JsonObject sends {} as the body, while both ids go in the query.
        assertEquals(1L, call("POST $G/stamp/create.json?stamp_data_id=2&session_id=s1", stamp, "{}") { api.createStamp(4, 2, "s1", JsonObject()) }.id)
        assertEquals(2L, call("POST $G/stamp/clear.json?stamp_data_id=2&session_id=s1", stamp, "{}") { api.clearStamp(4, 2, "s1", JsonObject()) }.stampDataId)
    }

    @Test
    fun promotions() {
        val promo = """{"id":1,"title":"-20%"}"""
        assertEquals("-20%", call("GET $G/promo/datas.json", promo) { api.getPromoContent(4) }.title)
        // The promo cart is read with the token as a query parameter.
        assertEquals(1L, call("GET $G/promo/carts.json?api_session_token=tok", """{"items":[$promo]}""") { api.promoShowCartItems(4, "tok") }.items!![0].id)
    }

    @Test
    fun search() {
        // This search uses the q[text] query name, unlike the search[text] name used by take-away.
        assertEquals("Pizza", call("GET $APP/datas_search.json?q[text]=pizza", """[{"id":9,"title":"Pizza"}]""") { api.getSearchItems("pizza") }[0].title)
    }

    @Test
    fun weatherForecast() {
        // Coordinates and locale are passed as strings and sent as query parameters; the
        // temperature is read as the Double -3.5.
        assertEquals(-3.5, call("GET /native/api/v17/forecast/ten_days.json?latitude=59.9&longitude=10.7&locale=en",
            """{"days":[{"date":"2026-12-16","temperature":-3.5}]}""") { api.getForecastItem("59.9", "10.7", "en") }.days!![0].temperature)
    }

    @Test
    fun twitterFeed() {
        // The slash in the path value is percent-encoded as %2F, while the brackets in the query
        // names stay raw.
        assertEquals("hi", call("GET /proxy/twitter?twitter_api[path]=statuses%2Fuser_timeline.json&twitter_api[params][screen_name]=acme",
            """[{"id":1,"text":"hi"}]""") { api.getTwitterItemResponseList("statuses/user_timeline.json", "acme") }[0].text)
    }

    @Test
    fun aparatVideos() {
        // Channel id 12 becomes a path segment after aparat/channel.
        assertEquals("Clip", call("GET $G/aparat/channel/12.json", """{"items":[{"id":1,"title":"Clip"}]}""") { api.getAparatVideos(4, 12) }.items!![0].title)
    }

    @Test
    fun emailListSignUp() {
        // The email is sent as a form field with a bracketed name; the brackets and the @ sign are
        // percent-encoded in the body.
        assertEquals("a@b.c", call("POST $G/email/datas.json", """{"id":1,"email":"a@b.c"}""", "email_data%5Bemail%5D=a%40b.c") {
            api.createEmailListItem(4, "a@b.c")
        }.email)
        // The form body carries the url-encoded Content-Type with a UTF-8 charset.
        assertEquals("application/x-www-form-urlencoded; charset=UTF-8", sent.headers["Content-Type"])
    }

    @Test
    fun formEditor() {
        // The map is sent as the form body q1=yes.
        call("POST $G/form_editor/create_result.json", body = "q1=yes") { api.formEditorSendRequest(4, mapOf("q1" to "yes")) }
    }

    @Test
    fun pushRegistration() {
        // A JSON-RPC call to a route outside the app prefix.
        val reply = call("POST /pm_api/gcm_registration", """{"jsonrpc":"2.0","result":true,"id":1}""",
            """{"method":"register","params":{"token":"gcm1"},"id":1,"jsonrpc":"2.0"}""") {
            api.registerForPushes(JsonRpcRequest("register", json("token" to "gcm1"), 1))
        }
        // result is a raw JSON element, read here as a boolean.
        assertTrue(reply.result!!.asBoolean)
    }

    @Test
    fun nullQueryAndFieldValuesAreLeftOut() {
        // Null session and widget ids are left out, leaving a target with no query.
        call("GET $APP.json") { api.getAppContent(null, null) }
        // The null uuid field is dropped, so only id=3 is sent.
        call("POST $G/events/refuse.json", body = "id=3") { api.eventsRefusedAttend(4, 3, null) }
    }

    @Test
    fun nullPathValueIsRejectedBeforeSending() {
        // A null path value throws before any request is made.
        val error = assertThrows(RetrofitError::class.java) { api.getProgramParticipation(4, null) }
        // The message that names participation_id is carried by the cause, not by the
        // RetrofitError itself.
        assertEquals("Path parameter \"participation_id\" value must not be null.", error.cause!!.message)
        // Confirms that no request reached the server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun errorReplyThrowsRetrofitErrorWithErrorResponse() {
        // Queued directly rather than through call, because the 422 makes send throw before call
        // could take and check the request.
        server.enqueue(MockResponse(code = 422, body = """{"error":"invalid","message":"Wrong password"}"""))
        val error = assertThrows(RetrofitError::class.java) { api.endUserLogin(LoginModel("a@b.c", "bad")) }
        // The HTTP status is read from the error's response.
        assertEquals(422, error.response.status)
        // getBodyAs parses the error body into ErrorResponse, whose message is then checked.
        assertEquals("Wrong password", (error.getBodyAs(ErrorResponse::class.java) as ErrorResponse).message)
    }

    @Test
    fun voidCallAcceptsJsonBody() {
        // A JSON reply body sent to a void method is accepted without error.
        call("PUT $APP/end_users/me/change_password.json", """{"ok":true}""") { api.changePassword(json("password" to "new")) }
    }
}
