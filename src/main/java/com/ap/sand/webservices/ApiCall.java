/*
 * Declares the app's remote calls as a Retrofit service interface. A Retrofit instance generates
 * the implementation, and each method returns a Call that does nothing until execute or enqueue is
 * called on it. The @Body model is serialized by that instance's converter, and the reply is
 * parsed into the declared response class. Paths have no leading slash, so they resolve against
 * whatever base URL the instance was built with. Many paths are shared by several methods, which
 * then differ only in request class or in the model the same kind of reply is parsed into, so
 * callers must pick the method whose types match the data they expect.
 */
package com.ap.sand.webservices;

import com.ap.sand.models.CommonDropDownInput;
import com.ap.sand.models.DispatchedQuantityResponse;
import com.ap.sand.models.requests.AadhaarOtpRequest;
import com.ap.sand.models.requests.AadhaarRequest;
import com.ap.sand.models.requests.BookingStatusRequest;
import com.ap.sand.models.requests.BulkConsumerRegRequest;
import com.ap.sand.models.requests.BulkOrderBookingRequest;
import com.ap.sand.models.requests.BulkOrderSchedulesRequest;
import com.ap.sand.models.requests.BulkOrdersRequest;
import com.ap.sand.models.requests.BulkStockyardsRequest;
import com.ap.sand.models.requests.BulkVehiclesRequest;
import com.ap.sand.models.requests.CaptureImagesRequest;
import com.ap.sand.models.requests.ConstituencyRequest;
import com.ap.sand.models.requests.ConsumerDetailsRequest;
import com.ap.sand.models.requests.CurrentTimeRequest;
import com.ap.sand.models.requests.DispatchedQuantityRequest;
import com.ap.sand.models.requests.EstimatedCostRequest;
import com.ap.sand.models.requests.ExistingConsumerDetailsRequest;
import com.ap.sand.models.requests.GCOrderBookingRequest;
import com.ap.sand.models.requests.GcBookingDetailsRequest;
import com.ap.sand.models.requests.GeoAddressSaveRequest;
import com.ap.sand.models.requests.GoogleApiKeyResponse;
import com.ap.sand.models.requests.GovtOrdersRequest;
import com.ap.sand.models.requests.GovtPreSchedulesRequest;
import com.ap.sand.models.requests.GovtSandOrderRequest;
import com.ap.sand.models.requests.GovtScheduledOrdersRequest;
import com.ap.sand.models.requests.GrievanceCategoryRequest;
import com.ap.sand.models.requests.GrievancesRequest;
import com.ap.sand.models.requests.GstDetailsRequest;
import com.ap.sand.models.requests.HoursRequest;
import com.ap.sand.models.requests.InitialApprovedBORequest;
import com.ap.sand.models.requests.LatestUpdateRequest;
import com.ap.sand.models.requests.LoginOtpRequest;
import com.ap.sand.models.requests.LoginRequest;
import com.ap.sand.models.requests.MastersRequest;
import com.ap.sand.models.requests.MobileRequest;
import com.ap.sand.models.requests.NewLocationRequest;
import com.ap.sand.models.requests.NewSandOrderRequest;
import com.ap.sand.models.requests.OrderCheckRequest;
import com.ap.sand.models.requests.OtpVerifyRequest;
import com.ap.sand.models.requests.PriceCalculationRequest;
import com.ap.sand.models.requests.PrivateOrderRequest;
import com.ap.sand.models.requests.PrivateOrdersRequest;
import com.ap.sand.models.requests.PrivateSandOrderRequest;
import com.ap.sand.models.requests.QRCodeRequest;
import com.ap.sand.models.requests.QRCodeResponse;
import com.ap.sand.models.requests.QuantityDeliveryRequest;
import com.ap.sand.models.requests.QuantityLoadRequest;
import com.ap.sand.models.requests.RegisterAadhaarRequest;
import com.ap.sand.models.requests.RegisterGrievanceRequest;
import com.ap.sand.models.requests.RegistrationRequest;
import com.ap.sand.models.requests.RequireQuantityRequest;
import com.ap.sand.models.requests.SandCostsRequest;
import com.ap.sand.models.requests.SandOrderNewScheduleRequest;
import com.ap.sand.models.requests.SandOrderRequestCancellation;
import com.ap.sand.models.requests.SandOrderScheduleRequest;
import com.ap.sand.models.requests.SavedLocationRequest;
import com.ap.sand.models.requests.ScheduledPrivateOrdersRequest;
import com.ap.sand.models.requests.StockAvailabilityRequest;
import com.ap.sand.models.requests.StockyarAlertRequest;
import com.ap.sand.models.requests.StockyardDetailsRequest;
import com.ap.sand.models.requests.StockyardLatLongsRequest;
import com.ap.sand.models.requests.StockyardLocationRequest;
import com.ap.sand.models.requests.StockyardRequest;
import com.ap.sand.models.requests.TokenRequest;
import com.ap.sand.models.requests.TripsRequest;
import com.ap.sand.models.requests.UserDashboardRequest;
import com.ap.sand.models.requests.UserDetailsRequest;
import com.ap.sand.models.requests.UserLoginAttemptsRequest;
import com.ap.sand.models.requests.VehicleInfoRequest;
import com.ap.sand.models.requests.VehiclesRequest;
import com.ap.sand.models.requests.VerifyAadhaarOtpRequest;
import com.ap.sand.models.requests.VersionCheckRequest;
import com.ap.sand.models.requests.VersionControllerRequest;
import com.ap.sand.models.requests.VersionControllerResponse;
import com.ap.sand.models.requests.WOVerificationRequest;
import com.ap.sand.models.requests.WOtpVerifyRequest;
import com.ap.sand.models.requests.WorkRequest;
import com.ap.sand.models.responses.BaseUrlResponse;
import com.ap.sand.models.responses.CommonResponse;
import com.ap.sand.models.responses.CurrentTimeResponse;
import com.ap.sand.models.responses.EstimatedCostResponse;
import com.ap.sand.models.responses.GCOrderBookingResponse;
import com.ap.sand.models.responses.LoginResponse;
import com.ap.sand.models.responses.OrderCheckResponse;
import com.ap.sand.models.responses.PriceCalculationResponse;
import com.ap.sand.models.responses.QuntityLoadResponse;
import com.ap.sand.models.responses.UserDashboardResponse;
import com.ap.sand.models.responses.VersionCheckResponse;
import com.ap.sand.models.responses.aadhaarotpresponse.AadhaarOtpResponse;
import com.ap.sand.models.responses.bulk.ProjectDetails.ProjectDetailsResponse;
import com.ap.sand.models.responses.bulk.ProjectsResponse;
import com.ap.sand.models.responses.bulk.projectsubmit.ProjectSubmitResponse;
import com.ap.sand.models.responses.bulkorders.BulkOrdersResponse;
import com.ap.sand.models.responses.bulkorderschedules.BulkOrderScheduleResponse;
import com.ap.sand.models.responses.bulkstockyards.BulkStockyardsResponse;
import com.ap.sand.models.responses.bulkvehicles.BulkVehiclesResponse;
import com.ap.sand.models.responses.bulkvehicletypes.BulkVehicleTypeResponse;
import com.ap.sand.models.responses.constituensy.ConstituencyResponse;
import com.ap.sand.models.responses.construction.TypeOfConstructionResponse;
import com.ap.sand.models.responses.consumer.ConsumerDetailsResponse;
import com.ap.sand.models.responses.districts.DistrictsData;
import com.ap.sand.models.responses.existinguser.ExistingConsumerDetailsResponse;
import com.ap.sand.models.responses.gcbookingdetails.BookingDetailsResponse;
import com.ap.sand.models.responses.gcbookingsstatus.BookingStatusResponse;
import com.ap.sand.models.responses.general.generalDetails.GeneralDetailsResponse;
import com.ap.sand.models.responses.general.geoaddress.GeoAddressResponse;
import com.ap.sand.models.responses.general.indexpage.IndexPageResponse;
import com.ap.sand.models.responses.general.logindetails.LoginDetailsResponse;
import com.ap.sand.models.responses.general.nearby.NearByResponse;
import com.ap.sand.models.responses.general.orderdetailsCnfm.OrderDetailsCnfmResponse;
import com.ap.sand.models.responses.general.submitfinalorderdetails.SubmitFinalResponse;
import com.ap.sand.models.responses.govpresch.GovPreSchResponse;
import com.ap.sand.models.responses.govtorders.GovtOrdersResponse;
import com.ap.sand.models.responses.govtschedules.GovtSchedulesResponse;
import com.ap.sand.models.responses.grievances.GrievancesListResponse;
import com.ap.sand.models.responses.grievances_categories.GrievanceCategoriesResponse;
import com.ap.sand.models.responses.gstDetails.GstDetailsResponse;
import com.ap.sand.models.responses.initial_approvals.InitialApprovedBOResponse;
import com.ap.sand.models.responses.latestupdates.LatestUpdatesResponse;
import com.ap.sand.models.responses.mandals.MandalsData;
import com.ap.sand.models.responses.new_location.NewLocationResponse;
import com.ap.sand.models.responses.nooftrips.TripsData;
import com.ap.sand.models.responses.occupation.OccupationResponse;
import com.ap.sand.models.responses.ordereddetails.OrderedDetailsResponse;
import com.ap.sand.models.responses.pdfdownload.PdfDownloadResponse;
import com.ap.sand.models.responses.preference_hours.HoursResponse;
import com.ap.sand.models.responses.private_order_payment.ScheduledPrivateOrdersResponse;
import com.ap.sand.models.responses.private_orders.PrivateOrdersResponse;
import com.ap.sand.models.responses.registeraadhaar.RegisterAadhaarResponse;
import com.ap.sand.models.responses.samplequantity.QuantityResponse;
import com.ap.sand.models.responses.sandcosts.SandCostResponse;
import com.ap.sand.models.responses.sandorderschedules.SandOrderScheduleResponse;
import com.ap.sand.models.responses.sandordeschedules.SandOrderNewSchedules;
import com.ap.sand.models.responses.sandquantity.SandQuantityResponse;
import com.ap.sand.models.responses.savedlocations.SavedLocationsResponse;
import com.ap.sand.models.responses.sqfts.SizeOfConstructionResponse;
import com.ap.sand.models.responses.startstopservice.NotificationResponse;
import com.ap.sand.models.responses.startstopservice.StartStopServiceResponse;
import com.ap.sand.models.responses.stock_availability.StockAvailabilityResponse;
import com.ap.sand.models.responses.stockyard_latlongs.StockyardLatLongsResponse;
import com.ap.sand.models.responses.stockyard_location.StockyardLocationResponse;
import com.ap.sand.models.responses.stockyardalert.StockyardAlertResaponse;
import com.ap.sand.models.responses.stockyarddetails.StockyardDetailsResponse;
import com.ap.sand.models.responses.stockyards.StockyardResponse;
import com.ap.sand.models.responses.trips.TripsResponse;
import com.ap.sand.models.responses.userdetails.UserDetailsResponse;
import com.ap.sand.models.responses.userloginresponses.LoginAtemptsResponse;
import com.ap.sand.models.responses.vehicle.VehicleInfoResponce;
import com.ap.sand.models.responses.vehicles.VehicleDetailsResponse;
import com.ap.sand.models.responses.vehicles.VehiclesResponse;
import com.ap.sand.models.responses.verifyaadhaarotp.VerifyAadhaarOtpResponse;
import com.ap.sand.models.responses.villages.VillagesData;
import com.ap.sand.models.responses.work.TypeOfWorkResponse;
import com.ap.sand.models.responses.woverification.WOVerificationResponse;
import com.ap.sand.models.responses.woverification.newsandorder.NewSandOrderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api method calls
 * This call processes all the widely used web service methods
 */
