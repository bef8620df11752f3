/*
 * Declares the backend's HTTP contract as a Retrofit 1 interface, and Retrofit turns it into a
 * working client at runtime. Each method maps one endpoint to a parsed, typed result. Most paths
 * share a prefix built from API_VERSION and APP_UID in the companion object, so changing either
 * constant moves all of those routes at once. Every method is synchronous: it takes no Callback,
 * returns its type directly, and blocks the calling thread until the body is parsed, so on Android
 * it must run off the main thread. The methods cover the app's status and content, end-user
 * accounts and delivery locations, and per-widget features keyed by an added-widget id, such as
 * take-away carts and payments, stamps, events, bookings, programs and calendars.
 */
package com.lannoren.appmakerstorenative.data.network

import com.lannoren.appmakerstorenative.data.entity.AppCredentials
import com.lannoren.appmakerstorenative.data.entity.CalendarDataModel
import com.lannoren.appmakerstorenative.data.entity.Captcha
import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse
import com.lannoren.appmakerstorenative.data.entity.EventsAllAttendsResponse
import com.lannoren.appmakerstorenative.data.entity.EventsCheckGuestStatusResponse
import com.lannoren.appmakerstorenative.data.entity.EventsRefuseAttendResponse
import com.lannoren.appmakerstorenative.data.entity.PromoCarts
import com.lannoren.appmakerstorenative.data.entity.RequestAccessModel
import com.lannoren.appmakerstorenative.data.entity.SearchItem
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartEntity
import com.lannoren.appmakerstorenative.data.entity.TakeAwayAddToCartResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrder
import com.lannoren.appmakerstorenative.data.entity.TakeAwayOrdersResponse
import com.lannoren.appmakerstorenative.data.entity.TakeAwayUpdateCartEntity
import com.lannoren.appmakerstorenative.data.entity.login.LoginModel
import com.lannoren.appmakerstorenative.data.entity.login.SignUpModel
import com.lannoren.appmakerstorenative.data.entity.login.SocialModel
import com.lannoren.appmakerstorenative.data.entity.program.FormResult
import com.lannoren.appmakerstorenative.data.entity.program.Participation
import com.lannoren.appmakerstorenative.data.entity.program.Program
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcRequest
import com.lannoren.appmakerstorenative.data.entity.rpc.JsonRpcResponse
import com.lannoren.appmakerstorenative.data.gadget_item.RealmAparatItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmEventsItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmInformationItem
import com.lannoren.appmakerstorenative.data.gadget_item.RealmTakeAwayItem
import com.lannoren.appmakerstorenative.data.network.request.CreateEmailListItemRequest
import com.lannoren.appmakerstorenative.data.realm.AppPublishData
import com.lannoren.appmakerstorenative.data.realm.Country
import com.lannoren.appmakerstorenative.data.realm.InfoRating
import com.lannoren.appmakerstorenative.data.realm.RealmAppContent
import com.lannoren.appmakerstorenative.data.realm.RealmAppStatus
import com.lannoren.appmakerstorenative.data.realm.RealmGadget
import com.lannoren.appmakerstorenative.data.realm.RealmPromoContent
import com.lannoren.appmakerstorenative.data.realm.TakeAwayTabsGadgetItems
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser
import com.lannoren.appmakerstorenative.gadgets.booking.BookingDayJson
import com.lannoren.appmakerstorenative.gadgets.forecast.model.ForecastItem
import com.lannoren.appmakerstorenative.gadgets.stamp.StampResponse
import com.lannoren.appmakerstorenative.gadgets.take_away.TakeAwayGadgetItemWrapper
import com.lannoren.appmakerstorenative.gadgets.take_away.payment.TakeAwayPaymentFragment
import com.lannoren.appmakerstorenative.gadgets.twitter.realm.TwitterResponse
import com.google.gson.JsonObject

import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.Field
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.GET
import retrofit.http.Headers
import retrofit.http.POST
import retrofit.http.PUT
import retrofit.http.Path
import retrofit.http.Query
import retrofit.http.QueryMap
import retrofit.mime.MultipartTypedOutput

