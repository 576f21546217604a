/*
 * Stand-in backend routes for signing in and the store: Login/*, Store/StoreGetList, Store/StoreGetHome,
 * store/StoreAdUpdate and login/GetGCPKey. See StandInServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static standin.StandInServer.flag;
import static standin.StandInServer.message;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

/**
 * Registers the sign-in and store paths with the server. The handlers read and change the server's
 * shared JSON lists (Customers, Stores, Ads, Products) in place, so a sign-up, a SourceId link or
 * an ad counter persists for later calls. Sign-in runs through login, which picks a customer by
 * LoginType (B as guest, S as sign-up, F by SourceId, E by password) and ends in access, which
 * opens a session for that user and store. storeHome then writes the chosen StoreId into that
 * session and onto the customer, and builds its reply from a deep copy of the store.
 */
class AccountApi {

    static void register(StandInServer s) {
        s.open("Login/LoginCustomer", call -> login(s, call.body));
        s.open("Login/ForgotPassword", call -> {
            String email = str(call.body, "EmailId");
            JsonObject reply = new JsonObject();
            reply.addProperty("Mesaage", customerByEmail(s, email) != null
                    ? "A link to reset your password has been sent to " + email + "."
                    : "No account is registered with " + email + ".");
            return reply;
        });
        s.open("login/GetGCPKey", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("GCPKey", str(s.db, "GCPKey"));
            return reply;
        });
        s.route("Login/LogOutCustomer", call -> {
            s.sessions.remove(str(call.body, "SessionId"));
            return message("I", "Signed out", "You are signed out.");
        });
        s.route("Store/StoreGetList", call -> {
            JsonObject reply = message("I", "", "");
            reply.add("ListStore", s.list("Stores"));
            return reply;
        });
        s.route("Store/StoreGetHome", call -> storeHome(s, call));
        s.route("store/StoreAdUpdate", call -> {
            JsonObject ad = s.find("Ads", "AdId", num(call.body, "AdId"));
            if (ad == null) {
                return new StandInServer.Reply(400, "text/plain", "No such ad");
            }
            String counter = flag(call.body, "Click") ? "Clicks" : "Views";
            ad.addProperty(counter, num(ad, counter) + 1);
            return "\"" + counter + ": " + num(ad, counter) + "\"";
        });
    }

    static JsonObject customerByEmail(StandInServer s, String email) {
        for (JsonElement e : s.list("Customers")) {
            if (!email.isEmpty() && str(e.getAsJsonObject(), "EmailId").equalsIgnoreCase(email.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject login(StandInServer s, JsonObject body) {
        String type = str(body, "LoginType");
        String email = str(body, "EmailId").trim();
        JsonObject customer = customerByEmail(s, email);
        boolean isNew = false;
        switch (type) {
            case "B":
                return access(s, null, num(body, "StoreId"), false, "Welcome", "You are browsing as a guest.");
            case "S":
                if (email.isEmpty() || str(body, "Password").isEmpty()) {
                    return denied("Sign up failed", "An email and a password are needed to sign up.");
                }
                if (customer != null) {
                    return denied("Sign up failed", "An account is already registered with " + email + ".");
                }
                customer = newCustomer(s, email);
                customer.addProperty("Password", str(body, "Password"));
                isNew = true;
                break;
            case "F":
                long sourceId = body.has("SourceId") ? body.get("SourceId").getAsLong() : 0;
                for (JsonElement e : s.list("Customers")) {
                    if (sourceId != 0 && e.getAsJsonObject().has("SourceId")
                            && e.getAsJsonObject().get("SourceId").getAsLong() == sourceId) {
                        customer = e.getAsJsonObject();
                    }
                }
                if (customer == null && (sourceId == 0 || email.isEmpty())) {
                    return denied("Sign in failed", "Facebook did not share an email address.");
                }
                if (customer == null) {
                    customer = newCustomer(s, email);
                    isNew = true;
                }
                customer.addProperty("SourceId", sourceId);
                break;
            case "E":
                if (customer == null || !str(customer, "Password").equals(str(body, "Password"))) {
                    return denied("Sign in failed", "The email or password is not correct.");
                }
                break;
            default:
                return denied("Sign in failed", "Unknown login type " + type + ".");
        }
        String welcome = str(customer, "FirstName").isEmpty() ? "Welcome!" : "Welcome, " + str(customer, "FirstName") + "!";
        return access(s, customer, num(customer, "StoreId"), isNew, "Signed in", welcome);
    }

    private static JsonObject newCustomer(StandInServer s, String email) {
        JsonObject customer = new JsonObject();
        customer.addProperty("UserId", s.nextId("Customers", "UserId"));
        customer.addProperty("EmailId", email);
        customer.addProperty("FirstName", "");
        customer.addProperty("LastName", "");
        customer.addProperty("ContactNo", "");
        customer.addProperty("StoreId", 0);
        s.list("Customers").add(customer);
        return customer;
    }

    private static JsonObject access(StandInServer s, JsonObject customer, int storeId, boolean isNew, String title, String text) {
        int userId = customer == null ? 0 : num(customer, "UserId");
        JsonObject reply = message("I", title, text);
        reply.addProperty("IsAccess", true);
        reply.addProperty("IsNewUser", isNew);
        reply.addProperty("UserId", userId);
        reply.addProperty("StoreId", storeId);
        reply.addProperty("SessionId", s.newSession(userId, storeId));
        return reply;
    }

    private static JsonObject denied(String title, String text) {
        JsonObject reply = message("E", title, text);
        reply.addProperty("IsAccess", false);
        reply.addProperty("IsNewUser", false);
        reply.addProperty("UserId", 0);
        reply.addProperty("StoreId", 0);
        reply.addProperty("SessionId", "");
        return reply;
    }

    /** The chosen store's home: its details, menu, filters, events, ads, featured products and the customer. */
    private static Object storeHome(StandInServer s, StandInServer.Call call) {
        int storeId = num(call.body, "StoreId");
        JsonObject store = s.find("Stores", "StoreId", storeId);
        if (store == null) {
            return new StandInServer.Reply(400, "application/json", "{\"ErrorDetail\":\"No such store.\"}");
        }
        call.session.addProperty("StoreId", storeId);
        int userId = num(call.session, "UserId");
        JsonObject customer = s.find("Customers", "UserId", userId);
        if (customer != null) {
            customer.addProperty("StoreId", storeId);
        }
        JsonObject reply = store.deepCopy();
        JsonObject menu = new JsonObject();
        menu.add("ListAppMenu", s.list("AppMenu"));
        reply.add("AppMenu", menu);
        reply.add("StoreFilters", s.list("StoreFilters"));
        reply.add("Event", s.list("Events"));
        reply.add("AdsList", s.list("Ads"));
        JsonArray featured = new JsonArray();
        for (JsonElement e : s.list("Products")) {
            if (flag(e.getAsJsonObject(), "IsFeatured")) {
                featured.add(Catalog.row(s, e.getAsJsonObject(), userId));
            }
        }
        reply.add("Products", featured);
        JsonObject info = new JsonObject();
        if (customer != null) {
            for (String key : new String[]{"FirstName", "LastName", "EmailId", "ContactNo", "ProfileImage"}) {
                info.addProperty(key, str(customer, key));
            }
            info.addProperty("IsProfileUpdated", str(customer, "ContactNo").isEmpty() ? 0 : 1);
        }
        info.addProperty("CartId", userId);
        info.addProperty("CartItemCount", Catalog.cartCount(s, userId));
        reply.add("CustomerInfo", info);
        return reply;
    }
}
