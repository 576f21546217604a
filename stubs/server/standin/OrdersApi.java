/*
 * Stand-in backend: the customers' orders, kept in the top-level "Orders" list in ListOrder's JSON shape (with
 * UserId and StoreId): Order/OrderGetList, Order/OrderCancel and Cart/ReOrderCart. Orders are made from the cart by
 * Cart/OrderInsert (CartApi); their status texts, colours, cancellability and status steps follow from their
 * OrderStatusId and "OrderStatuses". See StandInServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static standin.CartApi.obj;
import static standin.Catalog.money;
import static standin.StandInServer.message;
import static standin.StandInServer.flag;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

class OrdersApi {

    static final DateTimeFormatter ORDERED = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a", Locale.US);

    static void register(StandInServer s) {
        s.route("Order/OrderGetList", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.list("Orders")) {
                JsonObject order = e.getAsJsonObject();
                if (num(order, "UserId") == num(c.session, "UserId") && num(order, "StoreId") == num(c.session, "StoreId")) {
                    mine.add(order);
                }
            }
            mine.sort((a, b) -> num(b, "OrderId") - num(a, "OrderId"));
            int size = Math.max(1, num(c.body, "PageSize"));
            int from = Math.max(0, num(c.body, "PageNumber") - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(mine.size(), from + size); i++) {
                JsonObject order = withStatus(s, mine.get(i)).deepCopy();
                order.addProperty("SortNumber", i + 1);
                page.add(order);
            }
            JsonObject reply = message("I", "", "");
            reply.add("ListOrder", page);
            reply.addProperty("OrderCount", mine.size());
            return reply;
        });
        s.route("Order/OrderCancel", c -> {
            JsonObject order = ownOrder(s, c);
            JsonObject status = order == null ? null : status(s, num(order, "OrderStatusId"));
            if (order == null || !flag(status, "IsCancellable")) {
                return message("E", "Cancel order", order == null ? "No such order." : "Order " + str(order, "OrderNo")
                        + " can no longer be cancelled: it is " + str(status, "OrderStatus").toLowerCase(Locale.US) + ".");
            }
            order.addProperty("OrderStatusId", 4);
            withStatus(s, order);
            for (JsonElement e : order.getAsJsonArray("ListOrderItem")) {
                JsonObject product = s.find("Products", "ProductId", num(e.getAsJsonObject(), "ProductId"));
                if (product != null) {
                    product.addProperty("Inventory", num(product, "Inventory") + num(e.getAsJsonObject(), "Quantity"));
                }
            }
            JsonObject customer = s.find("Customers", "UserId", num(order, "UserId"));
            if (customer != null && num(order, "StoreCredit") > 0) {
                customer.addProperty("StoreCredit", CartApi.cents(customer.get("StoreCredit").getAsDouble() + order.get("StoreCredit").getAsDouble()));
            }
            return message("I", "Cancel order", "Order " + str(order, "OrderNo") + " has been cancelled.");
        });
        s.route("Cart/ReOrderCart", c -> {
            JsonObject order = ownOrder(s, c);
            if (order == null) {
                return message("E", "Reorder", "No such order.");
            }
            JsonArray lines = Catalog.cart(s, num(c.session, "UserId")).getAsJsonArray("Items");
            for (JsonElement e : order.getAsJsonArray("ListOrderItem")) {
                int id = num(e.getAsJsonObject(), "ProductId");
                JsonObject line = null;
                for (JsonElement l : lines) {
                    line = num(l.getAsJsonObject(), "ProductId") == id ? l.getAsJsonObject() : line;
                }
                if (line == null && s.find("Products", "ProductId", id) != null) {
                    lines.add(line = obj("ProductId", id, "Quantity", 0));
                }
                if (line != null) {
                    line.addProperty("Quantity", num(line, "Quantity") + num(e.getAsJsonObject(), "QuantityOrdered"));
                }
            }
            return message("I", "Reorder", "The items of order " + str(order, "OrderNo") + " are in your cart.");
        });
    }

    static JsonObject ownOrder(StandInServer s, StandInServer.Call c) {
        JsonObject order = s.find("Orders", "OrderId", num(c.body, "OrderId"));
        return order != null && num(order, "UserId") == num(c.session, "UserId") ? order : null;
    }

    /** The order made from the cart as priced now (CartApi.view): items, savings, charges, credit, slot, courier. */
    static JsonObject newOrder(StandInServer s, StandInServer.Call c, JsonObject view, int type) {
        String id = String.valueOf(Math.max(1001, s.nextId("Orders", "OrderId")));
        boolean delivery = type == 2;
        JsonObject courier = delivery && flag(view, "IsDeliverySolution") ? CartApi.courier(s, num(c.session, "StoreId")) : null;
        String dspId = courier == null ? "" : str(courier, "Code") + "-" + id;
        double tax = 0;
        for (JsonElement e : view.getAsJsonArray("ListCharge")) {
            tax += num(e.getAsJsonObject(), "ChargeId") == 1 ? e.getAsJsonObject().get("ChargeAmount").getAsDouble() : 0;
        }
        double subTotal = view.get("SubTotal").getAsDouble();
        double sale = view.get("SaleSavings").getAsDouble();
        double coupon = view.get("CouponDiscount").getAsDouble();
        double deliveryCharges = view.get("DeliveryCharges").getAsDouble();
        double credit = view.get("StoreCreditUsed").getAsDouble();
        double total = CartApi.cents(view.get("TotalValue").getAsDouble() - credit);
        JsonObject card = c.body.has("CardInfo") && c.body.get("CardInfo").isJsonObject() ? c.body.getAsJsonObject("CardInfo") : null;
        String transaction = card == null ? "" : card.has("TransactionResponse")
                ? str(card.getAsJsonObject("TransactionResponse"), "TransId")
                : card.has("Transaction") ? str(card.getAsJsonObject("Transaction"), "TransactionID") : "";
        JsonObject order = obj("OrderId", id, "OrderNo", "LW" + id, "UserId", num(c.session, "UserId"),
                "StoreId", num(c.session, "StoreId"), "OrderedDate", LocalDateTime.now().format(ORDERED), "OrderTypeId", type,
                "OrderStatusId", 1, "DoPDate", delivery ? str(c.body, "DoPDate") : "", "DoPTimeSlot", delivery ? str(c.body, "DoPSlot") : "",
                "UserNote", str(c.body, "UserRemarks"), "StoreNote", "", "DeliverySolutionOrderId", dspId,
                "DeliverySolutionTrackingUrl", courier == null ? "" : str(courier, "TrackingUrl") + dspId,
                "Profile", view.get("ProfileInCart"), "ListOrderItem", view.get("ListCartItem"), "ListDiscount", view.get("ListDiscount"),
                "ListCharge", view.get("ListCharge"), "Address", delivery ? view.get("Address") : null, "CouponCode", str(view, "CouponCode"),
                "TotalSavings", amount(sale + coupon), "TotalSavingsDisplay", money(sale + coupon),
                "TotalAdditonalDiscount", amount(0), "TotalAdditonalDiscountDisplay", money(0),
                "CouponDiscount", amount(coupon), "CouponDiscountDisplay", money(coupon), "ClubSaving", amount(0), "ClubSavingDisplay", money(0),
                "OnSaleSaving", (int) sale, "OnSaleSavingDisplay", money(sale), "Tax", CartApi.cents(tax), "TaxDisplay", money(tax),
                "DeliveryCharges", amount(deliveryCharges), "DeliveryChargesDisplay", money(deliveryCharges),
                "TipForDriver", amount(view.get("TipForDriver").getAsDouble()), "SubTotal", subTotal, "SubTotalDisplay", money(subTotal),
                "SubTotalAfterDsicount", CartApi.cents(subTotal - sale - coupon), "SubTotalAfterDiscountDisplay", money(subTotal - sale - coupon),
                "TotalCharges", view.get("TotalCharges"), "TotalChargesDisplay", str(view, "TotalChargesDisplay"),
                "TotalValue", total, "TotalValueDisplay", money(total), "StoreCredit", (int) credit, "StoreCreditDisplay", money(credit),
                "PaymentTypeId", num(c.body, "PaymentTypeId"), "PaymentInfo", obj("TransactionId", transaction));
        return withStatus(s, order);
    }

    static String amount(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static JsonObject status(StandInServer s, int statusId) {
        return s.find("OrderStatuses", "OrderStatusId", statusId);
    }

    /**
     * Sets what follows from the order's status: its text, colour and image, whether it can still be cancelled, and
     * the status steps of its order type (pickup or delivery), the reached ones complete; a cancelled order shows
     * "Placed" and "Cancelled".
     */
    static JsonObject withStatus(StandInServer s, JsonObject order) {
        JsonObject current = status(s, num(order, "OrderStatusId"));
        int type = num(order, "OrderTypeId");
        order.addProperty("OrderStatus", str(current, "OrderStatus"));
        order.addProperty("OrderStatusColor", str(current, "StatusColor"));
        order.addProperty("OrderStatusImage", str(current, "StatusImage"));
        order.addProperty("IsCancellable", flag(current, "IsCancellable"));
        JsonArray steps = new JsonArray();
        for (JsonElement e : s.list("OrderStatuses")) {
            JsonObject status = e.getAsJsonObject();
            int step = num(status, "Step");
            boolean onPath = CartApi.contains(status, "OrderTypeIds", type) && step < 4;
            boolean shown = num(current, "Step") == 4 ? step == 1 && onPath || status == current : onPath;
            if (shown) {
                boolean done = step <= num(current, "Step");
                steps.add(obj("OrderId", num(order, "OrderId"), "OrderStatusId", num(status, "OrderStatusId"),
                        "OrderStatus", str(status, "OrderStatus"), "IsComplete", done, "StatusImage", str(status, "StatusImage"),
                        "SortNumber", step, "StatusColor", done ? str(status, "StatusColor") : "#9E9E9E"));
            }
        }
        order.add("ListOrderDeliveryStatus", steps);
        return order;
    }
}
