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
        registerProducts(s);
    }

    /** Product detail, reviews, and adding or removing one product from the cart. */
    private static void registerProducts(StandInServer s) {
        s.route("Product/ProductGetDetail", call -> detail(s, num(call.body, "ProductId"), num(call.session, "UserId")));
        s.route("Review/ReviewGetList", call -> {
            JsonArray reviews = new JsonArray();
            for (JsonObject review : Reviews.of(s, num(call.body, "ProductId"))) {
                reviews.add(review);
            }
            JsonObject reply = message("I", "", "");
            reply.add("ProductReviewList", page(reviews, num(call.body, "PageNumber"), num(call.body, "PageSize")));
            reply.addProperty("ReviewTotalCount", reviews.size());
            return reply;
        });
        s.route("Review/ReviewRatingInsert", call -> Reviews.rate(s, call.body, num(call.session, "UserId")));
        s.route("Review/ReviewRatingUpdate", call -> Reviews.rate(s, call.body, num(call.session, "UserId")));
        s.route("Cart/CartAddItem", call -> {
            int userId = num(call.session, "UserId");
            int productId = num(call.body, "ProductId");
            int quantity = Math.max(num(call.body, "Quantity"), 1);
            JsonObject product = s.find("Products", "ProductId", productId);
            JsonObject deal = deal(s, productId);
            String refused = product == null ? "No such product."
                    : Catalog.quantityInCart(s, userId, productId) + quantity > num(product, "Inventory") ? "Only " + num(product, "Inventory") + " left in stock."
                    : deal != null && num(call.body, "DealId") == num(deal, "DealId") && dealLeft(deal, userId) <= 0 ? "You have already used this deal." : null;
            if (refused != null) {
                return new StandInServer.Reply(400, "application/json", StandInServer.GSON.toJson(StandInServer.error(refused)));
            }
            JsonArray items = Catalog.cart(s, userId).getAsJsonArray("Items");
            JsonObject item = null;
            for (JsonElement e : items) {
                item = num(e.getAsJsonObject(), "ProductId") == productId ? e.getAsJsonObject() : item;
            }
            if (item == null) {
                item = new JsonObject();
                item.addProperty("ProductId", productId);
                item.addProperty("Quantity", 0);
                items.add(item);
            }
            item.addProperty("Quantity", num(item, "Quantity") + quantity);
            return cartReply(s, userId, productId, "Added to your cart.");
        });
        s.route("Cart/CartRemoveItem", call -> {
            int userId = num(call.session, "UserId");
            int productId = num(call.body, "ProductId");
            JsonArray items = Catalog.cart(s, userId).getAsJsonArray("Items");
            for (int i = items.size() - 1; i >= 0; i--) {
                if (num(items.get(i).getAsJsonObject(), "ProductId") == productId) {
                    items.remove(i);
                }
            }
            return cartReply(s, userId, productId, "Removed from your cart.");
        });
    }

    /** What the screens that add or remove one product read: the new count and the product. */
    private static JsonObject cartReply(StandInServer s, int userId, int productId, String text) {
        JsonObject reply = message("I", "Cart", text);
        reply.addProperty("CartId", userId);
        reply.addProperty("CartItemCount", Catalog.cartCount(s, userId));
        reply.addProperty("PID", productId);
        return reply;
    }

    private static JsonObject deal(StandInServer s, int productId) {
        return s.find("Deals", "ProductId", productId);
    }

    /** How many more times the customer may buy at the deal (the deal's per-customer limit less their uses). */
    private static int dealLeft(JsonObject deal, int userId) {
        int used = 0;
        for (JsonElement e : deal.getAsJsonArray("UsedBy")) {
            used += e.getAsInt() == userId ? 1 : 0;
        }
        return num(deal, "PerCustomer") - used;
    }

    private static String name(JsonArray list, String key, int id, String nameKey) {
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (num(e.getAsJsonObject(), key) == id) {
                return str(e.getAsJsonObject(), nameKey);
            }
        }
        return "";
    }

    private static JsonArray within(JsonArray list, String key, int id, String listKey) {
        for (JsonElement e : list == null ? new JsonArray() : list) {
            if (num(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject().getAsJsonArray(listKey);
            }
        }
        return null;
    }

    /** Product/ProductGetDetail: prices, stock, deal, category path, ratings, the customer's review and the others. */
    private static Object detail(StandInServer s, int productId, int userId) {
        JsonObject p = s.find("Products", "ProductId", productId);
        if (p == null) {
            return new StandInServer.Reply(400, "application/json", StandInServer.GSON.toJson(StandInServer.error("No such product.")));
        }
        JsonObject product = new JsonObject();
        for (String key : new String[]{"ProductId", "ProductName", "ProductImg", "Size", "SKU", "UPC", "Price", "OfferPrice", "Inventory"}) {
            product.add(key, p.get(key));
        }
        double offer = p.get("OfferPrice").getAsDouble();
        product.addProperty("PriceDisplay", Catalog.money(p.get("Price").getAsDouble()));
        product.addProperty("OfferPriceDisplay", offer > 0 ? Catalog.money(offer) : "");
        product.addProperty("InCart", Catalog.quantityInCart(s, userId, productId));
        product.addProperty("IsFavorite", Catalog.isFavorite(s, userId, productId));
        JsonObject deal = deal(s, productId);
        int left = deal == null ? 0 : dealLeft(deal, userId);
        product.addProperty("DealId", deal == null ? 0 : num(deal, "DealId"));
        product.addProperty("DealInventory", left);
        product.addProperty("DealInventoryMessage", deal == null ? "" : left > 0
                ? "Deal price: " + num(deal, "PerCustomer") + " per customer, " + left + " left for you." : "You have already used this deal.");
        product.addProperty("IsBottleLimitAtRetail", deal != null && StandInServer.flag(deal, "IsBottleLimitAtRetail"));
        product.addProperty("IsUnLimited", deal != null && StandInServer.flag(deal, "IsUnLimited"));
        JsonObject filter = s.find("StoreFilters", "CategoryId", num(p, "CategoryId"));
        JsonArray types = filter == null ? null : filter.getAsJsonArray("ListType");
        JsonArray countries = filter == null ? null : filter.getAsJsonArray("ListCountries");
        JsonObject reply = message("I", "", "");
        reply.add("Product", product);
        reply.addProperty("Category", str(filter, "CategoryName"));
        reply.addProperty("Type", name(types, "TypeId", num(p, "TypeId"), "TypeName"));
        reply.addProperty("Varietal", name(within(types, "TypeId", num(p, "TypeId"), "ListVarietal"), "VarietalId", num(p, "VarietalId"), "VarietalName"));
        reply.addProperty("Country", name(countries, "CountryId", num(p, "CountryId"), "CountryName"));
        reply.addProperty("Region", name(within(countries, "CountryId", num(p, "CountryId"), "ListRegions"), "RegionId", num(p, "RegionId"), "RegionName"));
        reply.addProperty("ProductDescription", str(p, "ProductDescription"));
        reply.addProperty("RatingAverage", Reviews.average(s, productId));
        reply.addProperty("ReviewTotalCount", Reviews.of(s, productId).size());
        reply.add("RatingSummary", Reviews.summary(s, productId));
        JsonObject own = Reviews.byUser(s, productId, userId);
        reply.add("UserReview", own);
        JsonArray others = new JsonArray();
        for (JsonObject review : Reviews.of(s, productId)) {
            if (review != own) {
                others.add(review);
            }
        }
        reply.add("ProductReviewList", others);
        return reply;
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
