/*
 * Stand-in backend routes for the cart and checkout: Cart/CartGetDetail, Cart/CartUpdate, cart/CartStoreCreditAccess,
 * Cart/OrderInsert, and the customer's profile, addresses and payment methods (Customer/*). The cart reply
 * (CartResponse) is worked out from the customer's cart (Catalog.cart) and the data: products and stock, charges,
 * sale and coupon savings, driver tips, store credit, delivery slots, the courier, the default payment method.
 * See StandInServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;

import static standin.Catalog.money;
import static standin.StandInServer.flag;
import static standin.StandInServer.message;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

class CartApi {

    static final String BEST_COUPON = "#APPLYBESTCOUPON";
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

    static void register(StandInServer s) {
        s.route("Cart/CartGetDetail", c -> {
            JsonObject cart = Catalog.cart(s, user(c));
            if (flag(c.body, "FromCheckOut") && c.body.has("DeliveryInstruction")) {
                cart.addProperty("DeliveryInstruction", str(c.body, "DeliveryInstruction"));
            }
            return settle(s, c, cart, "");
        });
        s.route("Cart/CartUpdate", c -> update(s, c));
        s.route("cart/CartStoreCreditAccess", c -> {
            Catalog.cart(s, user(c)).addProperty("StoreCreditUtilize", flag(c.body, "StoreCreditUtilize"));
            JsonObject reply = new JsonObject();
            for (String key : new String[]{"CartId", "StoreCreditUtilize", "UserId", "StoreId", "SessionId"}) {
                reply.add(key, c.body.get(key));
            }
            return reply;
        });
        s.route("Cart/OrderInsert", c -> placeOrder(s, c));
        s.route("Customer/ProfileGetDetail", c -> {
            JsonObject customer = s.find("Customers", "UserId", user(c));
            JsonObject reply = customer == null ? message("E", "", "Sign in to see your profile.") : message("I", "", "");
            copy(customer, reply, "FirstName", "LastName", "ContactNo", "EmailId", "ProfileImage");
            return reply;
        });
        s.route("Customer/CustomerProfileUpdate", c -> updateProfile(s, c));
        s.route("Customer/CustomerAddressGetList", c -> {
            JsonObject reply = message("I", "", "");
            JsonArray list = new JsonArray();
            for (JsonElement e : addresses(s, user(c))) {
                list.add(address(s, c.session, e.getAsJsonObject(), true));
            }
            reply.add("ListAddress", list);
            return reply;
        });
        s.route("Customer/CustomerAddressInsert", c -> saveAddress(s, c, true));
        s.route("Customer/CustomerAddressUpdate", c -> saveAddress(s, c, false));
        s.route("Customer/CustomerAddressDelete", c -> deleteAddress(s, c));
        s.route("Customer/CustomerPaymentMethodGetList", c -> {
            JsonObject reply = message("I", "", "");
            JsonArray list = new JsonArray();
            JsonObject customer = s.find("Customers", "UserId", user(c));
            for (JsonElement e : s.list("PaymentMethods")) {
                if (num(e.getAsJsonObject(), "StoreId") == num(c.session, "StoreId")) {
                    list.add(paymentItem(e.getAsJsonObject(), customer));
                }
            }
            reply.add("PaymentItem", list);
            return reply;
        });
        s.route("Customer/CustomerPaymentInsert", c -> {
            JsonObject customer = s.find("Customers", "UserId", user(c));
            int type = num(c.body, "PaymentTypeId");
            if (customer == null || paymentMethod(s, num(c.session, "StoreId"), type) == null) {
                return message("E", "", "This payment method is not offered here.");
            }
            if (!str(c.body, "UserProfileId").isEmpty()) {
                if (!customer.has("PaymentProfileIds")) {
                    customer.add("PaymentProfileIds", new JsonObject());
                }
                customer.getAsJsonObject("PaymentProfileIds").addProperty(String.valueOf(type), str(c.body, "UserProfileId"));
            }
            if (flag(c.body, "Default")) {
                customer.addProperty("DefaultPaymentTypeId", type);
            } else if (num(customer, "DefaultPaymentTypeId") == type) {
                customer.addProperty("DefaultPaymentTypeId", 0);
            }
            return message("I", "", "Your payment method is saved.");
        });
    }

    static int user(StandInServer.Call c) {
        return num(c.session, "UserId");
    }

    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String k = (String) keysAndValues[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.add(k, v == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(v.toString()));
            }
        }
        return o;
    }

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            to.addProperty(key, str(from, key));
        }
    }

    static boolean contains(JsonObject o, String key, int value) {
        if (o != null && o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (e.getAsInt() == value) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- the cart as the app sees it ----

    /** The reply for the cart; then the cart keeps only what is in stock, so a shortfall is told once. */
    static JsonObject settle(StandInServer s, StandInServer.Call c, JsonObject cart, String couponRemark) {
        JsonObject reply = view(s, c.session, str(c.body, "SessionId"), cart, couponRemark);
        for (Iterator<JsonElement> it = cart.getAsJsonArray("Items").iterator(); it.hasNext(); ) {
            JsonObject line = it.next().getAsJsonObject();
            JsonObject product = s.find("Products", "ProductId", num(line, "ProductId"));
            int stock = product == null ? 0 : Math.max(0, num(product, "Inventory"));
            if (stock == 0) {
                it.remove();
            } else if (num(line, "Quantity") > stock) {
                line.addProperty("Quantity", stock);
            }
        }
        return reply;
    }

    static JsonObject view(StandInServer s, JsonObject session, String sessionId, JsonObject cart, String couponRemark) {
        int userId = num(session, "UserId");
        int storeId = num(session, "StoreId");
        JsonObject store = s.find("Stores", "StoreId", storeId);
        JsonObject customer = s.find("Customers", "UserId", userId);
        int type = num(cart, "OrderTypeId");
        boolean delivery = type == 2;

        JsonArray items = new JsonArray();
        double subTotal = 0, sale = 0;
        int bottles = 0;
        for (JsonElement e : cart.getAsJsonArray("Items")) {
            JsonObject product = s.find("Products", "ProductId", num(e.getAsJsonObject(), "ProductId"));
            if (product == null) {
                continue;
            }
            int ordered = num(e.getAsJsonObject(), "Quantity");
            int quantity = Math.max(0, Math.min(ordered, num(product, "Inventory")));
            double price = product.get("Price").getAsDouble();
            double offer = product.get("OfferPrice").getAsDouble();
            items.add(obj("ProductId", num(product, "ProductId"), "ProductName", str(product, "ProductName"),
                    "ProductImg", str(product, "ProductImg"), "Size", str(product, "Size"), "PriceDisplay", money(price),
                    "TotalPriceDisplay", money(price * quantity), "Quantity", quantity, "QuantityOrdered", ordered));
            subTotal += price * quantity;
            sale += offer > 0 && offer < price ? (price - offer) * quantity : 0;
            bottles += quantity;
        }
        subTotal = cents(subTotal);
        sale = cents(sale);

        JsonArray discounts = new JsonArray();
        if (sale > 0) {
            discounts.add(discount(1, "Sale Savings", sale));
        }
        JsonObject coupon = coupon(s, storeId, str(cart, "CouponCode"), subTotal - sale);
        double couponOff = coupon == null ? 0 : couponValue(coupon, subTotal - sale);
        if (coupon != null) {
            discounts.add(discount(3, "Coupon " + str(coupon, "CouponCode"), couponOff));
        }
        double savings = cents(sale + couponOff);
        double net = cents(subTotal - savings);

        // The tip: a percentage of the order, a typed amount ("Other"), or the default percentage.
        JsonArray tips = new JsonArray();
        int percent = cart.has("TipPercent") ? num(cart, "TipPercent") : -1;
        double tip = cart.has("TipForDriver") ? cart.get("TipForDriver").getAsDouble() : 0;
        for (JsonElement e : s.list("DriverTips")) {
            int percentage = num(e.getAsJsonObject(), "Percentage");
            double amount = cents(net * percentage / 100);
            boolean chosen = percent >= 0 ? percentage == percent : !cart.has("TipForDriver") && flag(e.getAsJsonObject(), "IsDeafault");
            tip = chosen ? amount : tip;
            tips.add(obj("Percentage", percentage, "TipAmount", amount, "IsDeafault", chosen));
        }
        if (percent < 0 && cart.has("TipForDriver")) {
            tips.add(obj("Percentage", 0, "TipAmount", tip, "IsDeafault", true));
        }

        JsonArray charges = new JsonArray();
        double totalCharges = 0, deliveryCharge = 0;
        for (JsonElement e : s.list("Charges")) {
            JsonObject charge = e.getAsJsonObject();
            if (items.size() == 0 || !contains(charge, "OrderTypeIds", delivery ? 2 : 1)) {
                continue;
            }
            int id = num(charge, "ChargeId");
            double amount = cents(id == 7 ? tip : charge.has("Percent") ? net * charge.get("Percent").getAsDouble() / 100
                    : charge.get("Amount").getAsDouble());
            deliveryCharge += id == 3 ? amount : 0;
            totalCharges += amount;
            charges.add(obj("ChargeId", id, "ChargeTitle", str(charge, "ChargeTitle"), "ChargeAmount", amount,
                    "ChargeAmountDisplay", money(amount)));
        }
        totalCharges = cents(totalCharges);
        double total = cents(net + totalCharges);

        double credit = customer == null || !customer.has("StoreCredit") ? 0 : customer.get("StoreCredit").getAsDouble();
        boolean reward = store != null && flag(store, "IsRewardAvailable") && credit > 0;
        double creditUsed = cents(Math.min(credit, total));
        boolean useCredit = reward && flag(cart, "StoreCreditUtilize");

        JsonObject reply = message("I", "", "");
        reply.addProperty("StoreId", storeId);
        reply.addProperty("UserId", userId);
        reply.addProperty("SessionId", sessionId);
        reply.addProperty("AppId", 10322);
        reply.addProperty("CartId", userId);
        reply.addProperty("CartItemCount", items.size());
        reply.addProperty("OrderTypeId", type);
        reply.add("ListCartItem", items);
        reply.addProperty("SubTotal", subTotal);
        reply.addProperty("SubTotalDisplay", money(subTotal));
        reply.add("ListDiscount", discounts);
        reply.addProperty("TotalSavingsDisplay", money(savings));
        reply.add("ListCharge", charges);
        reply.addProperty("TotalCharges", totalCharges);
        reply.addProperty("TotalChargesDisplay", money(totalCharges));
        reply.addProperty("TotalValue", total);
        reply.addProperty("TotalValueDisplay", money(total));
        reply.addProperty("CouponCode", coupon == null ? "" : str(coupon, "CouponCode"));
        reply.addProperty("CouponRemark", couponRemark);
        reply.addProperty("Remark", "");
        reply.addProperty("TipForDriver", delivery ? tip : 0);
        reply.add("ListTipForDriver", delivery ? tips : new JsonArray());
        reply.addProperty("IsStoreReward", reward);
        reply.addProperty("IsStoreCreditUtilize", useCredit);
        reply.addProperty("StoreCreditUtilize", useCredit);
        reply.addProperty("OrderRewardCredit", reward ? creditUsed : 0);
        reply.addProperty("OrderRewardCreditDisplay", money(reward ? creditUsed : 0));
        reply.addProperty("OrderTotalWithCredit", cents(total - (reward ? creditUsed : 0)));
        reply.addProperty("OrderTotalWithCreditDisplay", money(total - (reward ? creditUsed : 0)));
        reply.addProperty("DeliveryInstruction", str(cart, "DeliveryInstruction"));
        reply.addProperty("FromCheckOut", false);
        reply.addProperty("ToCallDSP", false);
        reply.add("ProfileInCart", profileInCart(customer));

        JsonObject chosen = customer == null ? null : addressOf(customer, num(cart, "AddressId"));
        JsonObject address = chosen == null ? obj("AddressId", 0, "Remark", "") : address(s, session, chosen, delivery);
        reply.add("Address", address);
        reply.addProperty("AddressId", num(address, "AddressId"));

        JsonArray slots = delivery ? slots(s, storeId) : new JsonArray();
        String date = null, time = null, utcStart = "", utcEnd = "";
        if (slots.size() > 0) {
            date = "";
            time = "";
            for (JsonElement e : slots) {
                JsonObject slot = e.getAsJsonObject();
                if (str(slot, "DoPDate").equals(str(cart, "DoPDate")) && str(slot, "DoPSlot").equals(str(cart, "DoPTimeSlot"))
                        && !str(slot, "DSDopStartDate").isEmpty()) {
                    date = str(slot, "DoPDate");
                    time = str(slot, "DoPSlot");
                    utcStart = str(slot, "DSDopStartDate");
                    utcEnd = str(slot, "DSDopEndDate");
                }
            }
        }
        reply.add("ListDoPTimeSlot", slots);
        reply.addProperty("DoPDate", date);
        reply.addProperty("DoPTimeSlot", time);
        reply.addProperty("DopUtcStartDate", utcStart);
        reply.addProperty("DopUtcEndDate", utcEnd);

        JsonObject courier = courier(s, storeId);
        boolean dsp = delivery && courier != null;
        String dspRemark = dsp && bottles > num(courier, "MaxBottles") ? str(courier, "Name") + " carries at most "
                + num(courier, "MaxBottles") + " bottles per order." : "";
        reply.addProperty("IsDeliverySolution", dsp);
        reply.add("CartDeliverySolution", obj("DeliverySolutionRemark", dspRemark));
        reply.addProperty("DeliverySolutionEstimateId", dsp && date != null && !date.isEmpty() && num(address, "AddressId") > 0
                ? str(courier, "Code") + "-EST-" + userId + "-" + date.replace("/", "") : "");

        JsonObject payment = customer == null ? null : paymentMethod(s, storeId, num(customer, "DefaultPaymentTypeId"));
        JsonObject paymentUser = paymentItem(payment == null ? obj("PaymentTypeId", 0, "IsLive", false) : payment, customer);
        paymentUser.remove("IsDefault");
        paymentUser.remove("AVSInfo");
        paymentUser.remove("CVVInfo");
        if (!paymentUser.has("Credential7")) {
            paymentUser.addProperty("Credential7", "");
        }
        if (!paymentUser.has("Action")) {
            paymentUser.addProperty("Action", "");
        }
        reply.add("CartPaymentItemUser", paymentUser);
        reply.addProperty("PaymentTypeId", num(paymentUser, "PaymentTypeId"));
        // Kept for the order made from this reply (not fields of CartResponse).
        reply.addProperty("StoreCreditUsed", useCredit ? creditUsed : 0);
        reply.addProperty("Bottles", bottles);
        reply.addProperty("SaleSavings", sale);
        reply.addProperty("CouponDiscount", cents(couponOff));
        reply.addProperty("DeliveryCharges", cents(deliveryCharge));
        return reply;
    }

    static JsonObject discount(int id, String title, double amount) {
        return obj("DiscountId", id, "DiscountTitle", title, "DiscountAmount", cents(amount), "DiscountAmountDisplay", money(amount));
    }

    static JsonObject profileInCart(JsonObject customer) {
        JsonObject profile = new JsonObject();
        copy(customer, profile, "FirstName", "LastName", "ContactNo");
        profile.addProperty("Name", (str(customer, "FirstName") + " " + str(customer, "LastName")).trim());
        return profile;
    }

    /** The coupon the code names, if it applies to this store, is still valid and the order reaches its minimum. */
    static JsonObject coupon(StandInServer s, int storeId, String code, double amount) {
        JsonObject best = null;
        for (JsonElement e : s.list("Coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            boolean applies = (num(coupon, "StoreId") == 0 || num(coupon, "StoreId") == storeId)
                    && !LocalDate.parse(str(coupon, "ExpiryDate"), DAY).isBefore(LocalDate.now())
                    && amount > 0 && amount >= coupon.get("MinSubTotal").getAsDouble();
            boolean named = code.equalsIgnoreCase(str(coupon, "CouponCode")) || code.equals(BEST_COUPON);
            if (applies && named && (best == null || couponValue(coupon, amount) > couponValue(best, amount))) {
                best = coupon;
            }
        }
        return best;
    }

    static double couponValue(JsonObject coupon, double amount) {
        return cents(Math.min(amount, amount * coupon.get("Percent").getAsDouble() / 100 + coupon.get("Amount").getAsDouble()));
    }

    static JsonObject delivery(StandInServer s, int storeId) {
        return s.find("Delivery", "StoreId", storeId);
    }

    static JsonObject courier(StandInServer s, int storeId) {
        JsonObject delivery = delivery(s, storeId);
        return delivery == null || !delivery.has("Courier") ? null : delivery.getAsJsonObject("Courier");
    }

    /** The coming delivery slots: a "Select Date"/"Select Time" entry first, then per day a "Select Time" entry and its slots. */
    static JsonArray slots(StandInServer s, int storeId) {
        JsonArray slots = new JsonArray();
        JsonObject delivery = delivery(s, storeId);
        if (delivery == null) {
            return slots;
        }
        LocalDateTime now = LocalDateTime.now();
        for (int day = 0; day < num(delivery, "DaysAhead"); day++) {
            LocalDate date = now.toLocalDate().plusDays(day);
            boolean first = true;
            for (JsonElement e : delivery.getAsJsonArray("Slots")) {
                String[] hours = e.getAsString().split("-");
                LocalDateTime from = date.atTime(LocalTime.parse(hours[0]));
                LocalDateTime to = date.atTime(LocalTime.parse(hours[1]));
                if (from.isBefore(now)) {
                    continue;
                }
                if (slots.size() == 0) {
                    slots.add(slot("Select Date", "Select Time", "", ""));
                }
                if (first) {
                    slots.add(slot(date.format(DAY), "Select Time", "", ""));
                    first = false;
                }
                slots.add(slot(date.format(DAY), from.format(HOUR) + " - " + to.format(HOUR), utc(from), utc(to)));
            }
        }
        return slots;
    }

    static JsonObject slot(String date, String time, String start, String end) {
        return obj("DoPDate", date, "DoPSlot", time, "DSDopStartDate", start, "DSDopEndDate", end);
    }

    static String utc(LocalDateTime time) {
        return ZonedDateTime.of(time, java.time.ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(UTC);
    }

    static JsonObject paymentMethod(StandInServer s, int storeId, int type) {
        for (JsonElement e : s.list("PaymentMethods")) {
            if (num(e.getAsJsonObject(), "StoreId") == storeId && num(e.getAsJsonObject(), "PaymentTypeId") == type) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A store's payment method as the customer sees it (PaymentItem): default or not, with the customer's profile id. */
    static JsonObject paymentItem(JsonObject method, JsonObject customer) {
        JsonObject item = method.deepCopy();
        item.remove("StoreId");
        int type = num(method, "PaymentTypeId");
        for (int i = 1; i <= 6; i++) {
            if (!item.has("Credential" + i)) {
                item.addProperty("Credential" + i, "");
            }
        }
        JsonObject profiles = customer != null && customer.has("PaymentProfileIds") ? customer.getAsJsonObject("PaymentProfileIds") : null;
        item.addProperty("UserProfileId", str(profiles, String.valueOf(type)));
        item.addProperty("IsDefault", type != 0 && customer != null && num(customer, "DefaultPaymentTypeId") == type);
        for (String list : new String[]{"AVSInfo", "CVVInfo"}) {
            if (!item.has(list)) {
                item.add(list, new JsonArray());
            }
        }
        return item;
    }

    // ---- CartUpdate: the whole cart comes back ----

    static Object update(StandInServer s, StandInServer.Call c) {
        JsonObject cart = Catalog.cart(s, user(c));
        JsonObject before = view(s, c.session, "", cart, "");
        JsonObject body = c.body;
        if (body.has("ListCartItem") && body.get("ListCartItem").isJsonArray()) {
            JsonArray sent = body.getAsJsonArray("ListCartItem");
            for (Iterator<JsonElement> it = cart.getAsJsonArray("Items").iterator(); it.hasNext(); ) {
                JsonObject line = it.next().getAsJsonObject();
                int quantity = 0;
                for (JsonElement e : sent) {
                    if (num(e.getAsJsonObject(), "ProductId") == num(line, "ProductId")) {
                        quantity = num(e.getAsJsonObject(), "QuantityOrdered");
                    }
                }
                if (quantity > 0) {
                    line.addProperty("Quantity", quantity);
                } else {
                    it.remove();
                }
            }
        }
        if (num(body, "OrderTypeId") > 0) {
            cart.addProperty("OrderTypeId", num(body, "OrderTypeId"));
        }
        JsonObject customer = s.find("Customers", "UserId", user(c));
        if (body.has("AddressId")) {
            boolean known = customer != null && addressOf(customer, num(body, "AddressId")) != null;
            cart.addProperty("AddressId", known ? num(body, "AddressId") : 0);
        }
        if (body.has("TipForDriver")) {
            double tip = body.get("TipForDriver").getAsDouble();
            cart.remove("TipPercent");
            cart.remove("TipForDriver");
            for (JsonElement e : before.getAsJsonArray("ListTipForDriver")) {
                JsonObject offered = e.getAsJsonObject();
                if (num(offered, "Percentage") > 0 && Math.abs(offered.get("TipAmount").getAsDouble() - tip) < 0.005 && !cart.has("TipPercent")) {
                    cart.addProperty("TipPercent", num(offered, "Percentage"));
                }
            }
            if (tip >= 0 && !cart.has("TipPercent")) {
                cart.addProperty("TipForDriver", tip);
            }
        }
        for (String key : new String[]{"DoPDate", "DoPTimeSlot", "DeliveryInstruction"}) {
            if (body.has(key)) {
                cart.add(key, body.get(key));
            }
        }
        if (body.has("StoreCreditUtilize")) {
            cart.addProperty("StoreCreditUtilize", flag(body, "StoreCreditUtilize"));
        }
        String remark = "";
        if (body.has("CouponCode")) {
            cart.addProperty("CouponCode", str(body, "CouponCode"));
            String applied = str(view(s, c.session, "", cart, ""), "CouponCode");
            cart.addProperty("CouponCode", applied);
            remark = str(body, "CouponCode").equals(BEST_COUPON) && applied.isEmpty() ? "No coupon applies to this order yet." : "";
        }
        return settle(s, c, cart, remark);
    }

    // ---- the order made from the cart ----

    static JsonObject placeOrder(StandInServer s, StandInServer.Call c) {
        int userId = user(c);
        int storeId = num(c.session, "StoreId");
        JsonObject cart = Catalog.cart(s, userId);
        JsonObject view = view(s, c.session, "", cart, "");
        int type = num(c.body, "OrderTypeId") > 0 ? num(c.body, "OrderTypeId") : num(view, "OrderTypeId");
        String problem = "";
        if (userId == 0) {
            problem = "Sign in to place an order.";
        } else if (view.getAsJsonArray("ListCartItem").size() == 0) {
            problem = "Your cart is empty.";
        } else if (num(c.body, "PaymentTypeId") == 0 || paymentMethod(s, storeId, num(c.body, "PaymentTypeId")) == null) {
            problem = "Choose a payment method.";
        } else if (!BillingApi.paid(s, c.body)) {
            problem = "The payment was not approved.";
        } else if (type == 2 && num(view, "AddressId") == 0) {
            problem = "Choose a delivery address.";
        } else if (type == 2 && !str(view.getAsJsonObject("Address"), "Remark").isEmpty()) {
            problem = str(view.getAsJsonObject("Address"), "Remark");
        } else if (type == 2 && !isSlot(view, str(c.body, "DoPDate"), str(c.body, "DoPSlot"))) {
            problem = "Choose a delivery slot.";
        }
        for (JsonElement e : view.getAsJsonArray("ListCartItem")) {
            if (problem.isEmpty() && num(e.getAsJsonObject(), "Quantity") < num(e.getAsJsonObject(), "QuantityOrdered")) {
                problem = str(e.getAsJsonObject(), "ProductName") + " is no longer in stock as ordered.";
            }
        }
        if (problem.isEmpty() && type == 2 && flag(view, "IsDeliverySolution")) {
            problem = str(view.getAsJsonObject("CartDeliverySolution"), "DeliverySolutionRemark");
        }
        if (!problem.isEmpty()) {
            JsonObject reply = message("E", "Order not placed", problem);
            reply.addProperty("OrderNo", "");
            return reply;
        }
        JsonObject order = OrdersApi.newOrder(s, c, view, type);
        s.list("Orders").add(order);
        for (JsonElement e : view.getAsJsonArray("ListCartItem")) {
            JsonObject product = s.find("Products", "ProductId", num(e.getAsJsonObject(), "ProductId"));
            product.addProperty("Inventory", num(product, "Inventory") - num(e.getAsJsonObject(), "Quantity"));
        }
        JsonObject customer = s.find("Customers", "UserId", userId);
        double used = view.get("StoreCreditUsed").getAsDouble();
        if (used > 0) {
            customer.addProperty("StoreCredit", cents(customer.get("StoreCredit").getAsDouble() - used));
        }
        cart.add("Items", new JsonArray());
        for (String key : new String[]{"CouponCode", "TipForDriver", "TipPercent", "DoPDate", "DoPTimeSlot", "DeliveryInstruction", "StoreCreditUtilize"}) {
            cart.remove(key);
        }
        JsonObject reply = message("I", "Order placed", "Thank you! Your order " + str(order, "OrderNo") + " has been placed"
                + (type == 2 ? " for delivery on " + str(order, "DoPDate") + ", " + str(order, "DoPTimeSlot") + "." : " for pickup."));
        reply.addProperty("OrderNo", str(order, "OrderNo"));
        return reply;
    }

    static boolean isSlot(JsonObject view, String date, String time) {
        for (JsonElement e : view.getAsJsonArray("ListDoPTimeSlot")) {
            JsonObject slot = e.getAsJsonObject();
            if (!str(slot, "DSDopStartDate").isEmpty() && str(slot, "DoPDate").equals(date) && str(slot, "DoPSlot").equals(time)) {
                return true;
            }
        }
        return false;
    }

    // ---- profile and addresses ----

    static Object updateProfile(StandInServer s, StandInServer.Call c) {
        JsonObject customer = s.find("Customers", "UserId", user(c));
        String email = str(c.body, "EmailId").trim();
        JsonObject owner = AccountApi.customerByEmail(s, email);
        String problem = customer == null ? "Sign in to change your profile."
                : str(c.body, "FirstName").trim().isEmpty() || str(c.body, "LastName").trim().isEmpty() ? "Enter your first and last name."
                : str(c.body, "ContactNo").replaceAll("\\D", "").length() != 10 ? "Enter a 10 digit phone number."
                : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Enter a valid email address."
                : owner != null && owner != customer ? "Another account uses " + email + "." : "";
        JsonObject reply = problem.isEmpty() ? message("I", "Profile", "Your profile has been updated.") : message("E", "Profile", problem);
        if (problem.isEmpty()) {
            customer.addProperty("FirstName", str(c.body, "FirstName").trim());
            customer.addProperty("LastName", str(c.body, "LastName").trim());
            customer.addProperty("ContactNo", str(c.body, "ContactNo").replaceAll("\\D", ""));
            customer.addProperty("EmailId", email);
            if (!str(c.body, "ProfileImage").isEmpty()) {
                customer.addProperty("ProfileImage", str(c.body, "ProfileImage"));
            }
        }
        copy(customer, reply, "FirstName", "LastName", "ContactNo", "EmailId", "ProfileImage");
        return reply;
    }

    static JsonArray addresses(StandInServer s, int userId) {
        JsonObject customer = s.find("Customers", "UserId", userId);
        if (customer == null) {
            return new JsonArray();
        }
        if (!customer.has("Addresses")) {
            customer.add("Addresses", new JsonArray());
        }
        return customer.getAsJsonArray("Addresses");
    }

    static JsonObject addressOf(JsonObject customer, int addressId) {
        if (addressId > 0 && customer.has("Addresses")) {
            for (JsonElement e : customer.getAsJsonArray("Addresses")) {
                if (num(e.getAsJsonObject(), "AddressId") == addressId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** An address as the app lists it; for delivery its remark says when the store does not deliver there. */
    static JsonObject address(StandInServer s, JsonObject session, JsonObject address, boolean forDelivery) {
        JsonObject row = address.deepCopy();
        JsonObject delivery = delivery(s, num(session, "StoreId"));
        boolean served = false;
        for (JsonElement e : delivery == null ? new JsonArray() : delivery.getAsJsonArray("Zips")) {
            served |= e.getAsString().equals(str(address, "Zip"));
        }
        row.addProperty("Remark", !forDelivery || delivery == null || served ? "" : "We don't deliver to " + str(address, "Zip") + " yet.");
        return row;
    }

    static Object saveAddress(StandInServer s, StandInServer.Call c, boolean insert) {
        JsonArray list = addresses(s, user(c));
        JsonObject body = c.body;
        JsonObject address = null;
        for (JsonElement e : list) {
            address = num(e.getAsJsonObject(), "AddressId") == num(body, "AddressId") ? e.getAsJsonObject() : address;
        }
        String problem = user(c) == 0 ? "Sign in to keep addresses." : !insert && address == null ? "No such address."
                : str(body, "Address1").trim().isEmpty() || str(body, "City").trim().isEmpty() || str(body, "State").trim().isEmpty()
                ? "Enter the street, city and state." : !str(body, "Zip").trim().matches("\\d{5}") ? "Enter a 5 digit zip code." : "";
        if (!problem.isEmpty()) {
            return addressReply("E", problem, num(body, "AddressId"));
        }
        if (insert) {
            int id = 0;
            for (JsonElement e : s.list("Customers")) {
                for (JsonElement a : addresses(s, num(e.getAsJsonObject(), "UserId"))) {
                    id = Math.max(id, num(a.getAsJsonObject(), "AddressId"));
                }
            }
            address = obj("AddressId", id + 1);
            list.add(address);
        }
        for (String key : new String[]{"AddressName", "FirstName", "LastName", "Address1", "Address2", "City", "State", "Zip", "ContactNo"}) {
            address.addProperty(key, str(body, key).trim());
        }
        boolean isDefault = flag(body, "IsDefault") || list.size() == 1;
        for (JsonElement e : list) {
            if (isDefault || e.getAsJsonObject() == address) {
                e.getAsJsonObject().addProperty("IsDefault", isDefault && e.getAsJsonObject() == address);
            }
        }
        return addressReply("I", insert ? "Address added." : "Address updated.", num(address, "AddressId"));
    }

    static Object deleteAddress(StandInServer s, StandInServer.Call c) {
        JsonArray list = addresses(s, user(c));
        int id = num(c.body, "AddressId");
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonObject address = it.next().getAsJsonObject();
            if (num(address, "AddressId") == id) {
                it.remove();
                if (flag(address, "IsDefault") && list.size() > 0) {
                    list.get(0).getAsJsonObject().addProperty("IsDefault", true);
                }
                JsonObject cart = Catalog.cart(s, user(c));
                if (num(cart, "AddressId") == id) {
                    cart.addProperty("AddressId", 0);
                }
                return addressReply("I", "Address deleted.", id);
            }
        }
        return addressReply("E", "No such address.", id);
    }

    static JsonObject addressReply(String type, String text, int id) {
        JsonObject reply = message(type, "Address", text);
        reply.addProperty("AddressId", id);
        return reply;
    }
}
