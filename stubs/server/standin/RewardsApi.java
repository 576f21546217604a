/*
 * Stand-in backend routes for the customer's rewards and the rest of the account: the profile picture
 * (Customer/UploadImage and the stored picture's own path), referral and invites, the rewards program
 * (Reward/*), the coupons list (of CartApi's "Coupons") and the loyalty card. See StandInServer.
 *
 * Points: every earning or redemption is a row of "RewardActivity" {UserId, ChallengeId (0 = redemption),
 * Count, Points, Status, Date}; a customer's balance is his "RewardPoints". Challenges are earned through
 * their "Action" (Invite, Referral, Feedback here); one with WeeklyLimit 0 is earned once, the others at
 * most WeeklyLimit times in seven days. Seeded rows give "DaysAgo" in place of a Date.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.StandInServer.message;
import static standin.StandInServer.num;
import static standin.StandInServer.str;

class RewardsApi {

    static void register(StandInServer s) {
        for (JsonElement e : s.list("RewardActivity")) {
            JsonObject row = e.getAsJsonObject();
            if (row.has("DaysAgo")) {
                row.addProperty("Date", LocalDate.now().minusDays(num(row, "DaysAgo")).toString());
                row.remove("DaysAgo");
            }
        }
        for (JsonElement e : s.list("ProfileImages")) {
            serveImage(s, e.getAsJsonObject());
        }
        // The upload is a bare multipart body with no session in it: the picture belongs to whoever
        // saves its path in the profile next (Customer/CustomerProfileUpdate).
        s.open("Customer/UploadImage", call -> upload(s, call.raw));
        s.route("Customer/GetReferralInfo", call -> {
            JsonObject program = s.db.getAsJsonObject("RewardProgram");
            JsonObject reply = message("I", "Referral", "");
            reply.addProperty("MyReferral", referralCode(s, num(call.session, "UserId")));
            reply.addProperty("SubjectForInvite", str(program, "InviteSubject"));
            reply.addProperty("MessageForInvite", str(program, "InviteMessage"));
            reply.addProperty("DownloadLink", str(program, "DownloadLink"));
            return reply;
        });
        s.route("Customer/ReferralUpdate", call -> referralUpdate(s, num(call.session, "UserId"), str(call.body, "ReferralCode").trim()));
        s.route("Reward/UserInviteInsert", call -> invite(s, num(call.session, "UserId"), call.body));
        s.route("Reward/RewardUserGetDetail", call -> userRewards(s, num(call.session, "UserId")));
        s.route("Reward/RewardChallengeDashBoard", call -> {
            int userId = num(call.session, "UserId");
            int done = 0;
            for (JsonElement c : s.list("RewardChallenges")) {
                done += rows(s, userId, num(c.getAsJsonObject(), "ChallengeId"), null).isEmpty() ? 0 : 1;
            }
            JsonObject reply = message("I", "Reward Dashboard", "");
            reply.addProperty("TitleMessage", str(s.db.getAsJsonObject("RewardProgram"), "DashboardTitle"));
            reply.addProperty("PointsBalance", balance(s, userId));
            reply.addProperty("CompletedChallenges", done);
            reply.addProperty("TotalChallenges", s.list("RewardChallenges").size());
            return reply;
        });
        s.route("Reward/RewardChallengeGetList", call -> {
            int userId = num(call.session, "UserId");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("RewardChallenges")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("IsEligible", userId != 0 && allowed(s, userId, c) > 0);
                list.add(c);
            }
            JsonObject reply = message("I", "Reward Challenges", "");
            reply.add("ListChallenge", list);
            return reply;
        });
        s.route("Reward/RewardFeedGetList", call -> feeds(s, num(call.session, "UserId"), str(call.body, "FeedType")));
        s.route("Reward/RewardLeaderBoardGetList", call -> leaderBoard(s, num(call.session, "UserId")));
        s.route("Reward/RewardProductGetList", call -> rewardProducts(s, num(call.session, "UserId")));
        s.route("Reward/RewardRedemptionInsert", call -> redeem(s, num(call.session, "UserId"), num(call.body, "RewardProductId")));
        s.route("Reward/UserFeedBackInsert", call -> feedback(s, call));
        s.route("Coupon/CouponGetList", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.list("Coupons")) { // the coupons checkout applies (CartApi.coupon), StoreId 0 = every store
                JsonObject coupon = e.getAsJsonObject();
                if ((num(coupon, "StoreId") == 0 || num(coupon, "StoreId") == num(call.session, "StoreId"))
                        && !LocalDate.parse(str(coupon, "ExpiryDate"), CartApi.DAY).isBefore(LocalDate.now())) {
                    list.add(coupon);
                }
            }
            JsonObject reply = message("I", "Coupons", "");
            reply.add("ListCoupon", list);
            return reply;
        });
        s.route("Customer/LoyalityCardGetDetail", call -> loyaltyCard(s, call.session, message("I", "Loyalty Card", "")));
        s.route("Customer/LoyalityCardUpdate", call -> loyaltyUpdate(s, call.session, str(call.body, "LoyaltyCardNo").replace(" ", "")));
    }

    // ---- the profile picture ----

    /** Stores the "ProfileImage" part of a multipart body and answers the path it is served on. */
    private static Object upload(StandInServer s, byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        String boundary = lineEnd > 0 ? text.substring(0, lineEnd) : "--";
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"ProfileImage\"")) {
                continue;
            }
            byte[] bytes = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(part.substring(0, headerEnd));
            String contentType = type.find() ? type.group(1).trim() : "application/octet-stream";
            if (bytes.length == 0 || !contentType.startsWith("image/")) {
                break;
            }
            JsonObject image = new JsonObject();
            image.addProperty("ImageId", s.nextId("ProfileImages", "ImageId"));
            image.addProperty("ContentType", contentType);
            image.addProperty("Data", Base64.getEncoder().encodeToString(bytes));
            s.list("ProfileImages").add(image);
            JsonObject reply = message("I", "Profile picture", "Your picture is uploaded.");
            reply.addProperty("ProfileImage", serveImage(s, image));
            return reply;
        }
        JsonObject reply = message("E", "Profile picture", "The upload holds no picture.");
        reply.addProperty("ProfileImage", "");
        return reply;
    }

    private static String serveImage(StandInServer s, JsonObject image) {
        String path = "/Images/Users/" + num(image, "ImageId") + "." + str(image, "ContentType").replaceFirst(".*/", "");
        byte[] bytes = Base64.getDecoder().decode(str(image, "Data"));
        s.open(path, call -> new StandInServer.Reply(200, str(image, "ContentType"), bytes));
        return s.baseUrl().replaceFirst("/$", "") + path;
    }

    // ---- points ----

    private static LocalDate date(JsonObject row) {
        return LocalDate.parse(str(row, "Date"));
    }

    /** The user's activity rows, of one challenge (-1 = any) and since a date (null = ever). */
    private static List<JsonObject> rows(StandInServer s, int userId, int challengeId, LocalDate since) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("RewardActivity")) {
            JsonObject row = e.getAsJsonObject();
            if (num(row, "UserId") == userId && (challengeId < 0 || num(row, "ChallengeId") == challengeId)
                    && (since == null || !date(row).isBefore(since))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static int balance(StandInServer s, int userId) {
        return num(s.find("Customers", "UserId", userId), "RewardPoints");
    }

    private static int earned(StandInServer s, int userId, LocalDate since) {
        int total = 0;
        for (JsonObject row : rows(s, userId, -1, since)) {
            total += Math.max(0, num(row, "Points"));
        }
        return total;
    }

    /** How many more times the user may earn the challenge now. */
    private static int allowed(StandInServer s, int userId, JsonObject challenge) {
        int id = num(challenge, "ChallengeId");
        int limit = num(challenge, "WeeklyLimit");
        if (limit == 0) {
            return rows(s, userId, id, null).isEmpty() ? 1 : 0;
        }
        for (JsonObject row : rows(s, userId, id, LocalDate.now().minusDays(6))) {
            limit -= Math.max(1, num(row, "Count"));
        }
        return Math.max(0, limit);
    }

    /** Awards a challenge up to `times` times within its limit; answers the points given. */
    private static int award(StandInServer s, int userId, String action, int times, String status) {
        for (JsonElement e : s.list("RewardChallenges")) {
            JsonObject challenge = e.getAsJsonObject();
            if (str(challenge, "Action").equals(action)) {
                int count = Math.min(times, allowed(s, userId, challenge));
                return count <= 0 ? 0 : record(s, userId, num(challenge, "ChallengeId"), count, count * num(challenge, "Points"), status);
            }
        }
        return 0;
    }

    private static int record(StandInServer s, int userId, int challengeId, int count, int points, String status) {
        JsonObject row = new JsonObject();
        row.addProperty("UserId", userId);
        row.addProperty("ChallengeId", challengeId);
        row.addProperty("Count", count);
        row.addProperty("Points", points);
        row.addProperty("Status", status);
        row.addProperty("Date", LocalDate.now().toString());
        s.list("RewardActivity").add(row);
        JsonObject customer = s.find("Customers", "UserId", userId);
        if (customer != null) {
            customer.addProperty("RewardPoints", num(customer, "RewardPoints") + points);
        }
        return points;
    }

    private static JsonObject club(StandInServer s, int points, boolean next) {
        JsonObject found = null;
        for (JsonElement e : s.list("RewardClubs")) {
            JsonObject club = e.getAsJsonObject();
            if (next ? num(club, "MinPoints") > points && found == null : num(club, "MinPoints") <= points) {
                found = club;
            }
        }
        return found;
    }

    private static String monthName(LocalDate date) {
        return date.getMonth().getDisplayName(TextStyle.FULL, Locale.US).toUpperCase(Locale.US);
    }

    private static Object userRewards(StandInServer s, int userId) {
        JsonObject customer = s.find("Customers", "UserId", userId);
        int total = earned(s, userId, null);
        int redeemed = 0;
        for (JsonObject row : rows(s, userId, 0, null)) {
            redeemed -= Math.min(0, num(row, "Points"));
        }
        JsonObject current = club(s, total, false);
        JsonObject next = club(s, total, true);
        JsonObject reply = message("I", "Reward User", "");
        reply.addProperty("UserName", str(customer, "FirstName"));
        reply.addProperty("UserImage", str(customer, "ProfileImage"));
        reply.addProperty("TotalPoints", total);
        reply.addProperty("CurrentMonth", monthName(LocalDate.now()));
        reply.addProperty("MonthPoints", earned(s, userId, LocalDate.now().withDayOfMonth(1)));
        reply.addProperty("PointsBalance", balance(s, userId));
        reply.addProperty("PointsRedeemed", redeemed);
        reply.addProperty("CurrentClubName", str(current, "ClubName"));
        reply.addProperty("NextClubName", str(next, "ClubName"));
        reply.addProperty("NextClubMinPoints", num(next, "MinPoints"));
        reply.addProperty("NextClubColor", str(next, "ClubColor"));
        return reply;
    }

    /** Name, place and image of a customer or of another member of the program. */
    private static JsonObject member(StandInServer s, int userId) {
        JsonObject member = s.find("RewardMembers", "UserId", userId);
        if (member != null) {
            return member;
        }
        JsonObject customer = s.find("Customers", "UserId", userId);
        JsonObject store = s.find("Stores", "StoreId", num(customer, "StoreId"));
        member = new JsonObject();
        member.addProperty("Name", str(customer, "FirstName"));
        member.addProperty("Place", store == null ? "" : str(store, "City") + ", " + str(store, "State"));
        member.addProperty("UserImage", str(customer, "ProfileImage"));
        return member;
    }

    /** "Feed": everyone's latest activity; otherwise ("History") the user's own. Newest first. */
    private static Object feeds(StandInServer s, int userId, String type) {
        boolean history = !"Feed".equalsIgnoreCase(type);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.list("RewardActivity")) {
            if (!history || num(e.getAsJsonObject(), "UserId") == userId) {
                rows.add(0, e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> date(b).compareTo(date(a)));
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(0, Math.min(rows.size(), 20))) {
            JsonObject member = member(s, num(row, "UserId"));
            JsonObject feed = new JsonObject();
            feed.addProperty("Name", str(member, "Name"));
            feed.addProperty("Place", str(member, "Place"));
            feed.addProperty("UserImage", str(member, "UserImage"));
            int points = num(row, "Points");
            feed.addProperty("Status", str(row, "Status") + (points > 0 ? " (+" + points + " points)" : ""));
            feed.addProperty("FeedAt", date(row).format(DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)));
            list.add(feed);
        }
        JsonObject reply = message("I", history ? "Reward History" : "Reward Get Feed", "");
        reply.add("ListFeed", list);
        return reply;
    }

    /** Points earned per member in a month, highest first. */
    private static List<Map.Entry<Integer, Integer>> ranking(StandInServer s, LocalDate month) {
        Map<Integer, Integer> points = new LinkedHashMap<>();
        for (JsonElement e : s.list("RewardActivity")) {
            JsonObject row = e.getAsJsonObject();
            LocalDate date = date(row);
            if (num(row, "Points") > 0 && date.getYear() == month.getYear() && date.getMonth() == month.getMonth()) {
                points.merge(num(row, "UserId"), num(row, "Points"), Integer::sum);
            }
        }
        List<Map.Entry<Integer, Integer>> ranking = new ArrayList<>(points.entrySet());
        ranking.sort((a, b) -> b.getValue() - a.getValue());
        return ranking;
    }

    private static Object leaderBoard(StandInServer s, int userId) {
        JsonObject program = s.db.getAsJsonObject("RewardProgram");
        LocalDate now = LocalDate.now();
        JsonObject reply = message("I", "Reward Leader Board", "");
        reply.addProperty("CurrentMonth", monthName(now));
        reply.addProperty("LBText1", str(program, "LeaderBoardText"));
        reply.addProperty("LBText2", str(program, "LeaderBoardPrize"));
        List<Map.Entry<Integer, Integer>> last = ranking(s, now.minusMonths(1));
        JsonObject winner = last.isEmpty() ? new JsonObject() : member(s, last.get(0).getKey());
        reply.addProperty("WinnerMonth", "Last Month's");
        reply.addProperty("WinnerName", str(winner, "Name"));
        reply.addProperty("WinnerImage", str(winner, "UserImage"));
        reply.addProperty("WinnerPoints", last.isEmpty() ? 0 : last.get(0).getValue());
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Integer> entry : ranking(s, now)) {
            JsonObject row = new JsonObject();
            JsonObject member = member(s, entry.getKey());
            row.addProperty("Rank", list.size() + 1);
            row.addProperty("Name", entry.getKey() == userId ? "You" : str(member, "Name"));
            row.addProperty("Points", entry.getValue());
            row.addProperty("UserImage", str(member, "UserImage"));
            list.add(row);
        }
        reply.addProperty("Message", list.size() == 0 ? "Nobody has earned points this month yet." : "");
        reply.add("ListLeaderBoard", list);
        return reply;
    }

    // ---- reward products ----

    private static Object rewardProducts(StandInServer s, int userId) {
        int balance = balance(s, userId);
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("RewardProducts")) {
            JsonObject product = e.getAsJsonObject().deepCopy();
            int missing = num(product, "PointsRequired") - balance;
            product.addProperty("ButtonText", "REDEEM");
            product.addProperty("IsEligible", userId != 0 && missing <= 0);
            product.addProperty("EligibilityMessage", userId == 0 ? "Sign in to redeem rewards"
                    : missing <= 0 ? "You can redeem this reward" : missing + " more points needed");
            list.add(product);
        }
        JsonObject reply = message("I", "Reward Products", "");
        reply.addProperty("TitleMessage", "You have " + balance + " points to spend");
        reply.addProperty("FooterMessage", str(s.db.getAsJsonObject("RewardProgram"), "ProductsFooter"));
        reply.addProperty("PopupMessage", "");
        reply.add("ListRewardProducts", list);
        return reply;
    }

    private static Object redeem(StandInServer s, int userId, int productId) {
        JsonObject customer = s.find("Customers", "UserId", userId);
        JsonObject product = s.find("RewardProducts", "RewardProductId", productId);
        if (customer == null || product == null) {
            return message("E", "Redeem", customer == null ? "Sign in to redeem rewards." : "This reward is no longer offered.");
        }
        int points = num(product, "PointsRequired");
        if (points > num(customer, "RewardPoints")) {
            return message("E", "Redeem", "You need " + points + " points for " + str(product, "RewardProduct")
                    + " and have " + num(customer, "RewardPoints") + ".");
        }
        record(s, userId, 0, 1, -points, "Redeemed points for " + str(product, "RewardProduct"));
        if (num(product, "StoreCredit") > 0) {
            double credit = customer.has("StoreCredit") ? customer.get("StoreCredit").getAsDouble() : 0;
            customer.addProperty("StoreCredit", credit + product.get("StoreCredit").getAsDouble());
        }
        return message("I", "Redeem", "You redeemed " + str(product, "RewardProduct") + " for " + points
                + " points. Your balance is " + num(customer, "RewardPoints") + " points.");
    }

    // ---- referral, invites and feedback ----

    /** The user's referral code, made on first use. */
    private static String referralCode(StandInServer s, int userId) {
        for (JsonElement e : s.list("ReferralCodes")) {
            if (num(e.getAsJsonObject(), "UserId") == userId) {
                return str(e.getAsJsonObject(), "ReferralCode");
            }
        }
        if (userId == 0) {
            return "";
        }
        String name = str(member(s, userId), "Name").replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
        JsonObject code = new JsonObject();
        code.addProperty("ReferralCode", (name.isEmpty() ? "LW" : name) + userId);
        code.addProperty("UserId", userId);
        s.list("ReferralCodes").add(code);
        return str(code, "ReferralCode");
    }

    private static Object referralUpdate(StandInServer s, int userId, String code) {
        JsonObject customer = s.find("Customers", "UserId", userId);
        JsonObject owner = null;
        for (JsonElement e : s.list("ReferralCodes")) {
            if (str(e.getAsJsonObject(), "ReferralCode").equalsIgnoreCase(code)) {
                owner = e.getAsJsonObject();
            }
        }
        if (customer == null) {
            return message("E", "Referral Code", "Sign in to enter a referral code.");
        }
        if (owner == null) {
            return message("E", "Referral Code", code + " is not a valid referral code.");
        }
        if (num(owner, "UserId") == userId) {
            return message("E", "Referral Code", "This is your own referral code: send it to your friends.");
        }
        if (!str(customer, "ReferredBy").isEmpty()) {
            return message("E", "Referral Code", "You have already entered the referral code " + str(customer, "ReferredBy") + ".");
        }
        customer.addProperty("ReferredBy", str(owner, "ReferralCode"));
        String friend = str(member(s, num(owner, "UserId")), "Name");
        int points = award(s, userId, "Referral", 1, "Entered " + friend + "'s referral code");
        award(s, num(owner, "UserId"), "Referral", 1, str(customer, "FirstName") + " joined with the referral code");
        return message("I", "Referral Code", points > 0 ? "Welcome! You and " + friend + " earned " + points + " points."
                : "Your referral code is saved.");
    }

    private static Object invite(StandInServer s, int userId, JsonObject body) {
        int contacts = Math.max(1, num(body, "NumberOfContacts"));
        JsonObject invite = new JsonObject();
        invite.addProperty("UserId", userId);
        for (String key : new String[]{"Media", "ToWhom"}) {
            invite.addProperty(key, str(body, key));
        }
        invite.addProperty("NumberOfContacts", contacts);
        invite.addProperty("Date", LocalDate.now().toString());
        s.list("Invites").add(invite);
        int points = userId == 0 ? 0 : award(s, userId, "Invite", contacts,
                "Invited " + contacts + (contacts == 1 ? " friend" : " friends") + " by " + str(body, "Media"));
        JsonObject reply = message("I", "Rewards", "");
        reply.addProperty("RewardMessage", points > 0 ? "Thanks for inviting! You earned " + points + " points."
                : "Thanks for inviting! You have reached this week's invite points.");
        return reply;
    }

    private static Object feedback(StandInServer s, StandInServer.Call call) {
        int rating = num(call.body, "Rating");
        if (rating < 1 || rating > 5) {
            return message("E", "Rate the store", "Choose from one to five stars.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("UserId", num(call.session, "UserId"));
        row.addProperty("StoreId", num(call.session, "StoreId"));
        row.addProperty("Rating", rating);
        row.addProperty("FeedBack", str(call.body, "FeedBack"));
        row.addProperty("Date", LocalDate.now().toString());
        s.list("StoreFeedback").add(row);
        int points = award(s, num(call.session, "UserId"), "Feedback", 1, "Rated the store");
        return message("I", "Rate the store", "Thank you for your feedback!" + (points > 0 ? " You earned " + points + " points." : ""));
    }

    // ---- the loyalty card ----

    private static Object loyaltyCard(StandInServer s, JsonObject session, JsonObject reply) {
        JsonObject store = s.find("Stores", "StoreId", num(session, "StoreId"));
        JsonObject card = null;
        for (JsonElement e : s.list("LoyaltyCards")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "StoreId") == num(session, "StoreId") && num(session, "UserId") != 0 && num(c, "UserId") == num(session, "UserId")) {
                card = c;
            }
        }
        reply.addProperty("UserId", num(session, "UserId"));
        reply.addProperty("LoyaltyCardNo", str(card, "LoyaltyCardNo"));
        reply.addProperty("LoyaltyCardImage", "");
        reply.addProperty("CurrentFSPoints", card == null ? "" : str(card, "CurrentFSPoints"));
        reply.addProperty("CurrentCreditDollars", card == null ? "" : Catalog.money(card.get("CurrentCreditDollars").getAsDouble()));
        reply.addProperty("AmountCredit", card == null ? "" : Catalog.money(card.get("AmountCredit").getAsDouble()));
        reply.addProperty("LoyalityStatus", card == null ? "No card saved" : str(card, "LoyalityStatus"));
        reply.addProperty("StoreAddressPart", store == null ? "" : str(store, "StoreName") + ", " + str(store, "Address1") + ", " + str(store, "City"));
        reply.addProperty("StoreImage", "");
        return reply;
    }

    private static Object loyaltyUpdate(StandInServer s, JsonObject session, String number) {
        int userId = num(session, "UserId");
        JsonObject card = null;
        for (JsonElement e : s.list("LoyaltyCards")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "StoreId") == num(session, "StoreId") && str(c, "LoyaltyCardNo").equalsIgnoreCase(number)) {
                card = c;
            }
        }
        String refused = userId == 0 ? "Sign in to save a loyalty card."
                : card == null ? number + " is not a loyalty card of this store."
                : !"Active".equals(str(card, "LoyalityStatus")) ? "The card " + number + " is " + str(card, "LoyalityStatus").toLowerCase(Locale.US) + "."
                : num(card, "UserId") != 0 && num(card, "UserId") != userId ? "The card " + number + " belongs to another customer." : null;
        if (refused != null) {
            return loyaltyCard(s, session, message("E", "Loyalty Card", refused));
        }
        for (JsonElement e : s.list("LoyaltyCards")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "StoreId") == num(session, "StoreId") && num(c, "UserId") == userId) {
                c.addProperty("UserId", 0);
            }
        }
        card.addProperty("UserId", userId);
        return loyaltyCard(s, session, message("I", "Loyalty Card", "Your loyalty card " + number + " is saved."));
    }
}
