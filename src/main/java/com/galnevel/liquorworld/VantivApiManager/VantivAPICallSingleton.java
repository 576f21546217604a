/*
 * Sends payment XML requests over HTTP and hands each parsed reply to the observer that the
 * calling method picked. Each public method chooses a URL, an action name, whether the observer
 * gets the whole reply or only its Response element, and a Notifier. post copies the request text,
 * then queues the call on a shared OkHttp client. The callback runs on a background thread, turns
 * the XML into nested JSON and judges success from ExpressResponseCode. Tracking and the observer
 * call are then posted to the main thread, in that order. Each failure path raises ErrorObserver
 * with null instead.
 */
package com.galnevel.liquorworld.VantivApiManager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAccountsListObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAddAccountObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAuthorizeObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivDeleteAccountObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivQueryObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivReversalObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivTransactionObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivTransactionSetupObserver;
import com.galnevel.liquorworld.Utility.GetApi;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Posts the Vantiv (Element Express) XML bodies that VantivApiCalls builds to the transaction,
 * services or reporting URL in GetApi, turns the XML reply into a JSONObject (element names as
 * keys, text as string values) and raises the matching Vantiv observer with it on the main thread.
 * Observers get the content of the reply's Response element, except the transaction query, whose
 * observer reads the Response element itself. Every exchange is also reported to the store
 * backend through APICallSingleton.makeTrackVantivRequestResponse.
 */
public class VantivAPICallSingleton {

    private static final String TAG = "VantivApi";

    /**
     * Made by the first getInstance call; later calls return it and ignore their context.
     */
    private static VantivAPICallSingleton ourInstance;
    private final OkHttpClient client;
    /**
     * Bound to the main looper, so tracking and observers always run on the main thread, never on
     * OkHttp's callback thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the application context rather than the caller's, since this instance outlives any one
     * screen.
     */
    private final Context appContext;

    public static VantivAPICallSingleton getInstance(Context context) {
        if (ourInstance == null)
            ourInstance = new VantivAPICallSingleton(context);
        return ourInstance;
    }