interface LannorenApi {
    /**
     * Values used inside annotation strings must be compile-time constants. That is why
     * API_VERSION, APP_UID and strings built only from constants are const val, while
     * BASE_HTTPS_URL is a plain val and cannot appear in any route annotation below.
     */
    companion object {
        /**
         * Has no trailing slash, and every route below begins with '/', which Retrofit 1 requires
         * of relative paths. Appending one to the other therefore leaves a single slash between
         * host and path.
         */
        const val BASE_URL: String = "https://platform.example"
        /**
         * Spliced into each versioned path as "v" followed by this number. Each such path
         * therefore contains the segment /native/api/v17/, and bumping the value moves all those
         * routes together.
         */
        const val API_VERSION: Int = 17
        /**
         * Fills the /apps/ segment of app-scoped routes at compile time, so one build of this
         * interface addresses one app id only.
         */
        const val APP_UID: String = "YOUR_APP_UID"
        const val BASE_APPM_DOMAIN: String = BASE_URL + "/appm/" + APP_UID
        /**
         * Not const, so it is usable only in ordinary code and never in the route annotations.
         */
        val BASE_HTTPS_URL: String = "https://builder.example"
    }
    
    @GET("/api_captcha/new.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getCaptcha(@Query("api_session_token") apiSessionToken : String?): Captcha

    /**
     * A worked example of the shared prefix: with API_VERSION 17 this resolves to
     * /native/api/v17/apps/YOUR_APP_UID/status.json. On a network failure or a non-2xx status, a
     * synchronous Retrofit 1 method throws RetrofitError instead of returning.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/status.json")
    fun getAppStatusRequest(): RealmAppStatus

    /**
     * The android segment is fixed in the path, so this call only ever requests the Android
     * publish data.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/publish_datas/android.json")
    fun getAppPublishData(): AppPublishData

    /**
     * Both query values are optional. A null session or addedWidgetsId drops that parameter
     * entirely rather than sending an empty value.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + ".json")
    fun getAppContent(@Query("session_id") session: String?, @Query("added_widget_ids") addedWidgetsId: String?): RealmAppContent

    /**
     * gadgetId fills {gadget-id}, and each entry of data is appended as its own query parameter.
     * For example, gadget 5 with the map page=2 requests .../gadgets/5.json?page=2.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{gadget-id}.json")
    fun getGadget(@Path("gadget-id") gadgetId: Long, @QueryMap data: Map<String, String>?) : RealmGadget

    /**
     * Uses the same URL template as getTakeAwayGadgetItem. Only the declared return type differs,
     * and it alone decides which model the response is parsed into.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getInformationGadgetItem(@Path("added-widget-id") addedWidgetId: Long,
                                 @Path("item-id") itemId: Long): RealmInformationItem



    /**
     * Goes through the /proxy/twitter path rather than the versioned API. path and screenName
     * become the twitter_api[path] and twitter_api[params][screen_name] query parameters, and each
     * is omitted when null.
     */
    @GET("/proxy/twitter")
    fun getTwitterItemResponseList(@Query("twitter_api[path]") path: String?, @Query("twitter_api[params][screen_name]") screenName: String?): TwitterResponse.TwitterResponseList

    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/credentials.json")
    fun getAppCredentials(): AppCredentials

    /**
     * The result is a raw Gson JsonObject, so callers read fields by name and no model class
     * checks the response shape.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/me/check.json")
    fun isUserExists(): JsonObject

    /**
     * Like the other end_users/me routes, this takes no token or id argument, so nothing in the
     * method signature identifies the user.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/me.json")
    fun getLoginUserItem(): RealmUser

    /**
     * provider fills the {provider} segment, and socialModel is serialized as the JSON body of a
     * PUT. The response is parsed back into a SocialModel.
     */
    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/authentications/link/{provider}.json")
    fun linkEndUserAuthentication(@Path("provider") provider: String, @Body socialModel: SocialModel): SocialModel

    /**
     * Uses DELETE with no body on the unlink path for the same provider segment, and still parses
     * a SocialModel from the response.
     */
    @DELETE("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/authentications/unlink/{provider}.json")
    fun unlinkEndUserAuthentication(@Path("provider") provider: String): SocialModel

    /**
     * Serializes loginModel as the JSON body and parses the signed-in user from the response.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/signin.json")
    fun endUserLogin(@Body loginModel: LoginModel): RealmUser

    /**
     * This method and endUserUpdate reuse the same SignUpModel body and both return RealmUser.
     * They differ only in verb and path: POST to signup.json versus PUT to me/update.json.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/signup.json")
    fun endUserSignUp(@Body signUpModel: SignUpModel): RealmUser

    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/me/update.json")
    fun endUserUpdate(@Body signUpModel: SignUpModel): RealmUser

    /**
     * The Void return means the response body is discarded, and a normal return is the only
     * success signal. The JSON shape of body is left entirely to the caller, and the same holds
     * for the JsonObject-bodied account calls below.
     */
    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/me/change_password.json")
    fun changePassword(@Body body: JsonObject): Void

    /**
     * Posts to me/confirm.json, while confirmUserSms posts to me/confirm/sms.json. Requesting a
     * new code and confirming one therefore go to different routes.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/me/confirm.json")
    fun requestNewSmsCode(@Body body: JsonObject): Void


    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/reset_password.json")
    fun resetPassword(@Body body: JsonObject): Void

    /**
     * resetPassword posts to reset_password.json and restorePassword posts to
     * forgot_password.json. The method names do not mirror the path words, so wire screens by
     * path.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/forgot_password.json")
    fun restorePassword(@Body body: JsonObject): Void


    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/me/confirm/sms.json")
    fun confirmUserSms(@Body body: JsonObject): Void

    /**
     * Listing and creating share the collection path locations.json. Update and delete add the
     * numeric id as {id}, so id 7 targets locations/7.json.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/locations.json")
    fun getDeliveryLocations(): DeliveryLocation.DeliveryLocationList

    /**
     * The new location's fields come from a free-form JsonObject, and the created record is parsed
     * back as a DeliveryLocation.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/locations.json")
    fun createDeliveryLocation(@Body deliveryLocation: JsonObject) : DeliveryLocation

    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/locations/{id}.json")
    fun updateDeliveryLocation(@Path("id") locationId: Long, @Body deliveryLocation: JsonObject) : DeliveryLocation

    /**
     * A DELETE with no body that still parses a DeliveryLocation from the response.
     */
    @DELETE("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/locations/{id}.json")
    fun removeDeliveryLocation(@Path("id") locationId: Long): DeliveryLocation

    /**
     * Versioned but not app-scoped, since the path has no APP_UID segment. Every app build
     * therefore requests the same country list.
     */
    @GET("/native/api/v" + API_VERSION + "/countries.json")
    fun getCountryItems(): Country.CountryList


    /**
     * addedWidgetId fills {added-widget-id}, the segment that scopes this route and every other
     * gadget route below to one widget.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/tabs.json")
    fun getTakeAwayTabsItems(@Path("added-widget-id") addedWidgetId: Long): TakeAwayTabsGadgetItems

    /**
     * Same URL template as getInformationGadgetItem. The return type alone selects parsing into
     * RealmTakeAwayItem.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/datas/{item-id}.json")
    fun getTakeAwayGadgetItem(@Path("added-widget-id") addedWidgetId: Long,
                              @Path("item-id") itemId: Long): RealmTakeAwayItem

    /**
     * Every query argument is nullable and dropped when null, so a call with only addedWidgetId
     * requests .../take_away/datas.json with no filters. Some wire names differ from the parameter
     * names: query is sent as search[text], allLevels as scope, and type as load.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/datas.json")
    fun getTakeAwayGadgetItems(@Path("added-widget-id") addedWidgetId: Long,
                               @Query("category_id") categoryId: Long?,
                               @Query("page") page: Int?,
                               @Query("per_page") perPage: Int?,
                               @Query("search[text]") query: String?,
                               @Query("scope") allLevels: String?,
                               @Query("load") type: String?): TakeAwayGadgetItemWrapper

    /**
     * This overload takes no widget id and searches the app-level ta_datas_search.json instead of
     * one widget's datas.json, yet returns the same wrapper type. Kotlin picks between the
     * overloads by argument count, three here versus seven.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/ta_datas_search.json")
    fun getTakeAwayGadgetItems(@Query("page") page: Int?,
                               @Query("per_page") perPage: Int?,
                               @Query("search[text]") query: String?): TakeAwayGadgetItemWrapper

    /**
     * next is copied verbatim into the last path segment, so categoryId 12 with next "next"
     * requests .../categories/12/next.json. perPage is omitted when null.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/categories/{category-id}/{next-or-prev}.json")
    fun getTakeAwayNextCategoryItems(@Path("added-widget-id") addedWidgetId: Long,
                                     @Path("category-id") categoryId: Long,
                                     @Path("next-or-prev") next: String,
                                     @Query("per_page") perPage: Int?): RealmTakeAwayItem

    /**
     * The same neighbour lookup at item level: itemId 42 with next "prev" requests
     * .../datas/42/prev.json. Unlike the category variant, it takes no page size.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/datas/{item-id}/{next-or-prev}.json")
    fun getTakeAwayNextItem(@Path("added-widget-id") addedWidgetId: Long,
                            @Path("item-id") itemId: Long,
                            @Path("next-or-prev") next: String): RealmTakeAwayItem

    /**
     * A category fetch parses into RealmTakeAwayItem, the same model used for single items and
     * neighbour lookups.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/categories/{category-id}.json")
    fun getTakeAwaCategoryById(@Path("added-widget-id") addedWidgetId: Long,
                               @Path("category-id") categoryId: Long): RealmTakeAwayItem

    /**
     * period fills a path segment rather than the query, so it must be non-null for Retrofit to
     * build the request.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/orders/period/{period}.json")
    fun getOrderHistory(@Path("period") period: String?): TakeAwayOrdersResponse


    /**
     * Not app-scoped. All three values are optional and dropped when null, and lang is sent under
     * the name locale.
     */
    @GET("/native/api/v" + API_VERSION + "/forecast/ten_days.json")
    fun getForecastItem(@Query("latitude") latitude: String?, @Query("longitude") longitude: String?, @Query("locale") lang: String?): ForecastItem

    @FormUrlEncoded
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/email/datas.json")
    fun createEmailListItem(@Path("added-widget-id") addedWidgetId: Long,
                            @Field("email_data[email]") email: String?): CreateEmailListItemRequest

    /**
     * Takes two path ids: the widget id, and channelId, which fills {id}. The response is parsed
     * into the wrapper list type.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/aparat/channel/{id}.json")
    fun getAparatVideos(@Path("added-widget-id") addedWidgetId: Long,
                        @Path("id") channelId: Long): RealmAparatItem.RealmAparatItemsWrapper

    /**
     * Creation sends a JSON body to information.json. Updates go to a separate per-item
     * update.json route with two body variants.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/information.json")
    fun createInformationItem(@Path("added-widget-id") addedWidgetId: Long,
                              @Body jsonObject: JsonObject): RealmInformationItem

    /**
     * Shares the POST .../information/{item-id}/update.json route with updateInformationItem. This
     * variant sends a multipart body while the other sends JSON, so the request content type is
     * what separates the two on the server side.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItemImage(@Path("added-widget-id") addedWidgetId: Long,
                                   @Path("item-id") itemId: Long,
                                   @Body body: MultipartTypedOutput): RealmInformationItem

    /**
     * The JSON-body twin of updateInformationItemImage, with the same URL and the same
     * RealmInformationItem result.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/information/{item-id}/update.json")
    fun updateInformationItem(@Path("added-widget-id") addedWidgetId: Long,
                              @Path("item-id") itemId: Long,
                              @Body body: JsonObject): RealmInformationItem


    /**
     * A rating is created under one item of one widget, so both ids are required. The response is
     * parsed as InfoRating.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/information/{item-id}/ratings/create.json")
    fun createRating(@Path("added-widget-id") addedWidgetId: Long,
                     @Path("item-id") itemId: Long,
                     @Body body: JsonObject): InfoRating


    /**
     * Event items are created through the guestlist path, not the events path used by
     * eventsCreateAttendee and the other events calls below.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/guestlist.json")
    fun createEventsItem(@Path("added-widget-id") addedWidgetId: Long,
                         @Body jsonObject: JsonObject): RealmEventsItem

    /**
     * Shares the PUT .../guestlist/{item-id}.json route with updateEventsItemImage. The body is
     * JSON here and multipart there.
     */
    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItem(@Path("added-widget-id") addedWidgetId: Long,
                         @Path("item-id") itemId: Long,
                         @Body body: JsonObject): RealmEventsItem

    /**
     * The multipart twin of updateEventsItem, with the same verb, URL and RealmEventsItem result.
     */
    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/guestlist/{item-id}.json")
    fun updateEventsItemImage(@Path("added-widget-id") addedWidgetId: Long,
                              @Path("item-id") itemId: Long,
                              @Body body: MultipartTypedOutput): RealmEventsItem

    /**
     * Each map entry becomes one form field, joined as name=value pairs separated by '&'. The
     * response body is discarded through Void.
     */
    @FormUrlEncoded
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/form_editor/create_result.json")
    fun formEditorSendRequest(@Path("added-widget-id") addedWidgetId: Long,
                              @FieldMap data : Map<String, String>?): Void

    /**
     * stampId is a non-null Long here but nullable in clearStamp, where null drops stamp_data_id
     * from the query. Both methods combine query parameters with a JSON body in one POST and parse
     * the same StampCreate type.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/stamp/create.json")
    fun createStamp(@Path("added-widget-id") addedWidgetId: Long,
                    @Query("stamp_data_id") stampId: Long,
                    @Query("session_id") session_id: String?,
                    @Body body: JsonObject): StampResponse.StampCreate

    /**
     * Mirrors createStamp on the clear.json path. Here stampId may be null, in which case only
     * session_id, if present, is sent in the query.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/stamp/clear.json")
    fun clearStamp(@Path("added-widget-id") addedWidgetId: Long,
                   @Query("stamp_data_id") stampId: Long?,
                   @Query("session_id") session_id: String?,
                   @Body body: JsonObject): StampResponse.StampCreate

    /**
     * Apart from the widget id, session_id is the only selector, and a null value omits it.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/stamp/items.json")
    fun getStampItems(@Path("added-widget-id") addedWidgetId: Long,
                      @Query("session_id") session_id: String?): StampResponse

    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/promo/datas.json")
    fun getPromoContent(@Path("added-widget-id") addedWidgetId: Long): RealmPromoContent

    /**
     * Promo content and promo carts are separate routes under one widget. datas.json takes no
     * token, while carts.json sends api_session_token as a query parameter.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/promo/carts.json")
    fun promoShowCartItems(@Path("added-widget-id") addedWidgetId: Long,
                           @Query("api_session_token") sessionToken: String?): PromoCarts

    /**
     * An app-wide search where the term goes out as q[text], a different key from the search[text]
     * used by the take-away searches.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/datas_search.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getSearchItems(@Query("q[text]") query: String?): SearchItem.SearchItemsList


    /**
     * Posts identifier and api_session_token as form fields. The Accept header asks for JSON even
     * though the request body is form-encoded, and a successful reply is parsed into
     * ErrorResponse.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/confirm.json")
    fun takeAwayConfirmPaypalOrder(@Path("added-widget-id") addedWidgetId: Long,
                                   @Field("identifier") identifier: String?,
                                   @Field("api_session_token") sessionToken: String?): ErrorResponse


    /**
     * orderId fills {order-id}, the JSON body accompanies the reorder, and the reply is parsed as
     * a TakeAwayOrder.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/orders/{order-id}/reorder.json")
    fun takeAwayReorder(@Path("added-widget-id") addedWidgetId: Long,
                        @Path("order-id") orderId: Long,
                        @Body jsonObject: JsonObject): TakeAwayOrder

    /**
     * The return type is nullable, so callers must handle a null result. The session token travels
     * as a query parameter on this GET.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/midtrans/token.json")
    fun takeAwayGetMidtransToken(@Path("added-widget-id") addedWidgetId: Long,
                        @Query("api_session_token") sessionToken: String?): TakeAwayPaymentFragment.MidtransResponse?


    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayShowCartItems(@Path("added-widget-id") addedWidgetId: Long,
                              @Query("api_session_token") sessionToken: String?): TakeAwayOrder

    /**
     * Uses the same cart.json path as the cart GET, but as a PUT with a typed entity body and no
     * separate token argument. The response body is discarded.
     */
    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart.json")
    fun takeAwayUpdateCartItems(@Path("added-widget-id") addedWidgetId: Long,
                                @Body entity: TakeAwayUpdateCartEntity): Void

    /**
     * This posts the whole entity to cart/items.json, while takeAwayAddToCartFast names the
     * product in the path instead (.../products/{product-id}/add.json). Both parse
     * TakeAwayAddToCartResponse.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/items.json")
    fun takeAwayAddToCart(@Path("added-widget-id") addedWidgetId: Long,
                          @Body request: TakeAwayAddToCartEntity): TakeAwayAddToCartResponse

    /**
     * productId fills {product-id}, and the same TakeAwayAddToCartEntity body type as
     * takeAwayAddToCart is sent as the body.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/add.json")
    fun takeAwayAddToCartFast(@Path("added-widget-id") addedWidgetId: Long,
                          @Path("product-id") productId: Long,
                          @Body request: TakeAwayAddToCartEntity): TakeAwayAddToCartResponse

    /**
     * The inverse of the fast add: a DELETE on .../products/{product-id}/remove.json, with the
     * token in the query string because this call sends no body.
     */
    @DELETE("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/products/{product-id}/remove.json")
    fun takeAwayRemoveFromCartFast(@Path("added-widget-id") addedWidgetId: Long,
                              @Path("product-id") productId: Long,
                              @Query("api_session_token") sessionToken: String?): TakeAwayAddToCartResponse

    /**
     * itemType fills a path segment ahead of the id, so itemType x with id 9 targets
     * .../cart/x/9.json. A successful reply is parsed into ErrorResponse.
     */
    @DELETE("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/{item-type}/{item-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun takeAwayRemoveItemFromCart(@Path("added-widget-id") addedWidgetId: Long,
                                   @Path("item-type") itemType: String,
                                   @Path("item-id") itemId: Long,
                                   @Query("api_session_token") sessionToken: String?): ErrorResponse

    /**
     * Checkout submission, where the whole order form travels as string pairs in a FieldMap.
     * Unlike formEditorSendRequest, the map here is declared non-null.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/process.json")
    fun takeAwayProcessOrder(@Path("added-widget-id") addedWidgetId: Long,
                             @FieldMap data : Map<String, String>): ErrorResponse

    /**
     * The purchase routes share the .../cart/purchase/<method>.json shape with stripe, vipps and
     * points. Each posts api_session_token as a form field, and this one adds stripe_token.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/purchase/stripe.json")
    fun takeAwayStripePurchase(@Path("added-widget-id") addedWidgetId: Long,
                               @Field("stripe_token") token: String?,
                               @Field("api_session_token") sessionToken: String?): ErrorResponse

    /**
     * Declares no Accept header, unlike the neighbouring purchase calls, and returns a nullable
     * VippsResponse instead of ErrorResponse. The fallback value is sent under the field name
     * [vipps]fallback exactly as written.
     */
    @FormUrlEncoded
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/purchase/vipps.json")
    fun takeAwayVippsPurchase(@Path("added-widget-id") addedWidgetId: Long,
                              @Field("api_session_token") sessionToken: String?,
                              @Field("[vipps]fallback") fallback: String?): TakeAwayPaymentFragment.VippsResponse?

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/purchase/points.json")
    fun takeAwayPointsPurchase(@Path("added-widget-id") addedWidgetId: Long,
                               @Field("api_session_token") sessionToken: String?): ErrorResponse

    /**
     * Posts only the session token, since requesting an invoice takes no other input.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/take_away/cart/request_invoice.json")
    fun takeAwayRequestInvoice(@Path("added-widget-id") addedWidgetId: Long,
                               @Field("api_session_token") sessionToken: String?): ErrorResponse


    /**
     * The path has no .json suffix, unlike the other events routes. Each requestMap entry becomes
     * one form field, and the response body is discarded.
     */
    @FormUrlEncoded
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/events/create")
    fun eventsCreateAttendee(@Path("added-widget-id") addedWidgetId: Long, @FieldMap requestMap: Map<String, String>?): Void

    /**
     * Takes two path ids plus an optional uuid query, so eventId 3 requests
     * .../events/3/attends.json. uuid is appended only when attendId is non-null.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/events/{eventId}/attends.json")
    fun eventsAllAttends(@Path("added-widget-id") addedWidgetId: Long, @Path("eventId") eventId: Long, @Query("uuid") attendId: String?): EventsAllAttendsResponse

    /**
     * requestId is sent as the id query parameter and attendId as uuid, both in the query string.
     * The reply is the list wrapper type.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/events/check_status.json")
    fun eventsCheckGuestStatus(@Path("added-widget-id") addedWidgetId: Long, @Query("id") requestId: Long, @Query("uuid") attendId: String?): EventsCheckGuestStatusResponse.EventsCheckGuestStatusResponseList

    /**
     * Sends the same id and uuid pair as eventsCheckGuestStatus, but as form fields in a POST body
     * instead of query parameters.
     */
    @FormUrlEncoded
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/events/refuse.json")
    fun eventsRefusedAttend(@Path("added-widget-id") addedWidgetId: Long, @Field("id") id: Long?, @Field("uuid") uuid: String?): EventsRefuseAttendResponse


    /**
     * Booking creation posts a free-form JSON body and discards the response body.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/booking/create.json")
    fun createBooking(@Path("added-widget-id") addedWidgetId: Long, @Body body: JsonObject): Void

    /**
     * year, month and day are separate query parameters, and each null one is omitted. For
     * example, passing only month drops year and day from the query.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/booking/day.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getBooking(@Path("added-widget-id") addedWidgetId: Long,
                   @Query("year") year: Int?,
                   @Query("month") month: Int?,
                   @Query("day") day: Int?): BookingDayJson

    /**
     * Sits outside the versioned API entirely: a JSON-RPC request object is posted to
     * /pm_api/gcm_registration, and a JSON-RPC response is parsed back.
     */
    @POST("/pm_api/gcm_registration")
    fun registerForPushes(@Body body: JsonRpcRequest): JsonRpcResponse


    /**
     * Reads program/datas.json for the widget, and the response is parsed as a ProgramsList.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/datas.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getPrograms(@Path("added-widget-id") addedWidgetId: Long): Program.ProgramsList

    /**
     * Looks up a single program by code. A null code omits the parameter.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/datas/by_code.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramByCode(@Path("added-widget-id") addedWidgetId: Long,
                         @Query("code") code: String?): Program

    /**
     * Returns the same ProgramsList type as getPrograms, but reads datas/my_list.json instead of
     * datas.json.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/datas/my_list.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getUserPrograms(@Path("added-widget-id") addedWidgetId: Long): Program.ProgramsList

    /**
     * programId fills {program_data_id}, and code is an optional query. The same detail route
     * therefore serves requests with or without a code.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/datas/{program_data_id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramDetails(@Path("added-widget-id") addedWidgetId: Long,
                          @Path("program_data_id") programId: Long,
                          @Query("code") code: String?): Program

    /**
     * A PUT to .../datas/{program_data_id}/next_step.json with a JSON body. The reply is parsed as
     * a Participation rather than a Program.
     */
    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/datas/{program_data_id}/next_step.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun moveProgramToNextStep( @Path("added-widget-id") addedWidgetId: Long,
                               @Path("program_data_id") programId: Long,
                               @Body jsonObject: JsonObject): Participation

    /**
     * Lists all participations for the widget. A single one is fetched through
     * getProgramParticipation by its id.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/participations.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramParticipations(@Path("added-widget-id") addedWidgetId: Long): Participation.ParticipationsList

    /**
     * participationId is a nullable Long, yet it fills a path segment. A null value makes Retrofit
     * reject the call before any request is sent.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/participations/{participation_id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun getProgramParticipation(@Path("added-widget-id") addedWidgetId: Long,
                                @Path("participation_id") participationId: Long?): Participation

    /**
     * save_form is a PUT and send_form below is a POST, both on the same
     * .../participations/{participation_id}/steps/{step_id} base. All three ids are required path
     * values.
     */
    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/save_form.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun saveProgramStep(@Path("added-widget-id") addedWidgetId: Long,
                        @Path("participation_id") participationId: Long,
                        @Path("step_id") stepId: Long,
                        @Body jsonObject: JsonObject): FormResult

    /**
     * Only a normal return reports success, and the response body is not parsed.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/program/participations/{participation_id}/steps/{step_id}/send_form.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun sendProgramFormResultsToUser(@Path("added-widget-id") addedWidgetId: Long,
                                     @Path("participation_id") participationId: Long,
                                     @Path("step_id") stepId: Long,
                                     @Body jsonObject: JsonObject): Void


    /**
     * The typed CalendarDataModel body is serialized as JSON, and a single CalendarData is parsed
     * back.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/calendar/datas.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarCreateData(@Path("added-widget-id") addedWidgetId: Long,
                         @Body data: CalendarDataModel): CalendarDataModel.CalendarData

    @PUT("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarEditData(@Path("added-widget-id") addedWidgetId: Long,
                       @Body data: CalendarDataModel,
                       @Path("calendar-data-id") dataId: String): CalendarDataModel.CalendarData


    /**
     * dataId is declared nullable but fills a path segment, so it must be non-null for Retrofit to
     * build the request.
     */
    @DELETE("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarRemoveData(@Path("added-widget-id") addedWidgetId: Long,
                         @Path("calendar-data-id") dataId: String?): Void

    /**
     * Fetches one entry by a Long id, with the same path as the edit and delete calls.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/calendar/datas/{calendar-data-id}.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarGetData(@Path("added-widget-id") addedWidgetId: Long,
                      @Path("calendar-data-id") dataId: Long): CalendarDataModel.CalendarData

    /**
     * Both range bounds are optional strings, sent as search[start_at] and search[end_at] and
     * omitted when null. Their format is whatever the caller passes.
     */
    @GET("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/gadgets/{added-widget-id}/calendar/datas.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun calendarListData(@Path("added-widget-id") addedWidgetId: Long,
                         @Query("search[start_at]") startTime: String?,
                         @Query("search[end_at]") endTime: String?): CalendarDataModel.CalendarDataList

    /**
     * Posts a typed RequestAccessModel body to end_users/request_access.json, and a successful
     * reply is parsed into ErrorResponse.
     */
    @POST("/native/api/v" + API_VERSION + "/apps/" + APP_UID + "/end_users/request_access.json")
    @Headers("Accept: application/json", "Content-type: application/json")
    fun requestAccess(@Body requestAccessModel: RequestAccessModel): ErrorResponse
}
