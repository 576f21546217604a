/*
 * Stand-in backend: the store's products as the app's lists show them, and the customers' carts.
 * See StandInServer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static standin.StandInServer.num;
import static standin.StandInServer.str;

class Catalog {

    static String money(double value) {
        return String.format(Locale.US, "$%.2f", value);
    }

    /** The customer's cart in the current store, made on first use. */
    static JsonObject cart(StandInServer s, int userId) {
        for (JsonElement e : s.list("Carts")) {
            if (num(e.getAsJsonObject(), "UserId") == userId) {
                return e.getAsJsonObject();
            }
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("UserId", userId);
        cart.add("Items", new com.google.gson.JsonArray());
        s.list("Carts").add(cart);
        return cart;
    }

    static int quantityInCart(StandInServer s, int userId, int productId) {
        for (JsonElement e : cart(s, userId).getAsJsonArray("Items")) {
            if (num(e.getAsJsonObject(), "ProductId") == productId) {
                return num(e.getAsJsonObject(), "Quantity");
            }
        }
        return 0;
    }

    static int cartCount(StandInServer s, int userId) {
        return cart(s, userId).getAsJsonArray("Items").size();
    }

    static boolean isFavorite(StandInServer s, int userId, int productId) {
        JsonObject customer = s.find("Customers", "UserId", userId);
        if (customer == null || !customer.has("Favorites")) {
            return false;
        }
        for (JsonElement e : customer.getAsJsonArray("Favorites")) {
            if (e.getAsInt() == productId) {
                return true;
            }
        }
        return false;
    }

    /** A product as a list row (ProductSearch.Product). */
    static JsonObject row(StandInServer s, JsonObject product, int userId) {
        int id = num(product, "ProductId");
        JsonObject row = new JsonObject();
        row.addProperty("ProductId", id);
        row.addProperty("ProductName", str(product, "ProductName"));
        row.addProperty("ProductImg", str(product, "ProductImg"));
        row.addProperty("Size", str(product, "Size"));
        row.addProperty("PriceDisplay", money(product.get("Price").getAsDouble()));
        row.addProperty("SortNumber", num(product, "SortNumber"));
        row.addProperty("InCart", quantityInCart(s, userId, id) > 0 ? 1 : 0);
        row.addProperty("IsFavorite", isFavorite(s, userId, id));
        row.addProperty("Rating", Reviews.average(s, id));
        row.addProperty("ReviewCount", Reviews.of(s, id).size());
        return row;
    }
}
