/*
 * Shows a frequently-asked-questions screen split into four categories (sign-up, ordering,
 * payment, shipping), each held as an ordered list of question strings plus a map from each
 * question to its answer lines. onCreate applies the stored app language, inflates and binds the
 * layout, and builds all eight collections through getInfo. It then gives each category its own
 * adapter and ExpandableListView, and fills the two footer texts with styled HTML. Tapping a
 * category card runs onClick, which shows that category's list, hides the other three and swaps
 * card colours. Each list also keeps at most one question expanded at a time.
 */
package com.ap.sand.activities.general;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.sand.R;
import com.ap.sand.adapters.CustomListAdapter;
import com.ap.sand.utils.HFAUtils;
import com.ap.sand.utils.LanguagePreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GCFaqsActivity extends AppCompatActivity {

    /**
     * Each card and text pair is filled by ButterKnife.bind in onCreate and stays null until that
     * call. onClick recolours these views as one selected-tab group.
     */
    @BindView(R.id.cvSignUp)
    public CardView cvSignUp;
    @BindView(R.id.tvSignUp)
    public TextView tvSignUp;
    @BindView(R.id.cvOrderingSand)
    public CardView cvOrderingSand;
    @BindView(R.id.tvOrderingSand)
    public TextView tvOrderingSand;
    @BindView(R.id.cvPayment)
    public CardView cvPayment;
    @BindView(R.id.tvPayment)
    public TextView tvPayment;
    @BindView(R.id.cvShipping)
    public CardView cvShipping;
    @BindView(R.id.tvShipping)
    public TextView tvShipping;

    /**
     * These two footers get their styled contact text in onCreate, with the branch chosen by SDK
     * level.
     */
    @BindView(R.id.tvForAnything)
    public TextView tvForAnything;
    @BindView(R.id.tvForAnything1)
    public TextView tvForAnything1;

    /**
     * There is one adapter per category, each built from the matching question list and answer map
     * after getInfo has run.
     */
    private CustomListAdapter signUpAdapter;
    private CustomListAdapter orderingAdapter;
    private CustomListAdapter paymentAdapter;
    private CustomListAdapter shippingAdapter;

    /**
     * The list order fixes the on-screen order of questions. The answer map is keyed by the exact
     * question text, so two questions with the same text would share one map entry, and the later
     * put would win.
     */
    public List<String> signUpQuestions;
    public HashMap<String, List<String>> signUpAnswers;

    public List<String> orderingQuestions;
    public HashMap<String, List<String>> orderingAnswers;

    public List<String> paymentQuestions;
    public HashMap<String, List<String>> paymentAnswers;

    public List<String> shippingQuestions;
    public HashMap<String, List<String>> shippingAnswers;

    public ExpandableListView signUpList;
    public ExpandableListView orderingList;
    public ExpandableListView paymentList;
    public ExpandableListView shippingList;


    // Upper-cases the first letter and lower-cases the rest of every word
    private String capitalize(final String line) {
        // Matcher.appendReplacement here takes a StringBuffer, which is why that type is used
        // rather than StringBuilder.
        StringBuffer sb = new StringBuffer();
        // CASE_INSENSITIVE lets [a-z] match capitals too, so a word is any run of ASCII letters.
        // Digits, hyphens and spaces end a word and are copied through unchanged.
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);
        while (matcher.find())
            matcher.appendReplacement(sb, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());

        // appendTail copies whatever follows the last match. An input with no letters comes back
        // unchanged.
        return matcher.appendTail(sb).toString();
    }

    /**
     * Each call builds fresh collections and reassigns all eight fields. Adapters created before a
     * later call would keep pointing at the old objects. The "1.", "2." prefixes are part of the
     * question text itself, so reordering questions means renumbering the strings by hand.
     */
    public void getInfo() {
        signUpQuestions = new ArrayList<>();
        signUpAnswers = new HashMap<>();
        signUpQuestions.add("1.How do I create an account on AP Sand?");
        signUpQuestions.add("2.What are the eligibility criteria for registering as a use in AP Sand?");
        signUpQuestions.add("3.How do I login on AP Sand?");
        signUpQuestions.add("4.What if I don't receive an OTP due to poor network connectivity?");
        signUpQuestions.add("5.How many accounts can I create on AP Sand?");
        signUpQuestions.add("6.Why is my account locked (Department Login)?");

        // The first answer of each category is built with a plain ArrayList and add, and the rest
        // come from SingleItemListFactory.createSingleItemList. Either way, each answer is one
        // string, with any bullets and line breaks embedded inside it.
        ArrayList<String> signUpAnswer1 = new ArrayList<>();
        signUpAnswer1.add("You can create your account on AP Sand by clicking Registerand verifying your mobile number as well as Aadhaar. After that,fill out your address details and Click on \"Register\" to create your AP Sand account.");

        ArrayList<String> signUpAnswer2 = SingleItemListFactory.createSingleItemList("From 09-03-2020 onwards, every user should be 18 years or above age and should comply with Aadhaar eKYC to register as a user in AP Sand Portal.");

        ArrayList<String> signUpAnswer3 = SingleItemListFactory.createSingleItemList("Click on Loginandenter your mobile number and verify it by OTP, once you have entered the details, you will be logged in to your account.");

        ArrayList<String> signUpAnswer4 = SingleItemListFactory.createSingleItemList("If you are not receiving an OTP, use the \"Resend OTP\" option to send the OTP to your mobile number again.");

        ArrayList<String> signUpAnswer5 = SingleItemListFactory.createSingleItemList("•\tFor General Consumer, you can create only one account against a mobile number and Aadhaar number.\n•\tFor Bulk Consumer, you can create only one account against a mobile number and GST number.\n");

        ArrayList<String> signUpAnswer6 = SingleItemListFactory.createSingleItemList("AP Sand locks accounts of the user ifthere are too many failed login-attempts to your account as he/she attempts to login with incorrect credentials for multiple number of times. This is for the security of your account. You should be able to gain access back to your account by resetting your password or call customer care for further help.");

        // Keys are taken back from signUpQuestions by index, so each key matches its list element
        // exactly. Index 0 pairs with signUpAnswer1, index 1 with signUpAnswer2, and so on. A
        // question added to the list without a matching put would have no map entry.
        signUpAnswers.put(signUpQuestions.get(0), signUpAnswer1);
        signUpAnswers.put(signUpQuestions.get(1), signUpAnswer2);
        signUpAnswers.put(signUpQuestions.get(2), signUpAnswer3);
        signUpAnswers.put(signUpQuestions.get(3), signUpAnswer4);
        signUpAnswers.put(signUpQuestions.get(4), signUpAnswer5);
        signUpAnswers.put(signUpQuestions.get(5), signUpAnswer6);


        // Ordering has thirteen questions, so the puts below run from get(0) to get(12). Adding a
        // fourteenth needs a new answer list and a put at index 13.
        orderingQuestions = new ArrayList<>();
        orderingAnswers = new HashMap<>();
        orderingQuestions.add("1.Which districts in Andhra Pradesh are available for the door delivery of sand?");
        orderingQuestions.add("2.When can I order sand online (General Consumer)?");
        orderingQuestions.add("3.How to order sand online (General Consumer)?");
        orderingQuestions.add("4.How to order sand online (Bulk Consumer)?");
        orderingQuestions.add("5.How to add delivery location for General sand order delivery?");
        orderingQuestions.add("6.How to add delivery location for Bulk sand order delivery?");
        orderingQuestions.add("7.What if I add delivery location wrong?");
        orderingQuestions.add("8.How much quantity can I order in a day or month?");
        orderingQuestions.add("9.Which delivery vehicle type should I select at the time of ordering sand online?");
        orderingQuestions.add("10.What is the difference between Bulk Order and Bulk Request?");
        orderingQuestions.add("11.When will my sand order/request will be approved (Bulk Consumer)?");
        orderingQuestions.add("12.What are the documents required to submit for processing bulk orders (Bulk Consumer)?");
        orderingQuestions.add("13.Where can I see my previous orders?");

        ArrayList<String> orderingAnswer1 = new ArrayList<>();
        orderingAnswer1.add("The Door Delivery Service has been made available in all districts of AndhraPradesh.");

        ArrayList<String> orderingAnswer2 = SingleItemListFactory.createSingleItemList("You can order sand online Monday through Saturday from 12:00 PM to 06:00 PM.\n* Note that sand orders are not accepted during Sundays, Public Holidays and Governmentmandated emergencies.\n");

        ArrayList<String> orderingAnswer3 = SingleItemListFactory.createSingleItemList("After adding a delivery location, just click on Order Sand, select the delivery location from the list provided, select the preferable stockyard, delivery time preference and click on Proceed to Payment to place order.");

        ArrayList<String> orderingAnswer4 = SingleItemListFactory.createSingleItemList("After adding a delivery location, just click on Order Sand, select the delivery location from previously saved locations in the profile, select the preferable stockyard, delivery time preference and click on Submit to place order.");

        ArrayList<String> orderingAnswer5 = SingleItemListFactory.createSingleItemList("After registering as a User of AP Sand, simply login and select Add Delivery Location in the Profile Page. Fill out the details such as selecting Delivery Location on the Map, entering district, mandal, ward, landmark, type of work, type of construction, size of construction (S. Ft) and click on Add Location Button.");

        ArrayList<String> orderingAnswer6 = SingleItemListFactory.createSingleItemList("After registering as a User of AP Sand, simply login and select Add Delivery Location in the Profile Page. Fill out the details such as Work Order ID, Supporting, Documents, selecting Delivery Location on the Map, entering district, mandal, ward, landmark, type of work (Private, Industrial, Government, Others), type of construction, size of construction (S. Ft) and click on Add Location Button.\n*Note that a delivery location cannot be used for multiple bulk orders.\n");

        ArrayList<String> orderingAnswer7 = SingleItemListFactory.createSingleItemList("If you’ve saved incorrect delivery location details for your sand order, then there will be few cases that the issue can be resolved:\n•\tIf the actual delivery location is within the slab radius of the Stockyard then you can request the Department Officials to reset the location to correct address andany additional sand delivery transportation charges will be applicable and you should pay the extra amount directly to the delivery driver upon proper instructions from the respective transporter.\n•\tIf the actual delivery location is not within the slab radius of the stockyard then contact the Department Officials by coming to the APMDC, Vijayawada in-person so that together the issue can be addressed.\n");

        ArrayList<String> orderingAnswer8 = SingleItemListFactory.createSingleItemList("As per APMDC guidelines, consumer is restricted to a sand purchase of 54 MT for 15 days or 108 MT for a month.\n*Applicable only for General Sand Order Consumers.\n");

        ArrayList<String> orderingAnswer9 = SingleItemListFactory.createSingleItemList("Consumer can select a variety of delivery vehicle type considering that a proper road network is available for the vehicle to deliver the sand to the respective delivery address.");

        ArrayList<String> orderingAnswer10 = SingleItemListFactory.createSingleItemList("•\tBulk Order is a new sand order that is being placed for a construction project/site.\n•\tBulk Request is a new sub-request that is requested for the Bulk Order which is being submitted for the same construction site at the first place.\n* Note that only one Bulk Order will be allowed to be placed for a Construction Project/Site.\n");

        ArrayList<String> orderingAnswer11 = SingleItemListFactory.createSingleItemList("After submitting your bulk order (or) bulk request to the department, it takes a couple of days for the department officials to verify the documents and order details.");

        ArrayList<String> orderingAnswer12 = SingleItemListFactory.createSingleItemList("Below listed are a handful of documents that needs to be uploaded for processing bulk orders.\nWork Certificate Document:\n•\tFor all Urban levelPrivate&Other type of works, bulk consumers need to upload Building Permit Document.\n•\tFor all Government&Industrial type of works, the bulk consumers need to upload Work Order Document.\nSupporting Certificate Document:\n•\tAll bulk consumers need to upload Building Plan (or) WorkPlanDocument as supporting document.\n*Do not upload GST as supporting document.\n");

        ArrayList<String> orderingAnswer13 = SingleItemListFactory.createSingleItemList("After logging into your account, the status and details of your previous orders can be found under Order History.");

        // HashMap keeps no order, so display order comes only from orderingQuestions. These puts
        // just attach answers to keys.
        orderingAnswers.put(orderingQuestions.get(0), orderingAnswer1);
        orderingAnswers.put(orderingQuestions.get(1), orderingAnswer2);
        orderingAnswers.put(orderingQuestions.get(2), orderingAnswer3);
        orderingAnswers.put(orderingQuestions.get(3), orderingAnswer4);
        orderingAnswers.put(orderingQuestions.get(4), orderingAnswer5);
        orderingAnswers.put(orderingQuestions.get(5), orderingAnswer6);
        orderingAnswers.put(orderingQuestions.get(6), orderingAnswer7);
        orderingAnswers.put(orderingQuestions.get(7), orderingAnswer8);
        orderingAnswers.put(orderingQuestions.get(8), orderingAnswer9);
        orderingAnswers.put(orderingQuestions.get(9), orderingAnswer10);
        orderingAnswers.put(orderingQuestions.get(10), orderingAnswer11);
        orderingAnswers.put(orderingQuestions.get(11), orderingAnswer12);
        orderingAnswers.put(orderingQuestions.get(12), orderingAnswer13);


        // Payment follows the same pattern with seven question and answer pairs.
        paymentQuestions = new ArrayList<>();
        paymentAnswers = new HashMap<>();
        paymentQuestions.add("1.How can I pay for my sand order at AP Sand?");
        paymentQuestions.add("2.What additional charges should I need to bear while ordering sand online?");
        paymentQuestions.add("3.To whom should I pay the toll charges (if applicable)?");
        paymentQuestions.add("4.Can I receive a refund?");
        paymentQuestions.add("5.Where can I see the payment status of my sand order?");
        paymentQuestions.add("6.Why can't I see the COD option on payment page?");
        paymentQuestions.add("7.What should I do if my payment fails?");

        ArrayList<String> paymentAnswer1 = new ArrayList<>();
        // This answer puts its "\n"-separated option lines inside a single string, not as several
        // list items.
        paymentAnswer1.add("We support the following payment options at AP Sand:\nCredit Card\nDebit Card\nNet banking\n* For daily transaction limits on your credit or debit cards, please check with your bank before making any sand order payments at AP Sand.\n");

        ArrayList<String> paymentAnswer2 = SingleItemListFactory.createSingleItemList("The consumer needs to bear the transportation cost for the sand ordered, service charges and Toll Charges (if applicable) that may occur while the sand delivery is enroute.");

        ArrayList<String> paymentAnswer3 = SingleItemListFactory.createSingleItemList("The consumer needs to pay the toll charges directly to the vehicle driver.");

        ArrayList<String> paymentAnswer4 = SingleItemListFactory.createSingleItemList("We’re sorry to inform you that there is no refund policy for sand order payments at AP Sand.");

        ArrayList<String> paymentAnswer5 = SingleItemListFactory.createSingleItemList("You can view the status of your payment in Order History page in your account.");

        ArrayList<String> paymentAnswer6 = SingleItemListFactory.createSingleItemList("We’re sorry to inform you that all Sand related payments are Prepaid only.");

        ArrayList<String> paymentAnswer7 = SingleItemListFactory.createSingleItemList("•\tPlease retry after 30 mins and make sure that the information entered is accurate. Also ensure that the total payment amount for the sand order hasn’t been deducted from your account. \n•\tIf your payment is debited from your account after a payment failure, it will be credited back within 15 days.\n•\tIf you didn’t receive your payment into your account even after 15 days, please write us an email to helpdesk@mail.example addressing the issue along with bank statement (from the day of payment).\n");

        // Payment answers are paired by index, from get(0) with paymentAnswer1 through get(6) with
        // paymentAnswer7.
        paymentAnswers.put(paymentQuestions.get(0), paymentAnswer1);
        paymentAnswers.put(paymentQuestions.get(1), paymentAnswer2);
        paymentAnswers.put(paymentQuestions.get(2), paymentAnswer3);
        paymentAnswers.put(paymentQuestions.get(3), paymentAnswer4);
        paymentAnswers.put(paymentQuestions.get(4), paymentAnswer5);
        paymentAnswers.put(paymentQuestions.get(5), paymentAnswer6);
        paymentAnswers.put(paymentQuestions.get(6), paymentAnswer7);


        // Shipping has four pairs and follows the same index pairing as the other categories.
        shippingQuestions = new ArrayList<>();
        shippingAnswers = new HashMap<>();
        shippingQuestions.add("1.To what distance can a vehicle deliver sand to the consumer?");
        shippingQuestions.add("2.When will I receive my order?");
        shippingQuestions.add("3.How can I track my sand orders?");
        shippingQuestions.add("4.What do I do if I never received my order?");

        ArrayList<String> shippingAnswer1 = new ArrayList<>();
        shippingAnswer1.add("As per APMDC guidelines, Tractors can delivery sand for upto 30 Kilometers from its source point to delivery address. 6 Tyre, 10 Tyre, etc., Vehicles can deliver the sand for upto 300 Kilometers.");

        ArrayList<String> shippingAnswer2 = SingleItemListFactory.createSingleItemList("The consumer is being provided with a feature to opt in for delivery time preference (24 or 72 hours) as in how many hours does the sand needs to be delivered. So, depending on it and the acceptance rate of your delivery order by the Transporter, the sand will be delivered as early as possible.");

        ArrayList<String> shippingAnswer3 = SingleItemListFactory.createSingleItemList("We’re sorry to inform you that that functionality is not yet made live as we are working hard on bringing that to you and will be intimated when the feature is ready for prime time.");

        ArrayList<String> shippingAnswer4 = SingleItemListFactory.createSingleItemList("We regret that this happened to you and we take such matters very seriously and will look into individual cases thoroughly. Anything that falls under the below categories should not be taken lightly. Send us sufficient proofs and your D.O.R (Delivery Order Receipt) by either emailing them to helpdesk@mail.example or calling us directly to 55500.\n1.\tIf you haven’t received your sand within your preferable time preference of either 24 (or) 72 hours, it is to be noted that due to unavailability of sand or delivery transporters the order gets delayed. But, it’s no time to panic as the officials will be hard at work to resolve any issues and will send sand to your delivery address as early as possible.\n2.\tIf you haven’t received your sand, we will require you share your Contact Details along with the Sand Order Receipt in order for us to investigate and review before a decision is made to rectify the issue as soon and early as possible and re-send the sand to youraddress, subject to availability.\n3.\tIf the sand delivery transporter (or) driverasks or bargains for additional amount in delivering the sand to you, don’t pay them the asking amount and instead inform us directly so that we will try to locate the delivery team and if there's a clear indication that the transporter (or) driver has initiated bargain, we'll see to it that the issue gets resolved and re-send the sand to your address, subject to availability.\n");

        // These are the last puts, so after getInfo returns, all four maps have one entry per
        // question.
        shippingAnswers.put(shippingQuestions.get(0), shippingAnswer1);
        shippingAnswers.put(shippingQuestions.get(1), shippingAnswer2);
        shippingAnswers.put(shippingQuestions.get(2), shippingAnswer3);
        shippingAnswers.put(shippingQuestions.get(3), shippingAnswer4);


    }


    /**
     * ButterKnife sends taps on the four category cards here once bind has run in onCreate.
     */
    @OnClick({R.id.cvSignUp, R.id.cvOrderingSand, R.id.cvPayment, R.id.cvShipping})
    public void onClick(View v) {
        // Every case sets all four lists and all eight colours, not just the tapped card. That way
        // the result does not depend on which tab was selected before. GONE also removes the
        // hidden lists from layout, not just from view. A new category would need a new case and
        // an extra line in every existing case.
        switch (v.getId()) {
            // The selected card gets the primary background with white text, while the other cards
            // get a white background with primary-coloured text.
            case R.id.cvSignUp:
                signUpList.setVisibility(View.VISIBLE);
                orderingList.setVisibility(View.GONE);
                paymentList.setVisibility(View.GONE);
                shippingList.setVisibility(View.GONE);
                cvSignUp.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                cvOrderingSand.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvPayment.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvShipping.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvSignUp.setTextColor(getResources().getColor(R.color.white));
                tvOrderingSand.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPayment.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvShipping.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            // Same pattern, with the ordering card and list as the selected ones.
            case R.id.cvOrderingSand:
                signUpList.setVisibility(View.GONE);
                orderingList.setVisibility(View.VISIBLE);
                paymentList.setVisibility(View.GONE);
                shippingList.setVisibility(View.GONE);
                cvOrderingSand.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                cvSignUp.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvPayment.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvShipping.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvSignUp.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvOrderingSand.setTextColor(getResources().getColor(R.color.white));
                tvPayment.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvShipping.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            // Same pattern, with the payment card and list as the selected ones.
            case R.id.cvPayment:
                signUpList.setVisibility(View.GONE);
                orderingList.setVisibility(View.GONE);
                paymentList.setVisibility(View.VISIBLE);
                shippingList.setVisibility(View.GONE);
                cvSignUp.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvOrderingSand.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvPayment.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                cvShipping.setCardBackgroundColor(getResources().getColor(R.color.white));
                tvSignUp.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvOrderingSand.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPayment.setTextColor(getResources().getColor(R.color.white));
                tvShipping.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            // Same pattern, with the shipping card and list as the selected ones.
            case R.id.cvShipping:
                signUpList.setVisibility(View.GONE);
                orderingList.setVisibility(View.GONE);
                paymentList.setVisibility(View.GONE);
                shippingList.setVisibility(View.VISIBLE);
                cvSignUp.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvOrderingSand.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvPayment.setCardBackgroundColor(getResources().getColor(R.color.white));
                cvShipping.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvSignUp.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvOrderingSand.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPayment.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvShipping.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView, so whatever language setup it applies is in place
        // before the layout and its strings are inflated.
        HFAUtils.loadText(GCFaqsActivity.this, LanguagePreferences.getAppLanguage(GCFaqsActivity.this, "APP_LANGUAGE", ""));
        setContentView(R.layout.activity_faqs);

        // bind must come after setContentView, because the @BindView fields and @OnClick targets
        // are looked up in the inflated layout.
        ButterKnife.bind(this);

        // getSupportActionBar is called right after setSupportActionBar with the layout's toolbar,
        // which is what gives the following calls an action bar to configure.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getResources().getString(R.string.faq_s));
        // Enabling the up arrow makes the toolbar deliver taps to onSupportNavigateUp below.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // These lookups must come before the setAdapter and listener calls further down, which
        // would otherwise act on null.
        signUpList = findViewById(R.id.expList);
        orderingList = findViewById(R.id.expList1);
        paymentList = findViewById(R.id.expList2);
        shippingList = findViewById(R.id.expList3);

        // getInfo must run before the adapters are built, or they would receive null lists and
        // maps.
        getInfo();

        // Each adapter gets one category's question list as groups and the matching answer map for
        // children.
        signUpAdapter = new CustomListAdapter(this, signUpQuestions, signUpAnswers);
        orderingAdapter = new CustomListAdapter(this, orderingQuestions, orderingAnswers);
        paymentAdapter = new CustomListAdapter(this, paymentQuestions, paymentAnswers);
        shippingAdapter = new CustomListAdapter(this, shippingQuestions, shippingAnswers);

        signUpList.setAdapter(signUpAdapter);
        orderingList.setAdapter(orderingAdapter);
        paymentList.setAdapter(paymentAdapter);
        shippingList.setAdapter(shippingAdapter);

        // Html.fromHtml with a flags argument exists only from API 24 (N), so older devices take
        // the single-argument form. FROM_HTML_MODE_LEGACY keeps parsing in line with that older
        // form. The font tags colour the text black and blue, and u underlines the address. No
        // link or click handler is attached here, so the underline is only styling.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvForAnything.setText(Html.fromHtml("<font color='black'>For any Sand Order / Payment / Delivery related issues or queries please reach us at 55500 or </font>" + "<u><font color='blue'>helpdesk@mail.example." + "</font></u>", Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
            tvForAnything1.setText(Html.fromHtml("<font color='black'>For any application or technical queries, please reach us at </font>" + "<u><font color='blue'>techdesk@mail.example" + "</font> </u>", Html.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE);
        } else {
            tvForAnything.setText(Html.fromHtml("<font color='black'>For any Sand Order / Payment / Delivery related issues or queries please reach us at 55500 or </font>" + "<u><font color='blue'>helpdesk@mail.example." + "</font></u>"), TextView.BufferType.SPANNABLE);
            tvForAnything1.setText(Html.fromHtml("<font color='black'>For any application or technical queries, please reach us at </font>" + "<u><font color='blue'>techdesk@mail.example" + "</font> </u>"), TextView.BufferType.SPANNABLE);
        }

        // Returning false leaves the click unconsumed, so ExpandableListView still does its
        // default expand or collapse. Returning true would stop groups from opening.
        signUpList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });

        // keep only one group expanded at a time
        signUpList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Each anonymous listener has its own lastExpanded, so the four lists track their open
            // group separately. A value of -1 means no group has been expanded yet.
            int lastExpanded = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // For example, expanding group 2 stores 2. Expanding group 5 next collapses 2 and
                // stores 5. Re-expanding 5 skips the collapse, because the positions are equal.
                if (lastExpanded != -1 && groupPosition != lastExpanded) {
                    signUpList.collapseGroup(lastExpanded);
                }
                lastExpanded = groupPosition;
            }
        });

        // The collapse callback does nothing, so lastExpanded keeps the position of a group the
        // user has closed by hand. Its next collapseGroup call then targets an already-closed
        // group.
        signUpList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });


        // The ordering list uses the same click, expand and collapse wiring as the sign-up list,
        // acting on orderingList.
        orderingList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });

        // keep only one group expanded at a time
        orderingList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // This counter is separate from the sign-up list's counter and also starts at -1,
            // meaning nothing is expanded yet.
            int lastExpanded = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpanded != -1 && groupPosition != lastExpanded) {
                    orderingList.collapseGroup(lastExpanded);
                }
                lastExpanded = groupPosition;
            }
        });

        orderingList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // The payment list uses the same wiring. Its click returns false, so default expanding
        // still happens.
        paymentList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });

        // keep only one group expanded at a time
        paymentList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // The payment list tracks its own last expanded group, starting at -1.
            int lastExpanded = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpanded != -1 && groupPosition != lastExpanded) {
                    paymentList.collapseGroup(lastExpanded);
                }
                lastExpanded = groupPosition;
            }
        });

        paymentList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // The shipping list uses the same wiring, and it is the last of the four lists to be set
        // up.
        shippingList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                return false;
            }
        });

        // keep only one group expanded at a time
        shippingList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // The shipping list tracks its own last expanded group, starting at -1.
            int lastExpanded = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                if (lastExpanded != -1 && groupPosition != lastExpanded) {
                    shippingList.collapseGroup(lastExpanded);
                }
                lastExpanded = groupPosition;
            }
        });

        shippingList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
