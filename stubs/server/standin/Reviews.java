/*
 * Stand-in backend: product reviews. See StandInServer.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.message;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

class Reviews {

    /** "Just now", "5 minutes ago", "3 days ago"...: how long ago the review was written. */
    static String timePeriod(JsonObject review, long now) {
        long minutes = (now - reviewedAt(review, now)) / 60000;
        long[] sizes = {60 * 24 * 365, 60 * 24 * 30, 60 * 24, 60, 1};
        String[] units = {"year", "month", "day", "hour", "minute"};
        for (int i = 0; i < sizes.length; i++) {
            long n = minutes / sizes[i];
            if (n > 0) {
                return n + " " + units[i] + (n > 1 ? "s" : "") + " ago";
            }
        }
        return "Just now";
    }

    /** A written time in milliseconds; the seed gives "-Nd", N days before now. */
    private static long reviewedAt(JsonObject review, long now) {
        String at = str(review, "ReviewedAt");
        return at.startsWith("-") ? now - Long.parseLong(at.substring(1, at.length() - 1)) * 86400000L
                : at.isEmpty() ? now : Long.parseLong(at);
    }

    /** A product's reviews, the newest first. */
    static List<JsonObject> of(StandInServer s, int productId) {
        List<JsonObject> reviews = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonElement e : s.list("Reviews")) {
            if (num(e.getAsJsonObject(), "ProductId") == productId) {
                e.getAsJsonObject().addProperty("TimePeriod", timePeriod(e.getAsJsonObject(), now));
                reviews.add(0, e.getAsJsonObject());
            }
        }
        reviews.sort((a, b) -> Long.compare(reviewedAt(b, now), reviewedAt(a, now)));
        return reviews;
    }

    static float average(StandInServer s, int productId) {
        List<JsonObject> reviews = of(s, productId);
        float sum = 0;
        for (JsonObject review : reviews) {
            sum += num(review, "ReviewRating");
        }
        return reviews.isEmpty() ? 0 : Math.round(sum / reviews.size() * 10) / 10f;
    }

    /** The customer's own review of the product, or null. */
    static JsonObject byUser(StandInServer s, int productId, int userId) {
        for (JsonObject review : of(s, productId)) {
            if (userId != 0 && num(review, "UserId") == userId) {
                return review;
            }
        }
        return null;
    }

    /** The share (percent) of the reviews with one to five stars. */
    static JsonArray summary(StandInServer s, int productId) {
        List<JsonObject> reviews = of(s, productId);
        JsonArray summary = new JsonArray();
        for (int stars = 1; stars <= 5; stars++) {
            int count = 0;
            for (JsonObject review : reviews) {
                count += num(review, "ReviewRating") == stars ? 1 : 0;
            }
            JsonObject share = new JsonObject();
            share.addProperty("Percentage", reviews.isEmpty() ? 0 : count * 100 / reviews.size());
            summary.add(share);
        }
        return summary;
    }

    /**
     * Review/ReviewRatingInsert and ReviewRatingUpdate: a customer has one review per product, so an insert
     * when one exists changes it. Answers the product's new average and count.
     */
    static Object rate(StandInServer s, JsonObject body, int userId) {
        int productId = num(body, "ProductId");
        int stars = num(body, "ReviewRating");
        JsonObject customer = s.find("Customers", "UserId", userId);
        if (customer == null || s.find("Products", "ProductId", productId) == null || stars < 1 || stars > 5) {
            return new StandInServer.Reply(400, "application/json", StandInServer.GSON.toJson(
                    StandInServer.error("A signed-in customer, a product and 1 to 5 stars are needed.")));
        }
        JsonObject review = byUser(s, productId, userId);
        boolean isNew = review == null;
        if (isNew) {
            review = new JsonObject();
            review.addProperty("ReviewId", s.nextId("Reviews", "ReviewId"));
            review.addProperty("ProductId", productId);
            review.addProperty("UserId", userId);
            s.list("Reviews").add(review);
        }
        String last = str(customer, "LastName");
        review.addProperty("UserName", (str(customer, "FirstName") + (last.isEmpty() ? "" : " " + last.charAt(0) + ".")).trim());
        review.addProperty("UserImage", str(customer, "ProfileImage"));
        review.addProperty("ReviewRating", stars);
        review.addProperty("ReviewDescription", str(body, "ReviewDescription"));
        review.addProperty("ReviewedAt", System.currentTimeMillis());
        JsonObject reply = message("I", "Review", isNew ? "Thank you for your review." : "Your review is updated.");
        reply.addProperty("PId", productId);
        reply.addProperty("RatingAverage", average(s, productId));
        reply.addProperty("ReviewTotalCount", of(s, productId).size());
        return reply;
    }
}