public interface ApiCall {

    /**
     * Four methods post a VehiclesRequest to this path: this one, getAddedVehicles,
     * getBulkVehicleTypes and getVehicles. Only the reply model differs, and here it is the
     * generic CommonResponse.
     */
    @POST("BulkVehicleAddVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> addVehicles(@Body VehiclesRequest request);

    /**
     * Parses into NewLocationResponse, the same model addGeoAddress uses, but posts to a different
     * path, so the two methods are not interchangeable.
     */
    @POST("geoadderessaddsaVlZjd05XUnRSWGxpUw")
    Call<NewLocationResponse> addNewLocation(@Body NewLocationRequest request);

    /**
     * A Call runs only once, so a retry must use clone() on the Call rather than executing it
     * again.
     */
    @POST("GSWS_ORDER_INSERTVlZjd05XUnRSWGxpUw")
    Call<NewSandOrderResponse> bookNewSandOrder(@Body NewSandOrderRequest request);

    /**
     * Both the request and the reply model live in the requests package, so changes to the reply
     * shape are made there rather than under responses.
     */
    @POST("DriverAppVersionVlZjd05XUnRSWGxpUw")
    Call<VersionControllerResponse> getCheckVersion(@Body VersionControllerRequest request);

    /**
     * Pairs by type with verifyAadhaarOtp, which posts its own request model to a different path;
     * nothing in this interface enforces the order of the two calls.
     */
    @POST("SendOTPUIDVlZjd05XUnRSWGxpUw")
    Call<AadhaarOtpResponse> getAadhaarOtp(@Body AadhaarOtpRequest request);

    /**
     * The reply is parsed into VerifyAadhaarOtpResponse, a model separate from the one
     * getAadhaarOtp returns.
     */
    @POST("KYCWithOTPVlZjd05XUnRSWGxpUw")
    Call<VerifyAadhaarOtpResponse> verifyAadhaarOtp(@Body VerifyAadhaarOtpRequest request);

    /**
     * Only a CommonResponse comes back, so callers read the result from its common fields rather
     * than from an Aadhaar-specific model.
     */
    @POST("AadhaarcheckVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> validateAadhaar(@Body AadhaarRequest request);

    /**
     * Posts a RegisterAadhaarRequest and parses the reply into RegisterAadhaarResponse.
     */
    @POST("GetMobileNoVlZjd05XUnRSWGxpUw")
    Call<RegisterAadhaarResponse> getRegisteredAadhaar(@Body RegisterAadhaarRequest request);

    /**
     * One of two GET calls here. Retrofit URL-encodes the vehicle number and sends it as the query
     * parameter Vehicleno. A null value drops the parameter from the URL entirely.
     */
    @GET("GetGPSVehicleInfoVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> validateVehicleNo(@Query("Vehicleno") String vehicleNo);


    /**
     * sendOtp and verifyOtp share both method and path. On the wire the only difference is the
     * serialized body, a MobileRequest here versus an OtpVerifyRequest there.
     */
    @POST("_mobsandotp02092021")
    Call<CommonResponse> sendOtp(@Body MobileRequest request);

    /**
     * Parses the same CommonResponse as sendOtp, so callers tell success apart through its fields.
     */
    @POST("_mobsandotp02092021")
    Call<CommonResponse> verifyOtp(@Body OtpVerifyRequest request);

    /**
     * registerBulkConsumer posts to this same path with a BulkConsumerRegRequest and parses its
     * reply into DistrictsData instead of CommonResponse.
     */
    @POST("_mobsandregistration02092021")
    Call<CommonResponse> makeRegister(@Body RegistrationRequest request);

    /**
     * Sends the same request type to the same path as addVehicles; only the reply is parsed
     * differently, into VehiclesResponse.
     */
    @POST("BulkVehicleAddVlZjd05XUnRSWGxpUw")
    Call<VehiclesResponse> getAddedVehicles(@Body VehiclesRequest request);

    /**
     * Eight methods post to this path, each with its own request class: this one, getNoOfTrips,
     * getBulkStockyards, makeSandOrderRequest, getSandOrderSchedules, getSandOrderSchedulesList,
     * cancelSandOrderRequest and makePrivateSandOrderRequest.
     */
    @POST("BulkAprReqPkg")
    Call<BulkVehiclesResponse> getBulkVehicles(@Body BulkVehiclesRequest request);

    /**
     * Has the same path, request type and response type as getVehicles, so the two methods build
     * identical requests and parse identical models.
     */
    @POST("BulkVehicleAddVlZjd05XUnRSWGxpUw")
    Call<BulkVehicleTypeResponse> getBulkVehicleTypes(@Body VehiclesRequest request);

    /**
     * Differs from getNooFTrips in path, request class and reply model, even though the names are
     * close.
     */
    @POST("BulkAprReqPkg")
    Call<TripsResponse> getNoOfTrips(@Body TripsRequest request);

    /**
     * Parses the shared bulk path's reply into BulkStockyardsResponse.
     */
    @POST("BulkAprReqPkg")
    Call<BulkStockyardsResponse> getBulkStockyards(@Body BulkStockyardsRequest request);

    /**
     * This path lacks the suffix that getPrivateOrders and getScheduledPrivateOrders use, so it
     * reaches a different endpoint from theirs.
     */
    @POST("bulkorderget")
    Call<InitialApprovedBOResponse> getInitialApprovedBO(@Body InitialApprovedBORequest request);

    /**
     * Writes through the shared bulk path and reports only a CommonResponse.
     */
    @POST("BulkAprReqPkg")
    Call<CommonResponse> makeSandOrderRequest(@Body SandOrderNewScheduleRequest request);



    /**
     * Interchangeable at the HTTP level with getBulkVehicleTypes, because path, body type and
     * reply model all match.
     */
    @POST("BulkVehicleAddVlZjd05XUnRSWGxpUw")
    Call<BulkVehicleTypeResponse> getVehicles(@Body VehiclesRequest request);

    /**
     * Three methods post a WorkRequest to this path: this one, getTypeOfConstruction and
     * getSizeOfConstruction. Only the WorkRequest contents can differ on the wire, and each method
     * parses the reply into its own model.
     */
    @POST("getmasterVlZjd05XUnRSWGxpUw")
    Call<TypeOfWorkResponse> getTypeOfWork(@Body WorkRequest request);

    /**
     * Same request type and path as getTypeOfWork, parsed into TypeOfConstructionResponse.
     */
    @POST("getmasterVlZjd05XUnRSWGxpUw")
    Call<TypeOfConstructionResponse> getTypeOfConstruction(@Body WorkRequest request);

    @POST("BaseURL")
    Call<BaseUrlResponse> getUrl();

    /**
     * Posts to its own geo-address path, separate from addNewLocation and getSavedLocations.
     */
    @POST("geoadderessadd_newVlZjd05XUnRSWGxpUw")
    Call<NewLocationResponse> addGeoAddress(@Body GeoAddressSaveRequest request);

    /**
     * Third reader of the shared master path, parsed into SizeOfConstructionResponse.
     */
    @POST("getmasterVlZjd05XUnRSWGxpUw")
    Call<SizeOfConstructionResponse> getSizeOfConstruction(@Body WorkRequest request);

    /**
     * Posts a RequireQuantityRequest and parses the reply into QuantityResponse.
     */
    @POST("StockQuantityloadVlZjd05XUnRSWGxpUw")
    Call<QuantityResponse> getRequiredQuantity(@Body RequireQuantityRequest request);

    /**
     * The only method here that posts to this path.
     */
    @POST("BUILDINGPLAN")
    Call<WOVerificationResponse> validateWorkOrder(@Body WOVerificationRequest request);

    /**
     * Posts an OrderCheckRequest and parses the reply into OrderCheckResponse.
     */
    @POST("ordercheckVlZjd05XUnRSWGxpUw")
    Call<OrderCheckResponse> getOrderCheck(@Body OrderCheckRequest request);


    /**
     * Shares its request and response types with getCaptcha, but each posts to its own path.
     */
    @POST("_mobversion02092021")
    Call<VersionCheckResponse> checkVerAndSession(@Body VersionCheckRequest request);

    /**
     * Takes a LoginRequest, while getLogin takes a LoginOtpRequest on another path. Callers chain
     * the two calls themselves.
     */
    @POST("mobilelogincheck")
    Call<CommonResponse> sendLoginOtp(@Body LoginRequest request);

    /**
     * The only call here whose reply is parsed into LoginResponse.
     */
    @POST("_moblogin02092021")
    Call<LoginResponse> getLogin(@Body LoginOtpRequest request);

    /**
     * Three methods post to this path, each with its own types: this one, getStockAvailability and
     * getNewStockyards.
     */
    @POST("StockyardloadNEWVlZjd05XUnRSWGxpUw")
    Call<StockyardResponse> getStockyards(@Body StockyardRequest request);

    /**
     * This path differs from the one getStockyards uses, so the two calls reach different
     * endpoints.
     */
    @POST("StockyardloadVlZjd05XUnRSWGxpUw")
    Call<StockyardDetailsResponse> getStockyardDetails(@Body StockyardDetailsRequest request);

    /**
     * Nine methods post to this dropdown path: this one, getDistricts, getMandals, getNooFTrips,
     * getVillages, getVehicleDetails, getOccupation, getProjects and getProjectDetails. The
     * returned list is decided by the body the server receives and by the model chosen for
     * parsing.
     */
    @POST("_mobdropdown02092021")
    Call<SandQuantityResponse> getSandQuantity(@Body CommonDropDownInput request);

    /**
     * Posts a SandCostsRequest and parses the reply into SandCostResponse.
     */
    @POST("StockyardpriceVlZjd05XUnRSWGxpUw")
    Call<SandCostResponse> getStockyardPrices(@Body SandCostsRequest request);

    /**
     * Although the name starts with get, the reply is only a CommonResponse.
     */
    @POST("fourdotfivedoorVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> getQuantityDeliveryRequest(@Body QuantityDeliveryRequest request);

    /**
     * Its path differs from both addNewLocation's and addGeoAddress's, and the reply is parsed
     * into SavedLocationsResponse.
     */
    @POST("geoadderessaddVlZjd05XUnRSWGxpUw")
    Call<SavedLocationsResponse> getSavedLocations(@Body SavedLocationRequest request);

    /**
     * Posts a PriceCalculationRequest and parses the reply into PriceCalculationResponse.
     */
    @POST("geoadderessmydatapricebulk")
    Call<PriceCalculationResponse> getPriceCalculation(@Body PriceCalculationRequest request);

    /**
     * Shares this path and the MastersRequest body type with getNotification. This method parses
     * the reply into IndexPageResponse, while getNotification uses NotificationResponse.
     */
    @POST("_mobnotification02092021")
    Call<IndexPageResponse> getIndexDetails(@Body MastersRequest request);

    /**
     * Four methods post a MastersRequest to this path: this one, getGeneralFinalProfileDetails,
     * SubmitGeoAddressDetails and SubmitNearByDetails. Each parses the reply into a different
     * model.
     */
    @POST("_mobsandorderdetailsconfirm02092021")
    Call<NearByResponse> getNearBy(@Body MastersRequest request);

    /**
     * Seven methods post to this path with varying bodies and reply models, including
     * getGCBookingsList, getBulkOrdersList, getOrderedDetails and getLoginDetails.
     */
    @POST("_mobgetdetails02092021")
    Call<GeneralDetailsResponse> getGeneralProfileDetails(@Body MastersRequest request);

    @GET("GoogleapiGetVlZjd05XUnRSWGxpUw?id=1")
    Call<GoogleApiKeyResponse> getGoogleApiKey();

    /**
     * Sends a CommonDropDownInput and parses the reply into StartStopServiceResponse.
     */
    @POST("_mobstartstop02092021")
    Call<StartStopServiceResponse> ServicesStartStop(@Body CommonDropDownInput commonDropDownInput);

    /**
     * Same path and body type as getIndexDetails, parsed into NotificationResponse.
     */
    @POST("_mobnotification02092021")
    Call<NotificationResponse> getNotification(@Body MastersRequest request);

    /**
     * Sends a CommonDropDownInput to the dropdown path, while getMandals, getNooFTrips and
     * getVillages send a MastersRequest to it.
     */
    @POST("_mobdropdown02092021")
    Call<DistrictsData> getDistricts(@Body CommonDropDownInput commonDropDownInput);

    /**
     * Reuses the DistrictsData model from getDistricts under a different path, so any change to
     * DistrictsData affects both calls.
     */
    @POST("DistrictsVlZjd05XUnRSWGxpUw")
    Call<DistrictsData> getDoorDeliveryAvailability(@Body MastersRequest request);

    /**
     * Parses the dropdown reply into MandalsData.
     */
    @POST("_mobdropdown02092021")
    Call<MandalsData> getMandals(@Body MastersRequest request);

    /**
     * Parses the dropdown reply into TripsData.
     */
    @POST("_mobdropdown02092021")
    Call<TripsData> getNooFTrips(@Body MastersRequest request);

    /**
     * Parses the dropdown reply into VillagesData.
     */
    @POST("_mobdropdown02092021")
    Call<VillagesData> getVillages(@Body MastersRequest request);

    /**
     * Posts an EstimatedCostRequest and parses the reply into EstimatedCostResponse.
     */
    @POST("GeoAddressTransportDistanceVlZjd05XUnRSWGxpUw")
    Call<EstimatedCostResponse> getEstimatedPrice(@Body EstimatedCostRequest estimatedCostRequest);

    /**
     * Posts a LatestUpdateRequest and parses the reply into LatestUpdatesResponse.
     */
    @POST("NotificationGetVlZjd05XUnRSWGxpUw")
    Call<LatestUpdatesResponse> getLatestUpdates(@Body LatestUpdateRequest Request);

    /**
     * Its reply model, QRCodeResponse, is imported from the requests package.
     */
    @POST("QrcodeBase64VlZjd05XUnRSWGxpUw")
    Call<QRCodeResponse> getQRCode(@Body QRCodeRequest request);

    /**
     * Each grievance call has its own path: categories here, the list in getGrievancesList, and
     * submission in registerGrievance.
     */
    @POST("grivancecategorygetVlZjd05XUnRSWGxpUw")
    Call<GrievanceCategoriesResponse> getGrievanceCategories(@Body GrievanceCategoryRequest request);

    /**
     * Posts a GrievancesRequest and parses the reply into GrievancesListResponse.
     */
    @POST("grivancegetVlZjd05XUnRSWGxpUw")
    Call<GrievancesListResponse> getGrievancesList(@Body GrievancesRequest request);

    /**
     * Submission returns only a CommonResponse.
     */
    @POST("sandgrievanceregistrationMobVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> registerGrievance(@Body RegisterGrievanceRequest request);

    /**
     * Posts a BookingStatusRequest and parses the reply into BookingStatusResponse.
     */
    @POST("orderdispatchVlZjd05XUnRSWGxpUw")
    Call<BookingStatusResponse> getGCBookingsStatus(@Body BookingStatusRequest request);

    /**
     * Uses the shared details path with a GcBookingDetailsRequest body.
     */
    @POST("_mobgetdetails02092021")
    Call<BookingDetailsResponse> getGCBookingsList(@Body GcBookingDetailsRequest request);

    /**
     * Posts a VehicleInfoRequest and parses the reply into VehicleInfoResponce.
     */
    @POST("VehicleInfoVlZjd05XUnRSWGxpUw")
    Call<VehicleInfoResponce> getVehicleInfo(@Body VehicleInfoRequest vehicleInfoRequest);

    /**
     * Reads the dropdown path into VehicleDetailsResponse.
     */
    @POST("_mobdropdown02092021")
    Call<VehicleDetailsResponse> getVehicleDetails(@Body CommonDropDownInput request);

    /**
     * Posts a QuantityLoadRequest and parses the reply into QuntityLoadResponse.
     */
    @POST("QuantityLoadWithDistanceVlZjd05XUnRSWGxpUw")
    Call<QuntityLoadResponse> getQuantityLoads(@Body QuantityLoadRequest request);

    /**
     * bookGCOrder and bookDoorDeliveryOrder share request and reply classes and differ only in
     * path. The same GCOrderBookingRequest object can be sent to either.
     */
    @POST("TM44A0JKVUTKAZFBEVBVZ082VlZjd05XUnRSWGxpUw")
    Call<GCOrderBookingResponse> bookGCOrder(@Body GCOrderBookingRequest Request);

    /**
     * Door-delivery counterpart of bookGCOrder.
     */
    @POST("TM44A0JKVUTKAZFBEVBVZ084VlZjd05XUnRSWGxpUw")
    Call<GCOrderBookingResponse> bookDoorDeliveryOrder(@Body GCOrderBookingRequest Request);

    /**
     * Posts a GstDetailsRequest and parses the reply into GstDetailsResponse.
     */
    @POST("GSTGETVlZjd05XUnRSWGxpUw")
    Call<GstDetailsResponse> getGstDetails(@Body GstDetailsRequest request);

    /**
     * Posts a ConsumerDetailsRequest and parses the reply into ConsumerDetailsResponse.
     */
    @POST("GSWS_UID_VERIFYVlZjd05XUnRSWGxpUw")
    Call<ConsumerDetailsResponse> getConsumerDetails(@Body ConsumerDetailsRequest request);

    /**
     * Posts an ExistingConsumerDetailsRequest and parses the reply into
     * ExistingConsumerDetailsResponse.
     */
    @POST("dataloadsecondorderVlZjd05XUnRSWGxpUw")
    Call<ExistingConsumerDetailsResponse> getExistingConsumerDetails(@Body ExistingConsumerDetailsRequest request);

    /**
     * Three methods post to this schedule path with different request and reply types: this one,
     * getGovtPrevSchedules and getGovtSchedules.
     */
    @POST("OrderScheduleGETVlZjd05XUnRSWGxpUw")
    Call<BulkOrderScheduleResponse> getBulkOrderSchedules(@Body BulkOrderSchedulesRequest request);

    /**
     * Declared as Call<String>, so callers receive the raw reply text rather than a model. The
     * Retrofit instance needs a converter able to produce a String for this method to work.
     */
    @POST("YNVSA29YZGVYAW5NB2IVlZjd05XUnRSWGxpUw")
    Call<String> makeBulkOrderBooking(@Body BulkOrderBookingRequest request);


    /**
     * Reads the shared details path into BulkOrdersResponse.
     */
    @POST("_mobgetdetails02092021")
    Call<BulkOrdersResponse> getBulkOrdersList(@Body BulkOrdersRequest request);

    /**
     * Shares its path with getStockyards and getNewStockyards, and parses the reply into
     * StockAvailabilityResponse.
     */
    @POST("StockyardloadNEWVlZjd05XUnRSWGxpUw")
    Call<StockAvailabilityResponse> getStockAvailability(@Body StockAvailabilityRequest request);

    /**
     * Sends a UserDetailsRequest to the dropdown path and parses the reply into
     * OccupationResponse.
     */
    @POST("_mobdropdown02092021")
    Call<OccupationResponse> getOccupation(@Body UserDetailsRequest request);

    /**
     * Reads the dropdown path into ProjectsResponse.
     */
    @POST("_mobdropdown02092021")
    Call<ProjectsResponse> getProjects(@Body CommonDropDownInput request);

    /**
     * The receipt arrives inside a parsed PdfDownloadResponse, not as a raw byte stream.
     */
    @POST("_mobdownloadrecipt30092021")
    Call<PdfDownloadResponse> downloadReceipt(@Body UserDetailsRequest request);

    /**
     * Reads the shared details path into OrderedDetailsResponse.
     */
    @POST("_mobgetdetails02092021")
    Call<OrderedDetailsResponse> getOrderedDetails(@Body CommonDropDownInput request);

    /**
     * Parses the reply into VersionCheckResponse, the same model checkVerAndSession uses.
     */
    @POST("_mobcaptcha02092021")
    Call<VersionCheckResponse> getCaptcha(@Body VersionCheckRequest request);

    /**
     * Parses the reply into VersionCheckResponse too.
     */
    @POST("_mobsocket20102021")
    Call<VersionCheckResponse> logoutService(@Body MastersRequest request);

    /**
     * Four methods post to this path: this one, ForgetPassword, changePassword and
     * sendRegisteredUserDetails.
     */
    @POST("_mobupdatepassword30092021")
    Call<ProjectSubmitResponse> submitProjects(@Body CommonDropDownInput request);

    /**
     * getBulkRestriction parses its reply into the same CurrentTimeResponse model, so changes to
     * that model affect both calls.
     */
    @POST("UMV0DXJUSG91CG")
    Call<CurrentTimeResponse> getCurrentTime(@Body CurrentTimeRequest request);

    /**
     * Posts a ConstituencyRequest and parses the reply into ConstituencyResponse.
     */
    @POST("CONSTITUENCYLOADVlZjd05XUnRSWGxpUw")
    Call<ConstituencyResponse> getConstituency(@Body ConstituencyRequest request);

    /**
     * ForgetPassword, changePassword and sendRegisteredUserDetails have the same path, body type
     * and reply type, so they produce identical requests.
     */
    @POST("_mobupdatepassword30092021")
    Call<UserDetailsResponse> ForgetPassword(@Body UserDetailsRequest request);

    /**
     * Identical in signature and path to ForgetPassword.
     */
    @POST("_mobupdatepassword30092021")
    Call<UserDetailsResponse> changePassword(@Body UserDetailsRequest request);

    /**
     * Reads the shared details path into LoginDetailsResponse.
     */
    @POST("_mobgetdetails02092021")
    Call<LoginDetailsResponse> getLoginDetails(@Body CommonDropDownInput commonDropDownInput);

    /**
     * Sends a UserDetailsRequest to the details path and parses the reply into
     * UserDetailsResponse.
     */
    @POST("_mobgetdetails02092021")
    Call<UserDetailsResponse> getRegisteredUserDetails(@Body UserDetailsRequest request);

    /**
     * Sends a UserDetailsRequest to the password path and parses the reply into
     * UserDetailsResponse.
     */
    @POST("_mobupdatepassword30092021")
    Call<UserDetailsResponse> sendRegisteredUserDetails(@Body UserDetailsRequest request);

    /**
     * Sends the same SandOrderScheduleRequest as getSandOrderSchedulesList, but parses the reply
     * into SandOrderScheduleResponse.
     */
    @POST("BulkAprReqPkg")
    Call<SandOrderScheduleResponse> getSandOrderSchedules(@Body SandOrderScheduleRequest request);

    /**
     * Parses the same kind of reply into SandOrderNewSchedules instead.
     */
    @POST("BulkAprReqPkg")
    Call<SandOrderNewSchedules> getSandOrderSchedulesList(@Body SandOrderScheduleRequest request);


    /**
     * Cancellation goes through the shared bulk path with its own request class.
     */
    @POST("BulkAprReqPkg")
    Call<CommonResponse> cancelSandOrderRequest(@Body SandOrderRequestCancellation request);

    /**
     * Posts a DispatchedQuantityRequest and parses the reply into DispatchedQuantityResponse.
     */
    @POST("indexdashquantiyVlZjd05XUnRSWGxpUw")
    Call<DispatchedQuantityResponse> getDispatchedQuantity(@Body DispatchedQuantityRequest Request);

    /**
     * Posts a UserDashboardRequest and parses the reply into UserDashboardResponse.
     */
    @POST("indexdashquantiyuserVlZjd05XUnRSWGxpUw")
    Call<UserDashboardResponse> getUserDashboard(@Body UserDashboardRequest request);

    /**
     * The token comes back only inside a CommonResponse.
     */
    @POST("mobilesandtoken")
    Call<CommonResponse> getAccessToken(@Body TokenRequest request);

    /**
     * Posts a HoursRequest and parses the reply into HoursResponse.
     */
    @POST("ESTIMATE_HOURS_LOADVlZjd05XUnRSWGxpUw")
    Call<HoursResponse> getPreferenceHours(@Body HoursRequest request);

    /**
     * Posts a GovtOrdersRequest and parses the reply into GovtOrdersResponse.
     */
    @POST("GSTContractorAssignVlZjd05XUnRSWGxpUw")
    Call<GovtOrdersResponse> getGovtOrders(@Body GovtOrdersRequest request);

    /**
     * Reads the shared schedule path into GovPreSchResponse.
     */
    @POST("OrderScheduleGETVlZjd05XUnRSWGxpUw")
    Call<GovPreSchResponse> getGovtPrevSchedules(@Body GovtPreSchedulesRequest request);

    /**
     * Posts a GovtSandOrderRequest and returns only a CommonResponse.
     */
    @POST("GovtProjectSandOrderSchRequestVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> makeGovtSandOrderRequest(@Body GovtSandOrderRequest request);
    /**
     * Private orders are placed through the shared bulk path with a PrivateSandOrderRequest.
     */
    @POST("BulkAprReqPkg")
    Call<CommonResponse> makePrivateSandOrderRequest(@Body PrivateSandOrderRequest request);

    /**
     * The reply type is written fully qualified because FinalDetails is not imported.
     */
    @POST("_mobsandorderdetailsconfirm02092021")
    Call<com.ap.sand.models.responses.bulk.FinalDetails.FinalDetails> getGeneralFinalProfileDetails(@Body MastersRequest request);

    /**
     * Posts a MastersRequest and parses the reply into OrderDetailsCnfmResponse.
     */
    @POST("_mobsandorder02092021")
    Call<OrderDetailsCnfmResponse> SubmitOrderConfirmationDetails(@Body MastersRequest request);

    /**
     * ProjectDetailsResponse is the reply model for three different paths: this one,
     * getProjectDetail and getPaymentStatus.
     */
    @POST("_mobdropdown02092021")
    Call<ProjectDetailsResponse> getProjectDetails(@Body CommonDropDownInput commonDropDownInput);

    /**
     * Reads the details path into ProjectDetailsResponse.
     */
    @POST("_mobgetdetails02092021")
    Call<ProjectDetailsResponse> getProjectDetail(@Body CommonDropDownInput commonDropDownInput);

    /**
     * Reads the payment path into ProjectDetailsResponse.
     */
    @POST("_mobsandpayment02092021")
    Call<ProjectDetailsResponse> getPaymentStatus(@Body CommonDropDownInput commonDropDownInput);

    /**
     * Shares this path with getScheduledPrivateOrders, and each parses the reply into its own
     * model.
     */
    @POST("bulkordergetVlZjd05XUnRSWGxpUw")
    Call<PrivateOrdersResponse> getPrivateOrders(@Body PrivateOrdersRequest request);

    /**
     * Posts a PrivateOrderRequest and returns only a CommonResponse.
     */
    @POST("PrivateBulkINSERTVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> makeNewPrivateOrder(@Body PrivateOrderRequest request);

    /**
     * Parses the shared path's reply into ScheduledPrivateOrdersResponse.
     */
    @POST("bulkordergetVlZjd05XUnRSWGxpUw")
    Call<ScheduledPrivateOrdersResponse> getScheduledPrivateOrders(@Body ScheduledPrivateOrdersRequest request);

    /**
     * Reads the shared schedule path into GovtSchedulesResponse.
     */
    @POST("OrderScheduleGETVlZjd05XUnRSWGxpUw")
    Call<GovtSchedulesResponse> getGovtSchedules(@Body GovtScheduledOrdersRequest request);

    /**
     * Takes no parameters, so Retrofit posts an empty body.
     */
    @POST("BulkRestriction")
    Call<CurrentTimeResponse> getBulkRestriction();

    /**
     * Parses the registration reply into DistrictsData.
     */
    @POST("_mobsandregistration02092021")
    Call<DistrictsData> registerBulkConsumer(@Body BulkConsumerRegRequest request);

    /**
     * Reads the order-details-confirm path into GeoAddressResponse.
     */
    @POST("_mobsandorderdetailsconfirm02092021")
    Call<GeoAddressResponse> SubmitGeoAddressDetails(@Body MastersRequest request);

    /**
     * Reads the order-details-confirm path into SubmitFinalResponse.
     */
    @POST("_mobsandorderdetailsconfirm02092021")
    Call<SubmitFinalResponse> SubmitNearByDetails(@Body MastersRequest request);

    /**
     * Posts a StockyardLocationRequest and parses the reply into StockyardLocationResponse.
     */
    @POST("_mobstockyardmaster02092021")
    Call<StockyardLocationResponse> getStockyardLocationsList(@Body StockyardLocationRequest stockyardLocationRequest);

    /**
     * Posts a CaptureImagesRequest and returns only a CommonResponse.
     */
    @POST("CaptureImagesVlZjd05XUnRSWGxpUw")
    Call<CommonResponse> captureWorkSite(@Body CaptureImagesRequest request);

    /**
     * Posts a WOtpVerifyRequest and returns only a CommonResponse.
     */
    @POST("Otpcheck")
    Call<CommonResponse> verifyWOtp(@Body WOtpVerifyRequest request);

    /**
     * Posts a UserLoginAttemptsRequest and parses the reply into LoginAtemptsResponse.
     */
    @POST("userlogsVlZjd05XUnRSWGxpUw")
    Call<LoginAtemptsResponse> getLoginAttempts(@Body UserLoginAttemptsRequest commonRequest);

    /**
     * Posts a StockyarAlertRequest and parses the reply into StockyardAlertResaponse.
     */
    @POST("stockyardalertVlZjd05XUnRSWGxpUw")
    Call<StockyardAlertResaponse> getStockyardAlert(@Body StockyarAlertRequest commonRequest);

    /**
     * Third method on this stockyard path, parsing the reply into StockyardLatLongsResponse.
     */
    @POST("StockyardloadNEWVlZjd05XUnRSWGxpUw")
    Call<StockyardLatLongsResponse> getNewStockyards(@Body StockyardLatLongsRequest newStockyardLatLongsRequest);
}
