/*
 * Stand-ins for the billing services the app calls and for Google Places details, reached through GetApi's
 * roots as StandInTest.pointAppAt sets them (<server>/<field name lowercased>/<original path>), open to all:
 * - Authorize.net's JSON API (request.api): customer profiles and their cards, kept for real; transactions.
 * - Vantiv (Element Express) XML API: transaction setup and its hosted card page, transaction query, payment
 *   accounts (kept for real), AVS-only checks, sale, authorization and reversal.
 * - PayPal REST: the OAuth token, payments and the buyer's approval page; and the store's own PayPal pages
 *   under Paypal_Return_Url (OnSuccess executes the approved payment, then SuccessResult or OnCancel).
 * - Places details: the city, state and zip of a known address ("Places"), for the server's GCPKey.
 * And the store backend's Store/VantivRequestAndResponseInsert, which logs each Vantiv exchange.
 * Money never moves here: every charge, authorization and PayPal payment answers declined unless the server's
 * approvePayments is set, which only tests do. Zero-amount card checks (Authorize.net's validation, Vantiv's
 * hosted page and AVS-only request) check the card's number and date, and its address, zip and code against
 * the issuer's record ("IssuerCards"). Merchant accounts: "AuthorizeNetMerchants", "VantivMerchants",
 * "PayPalApps"; what the services keep is in the lists named in each part below.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import static standin.CartApi.obj;
import static standin.StandInServer.flag;
import static standin.StandInServer.message;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

/**
 * register binds every service path under roots built from the two mode names. Each handler keeps
 * its state as JSON lists in the server's db, so calls build on one another. A Vantiv
 * TransactionSetup feeds the hosted page, whose recorded transaction
 * PaymentAccountCreateWithTransID can turn into a stored account. A PayPal payment is created,
 * approved on checkoutnow and then executed by OnSuccess. paid later reads those records back by
 * transaction id, and nextId hands out the ids from counters kept under BillingSequences.
 */
class BillingApi {

    private static final String[] MODES = {"test", "live"};
    private static final String[] BILLING = {"BillingName", "BillingAddress1", "BillingCity", "BillingState", "BillingZipcode", "BillingEmail", "BillingPhone"};