    private VantivAPICallSingleton(Context context) {
        appContext = context.getApplicationContext();
        // One client serves all calls, with connect and read timeouts of 60 seconds each.
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /* CreditCardAVSOnly */
    public void makeVantiAvsVAlidate(Context context, RequestBody requestBody) {
        post(GetApi.VANTIV_TRANSACTION_URL, requestBody, "CreditCardAVSOnly", false, new Notifier() {
            public void raise(Object data) {
                VantivAuthorizeObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* PaymentAccountCreateWithTransID */
    public void createVantiAccountProfile(Context context, RequestBody requestBody) {
        post(GetApi.VANTIV_SERVICE_URL, requestBody, "PaymentAccountCreateWithTransID", false, new Notifier() {
            public void raise(Object data) {
                VantivAddAccountObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* TransactionSetup: the id of the hosted card-entry page */
    public void createTransactionSetupId(Context context, RequestBody requestBody) {
        post(GetApi.VANTIV_TRANSACTION_URL, requestBody, "TransactionSetup", false, new Notifier() {
            public void raise(Object data) {
                VantivTransactionSetupObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* TransactionQuery (reporting) */
    public void getVantivQuery(Context context, RequestBody requestBody) {
        // wholeReply is true here, so the query observer gets the reply element with Response
        // still nested inside it.
        post(GetApi.VANTIV_REPORTS_URL, requestBody, "TransactionQuery", true, new Notifier() {
            public void raise(Object data) {
                VantivQueryObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* PaymentAccountQuery: the customer's stored accounts */
    public void getVantivAddedCards(Context context, RequestBody requestBody) {
        post(GetApi.VANTIV_SERVICE_URL, requestBody, "PaymentAccountQuery", false, new Notifier() {
            public void raise(Object data) {
                // The account list is normalised into array form before the observer sees it.
                VantivAccountsListObserver.getSharedInstance().raiseNotification(asAccountList((JSONObject) data));
            }
        });
    }

    /* PaymentAccountDelete */
    public void deleteVantivAccount(Context context, RequestBody requestBody) {
        post(GetApi.VANTIV_SERVICE_URL, requestBody, "PaymentAccountDelete", false, new Notifier() {
            public void raise(Object data) {
                VantivDeleteAccountObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* CreditCardAuthorization or CreditCardSale, named by action */
    public void makeVantiTransation(Context context, RequestBody requestBody, String action) {
        // The caller's action string only names this call in logs and tracking; parsing and
        // routing do not depend on it.
        post(GetApi.VANTIV_TRANSACTION_URL, requestBody, action, false, new Notifier() {
            public void raise(Object data) {
                VantivTransactionObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    /* CreditCardReversal */
    public void makeVantiReversal(Context context, RequestBody requestBody) {
        post(GetApi.VANTIV_TRANSACTION_URL, requestBody, "CreditCardReversal", false, new Notifier() {
            public void raise(Object data) {
                VantivReversalObserver.getSharedInstance().raiseNotification(data);
            }
        });
    }

    private void post(String url, RequestBody requestBody, final String action, final boolean wholeReply, final Notifier notifier) {
        // The body text is read up front because tracking needs it after the reply arrives.
        final String requestText = bodyText(requestBody);
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, such
            // as an empty one.
            request = new Request.Builder().url(url).post(requestBody).build();
        } catch (IllegalArgumentException e) {
            // The URL is empty until a Vantiv payment method has chosen test or live.
            Log.e(TAG, action + ": no URL: " + e);
            // This path is not tracked, since no request was ever sent.
            deliver(ERROR, null);
            return;
        }
        // enqueue returns at once; one of the two callbacks below runs later on an OkHttp thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, action + " failed: " + e);
                // A network failure is tracked with an empty reply and success false.
                track(requestText, "", action, false);
                deliver(ERROR, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String replyText = "";
                try {
                    // The body is read before the status check, so an HTTP error reply can still
                    // be tracked with its text.
                    replyText = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        Log.e(TAG, action + ": HTTP " + response.code());
                        track(requestText, replyText, action, false);
                        deliver(ERROR, null);
                        return;
                    }
                    JSONObject root = xmlToJson(replyText);
                    // The root JSON object has exactly one key, the document element's name. If
                    // that element holds only text, getJSONObject throws and the reply is treated
                    // as bad.
                    JSONObject reply = root.getJSONObject(root.keys().next());
                    // For example,
                    // <TransactionSetupResponse><Response><ExpressResponseCode>0</ExpressResponseCode></Response></TransactionSetupResponse>
                    // gives result {"ExpressResponseCode":"0"}. If there is no Response object,
                    // the whole reply is used.
                    JSONObject result = wholeReply ? reply : reply.optJSONObject("Response");
                    if (result == null)
                        result = reply;
                    // The success check always looks inside the Response element, even when the
                    // observer gets the whole reply.
                    JSONObject responseElement = wholeReply ? reply.optJSONObject("Response") : result;
                    // Only the exact string "0" counts as success, so "20" or a missing code
                    // counts as failure. The flag only affects tracking: the observer gets the
                    // result either way.
                    boolean success = responseElement != null && "0".equals(responseElement.optString("ExpressResponseCode"));
                    track(requestText, replyText, action, success);
                    deliver(notifier, result);
                } catch (Exception e) {
                    Log.e(TAG, action + ": bad reply: " + e);
                    track(requestText, replyText, action, false);
                    deliver(ERROR, null);
                } finally {
                    // Runs on every path, including early returns, so the response is always
                    // closed.
                    response.close();
                }
            }
        });
    }

    private void track(final String requestText, final String replyText, final String action, final boolean success) {
        // Because track posts before deliver to the same handler, tracking runs before the
        // observer.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                APICallSingleton.getInstance(appContext).makeTrackVantivRequestResponse(appContext, requestText, replyText, action, success);
            }
        });
    }

    private void deliver(final Notifier notifier, final Object data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The notifier's observer is raised here on the main thread, with the parsed
                // result or null.
                notifier.raise(data);
            }
        });
    }

    private static String bodyText(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            // On a write failure, tracking records an empty request.
            return "";
        }
    }

    /**
     * An account query lists its accounts as QueryData/Items/Item elements. One account comes back
     * as a single object and none as an empty element, so the accounts are always put in a list,
     * as the account screens read them.
     */
    private static JSONObject asAccountList(JSONObject result) {
        try {
            // An empty <QueryData/> parses to "" rather than an object, so it is replaced by a new
            // object, the same as when it is missing.
            JSONObject queryData = result.optJSONObject("QueryData");
            if (queryData == null) {
                queryData = new JSONObject();
                result.put("QueryData", queryData);
            }
            JSONObject items = queryData.optJSONObject("Items");
            if (items == null) {
                items = new JSONObject();
                queryData.put("Items", items);
            }
            // One account gives an object, which becomes a one-element array. A missing Item, or
            // an empty <Items/> that became "", ends up as an empty array.
            Object item = items.opt("Item");
            if (item instanceof JSONObject) {
                items.put("Item", new JSONArray().put(item));
            } else if (!(item instanceof JSONArray)) {
                items.put("Item", new JSONArray());
            }
        } catch (JSONException e) {
            // On error the result is returned as it stands, perhaps only partly normalised.
            Log.e(TAG, "account list: " + e);
        }
        return result;
    }

    /**
     * XML to JSON: each element becomes a key named after the element (without namespace prefix);
     * an element holding other elements becomes an object, any other element its text. Elements
     * repeated under one parent become an array. Attributes are left out.
     */
    static JSONObject xmlToJson(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness makes getLocalName return names without prefixes, such as Response
        // for s:Response.
        factory.setNamespaceAware(true);
        // Malformed XML throws here; post's catch turns that into an error notification.
        Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        Element root = document.getDocumentElement();
        JSONObject json = new JSONObject();
        json.put(nameOf(root), elementValue(root));
        return json;
    }

    private static Object elementValue(Element element) throws JSONException {
        JSONObject children = new JSONObject();
        boolean hasChildElements = false;
        // Text, comment and other non-element nodes are skipped. An element's own text is
        // therefore lost when it also has child elements.
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE)
                continue;
            hasChildElements = true;
            String name = nameOf(node);
            Object value = elementValue((Element) node);
            // First <Item> is stored as an object; a second turns the key into an array of two; a
            // third is appended, making three.
            Object existing = children.opt(name);
            if (existing == null) {
                children.put(name, value);
            } else if (existing instanceof JSONArray) {
                ((JSONArray) existing).put(value);
            } else {
                children.put(name, new JSONArray().put(existing).put(value));
            }
        }
        if (hasChildElements)
            return children;
        // Leaf values are always trimmed strings, even numeric ones, which is why success compares
        // against "0". An empty element gives "".
        return element.getTextContent().trim();
    }

    private static String nameOf(Node node) {
        // getLocalName can be null for nodes built without namespaces; the full node name is used
        // then.
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    /**
     * Lets post serve every call type while each caller supplies the observer to raise.
     */
    private interface Notifier {
        void raise(Object data);
    }

    /**
     * Shared by every failure path in post, which always passes null as the data.
     */
    private static final Notifier ERROR = new Notifier() {
        public void raise(Object data) {
            ErrorObserver.getSharedInstance().raiseNotification(data);
        }
    };
}
