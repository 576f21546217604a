/*
 * Stand-in backend routes for browsing and products: the product list with its filters and paging, the
 * predictive search, favourites, notifications, recipes, events and the store's details. See StandInServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static standin.StandInServer.flag;
import static standin.StandInServer.message;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

class CatalogApi {

    /** The request keys that ProductSearchModel carries, echoed back with the list. */
    private static final String[] MODEL_TEXT = {"KeyWord", "CategoryId", "RegionId", "TypeId", "VaritalId", "CountryId", "SizeId", "PriceRangeId"};
    private static final String[] MODEL_FLAGS = {"IsClub", "IsStock", "FeatureProduct", "Favorite"};

    static void register(StandInServer s) {
        s.route("Product/ProductGetList", call -> productList(s, call));
        s.open("values/SerchTextValue", call -> predictive(s, call.body));
        s.route("Product/FavoriteProductUpdate", call -> {
            int productId = num(call.body, "ProductId");
            JsonObject customer = s.find("Customers", "UserId", num(call.session, "UserId"));
            if (customer == null || s.find("Products", "ProductId", productId) == null) {
                return new StandInServer.Reply(400, "application/json", StandInServer.GSON.toJson(StandInServer.error("No such customer or product.")));
            }
            if (!customer.has("Favorites")) {
                customer.add("Favorites", new JsonArray());
            }
            JsonArray favorites = customer.getAsJsonArray("Favorites");
            boolean on = flag(call.body, "FavoriteStatus");
            for (int i = favorites.size() - 1; i >= 0; i--) {
                if (favorites.get(i).getAsInt() == productId) {
                    favorites.remove(i);
                }
            }
            if (on) {
                favorites.add(productId);
            }
            JsonObject reply = message("I", "", on ? "Added to your favourites." : "Removed from your favourites.");
            reply.addProperty("ProductId", productId);
            reply.addProperty("FavoriteStatus", on);
            return reply;
        });
        s.route("Notification/NotificationGetList", call -> {
            JsonObject customer = s.find("Customers", "UserId", num(call.session, "UserId"));
            boolean on = notificationsOn(customer);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("Notifications")) {
                int to = num(e.getAsJsonObject(), "UserId");
                if (on && customer != null && (to == 0 || to == num(customer, "UserId"))) {
                    list.add(e);
                }
            }
            JsonObject reply = message("I", "", "");
            reply.add("NotificationList", page(list, num(call.body, "PageNumber"), num(call.body, "PageSize")));
            reply.addProperty("NotificationStatus", on);
            return reply;
        });
        s.route("Notification/NotificationChangeStatus", call -> {
            JsonObject customer = s.find("Customers", "UserId", num(call.session, "UserId"));
            if (customer != null) {
                customer.addProperty("NotificationStatus", flag(call.body, "NotificationStatus"));
            }
            JsonObject reply = message("I", "", "");
            reply.addProperty("NotificationStatus", notificationsOn(customer));
            return reply;
        });
        s.route("Recipe/RecipeGetList", call -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.list("Recipes")) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"RecipeId", "RecipeName", "RecipeImage"}) {
                    row.add(key, e.getAsJsonObject().get(key));
                }
                rows.add(row);
            }
            JsonObject reply = message("I", "", "");
            reply.add("ListRecipe", page(rows, num(call.body, "PageNumber"), num(call.body, "PageSize")));
            reply.addProperty("TotalCount", rows.size());
            return reply;
        });
        s.route("Recipe/RecipeGetDetail", call -> found(s.find("Recipes", "RecipeId", num(call.body, "RecipeId")), "recipe"));
        s.route("Event/EventGetDetail", call -> {
            JsonObject event = s.find("Events", "EventId", num(call.body, "EventId"));
            if (event != null) {
                event = event.deepCopy();
                event.addProperty("EventName", str(event, "EventTitle"));
            }
            return found(event, "event");
        });
        s.route("Store/StoreGetDetail", call -> {
            int storeId = num(call.body, "StoreId");
            return found(s.find("Stores", "StoreId", storeId == 0 ? num(call.session, "StoreId") : storeId), "store");
        });
    }

    private static Object found(JsonObject row, String what) {
        if (row == null) {
            return new StandInServer.Reply(400, "application/json", StandInServer.GSON.toJson(StandInServer.error("No such " + what + ".")));
        }
        JsonObject reply = row.deepCopy();
        for (java.util.Map.Entry<String, JsonElement> e : message("I", "", "").entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    private static boolean notificationsOn(JsonObject customer) {
        return customer != null && (!customer.has("NotificationStatus") || flag(customer, "NotificationStatus"));
    }

    /** One page of a list; a size of 0 (or less) is the whole list. */
    static JsonArray page(JsonArray all, int number, int size) {
        if (size <= 0) {
            return all;
        }
        JsonArray page = new JsonArray();
        for (int i = (Math.max(number, 1) - 1) * size; i < all.size() && page.size() < size; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The ids in a list such as "2,5," or "2,5, 7": empty when none. */
    static Set<Integer> ids(String text) {
        Set<Integer> ids = new HashSet<>();
        for (String part : text.split("[^0-9]+")) {
            if (!part.isEmpty()) {
                ids.add(Integer.parseInt(part));
            }
        }
        return ids;
    }

    private static boolean in(Set<Integer> wanted, JsonObject product, String key) {
        return wanted.isEmpty() || wanted.contains(num(product, key));
    }

    static boolean matches(JsonObject product, String keyword) {
        String name = (str(product, "ProductName") + " " + str(product, "SKU") + " " + str(product, "UPC")).toLowerCase(Locale.US);
        for (String word : keyword.toLowerCase(Locale.US).trim().split("\\s+")) {
            if (!name.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static Object productList(StandInServer s, StandInServer.Call call) {
        JsonObject body = call.body;
        int userId = num(call.session, "UserId");
        Set<Integer> categories = ids(str(body, "CategoryId"));
        Set<Integer> types = ids(str(body, "TypeId"));
        Set<Integer> varietals = ids(str(body, "VaritalId"));
        Set<Integer> countries = ids(str(body, "CountryId"));
        Set<Integer> regions = ids(str(body, "RegionId"));
        Set<Integer> sizes = ids(str(body, "SizeId"));
        List<double[]> prices = new ArrayList<>();
        Set<Integer> priceIds = ids(str(body, "PriceRangeId"));
        for (JsonElement f : s.list("StoreFilters")) {
            for (JsonElement p : f.getAsJsonObject().getAsJsonArray("ListPrice")) {
                if (priceIds.contains(num(p.getAsJsonObject(), "PriceRangeId"))) {
                    prices.add(new double[]{Double.parseDouble(str(p.getAsJsonObject(), "MinPrice")), Double.parseDouble(str(p.getAsJsonObject(), "MaxPrice"))});
                }
            }
        }
        String keyword = str(body, "KeyWord");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("Products")) {
            JsonObject p = e.getAsJsonObject();
            double price = p.get("Price").getAsDouble();
            boolean priced = prices.isEmpty();
            for (double[] range : prices) {
                priced |= price >= range[0] && price < range[1];
            }
            if (priced && in(categories, p, "CategoryId") && in(types, p, "TypeId") && in(varietals, p, "VarietalId")
                    && in(countries, p, "CountryId") && in(regions, p, "RegionId") && in(sizes, p, "SizeId")
                    && (keyword.trim().isEmpty() || matches(p, keyword))
                    && (!flag(body, "FeatureProduct") || flag(p, "IsFeatured"))
                    && (!flag(body, "Favorite") || Catalog.isFavorite(s, userId, num(p, "ProductId")))
                    && (!flag(body, "IsStock") || num(p, "Inventory") > 0)
                    && (!flag(body, "IsClub") || p.get("ClubPrice").getAsDouble() > 0)) {
                found.add(p);
            }
        }
        found.sort((a, b) -> num(a, "SortNumber") != num(b, "SortNumber") ? num(a, "SortNumber") - num(b, "SortNumber") : num(a, "ProductId") - num(b, "ProductId"));
        JsonArray rows = new JsonArray();
        double min = 0, max = 0;
        for (JsonObject p : found) {
            double price = p.get("Price").getAsDouble();
            min = rows.size() == 0 ? price : Math.min(min, price);
            max = Math.max(max, price);
            rows.add(Catalog.row(s, p, userId));
        }
        JsonObject model = new JsonObject();
        for (String key : MODEL_TEXT) {
            model.addProperty(key, str(body, key));
        }
        for (String key : MODEL_FLAGS) {
            model.addProperty(key, flag(body, key));
        }
        model.addProperty("PageNumber", Math.max(num(body, "PageNumber"), 1));
        model.addProperty("PageSize", num(body, "PageSize"));
        JsonObject reply = message("I", "", "");
        reply.add("ListProduct", page(rows, num(body, "PageNumber"), num(body, "PageSize")));
        reply.addProperty("TotalCount", rows.size());
        reply.addProperty("MinimumPrice", (int) Math.floor(min));
        reply.addProperty("MaximumPrice", (int) Math.ceil(max));
        reply.add("ProductSearchModel", model);
        return reply;
    }

    /** values/SerchTextValue: products whose name holds the text, or else names within a typo or two of it. */
    private static JsonObject predictive(StandInServer s, JsonObject body) {
        String word = str(body, "SearchWord").trim();
        JsonArray hits = new JsonArray();
        JsonArray options = new JsonArray();
        for (JsonElement e : s.list("Products")) {
            JsonObject p = e.getAsJsonObject();
            if (!word.isEmpty() && matches(p, word) && hits.size() < 10) {
                hits.add(fields(s, p));
            }
        }
        for (JsonElement e : s.list("Products")) {
            if (hits.size() == 0 && !word.isEmpty() && close(str(e.getAsJsonObject(), "ProductName"), word) && options.size() < 10) {
                options.add(fields(s, e.getAsJsonObject()));
            }
        }
        JsonObject reply = new JsonObject();
        JsonObject hitList = new JsonObject();
        hitList.add("Hits", hits);
        reply.add("Hits", hitList);
        JsonObject fuzzy = new JsonObject();
        fuzzy.add("Options", options);
        JsonArray suggestions = new JsonArray();
        suggestions.add(fuzzy);
        JsonObject suggest = new JsonObject();
        suggest.add("Productsuggestfuzzy", suggestions);
        reply.add("Suggest", suggest);
        return reply;
    }

    private static JsonObject fields(StandInServer s, JsonObject product) {
        JsonObject fields = new JsonObject();
        fields.addProperty("ProductName", str(product, "ProductName"));
        JsonArray stores = new JsonArray();
        for (JsonElement store : s.list("Stores")) {
            JsonObject sp = new JsonObject();
            sp.addProperty("Storeid", num(store.getAsJsonObject(), "StoreId"));
            sp.addProperty("StorePriceMatched", false);
            stores.add(sp);
        }
        fields.add("Sproduct", stores);
        JsonObject hit = new JsonObject();
        hit.add("Fields", fields);
        return hit;
    }

    /** Every typed word is within one edit (two for longer words) of the start of a word of the name. */
    private static boolean close(String name, String typed) {
        for (String t : typed.toLowerCase(Locale.US).split("\\s+")) {
            boolean any = false;
            for (String w : name.toLowerCase(Locale.US).split("\\s+")) {
                any |= distance(w.substring(0, Math.min(w.length(), t.length())), t) <= (t.length() > 5 ? 2 : 1);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    private static int distance(String a, String b) {
        int[] prev = new int[b.length() + 1];
        for (int j = 0; j <= b.length(); j++) {
            prev[j] = j;
        }
        for (int i = 1; i <= a.length(); i++) {
            int[] cur = new int[b.length() + 1];
            cur[0] = i;
            for (int j = 1; j <= b.length(); j++) {
                cur[j] = Math.min(Math.min(cur[j - 1], prev[j]) + 1, prev[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1));
            }
            prev = cur;
        }
        return prev[b.length()];
    }
}