    static void register(StandInServer s) {
        for (String root : new String[]{"authorizebase_url", "authorizebase_test_url", "authorizebase_live_url"}) {
            s.open("/" + root + "/xml/v1/request.api", c -> authorizeNet(s, c));
        }
        for (String mode : MODES) {
            for (String service : new String[]{"service", "transaction", "reports"}) {
                s.open("/vantiv_" + service + "_" + mode + "_url/", c -> vantiv(s, c));
            }
            s.open("/vantiv_transaction_setup_" + mode + "_url/", c -> hostedPage(s, c));
            String paypal = "/paypal_base_url_" + mode + "/";
            s.open(paypal + "v1/oauth2/token", c -> paypalToken(s, c));
            s.open(paypal + "v1/payments/payment", c -> paypalPayment(s, c, paypal));
            s.open(paypal + "checkoutnow", c -> paypalApproval(s, c));
            String store = "/paypal_return_url_" + mode + "/PayPal/";
            s.open(store + "OnSuccess", c -> paypalExecute(s, c, store));
            s.open(store + "SuccessResult", c -> page("PayPal", "<p>Payment complete.</p>"));
            s.open(store + "OnCancel", c -> page("PayPal", "<p>Payment cancelled.</p>"));
        }
        s.open("/places_details_url/maps/api/place/details/json", c -> placeDetails(s, c));
        s.route("Store/VantivRequestAndResponseInsert", c -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("UserId", num(c.session, "UserId"));
            entry.addProperty("StoreId", num(c.session, "StoreId"));
            for (String key : new String[]{"VantivAction", "Success", "Request", "Response"}) {
                entry.add(key, c.body.get(key));
            }
            s.list("VantivRequestLog").add(entry);
            return message("I", "", "Saved.");
        });
    }

    /** For the backend's Cart/OrderInsert: whether the order's card or PayPal payment (its CardInfo) was approved. */
    static boolean paid(StandInServer s, JsonObject order) {
        JsonObject info = order.has("CardInfo") && order.get("CardInfo").isJsonObject() ? order.getAsJsonObject("CardInfo") : new JsonObject();
        String transId = info.has("TransactionResponse") ? str(info.getAsJsonObject("TransactionResponse"), "TransId") : "";
        switch (num(order, "PaymentTypeId")) {
            case 1:
                return "1".equals(str(find(s, "AuthorizeNetTransactions", "transId", transId, null), "responseCode"));
            case 6:
                return "approved".equals(str(find(s, "PayPalPayments", "SaleId", transId, null), "state"));
            case 7:
                return "Approved".equals(str(find(s, "VantivTransactions", "TransactionID",
                        info.has("Transaction") ? str(info.getAsJsonObject("Transaction"), "TransactionID") : "", null), "Status"));
            default:
                return true;
        }
    }

    // ---- Authorize.net: "AuthorizeNetProfiles" (per merchant, with their cards), "AuthorizeNetTransactions" ----

    static Object authorizeNet(StandInServer s, StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        if (c.body.size() != 1 || !c.body.entrySet().iterator().next().getValue().isJsonObject()) {
            return anet(reply, "E00003", "An error occurred while parsing the JSON request.");
        }
        String action = c.body.keySet().iterator().next();
        JsonObject req = c.body.getAsJsonObject(action);
        JsonObject auth = req.getAsJsonObject("merchantAuthentication");
        JsonObject merchant = null;
        for (JsonElement e : s.list("AuthorizeNetMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "Name").equals(str(auth, "name")) && str(m, "TransactionKey").equals(str(auth, "transactionKey"))) {
                merchant = m;
            }
        }
        if (merchant == null) {
            return anet(reply, "E00007", "User authentication failed due to invalid authentication values.");
        }
        String merchantName = str(merchant, "Name");
        JsonObject owner = action.equals("createTransactionRequest") ? req.getAsJsonObject("transactionRequest").getAsJsonObject("profile") : req;
        JsonObject profile = null;
        for (JsonElement e : s.list("AuthorizeNetProfiles")) {
            JsonObject p = e.getAsJsonObject();
            if (str(p, "Merchant").equals(merchantName) && str(p, "customerProfileId").equals(str(owner, "customerProfileId"))) {
                profile = p;
            }
        }
        if (action.equals("createCustomerProfileRequest")) {
            JsonObject sent = req.getAsJsonObject("profile");
            for (JsonElement e : s.list("AuthorizeNetProfiles")) {
                JsonObject p = e.getAsJsonObject();
                if (str(p, "Merchant").equals(merchantName) && str(p, "merchantCustomerId").equals(str(sent, "merchantCustomerId"))) {
                    return anet(reply, "E00039", "A duplicate record with ID " + str(p, "customerProfileId") + " already exists.");
                }
            }
            profile = new JsonObject();
            profile.addProperty("Merchant", merchantName);
            profile.addProperty("customerProfileId", nextId(s, "customerProfileId", 1500000));
            for (String key : new String[]{"merchantCustomerId", "description", "email"}) {
                profile.addProperty(key, str(sent, key));
            }
            profile.add("paymentProfiles", new JsonArray());
            JsonElement cards = sent.get("paymentProfiles");
            JsonArray ids = new JsonArray();
            for (JsonElement card : cards == null ? new JsonArray() : cards.isJsonArray() ? cards.getAsJsonArray() : single(cards)) {
                String problem = addCard(s, profile, card.getAsJsonObject());
                if (problem != null) {
                    return anet(reply, "E00027", problem);
                }
                ids.add(str(last(profile), "customerPaymentProfileId"));
            }
            s.list("AuthorizeNetProfiles").add(profile);
            reply.addProperty("customerProfileId", str(profile, "customerProfileId"));
            reply.add("customerPaymentProfileIdList", ids);
            return anet(reply, null, null);
        }
        if (profile == null) {
            return anet(reply, "E00040", "The record cannot be found.");
        }
        JsonObject card = null;
        String cardId = action.equals("updateCustomerPaymentProfileRequest")
                ? str(req.getAsJsonObject("paymentProfile"), "customerPaymentProfileId")
                : owner != req ? str(owner.getAsJsonObject("paymentProfile"), "paymentProfileId") : str(req, "customerPaymentProfileId");
        for (JsonElement e : profile.getAsJsonArray("paymentProfiles")) {
            if (str(e.getAsJsonObject(), "customerPaymentProfileId").equals(cardId)) {
                card = e.getAsJsonObject();
            }
        }
        switch (action) {
            case "getCustomerProfileRequest": {
                JsonObject out = profile.deepCopy();
                out.remove("Merchant");
                for (JsonElement e : out.getAsJsonArray("paymentProfiles")) {
                    e.getAsJsonObject().remove("Expires");
                }
                reply.add("profile", out);
                return anet(reply, null, null);
            }
            case "createCustomerPaymentProfileRequest": {
                String problem = addCard(s, profile, req.getAsJsonObject("paymentProfile"));
                reply.addProperty("customerProfileId", str(profile, "customerProfileId"));
                if (problem != null && problem.startsWith("A duplicate")) {
                    reply.addProperty("customerPaymentProfileId", problem.replaceAll("\\D", ""));
                    return anet(reply, "E00039", "A duplicate customer payment profile already exists.");
                }
                if (problem != null) {
                    return anet(reply, "E00027", problem);
                }
                reply.addProperty("customerPaymentProfileId", str(last(profile), "customerPaymentProfileId"));
                return anet(reply, null, null);
            }
            case "updateCustomerPaymentProfileRequest":
            case "deleteCustomerPaymentProfileRequest":
                if (card == null) {
                    return anet(reply, "E00040", "The record cannot be found.");
                }
                if (action.startsWith("delete")) {
                    profile.getAsJsonArray("paymentProfiles").remove(card);
                    return anet(reply, null, null);
                }
                JsonObject sent = req.getAsJsonObject("paymentProfile");
                JsonObject sentCard = sent.getAsJsonObject("payment").getAsJsonObject("creditCard");
                String number = str(sentCard, "cardNumber");
                String expires = str(sentCard, "expirationDate");
                if (!number.startsWith("XXXX") || !expires.startsWith("XXXX")) {
                    String problem = cardProblem(number.startsWith("XXXX") ? null : number, expires.startsWith("XXXX") ? str(card, "Expires") : expires);
                    if (problem != null) {
                        return anet(reply, "E00027", problem);
                    }
                    if (!number.startsWith("XXXX")) {
                        card.getAsJsonObject("payment").add("creditCard", maskedCard(number));
                    }
                    card.addProperty("Expires", expires.startsWith("XXXX") ? str(card, "Expires") : expires);
                }
                if (sent.has("billTo")) {
                    card.add("billTo", sent.get("billTo"));
                }
                makeDefault(profile, card, flag(sent, "defaultPaymentProfile"));
                return anet(reply, null, null);
            case "createTransactionRequest":
                return charge(s, req, profile, card, reply);
            default:
                return anet(reply, "E00003", "The element '" + action + "' is not supported.");
        }
    }

    /** Stores a card on the profile; answers what is wrong with it instead (a duplicate names the stored card). */
    private static String addCard(StandInServer s, JsonObject profile, JsonObject sent) {
        JsonObject sentCard = sent.getAsJsonObject("payment").getAsJsonObject("creditCard");
        String number = str(sentCard, "cardNumber");
        String expires = str(sentCard, "expirationDate");
        String problem = cardProblem(number, expires);
        if (problem != null) {
            return problem;
        }
        JsonObject masked = maskedCard(number);
        for (JsonElement e : profile.getAsJsonArray("paymentProfiles")) {
            if (e.getAsJsonObject().getAsJsonObject("payment").getAsJsonObject("creditCard").equals(masked)) {
                return "A duplicate of " + str(e.getAsJsonObject(), "customerPaymentProfileId");
            }
        }
        JsonObject card = new JsonObject();
        card.addProperty("customerPaymentProfileId", nextId(s, "customerPaymentProfileId", 1600000));
        card.addProperty("customerType", str(sent, "customerType").isEmpty() ? "individual" : str(sent, "customerType"));
        card.add("billTo", sent.has("billTo") ? sent.get("billTo") : new JsonObject());
        JsonObject payment = new JsonObject();
        payment.add("creditCard", masked);
        card.add("payment", payment);
        card.addProperty("Expires", expires);
        profile.getAsJsonArray("paymentProfiles").add(card);
        makeDefault(profile, card, flag(sent, "defaultPaymentProfile"));
        return null;
    }

    private static void makeDefault(JsonObject profile, JsonObject card, boolean isDefault) {
        for (JsonElement e : profile.getAsJsonArray("paymentProfiles")) {
            JsonObject other = e.getAsJsonObject();
            other.addProperty("defaultPaymentProfile", other == card ? isDefault : isDefault ? false : flag(other, "defaultPaymentProfile"));
        }
    }

    /** The card as Authorize.net lists it back: number and date masked, its type and issuer number. */
    private static JsonObject maskedCard(String number) {
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", "XXXX" + number.substring(number.length() - 4));
        card.addProperty("expirationDate", "XXXX");
        card.addProperty("cardType", brand(number));
        card.addProperty("issuerNumber", number.substring(0, 6));
        return card;
    }

    /** Authorizes or charges a stored card: declined unless the server approves payments. */
    private static Object charge(StandInServer s, JsonObject req, JsonObject profile, JsonObject card, JsonObject reply) {
        JsonObject txn = req.getAsJsonObject("transactionRequest");
        if (card == null) {
            return anet(reply, "E00040", "The record cannot be found.");
        }
        JsonObject response = new JsonObject();
        String masked = str(card.getAsJsonObject("payment").getAsJsonObject("creditCard"), "cardNumber");
        boolean expired = expired(str(card, "Expires"));
        String code = expired ? "3" : s.approvePayments ? "1" : "2";
        response.addProperty("responseCode", code);
        // The approval code here is derived from a hash of the masked card number, whereas
        // Authorize.net returns the issuer's approval code.
        response.addProperty("authCode", code.equals("1") ? Integer.toString(masked.hashCode() & 0xFFFFF, 36).toUpperCase(Locale.US) : "");
        // The AVS result is fixed at P (not applicable) and the CVV result is left empty, whereas
        // Authorize.net reports the checks that were actually run.
        response.addProperty("avsResultCode", "P");
        response.addProperty("cvvResultCode", "");
        response.addProperty("transId", nextId(s, "transId", 60000000));
        response.addProperty("refTransID", "");
        response.addProperty("accountNumber", masked);
        response.addProperty("accountType", str(card.getAsJsonObject("payment").getAsJsonObject("creditCard"), "cardType"));
        JsonObject record = new JsonObject();
        record.addProperty("transId", str(response, "transId"));
        record.addProperty("Merchant", str(profile, "Merchant"));
        record.addProperty("transactionType", str(txn, "transactionType"));
        record.addProperty("amount", str(txn, "amount"));
        record.addProperty("customerProfileId", str(profile, "customerProfileId"));
        record.addProperty("customerPaymentProfileId", str(card, "customerPaymentProfileId"));
        record.addProperty("responseCode", code);
        s.list("AuthorizeNetTransactions").add(record);
        reply.addProperty("refId", str(req, "refId"));
        reply.add("transactionResponse", response);
        if (code.equals("1")) {
            response.add("messages", single(anetMessage("1", "This transaction has been approved.")));
            response.add("errors", new JsonArray());
            return anet(reply, null, null);
        }
        response.add("messages", new JsonArray());
        response.add("errors", single(anetError(expired ? "8" : "2", expired ? "The credit card has expired." : "This transaction has been declined.")));
        return anet(reply, "E00027", "The transaction was unsuccessful.");
    }

    private static JsonObject anet(JsonObject reply, String errorCode, String text) {
        JsonObject messages = new JsonObject();
        messages.addProperty("resultCode", errorCode == null ? "Ok" : "Error");
        messages.add("message", single(errorCode == null ? anetMessage("I00001", "Successful.") : anetMessage(errorCode, text)));
        reply.add("messages", messages);
        return reply;
    }

    private static JsonObject anetMessage(String code, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("code", code);
        message.addProperty("text", text);
        return message;
    }

    private static JsonObject anetError(String code, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", code);
        error.addProperty("errorText", text);
        return error;
    }

    // ---- Vantiv: "VantivTransactionSetups", "VantivTransactions", "VantivPaymentAccounts" ----

    static Object vantiv(StandInServer s, StandInServer.Call c) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(c.raw)).getDocumentElement();
        String action = root.getLocalName();
        JsonObject r = new JsonObject();
        JsonObject merchant = null;
        for (JsonElement e : s.list("VantivMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "AccountID").equals(x(root, "AccountID")) && str(m, "AccountToken").equals(x(root, "AccountToken"))
                    && str(m, "AcceptorID").equals(x(root, "AcceptorID"))) {
                merchant = m;
            }
        }
        String accountId = str(merchant, "AccountID");
        JsonObject account = find(s, "VantivPaymentAccounts", "PaymentAccountID", x(root, "PaymentAccountID"), accountId);
        JsonObject txn = find(s, "VantivTransactions", "TransactionID", x(root, "TransactionID"), accountId);
        if (merchant == null) {
            code(r, "103", "Invalid AccountID, AccountToken or AcceptorID");
        } else if (action.equals("TransactionSetup")) {
            JsonObject setup = new JsonObject();
            setup.addProperty("TransactionSetupID", UUID.randomUUID().toString().toUpperCase(Locale.US));
            setup.addProperty("AccountID", accountId);
            for (String key : new String[]{"ReturnURL", "TransactionAmount", "ReferenceNumber", "PaymentAccountReferenceNumber"}) {
                setup.addProperty(key, x(root, key));
            }
            for (String key : BILLING) {
                setup.addProperty(key, x(root, key));
            }
            setup.addProperty("Status", "Pending");
            s.list("VantivTransactionSetups").add(setup);
            code(r, "0", "Success");
            r.add("TransactionSetup", obj("TransactionSetupID", str(setup, "TransactionSetupID")));
        } else if (action.equals("TransactionQuery")) {
            txn = find(s, "VantivTransactions", "TransactionSetupID", x(root, "TransactionSetupID"), accountId);
            if (txn == null) {
                code(r, "90", "No records found");
            } else {
                code(r, "0", "Success");
                r.add("ReportingData", obj("Items", obj("Item", listed(txn))));
            }
        } else if (action.equals("PaymentAccountQuery")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : s.list("VantivPaymentAccounts")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "AccountID").equals(accountId) && str(a, "PaymentAccountReferenceNumber").equals(x(root, "PaymentAccountReferenceNumber"))) {
                    items.add(listed(a));
                }
            }
            code(r, "0", "Success");
            r.add("QueryData", obj("Items", obj("Item", items)));
        } else if (action.equals("PaymentAccountCreateWithTransID")) {
            if (txn == null || !str(txn, "ExpressResponseCode").equals("0")) {
                code(r, "101", "TransactionID not found");
            } else {
                account = new JsonObject();
                account.addProperty("PaymentAccountID", UUID.randomUUID().toString().toUpperCase(Locale.US));
                account.addProperty("AccountID", accountId);
                account.addProperty("PaymentAccountType", "0");
                account.addProperty("PaymentAccountReferenceNumber", x(root, "PaymentAccountReferenceNumber"));
                account.addProperty("TruncatedCardNumber", str(txn, "CardNumberMasked"));
                account.addProperty("PaymentBrand", str(txn, "CardLogo"));
                account.addProperty("ExpirationMonth", str(txn, "ExpirationMonth"));
                account.addProperty("ExpirationYear", str(txn, "ExpirationYear"));
                for (String key : BILLING) {
                    account.addProperty(key, x(root, key).isEmpty() ? str(txn, key) : x(root, key));
                }
                account.addProperty("CardNumber", str(txn, "CardNumber"));
                s.list("VantivPaymentAccounts").add(account);
                code(r, "0", "Success");
                r.add("PaymentAccount", obj("PaymentAccountID", str(account, "PaymentAccountID"), "PaymentAccountReferenceNumber", str(account, "PaymentAccountReferenceNumber")));
                r.add("Transaction", obj("TransactionID", str(txn, "TransactionID")));
            }
        } else if (action.equals("PaymentAccountDelete")) {
            if (account == null) {
                code(r, "101", "PaymentAccount not found");
            } else {
                s.list("VantivPaymentAccounts").remove(account);
                code(r, "0", "Success");
                r.add("PaymentAccount", obj("PaymentAccountID", str(account, "PaymentAccountID")));
            }
        } else if (action.equals("CreditCardReversal")) {
            if (txn == null) {
                code(r, "101", "TransactionID not found");
            } else {
                txn.addProperty("Status", "Reversed");
                code(r, "0", "Success");
                r.add("Transaction", obj("TransactionID", nextId(s, "TransactionID", 2000000), "TransactionStatus", "Reversed"));
            }
        } else if (action.equals("CreditCardAVSOnly") || action.equals("CreditCardSale") || action.equals("CreditCardAuthorization")) {
            String number = account != null ? str(account, "CardNumber") : x(root, "CardNumber");
            String month = account != null ? str(account, "ExpirationMonth") : x(root, "ExpirationMonth");
            String year = account != null ? str(account, "ExpirationYear") : x(root, "ExpirationYear");
            String problem = cardProblem(number, "20" + year + "-" + month);
            if (problem != null && !problem.contains("expired")) {
                code(r, "101", problem);
            } else {
                JsonObject billing = new JsonObject();
                for (String key : BILLING) {
                    billing.addProperty(key, x(root, key).isEmpty() ? str(account, key) : x(root, key));
                }
                txn = transaction(s, accountId, action, x(root, "TransactionAmount"), number, month, year, "", billing);
                txn.addProperty("PaymentAccountID", str(account, "PaymentAccountID"));
                txn.addProperty("ReferenceNumber", x(root, "ReferenceNumber"));
                txn.addProperty("TicketNumber", x(root, "TicketNumber"));
                code(r, str(txn, "ExpressResponseCode"), str(txn, "ExpressResponseMessage"));
                r.add("Transaction", obj("TransactionID", str(txn, "TransactionID"), "ApprovalNumber", str(txn, "ApprovalNumber"),
                        "ReferenceNumber", str(txn, "ReferenceNumber"), "TransactionStatus", str(txn, "Status"), "ApprovedAmount", str(txn, "ApprovedAmount")));
                r.add("Card", obj("AVSResponseCode", str(txn, "AVSResponseCode"), "CVVResponseCode", str(txn, "CVVResponseCode"),
                        "ExpirationMonth", month, "ExpirationYear", year, "CardLogo", str(txn, "CardLogo"), "CardNumberMasked", str(txn, "CardNumberMasked")));
                r.add("PaymentAccount", obj("PaymentAccountID", str(account, "PaymentAccountID"), "PaymentAccountReferenceNumber", str(account, "PaymentAccountReferenceNumber")));
            }
        } else {
            code(r, "103", "Unsupported request " + action);
        }
        String xml = "<" + action + "Response xmlns=\"" + root.getNamespaceURI() + "\"><Response>" + xml(r) + "</Response></" + action + "Response>";
        return new StandInServer.Reply(200, "text/xml; charset=utf-8", xml);
    }

    /**
     * A card transaction as Vantiv records it. Nothing is paid: an amount above zero is declined (1002) unless
     * the server approves payments; an expired card is declined as such (21); a zero amount only checks the card.
     */
    private static JsonObject transaction(StandInServer s, String accountId, String type, String amount, String number,
                                          String month, String year, String cvv, JsonObject billing) {
        JsonObject txn = new JsonObject();
        txn.addProperty("TransactionID", nextId(s, "TransactionID", 2000000));
        txn.addProperty("AccountID", accountId);
        txn.addProperty("TransactionType", type);
        txn.addProperty("TransactionAmount", amount.isEmpty() ? "0.00" : amount);
        boolean money = Double.parseDouble(str(txn, "TransactionAmount")) > 0;
        boolean expired = expired("20" + year + "-" + month);
        String code = expired ? "21" : money && !s.approvePayments ? "1002" : "0";
        txn.addProperty("ExpressResponseCode", code);
        txn.addProperty("ExpressResponseMessage", expired ? "Expired card" : code.equals("0") ? "Approved" : "Declined");
        txn.addProperty("Status", code.equals("0") ? "Approved" : "Declined");
        // The ApprovalNumber is derived from a hash of the TransactionID, whereas Vantiv passes on
        // the issuer's approval number.
        txn.addProperty("ApprovalNumber", code.equals("0") ? Integer.toString(Math.abs(str(txn, "TransactionID").hashCode()) % 999999) : "");
        txn.addProperty("ApprovedAmount", code.equals("0") ? str(txn, "TransactionAmount") : "0.00");
        txn.addProperty("CardNumber", number);
        txn.addProperty("CardNumberMasked", "xxxx-xxxx-xxxx-" + number.substring(Math.max(number.length() - 4, 0)));
        txn.addProperty("CardLogo", brand(number));
        txn.addProperty("ExpirationMonth", month);
        txn.addProperty("ExpirationYear", year);
        JsonObject issuer = null;
        for (JsonElement e : s.list("IssuerCards")) {
            if (str(e.getAsJsonObject(), "CardNumber").equals(number)) {
                issuer = e.getAsJsonObject();
            }
        }
        boolean street = issuer != null && plain(str(billing, "BillingAddress1")).startsWith(plain(str(issuer, "BillingAddress1")));
        boolean zip = issuer != null && str(billing, "BillingZipcode").trim().startsWith(str(issuer, "BillingZipcode"));
        txn.addProperty("AVSResponseCode", issuer == null ? "U" : street && zip ? "Y" : zip ? "Z" : street ? "A" : "N");
        txn.addProperty("CVVResponseCode", issuer == null ? "U" : cvv.isEmpty() ? "P" : cvv.equals(str(issuer, "CVV")) ? "M" : "N");
        for (Map.Entry<String, JsonElement> e : billing.entrySet()) {
            txn.add(e.getKey(), e.getValue());
        }
        s.list("VantivTransactions").add(txn);
        return txn;
    }

    /** The hosted card page of a transaction setup: a form; posted, it records the transaction and returns to ReturnURL. */
    static Object hostedPage(StandInServer s, StandInServer.Call c) {
        String id = form(c.query).getOrDefault("TransactionSetupID", "");
        JsonObject setup = find(s, "VantivTransactionSetups", "TransactionSetupID", id, null);
        if (setup == null || !str(setup, "Status").equals("Pending")) {
            return new StandInServer.Reply(404, "text/html; charset=utf-8", "<html><body><p>This transaction setup is not valid.</p></body></html>");
        }
        Map<String, String> sent = form(new String(c.raw, StandardCharsets.UTF_8));
        String error = "";
        if (c.method.equals("POST")) {
            String number = sent.getOrDefault("CardNumber", "").replaceAll("\\D", "");
            String month = sent.getOrDefault("ExpirationMonth", "");
            String year = sent.getOrDefault("ExpirationYear", "");
            error = month.matches("\\d{2}") && year.matches("\\d{2}") ? cardProblem(number, "20" + year + "-" + month) : "Enter the expiry as MM and YY.";
            if (error == null) {
                JsonObject billing = new JsonObject();
                for (String key : BILLING) {
                    billing.addProperty(key, sent.containsKey(key) ? sent.get(key) : str(setup, key));
                }
                JsonObject txn = transaction(s, str(setup, "AccountID"), "CreditCardAVSOnly", str(setup, "TransactionAmount"), number, month, year,
                        sent.getOrDefault("CVV", ""), billing);
                txn.addProperty("TransactionSetupID", id);
                txn.addProperty("ReferenceNumber", str(setup, "ReferenceNumber"));
                setup.addProperty("Status", "Complete");
                Map<String, String> back = new LinkedHashMap<>();
                back.put("HostedPaymentStatus", "Complete");
                back.put("TransactionSetupID", id);
                for (String key : new String[]{"TransactionID", "ExpressResponseCode", "ExpressResponseMessage", "AVSResponseCode", "CVVResponseCode", "ApprovalNumber"}) {
                    back.put(key, str(txn, key));
                }
                back.put("LastFour", number.substring(number.length() - 4));
                return StandInServer.Reply.redirect(str(setup, "ReturnURL") + "?" + query(back));
            }
        }
        Map<String, String> cancel = new LinkedHashMap<>();
        cancel.put("HostedPaymentStatus", "Cancelled");
        cancel.put("TransactionSetupID", id);
        StringBuilder fields = new StringBuilder();
        for (String key : new String[]{"CardNumber", "ExpirationMonth", "ExpirationYear", "CVV", "BillingAddress1", "BillingZipcode"}) {
            fields.append("<p>").append(key).append(" <input name=\"").append(key).append("\" value=\"")
                    .append(html(sent.containsKey(key) ? sent.get(key) : str(setup, key))).append("\"></p>");
        }
        return page("Card details", "<p>" + html(error) + "</p><form method=\"post\">" + fields
                + "<button type=\"submit\">Process</button></form><a href=\"" + html(str(setup, "ReturnURL") + "?" + query(cancel)) + "\">Cancel</a>");
    }

    /** A stored account or transaction as Vantiv lists it: without the merchant and the full card number. */
    private static JsonObject listed(JsonObject stored) {
        JsonObject item = stored.deepCopy();
        item.remove("AccountID");
        item.remove("CardNumber");
        return item;
    }

    private static void code(JsonObject r, String code, String text) {
        r.addProperty("ExpressResponseCode", code);
        r.addProperty("ExpressResponseMessage", text);
        r.addProperty("ExpressTransactionDate", java.time.LocalDate.now().toString().replace("-", ""));
    }

    /** The first element of that name under the request's root, its text ("" when missing). */
    private static String x(Element root, String name) {
        NodeList nodes = root.getElementsByTagNameNS("*", name);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }

    private static String xml(JsonObject o) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            for (JsonElement value : e.getValue().isJsonArray() ? e.getValue().getAsJsonArray() : single(e.getValue())) {
                out.append('<').append(e.getKey()).append('>')
                        .append(value.isJsonObject() ? xml(value.getAsJsonObject()) : html(value.isJsonNull() ? "" : value.getAsString()))
                        .append("</").append(e.getKey()).append('>');
            }
        }
        return out.toString();
    }

    // ---- PayPal: "PayPalTokens", "PayPalPayments" ----

    static Object paypalToken(StandInServer s, StandInServer.Call c) {
        String basic = c.headers.getFirst("Authorization");
        String pair = basic != null && basic.startsWith("Basic ") ? new String(Base64.getDecoder().decode(basic.substring(6)), StandardCharsets.UTF_8) : ":";
        for (JsonElement e : s.list("PayPalApps")) {
            JsonObject app = e.getAsJsonObject();
            if (pair.equals(str(app, "ClientId") + ":" + str(app, "Secret")) && "client_credentials".equals(form(new String(c.raw, StandardCharsets.UTF_8)).get("grant_type"))) {
                JsonObject token = obj("access_token", "A21AA" + UUID.randomUUID().toString().replace("-", ""), "token_type", "Bearer",
                        "app_id", "APP-" + str(app, "ClientId"), "scope", "https://uri.paypal.com/services/payments/payment");
                token.addProperty("expires_in", 32400);
                s.list("PayPalTokens").add(obj("access_token", str(token, "access_token"), "ClientId", str(app, "ClientId")));
                return token;
            }
        }
        return new StandInServer.Reply(401, "application/json", StandInServer.GSON.toJson(obj("error", "invalid_client", "error_description", "Client Authentication failed")));
    }

    static Object paypalPayment(StandInServer s, StandInServer.Call c, String root) {
        String bearer = String.valueOf(c.headers.getFirst("Authorization"));
        JsonObject token = find(s, "PayPalTokens", "access_token", bearer.replaceFirst("^Bearer ", ""), null);
        if (token == null) {
            return new StandInServer.Reply(401, "application/json", StandInServer.GSON.toJson(obj("name", "AUTHENTICATION_FAILURE",
                    "message", "Authentication failed due to invalid authentication credentials or a missing Authorization header.")));
        }
        JsonObject payment = c.body.deepCopy();
        payment.addProperty("id", "PAY-" + nextId(s, "PayPalPayment", 7000000));
        payment.addProperty("ClientId", str(token, "ClientId"));
        payment.addProperty("token", "EC-" + UUID.randomUUID().toString().substring(0, 17).replace("-", "").toUpperCase(Locale.US));
        payment.addProperty("state", s.approvePayments ? "created" : "failed");
        s.list("PayPalPayments").add(payment);
        // When payments are not approved, this stub rejects the create call itself with
        // INSTRUMENT_DECLINED. PayPal instead creates the payment and reports such declines only
        // when it is executed.
        if (!s.approvePayments) {
            return new StandInServer.Reply(400, "application/json", StandInServer.GSON.toJson(obj("name", "INSTRUMENT_DECLINED",
                    "message", "The payment was declined by PayPal.", "debug_id", str(payment, "id"))));
        }
        String base = "http://" + c.headers.getFirst("Host") + root;
        JsonArray links = new JsonArray();
        links.add(obj("href", base + "v1/payments/payment/" + str(payment, "id"), "rel", "self", "method", "GET"));
        links.add(obj("href", base + "checkoutnow?token=" + str(payment, "token"), "rel", "approval_url", "method", "REDIRECT"));
        links.add(obj("href", base + "v1/payments/payment/" + str(payment, "id") + "/execute", "rel", "execute", "method", "POST"));
        JsonObject reply = payment.deepCopy();
        reply.remove("ClientId");
        reply.remove("token");
        reply.add("links", links);
        return new StandInServer.Reply(201, "application/json", StandInServer.GSON.toJson(reply));
    }

    /** The buyer's approval page: posted, PayPal returns to the store's return_url with the buyer's id. */
    static Object paypalApproval(StandInServer s, StandInServer.Call c) {
        // Approval needs no PayPal sign-in here: a POST of the empty form is taken as the buyer's
        // approval, whereas PayPal makes the buyer log in first.
        JsonObject payment = find(s, "PayPalPayments", "token", form(c.query).getOrDefault("token", ""), null);
        if (payment == null || !str(payment, "state").equals("created")) {
            return new StandInServer.Reply(404, "text/html; charset=utf-8", "<html><body><p>This payment is not valid.</p></body></html>");
        }
        JsonObject urls = payment.getAsJsonObject("redirect_urls");
        if (c.method.equals("POST")) {
            payment.addProperty("PayerID", "BUYER" + nextId(s, "PayerID", 100));
            Map<String, String> back = new LinkedHashMap<>();
            back.put("paymentId", str(payment, "id"));
            back.put("token", str(payment, "token"));
            back.put("PayerID", str(payment, "PayerID"));
            return StandInServer.Reply.redirect(str(urls, "return_url") + "&" + query(back));
        }
        JsonObject amount = payment.getAsJsonArray("transactions").get(0).getAsJsonObject().getAsJsonObject("amount");
        return page("PayPal", "<p>Pay " + html(str(amount, "total") + " " + str(amount, "currency")) + "</p><form method=\"post\">"
                + "<button type=\"submit\">Pay now</button></form><a href=\"" + html(str(urls, "cancel_url") + "&token=" + str(payment, "token")) + "\">Cancel</a>");
    }

    /** The store's page PayPal returns to: it executes the approved payment, then shows the result. */
    static Object paypalExecute(StandInServer s, StandInServer.Call c, String root) {
        Map<String, String> sent = form(c.query);
        JsonObject payment = find(s, "PayPalPayments", "id", sent.getOrDefault("paymentId", ""), null);
        String back = "http://" + c.headers.getFirst("Host") + root;
        if (payment == null || !str(payment, "PayerID").equals(sent.get("PayerID")) || !s.approvePayments) {
            return StandInServer.Reply.redirect(back + "OnCancel?StoreId=" + sent.getOrDefault("StoreId", ""));
        }
        payment.addProperty("state", "approved");
        payment.addProperty("SaleId", "SALE-" + nextId(s, "PayPalSale", 8000000));
        return StandInServer.Reply.redirect(back + "SuccessResult?aid=" + str(payment, "SaleId"));
    }

    // ---- Places details ----

    static Object placeDetails(StandInServer s, StandInServer.Call c) {
        Map<String, String> sent = form(c.query);
        JsonObject reply = new JsonObject();
        reply.add("html_attributions", new JsonArray());
        if (!str(s.db, "GCPKey").equals(sent.get("key"))) {
            reply.addProperty("status", "REQUEST_DENIED");
            reply.addProperty("error_message", "The provided API key is invalid.");
            return reply;
        }
        for (JsonElement e : s.list("Places")) {
            JsonObject place = e.getAsJsonObject();
            // placeid is matched as address text, by prefix after lower-casing and stripping
            // non-alphanumerics, whereas Google's Place Details takes an opaque place ID.
            if (plain(sent.getOrDefault("placeid", "")).startsWith(plain(str(place, "Address")))) {
                JsonArray parts = new JsonArray();
                parts.add(component(str(place, "Address"), str(place, "Address"), "route"));
                parts.add(component(str(place, "City"), str(place, "City"), "locality"));
                parts.add(component(str(place, "StateName"), str(place, "State"), "administrative_area_level_1"));
                parts.add(component(str(place, "Zip"), str(place, "Zip"), "postal_code"));
                reply.add("result", obj("place_id", sent.get("placeid")));
                reply.getAsJsonObject("result").add("address_components", parts);
                reply.addProperty("status", "OK");
                return reply;
            }
        }
        reply.addProperty("status", "NOT_FOUND");
        return reply;
    }

    private static JsonObject component(String longName, String shortName, String type) {
        JsonObject part = obj("long_name", longName, "short_name", shortName);
        part.add("types", single(new com.google.gson.JsonPrimitive(type)));
        return part;
    }

    // ---- shared ----

    /** What is wrong with a card number (null: skip the number) and its expiry date (YYYY-MM), or null. */
    static String cardProblem(String number, String expires) {
        if (number != null) {
            int sum = 0;
            for (int i = 0; i < number.length(); i++) {
                int digit = number.charAt(number.length() - 1 - i) - '0';
                sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            if (!number.matches("\\d{13,19}") || sum % 10 != 0) {
                return "The credit card number is invalid.";
            }
        }
        if (!expires.matches("\\d{4}-\\d{2}") || Integer.parseInt(expires.substring(5)) > 12) {
            return "The credit card expiration date is invalid.";
        }
        return expired(expires) ? "The credit card has expired." : null;
    }

    private static boolean expired(String expires) {
        return expires.matches("\\d{4}-\\d{2}") && YearMonth.parse(expires).isBefore(YearMonth.now());
    }

    static String brand(String number) {
        return number.startsWith("4") ? "Visa" : number.matches("5[1-5].*") ? "MasterCard" : number.matches("3[47].*") ? "AmericanExpress"
                : number.matches("6(011|5).*") ? "Discover" : "";
    }

    private static JsonObject find(StandInServer s, String list, String key, String value, String accountId) {
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (!value.isEmpty() && str(o, key).equals(value) && (accountId == null || str(o, "AccountID").equals(accountId))) {
                return o;
            }
        }
        return null;
    }

    /** The next number of a sequence the services keep ("BillingSequences"), from base + 1. */
    private static String nextId(StandInServer s, String name, int base) {
        if (!s.db.has("BillingSequences")) {
            s.db.add("BillingSequences", new JsonObject());
        }
        JsonObject sequences = s.db.getAsJsonObject("BillingSequences");
        int next = Math.max(num(sequences, name), base) + 1;
        sequences.addProperty(name, next);
        return String.valueOf(next);
    }

    private static JsonObject last(JsonObject profile) {
        JsonArray cards = profile.getAsJsonArray("paymentProfiles");
        return cards.get(cards.size() - 1).getAsJsonObject();
    }

    private static JsonArray single(JsonElement e) {
        JsonArray array = new JsonArray();
        array.add(e);
        return array;
    }

    private static String plain(String text) {
        return text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    static String query(Map<String, String> values) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            try {
                out.append(out.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException x) {
                throw new IllegalStateException(x);
            }
        }
        return out.toString();
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static StandInServer.Reply page(String title, String body) {
        return new StandInServer.Reply(200, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body>" + body + "</body></html>");
    }
}
