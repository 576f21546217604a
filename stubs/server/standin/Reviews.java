/*
 * Stand-in backend: product reviews. See StandInServer.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.StandInServer.num;

class Reviews {

    static List<JsonObject> of(StandInServer s, int productId) {
        List<JsonObject> reviews = new ArrayList<>();
        for (JsonElement e : s.list("Reviews")) {
            if (num(e.getAsJsonObject(), "ProductId") == productId) {
                reviews.add(e.getAsJsonObject());
            }
        }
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
}
