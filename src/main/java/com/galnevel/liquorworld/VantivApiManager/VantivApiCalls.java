/*
 * Builds XML request bodies for a card-payment web service and hands each one to
 * VantivAPICallSingleton, with one public method per request type: address check, stored-account
 * creation, transaction setup, setup query, account query, account delete, authorization, sale and
 * reversal. Each method follows the same path. A fresh DOM Document gets Credentials and
 * Application blocks from the six PaymentItem credential getters, then the request-specific
 * blocks. It is serialized by an identity Transformer, stripped of line breaks and wrapped as a
 * text/xml OkHttp RequestBody. No request data is kept between calls; the only shared state is the
 * lazily created singleton. Every statement sits inside an outer catch that logs the exception and
 * notifies ErrorObserver, so no Exception reaches the caller.
 */
package com.galnevel.liquorworld.VantivApiManager;

import android.content.Context;
import android.util.Log;

import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItem;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivCardItem;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Request builder reached only through getInstance. Each call builds its own Document, Transformer
 * and writer, so no method depends on an earlier call to another. Callers decide the order of
 * requests and supply ids such as transaction, setup and payment account ids.
 */
public class VantivApiCalls {
    /**
     * Set on the first getInstance call and never cleared, so one object serves every caller for
     * as long as the class stays loaded.
     */
    private static VantivApiCalls ourInstance;

    /**
     * Creates the instance on first use and returns that same object afterwards; on later calls
     * the context argument is not passed anywhere.
     */
    public static VantivApiCalls getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new VantivApiCalls(context);
        }
        return ourInstance;
    }

    /**
     * Private, so the only instance comes from getInstance; the body is empty and the class has no
     * instance fields, so no behaviour depends on which context created it.
     */
    private VantivApiCalls(Context context) {
    }

    /**
     * Sends a zero-amount CreditCardAVSOnly request. ticketNumberOTransId fills both
     * ReferenceNumber and TicketNumber. When paymentAccountID is non-null, only that id is sent
     * and vantivCardItem is never read, so it may be null. When paymentAccountID is null,
     * vantivCardItem must be non-null because the card and address are built from it. Any
     * exception stops the method in the outer catch, which logs it and raises ErrorObserver, as a
     * failed request does.
     */
    public void vantivAvsValidate(Context context, PaymentItem paymentItem, String ticketNumberOTransId, VantivCardItem vantivCardItem, String paymentAccountID) {
        // The whole build-and-send sequence sits in one try, so a failure at any step, from parser
        // setup to the hand-off call, skips everything after it and lands in the outer catch; a
        // failure before the hand-off means nothing reaches VantivAPICallSingleton.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            // newDocumentBuilder can throw the checked ParserConfigurationException, which the
            // outer catch takes along with every other exception.
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // Every element and text node below is created by this document. DOM refuses to insert
            // nodes owned by another document, so the tree cannot mix in nodes from a different
            // builder.
            Document document = documentBuilder.newDocument();
            //  <CreditCardAVSOnly>
            Element rootElement = document.createElementNS("https://transaction.elementexpress.com", "CreditCardAVSOnly");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // The six PaymentItem credential getters fill AccountID, AccountToken, AcceptorID,
            // ApplicationID, ApplicationVersion and ApplicationName in that order. Every method in
            // the class uses the same mapping, so changing it here means changing it in all nine.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            // Children appear in the serialized request in the order they are appended, so moving
            // an appendChild line moves that element in the XML sent.
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            // Text nodes are escaped on output, so a credential containing < or & is written as an
            // entity and does not break the markup.
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
            //        </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            // Credentials gets exactly these three children and is appended to the root before
            // Application is built, which fixes Credentials as the first block in the request.
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application is filled from credentials 4 to 6 and appended right after Credentials,
            // so the root always opens with Credentials followed by Application.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <Terminal>
            Element terminal = document.createElement("Terminal");

            //        <TerminalID>
            Element terminalID = document.createElement("TerminalID");
            // TerminalID is written as the string "01", which keeps the leading zero; an int
            // passed through String.valueOf would give "1".
            terminalID.appendChild(document.createTextNode("01"));
            // The nine Terminal values here are literals, not read from PaymentItem or settings.
            // They match value for value those in the CreditCardAuthorization, CreditCardSale and
            // CreditCardReversal requests.
            terminal.appendChild(terminalID);
            //        </TerminalID>

            //        <CardholderPresentCode>
            Element cardholderPresentCode = document.createElement("CardholderPresentCode");
            cardholderPresentCode.appendChild(document.createTextNode("7"));
            terminal.appendChild(cardholderPresentCode);
            //        </CardholderPresentCode>

            //        <CardInputCode>
            Element cardInputCode = document.createElement("CardInputCode");
            cardInputCode.appendChild(document.createTextNode("4"));
            terminal.appendChild(cardInputCode);
            //        </CardInputCode>

            //        <TerminalCapabilityCode>
            Element terminalCapabilityCode = document.createElement("TerminalCapabilityCode");
            terminalCapabilityCode.appendChild(document.createTextNode("5"));
            terminal.appendChild(terminalCapabilityCode);
            //        </TerminalCapabilityCode>

            //        <TerminalEnvironmentCode>
            Element terminalEnvironmentCode = document.createElement("TerminalEnvironmentCode");
            terminalEnvironmentCode.appendChild(document.createTextNode("6"));
            terminal.appendChild(terminalEnvironmentCode);
            //        </TerminalEnvironmentCode>

            //        <TerminalType>
            Element terminalType = document.createElement("TerminalType");
            terminalType.appendChild(document.createTextNode("2"));
            terminal.appendChild(terminalType);
            //        </TerminalType>

            //        <CardPresentCode>
            Element cardPresentCode = document.createElement("CardPresentCode");
            cardPresentCode.appendChild(document.createTextNode("3"));
            terminal.appendChild(cardPresentCode);
            //        </CardPresentCode>

            //        <MotoECICode>
            Element motoECICode = document.createElement("MotoECICode");
            motoECICode.appendChild(document.createTextNode("7"));
            terminal.appendChild(motoECICode);
            //        </MotoECICode>

            //        <CVVPresenceCode>
            Element cvvPresenceCode = document.createElement("CVVPresenceCode");
            // CVVPresenceCode is "0" here, while the TransactionSetup request sends "2"; that
            // literal is the only difference between the Terminal blocks in this class.
            cvvPresenceCode.appendChild(document.createTextNode("0"));
            terminal.appendChild(cvvPresenceCode);
            //        </CVVPresenceCode>

            rootElement.appendChild(terminal);
            //    </Terminal>

            //    <Transaction>
            Element transaction = document.createElement("Transaction");

            //        <TransactionAmount>
            Element transactionAmount = document.createElement("TransactionAmount");
            // Written as text, so exactly "0.00" is sent; a double 0.0 turned into a string would
            // print "0.0" and lose the second decimal.
            transactionAmount.appendChild(document.createTextNode("0.00"));
            transaction.appendChild(transactionAmount);
            //        </TransactionAmount>

            //        <ReferenceNumber>
            Element referenceNumber = document.createElement("ReferenceNumber");
            // Unlike the authorization, sale and reversal requests, TicketNumber is not a
            // hyphenated pair here, so an id of "5521" is sent as 5521 in both elements.
            referenceNumber.appendChild(document.createTextNode(ticketNumberOTransId));
            transaction.appendChild(referenceNumber);
            //        </ReferenceNumber>

            //        <TicketNumber>
            Element ticketNumber = document.createElement("TicketNumber");
            ticketNumber.appendChild(document.createTextNode(ticketNumberOTransId));
            transaction.appendChild(ticketNumber);
            //        </TicketNumber>

            //        <MarketCode>
            Element marketCode = document.createElement("MarketCode");
            // MarketCode is the literal "3" in every request in this class that carries a
            // ReferenceNumber, so it never varies with the payment.
            marketCode.appendChild(document.createTextNode("3"));
            transaction.appendChild(marketCode);
            //        </MarketCode>
            rootElement.appendChild(transaction);
            //    </Transaction>

            // A stored payment account is referenced by id; otherwise the card and billing address are sent
            if (paymentAccountID != null) {
                // In this branch PaymentAccountID sits two levels down, inside PaymentAccount
                // inside ExtendedParameters, and no Card or Address element is created at all.
                Element extendedParameters = document.createElement("ExtendedParameters");
                Element paymentAccount = document.createElement("PaymentAccount");

                //        <PaymentAccountID>
                Element paymentAccountID1 = document.createElement("PaymentAccountID");
                // The id goes out exactly as passed; no trimming or format check happens before it
                // is written.
                paymentAccountID1.appendChild(document.createTextNode(paymentAccountID));
                paymentAccount.appendChild(paymentAccountID1);
                //        </PaymentAccountID>

                extendedParameters.appendChild(paymentAccount);
                // ExtendedParameters is appended after Transaction, so it follows Transaction in
                // the output, as the Card and Address blocks do in the other branch.
                rootElement.appendChild(extendedParameters);
                //    </ExtendedParameters>
            } else {
                //<Card>
                Element card = document.createElement("Card");

                //        <CardNumber>
                Element cardNumber = document.createElement("CardNumber");
                // Card number, month and year are copied exactly as the getters return them, with
                // no padding or masking. A month returned as "3" is sent as 3, not 03.
                cardNumber.appendChild(document.createTextNode(vantivCardItem.getCardNo()));
                card.appendChild(cardNumber);
                //        </CardNumber>

                //        <ExpirationMonth>
                Element expirationMonth = document.createElement("ExpirationMonth");
                expirationMonth.appendChild(document.createTextNode(vantivCardItem.getExpirationMonth()));
                card.appendChild(expirationMonth);
                //        </ExpirationMonth>

                //        <ExpirationYear>
                Element expirationYear = document.createElement("ExpirationYear");
                expirationYear.appendChild(document.createTextNode(vantivCardItem.getExpirationYear()));
                card.appendChild(expirationYear);
                //        </ExpirationYear>

                rootElement.appendChild(card);
                //    </Card>

                //    <Address>
                Element address = document.createElement("Address");

                //        <BillingName>
                Element billingName = document.createElement("BillingName");
                // The Address block draws on the same vantivCardItem as the card, except
                // BillingEmail, which comes from stored preferences.
                billingName.appendChild(document.createTextNode(vantivCardItem.getBillingName()));
                address.appendChild(billingName);
                //        </BillingName>

                //        <BillingAddress1>
                Element billingAddress1 = document.createElement("BillingAddress1");
                // Street, city, state and zip are written unchanged; nothing here checks that they
                // are present or well formed.
                billingAddress1.appendChild(document.createTextNode(vantivCardItem.getBillingAddress1()));
                address.appendChild(billingAddress1);
                //        </BillingAddress1>

                //        <BillingCity>
                Element billingCity = document.createElement("BillingCity");
                billingCity.appendChild(document.createTextNode(vantivCardItem.getBillingCity()));
                address.appendChild(billingCity);
                //        </BillingCity>

                //        <BillingState>
                Element billingState = document.createElement("BillingState");
                billingState.appendChild(document.createTextNode(vantivCardItem.getBillingState()));
                address.appendChild(billingState);
                //        </BillingState>

                //        <BillingZipcode>
                Element billingZipcode = document.createElement("BillingZipcode");
                billingZipcode.appendChild(document.createTextNode(vantivCardItem.getBillingZipcode()));
                address.appendChild(billingZipcode);
                //        </BillingZipcode>

                //        <BillingEmail>
                Element billingEmail = document.createElement("BillingEmail");
                // BillingEmail is the email stored in SharedPrefencesSingleton, not a card field,
                // so the same stored value goes out whichever card is used.
                billingEmail.appendChild(document.createTextNode(SharedPrefencesSingleton.getInstance(context).getEmailId()));
                address.appendChild(billingEmail);
                //        </BillingEmail>

                //        <BillingPhone>
                Element billingPhone = document.createElement("BillingPhone");
                // Only the phone passes through Utility.removeNumberFormation before it is
                // written; name, street, city, state and zip go out exactly as the card item
                // returns them.
                billingPhone.appendChild(document.createTextNode(Utility.removeNumberFormation(vantivCardItem.getBillingPhone())));
                address.appendChild(billingPhone);
                //        </BillingPhone>

                rootElement.appendChild(address);
                //    </Address>
            }

            // The root is attached only after all its children are built. Building on the detached
            // element works because every node came from this document, and appending it here
            // makes it the document element that the Transformer serializes.
            document.appendChild(rootElement);
            //</CreditCardAVSOnly>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                // With no stylesheet, newTransformer returns an identity transform, which copies
                // the DOM tree to the output unchanged apart from the output properties set below.
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // Omitting the declaration makes the body start directly with the CreditCardAVSOnly
            // start tag, with no leading <?xml ...?> line.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            // Indenting inserts line breaks between elements. Those are removed again after
            // serialization, but any indentation spaces the serializer adds stay between the tags.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The serializer writes into an in-memory StringWriter, so the whole request exists as
            // one String before it is wrapped in a RequestBody.
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                // The document is serialized into sw here; the string is read from sw only after
                // this step.
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // Removes every carriage return and line feed one character at a time, so "<A>\r\n
            // <B>" becomes "<A>  <B>". Spaces and tabs are untouched, and any line break inside a
            // text value such as an address is removed too.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            // The media type "text/xml" names no charset, so OkHttp encodes the string as UTF-8
            // and adds that charset to the content type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // The progress dialog is shown just before the hand-off. No call in this method hides
            // it again, the catch below included.
            Utility.showORHideDialog(true, "");
            // Sending and response handling happen in makeVantiAvsVAlidate. This method gets no
            // result back and returns as soon as that call returns.
            VantivAPICallSingleton.getInstance(context).makeVantiAvsVAlidate(context, requestBody);
        } catch (Exception e) {
            // Only the exception's toString is logged, not its stack trace, so the log shows just
            // the exception type and message.
            Log.e("jdoe", "e:" + e);
            // The notification passes null, so no exception or request detail is handed to
            // ErrorObserver.
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }
    }


    /**
     * Sends PaymentAccountCreateWithTransID, which creates a stored payment account from an
     * earlier transaction identified by transID. No Card element is built, but the Address block
     * is always built, so vantivCardItem must be non-null. As in vantivAvsValidate, the outer
     * catch raises ErrorObserver on any exception.
     */
    public void vantivCreateAccount(Context context, PaymentItem paymentItem, String ticketNumberOTransId, VantivCardItem
            vantivCardItem, String transID) {
        // Same single-try layout as the CreditCardAVSOnly builder, so any failure before the
        // hand-off means nothing reaches VantivAPICallSingleton.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document per call. The root below uses a different namespace string from the
            // transaction requests, the same one used by PaymentAccountQuery and
            // PaymentAccountDelete.
            Document document = documentBuilder.newDocument();
            //  <PaymentAccountCreateWithTransID>
            Element rootElement = document.createElementNS("https://services.elementexpress.com", "PaymentAccountCreateWithTransID");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials and Application are built exactly as in every other request here, from
            // PaymentItem credentials 1 to 6 in order.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
            //        </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application again takes credentials 4, 5 and 6. A PaymentItem whose getters return
            // other values changes only these texts, not the structure.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <PaymentAccount>
            Element paymentAccount = document.createElement("PaymentAccount");

            //        <PaymentAccountType>
            Element paymentAccountType = document.createElement("PaymentAccountType");
            // PaymentAccountType is the literal "0", the same value PaymentAccountDelete sends,
            // while TransactionSetup sends "1".
            paymentAccountType.appendChild(document.createTextNode("0"));
            paymentAccount.appendChild(paymentAccountType);
            //<PaymentAccountReferenceNumber>
            Element paymentAccountReferenceNumber = document.createElement("PaymentAccountReferenceNumber");
            // ticketNumberOTransId becomes PaymentAccountReferenceNumber here. PaymentAccountQuery
            // and PaymentAccountDelete fill that element with the stored user id instead, so the
            // values match only when callers pass that id.
            paymentAccountReferenceNumber.appendChild(document.createTextNode(ticketNumberOTransId));
            paymentAccount.appendChild(paymentAccountReferenceNumber);
            //</PaymentAccountReferenceNumber>
            rootElement.appendChild(paymentAccount);
            //    </PaymentAccount>

            //    <Transaction>
            Element transaction = document.createElement("Transaction");

            //        <TransactionID>
            Element transactionID = document.createElement("TransactionID");
            // transID is the only content of this Transaction block; there is no amount,
            // ReferenceNumber, TicketNumber or MarketCode in this request.
            transactionID.appendChild(document.createTextNode(transID));
            transaction.appendChild(transactionID);
            //        </TransactionID>

            rootElement.appendChild(transaction);
            //    </Transaction>

            //    <Address>
            Element address = document.createElement("Address");

            //        <BillingName>
            Element billingName = document.createElement("BillingName");
            // The request carries no card number or expiry, only these billing fields and transID,
            // yet the Address block is built unconditionally.
            billingName.appendChild(document.createTextNode(vantivCardItem.getBillingName()));
            address.appendChild(billingName);
            //        </BillingName>

            //        <BillingAddress1>
            Element billingAddress1 = document.createElement("BillingAddress1");
            billingAddress1.appendChild(document.createTextNode(vantivCardItem.getBillingAddress1()));
            address.appendChild(billingAddress1);
            //        </BillingAddress1>

            //        <BillingCity>
            Element billingCity = document.createElement("BillingCity");
            billingCity.appendChild(document.createTextNode(vantivCardItem.getBillingCity()));
            address.appendChild(billingCity);
            //        </BillingCity>

            //        <BillingState>
            Element billingState = document.createElement("BillingState");
            billingState.appendChild(document.createTextNode(vantivCardItem.getBillingState()));
            address.appendChild(billingState);
            //        </BillingState>

            //        <BillingZipcode>
            Element billingZipcode = document.createElement("BillingZipcode");
            billingZipcode.appendChild(document.createTextNode(vantivCardItem.getBillingZipcode()));
            address.appendChild(billingZipcode);
            //        </BillingZipcode>

            //        <BillingEmail>
            Element billingEmail = document.createElement("BillingEmail");
            // BillingEmail again comes from stored preferences rather than from vantivCardItem.
            billingEmail.appendChild(document.createTextNode(SharedPrefencesSingleton.getInstance(context).getEmailId()));
            address.appendChild(billingEmail);
            //        </BillingEmail>

            //        <BillingPhone>
            Element billingPhone = document.createElement("BillingPhone");
            // As in every Address block in the class, the phone is the one field passed through
            // Utility.removeNumberFormation.
            billingPhone.appendChild(document.createTextNode(Utility.removeNumberFormation(vantivCardItem.getBillingPhone())));
            address.appendChild(billingPhone);
            //        </BillingPhone>

            rootElement.appendChild(address);
            //    </Address>

            document.appendChild(rootElement);
            //</PaymentAccountCreateWithTransID>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // No declaration line is written, and the indentation line breaks are stripped a few
            // steps later.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // After this step the request is a single line; only spaces left by indentation remain
            // between tags.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // The dialog is shown right before the hand-off, exactly as in the CreditCardAVSOnly
            // builder.
            Utility.showORHideDialog(true, "");
            // The body goes to createVantiAccountProfile, which does the sending; nothing is
            // returned to this method.
            VantivAPICallSingleton.getInstance(context).createVantiAccountProfile(context, requestBody);
        } catch (Exception e) {
            // Only the exception's toString reaches the log.
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }
    }

    /**
     * Builds a TransactionSetup request and passes it to createTransactionSetupId.
     * ticketNumberOTransId fills PaymentAccountReferenceNumber, ReferenceNumber and TicketNumber,
     * the amount is "0.00" and PaymentAccountType is "1". The request also carries setup options
     * with a fixed ReturnURL, a Terminal block and an Address from vantivCardItem plus
     * AddressEditAllowed. There is no Card, so vantivCardItem is read only for billing fields but
     * must be non-null. Any exception is logged and reported to ErrorObserver with null.
     */
    public void vantivCreateTransactionSetupId(Context context, PaymentItem paymentItem, String ticketNumberOTransId, VantivCardItem vantivCardItem) {
        // One try covers building, serializing and the hand-off, so a failure anywhere before
        // createTransactionSetupId sends nothing.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document per call, so nodes from an earlier request never leak into this one.
            Document document = documentBuilder.newDocument();
            //  <TransactionSetup>
            Element rootElement = document.createElementNS("https://transaction.elementexpress.com", "TransactionSetup");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials come from PaymentItem credentials 1 to 3, the same mapping every method
            // uses.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
            //        </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application from credentials 4 to 6, appended right after Credentials.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <PaymentAccount>
            Element paymentAccount = document.createElement("PaymentAccount");

            //        <PaymentAccountType>
            Element paymentAccountType = document.createElement("PaymentAccountType");
            // PaymentAccountType is "1" here, against "0" in account creation and delete; the
            // value is a literal, not a parameter.
            paymentAccountType.appendChild(document.createTextNode("1"));
            paymentAccount.appendChild(paymentAccountType);
            //        <PaymentAccountReferenceNumber>
            Element paymentAccountReferenceNumber = document.createElement("PaymentAccountReferenceNumber");
            // The same ticketNumberOTransId appears three times in this request: an id of "5521"
            // becomes the account reference, the ReferenceNumber and the TicketNumber.
            paymentAccountReferenceNumber.appendChild(document.createTextNode(ticketNumberOTransId));
            paymentAccount.appendChild(paymentAccountReferenceNumber);
            //        </PaymentAccountReferenceNumber>
            rootElement.appendChild(paymentAccount);
            //    </PaymentAccount>

            //    <Transaction>
            Element transaction = document.createElement("Transaction");

            //        <TransactionAmount>
            Element transactionAmount = document.createElement("TransactionAmount");
            // The zero amount is the text "0.00", kept with two decimals.
            transactionAmount.appendChild(document.createTextNode("0.00"));
            transaction.appendChild(transactionAmount);

            //        <ReferenceNumber>
            Element referenceNumber = document.createElement("ReferenceNumber");
            // ReferenceNumber and TicketNumber below both repeat ticketNumberOTransId unchanged.
            referenceNumber.appendChild(document.createTextNode(ticketNumberOTransId));
            transaction.appendChild(referenceNumber);
            //        </ReferenceNumber>

            //        <TicketNumber>
            Element ticketNumber = document.createElement("TicketNumber");
            ticketNumber.appendChild(document.createTextNode(ticketNumberOTransId));
            transaction.appendChild(ticketNumber);
            //        </TicketNumber>

            //        <MarketCode>
            Element marketCode = document.createElement("MarketCode");
            // MarketCode is the same "3" literal as in the other transaction requests.
            marketCode.appendChild(document.createTextNode("3"));
            transaction.appendChild(marketCode);
            //        </MarketCode>

            rootElement.appendChild(transaction);
            //    </Transaction>

            //    <TransactionSetup>
            Element TransactionSetup = document.createElement("TransactionSetup");

            //        <TransactionSetupMethod>
            Element TransactionSetupMethod = document.createElement("TransactionSetupMethod");
            // The local variable TransactionSetup holds a child element that shares the root's
            // name; the root is rootElement, so the output has one TransactionSetup nested inside
            // another.
            TransactionSetupMethod.appendChild(document.createTextNode("2"));
            TransactionSetup.appendChild(TransactionSetupMethod);
            //        </TransactionSetupMethod>

            //        <ReturnURL>
            Element ReturnURL = document.createElement("ReturnURL");
            // ReturnURL is a hard-coded literal, not taken from PaymentItem or settings, so
            // pointing it elsewhere needs a change to this string.
            ReturnURL.appendChild(document.createTextNode("https://staging.shop.example/Store/Vantiv"));
            TransactionSetup.appendChild(ReturnURL);
            //        </ReturnURL>

            //        <AutoReturn>
            Element AutoReturn = document.createElement("AutoReturn");
            // AutoReturn "1" and Embedded "0" are fixed literals as well, so every setup request
            // carries the same options.
            AutoReturn.appendChild(document.createTextNode("1"));
            TransactionSetup.appendChild(AutoReturn);
            //        </AutoReturn>

            //        <Embedded>
            Element Embedded = document.createElement("Embedded");
            Embedded.appendChild(document.createTextNode("0"));
            TransactionSetup.appendChild(Embedded);
            //        </Embedded>

            rootElement.appendChild(TransactionSetup);
            //    </TransactionSetup>

            //    <Terminal>
            Element terminal = document.createElement("Terminal");

            //        <TerminalID>
            Element terminalID = document.createElement("TerminalID");
            // In this request Terminal comes after TransactionSetup and Transaction, whereas
            // CreditCardAVSOnly places Terminal before Transaction.
            terminalID.appendChild(document.createTextNode("01"));
            terminal.appendChild(terminalID);
            //        </TerminalID>

            //        <CardholderPresentCode>
            Element cardholderPresentCode = document.createElement("CardholderPresentCode");
            cardholderPresentCode.appendChild(document.createTextNode("7"));
            terminal.appendChild(cardholderPresentCode);
            //        </CardholderPresentCode>

            //        <CardInputCode>
            Element cardInputCode = document.createElement("CardInputCode");
            cardInputCode.appendChild(document.createTextNode("4"));
            terminal.appendChild(cardInputCode);
            //        </CardInputCode>

            //        <TerminalCapabilityCode>
            Element terminalCapabilityCode = document.createElement("TerminalCapabilityCode");
            terminalCapabilityCode.appendChild(document.createTextNode("5"));
            terminal.appendChild(terminalCapabilityCode);
            //        </TerminalCapabilityCode>

            //        <TerminalEnvironmentCode>
            Element terminalEnvironmentCode = document.createElement("TerminalEnvironmentCode");
            terminalEnvironmentCode.appendChild(document.createTextNode("6"));
            terminal.appendChild(terminalEnvironmentCode);
            //        </TerminalEnvironmentCode>

            //        <TerminalType>
            Element terminalType = document.createElement("TerminalType");
            terminalType.appendChild(document.createTextNode("2"));
            terminal.appendChild(terminalType);
            //        </TerminalType>

            //        <CardPresentCode>
            Element cardPresentCode = document.createElement("CardPresentCode");
            cardPresentCode.appendChild(document.createTextNode("3"));
            terminal.appendChild(cardPresentCode);
            //        </CardPresentCode>

            //        <MotoECICode>
            Element motoECICode = document.createElement("MotoECICode");
            motoECICode.appendChild(document.createTextNode("7"));
            terminal.appendChild(motoECICode);
            //        </MotoECICode>

            //        <CVVPresenceCode>
            Element cvvPresenceCode = document.createElement("CVVPresenceCode");
            // CVVPresenceCode is "2" here instead of the "0" used in every other Terminal block;
            // all other Terminal values match.
            cvvPresenceCode.appendChild(document.createTextNode("2"));
            terminal.appendChild(cvvPresenceCode);
            //        </CVVPresenceCode>

            rootElement.appendChild(terminal);
            //    </Terminal>

            //    <Address>
            Element address = document.createElement("Address");

            //        <BillingName>
            Element billingName = document.createElement("BillingName");
            // BillingName is the first child of Address, then AddressEditAllowed, then the
            // remaining billing fields.
            billingName.appendChild(document.createTextNode(vantivCardItem.getBillingName()));
            address.appendChild(billingName);
            //        </BillingName>

            //        <AddressEditAllowed>
            Element AddressEditAllowed = document.createElement("AddressEditAllowed");
            // AddressEditAllowed is the literal "1" and appears only in this request's Address,
            // placed between BillingName and BillingAddress1.
            AddressEditAllowed.appendChild(document.createTextNode("1"));
            address.appendChild(AddressEditAllowed);
            //        </AddressEditAllowed>

            //        <BillingAddress1>
            Element billingAddress1 = document.createElement("BillingAddress1");
            billingAddress1.appendChild(document.createTextNode(vantivCardItem.getBillingAddress1()));
            address.appendChild(billingAddress1);
            //        </BillingAddress1>

            //        <BillingCity>
            Element billingCity = document.createElement("BillingCity");
            billingCity.appendChild(document.createTextNode(vantivCardItem.getBillingCity()));
            address.appendChild(billingCity);
            //        </BillingCity>

            //        <BillingState>
            Element billingState = document.createElement("BillingState");
            billingState.appendChild(document.createTextNode(vantivCardItem.getBillingState()));
            address.appendChild(billingState);
            //        </BillingState>

            //        <BillingZipcode>
            Element billingZipcode = document.createElement("BillingZipcode");
            billingZipcode.appendChild(document.createTextNode(vantivCardItem.getBillingZipcode()));
            address.appendChild(billingZipcode);
            //        </BillingZipcode>

            //        <BillingEmail>
            Element billingEmail = document.createElement("BillingEmail");
            // BillingEmail is the stored preference value rather than a card item field.
            billingEmail.appendChild(document.createTextNode(SharedPrefencesSingleton.getInstance(context).getEmailId()));
            address.appendChild(billingEmail);
            //        </BillingEmail>

            //        <BillingPhone>
            Element billingPhone = document.createElement("BillingPhone");
            // The phone again passes through Utility.removeNumberFormation; other billing fields
            // are sent unchanged.
            billingPhone.appendChild(document.createTextNode(Utility.removeNumberFormation(vantivCardItem.getBillingPhone())));
            address.appendChild(billingPhone);
            //        </BillingPhone>

            rootElement.appendChild(address);
            //    </Address>

            document.appendChild(rootElement);
            //</TransactionSetup>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // Strips carriage returns and line feeds so the serialized request becomes one line.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // The dialog is shown before the hand-off; this method never hides it.
            Utility.showORHideDialog(true, "");
            // createTransactionSetupId sends the body; this method receives nothing back.
            VantivAPICallSingleton.getInstance(context).createTransactionSetupId(context, requestBody);
        } catch (Exception e) {
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }
    }

    /**
     * Sends a TransactionQuery by transactionSetupId under the reporting namespace. It needs no
     * card item. The only variable content is the setup id and the six credential values. As in
     * the other methods, an exception raises ErrorObserver.
     */
    public void getVantivQuery(Context context, PaymentItem paymentItem, String transactionSetupId) {
        // Same single-try structure: any exception before getVantivQuery is called means no query
        // is sent.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document for each query; the root uses the namespace string seen only in this
            // request.
            Document document = documentBuilder.newDocument();
            //  <TransactionQuery>
            Element rootElement = document.createElementNS("https://reporting.elementexpress.com", "TransactionQuery");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials again take PaymentItem credentials 1 to 3 in fixed order.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
//            </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application takes credentials 4 to 6; this request has no Terminal, Transaction or
            // Address block.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <Parameters>
            Element parameters = document.createElement("Parameters");

            //        <TransactionSetupID>
            Element transactionSetupID = document.createElement("TransactionSetupID");
            // transactionSetupId is written exactly as passed, with no check, inside the
            // Parameters block.
            transactionSetupID.appendChild(document.createTextNode(transactionSetupId));
            parameters.appendChild(transactionSetupID);
            //        </TransactionSetupID>

            rootElement.appendChild(parameters);
            //    </Parameters>

            document.appendChild(rootElement);
            //</TransactionQuery>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // Same output settings as every other builder: no declaration, indentation whose line
            // breaks are removed below.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // The line breaks added by indentation are removed so the query is one line of XML.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // The dialog is shown before the hand-off and not hidden in this method.
            Utility.showORHideDialog(true, "");
            // getVantivQuery on VantivAPICallSingleton sends the request and handles its response;
            // nothing comes back here.
            VantivAPICallSingleton.getInstance(context).getVantivQuery(context, requestBody);
        } catch (Exception e) {
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }
    }

    /**
     * Builds a PaymentAccountQuery whose only filter is PaymentAccountReferenceNumber, set to the
     * user id stored in SharedPrefencesSingleton, then hands the body to getVantivAddedCards. It
     * takes no card, id or amount from the caller: apart from the six PaymentItem credentials, the
     * request depends only on stored preferences. Any exception is logged and reported to
     * ErrorObserver with null.
     */
    public void getVantivAccounts(Context context, PaymentItem paymentItem) {
        // One try spans building and sending, so a failure before the hand-off sends no query.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document per call; the root uses the same namespace string as account creation
            // and delete.
            Document document = documentBuilder.newDocument();
            //  <PaymentAccountQuery>
            Element rootElement = document.createElementNS("https://services.elementexpress.com", "PaymentAccountQuery");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials built from PaymentItem credentials 1 to 3 as everywhere else.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
//            </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application from credentials 4 to 6, appended after Credentials.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <PaymentAccountParameters>
            Element PaymentAccountParameters = document.createElement("PaymentAccountParameters");

            //        <PaymentAccountReferenceNumber>
            Element PaymentAccountReferenceNumber = document.createElement("PaymentAccountReferenceNumber");
            // getUserId() + "" turns the stored id into its string form, so an id of 42 is sent as
            // "42". PaymentAccountDelete fills its reference number with the same expression.
            PaymentAccountReferenceNumber.appendChild(document.createTextNode(SharedPrefencesSingleton.getInstance(context).getUserId() + ""));
            PaymentAccountParameters.appendChild(PaymentAccountReferenceNumber);
            //        </PaymentAccountReferenceNumber>

            rootElement.appendChild(PaymentAccountParameters);
            //    </PaymentAccountParameters>

            document.appendChild(rootElement);
            //</PaymentAccountQuery>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // No declaration and indented output, exactly as in the other builders.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // Removing line breaks turns the indented query into a single line.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // The dialog is shown before the hand-off.
            Utility.showORHideDialog(true, "");
            // getVantivAddedCards does the sending; this method gets no result.
            VantivAPICallSingleton.getInstance(context).getVantivAddedCards(context, requestBody);
        } catch (Exception e) {
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }
    }

    /**
     * Sends a PaymentAccountDelete for paymentAccountId. PaymentAccountType is "0" and the
     * reference number is the stored user id, the same pair used when accounts are queried. Its
     * catch, as in the other methods, logs the exception and raises ErrorObserver.
     */
    public void deleteVantivAccount(Context context, PaymentItem paymentItem, String paymentAccountId) {
        // Same single-try structure: a failure before deleteVantivAccount is called sends nothing.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document per delete request.
            Document document = documentBuilder.newDocument();
            //  <PaymentAccountDelete>
            Element rootElement = document.createElementNS("https://services.elementexpress.com", "PaymentAccountDelete");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials from PaymentItem credentials 1 to 3.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
//            </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application from credentials 4 to 6.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>
            //    <PaymentAccount>
            Element PaymentAccount = document.createElement("PaymentAccount");

            //        <PaymentAccountID>
            Element PaymentAccountID = document.createElement("PaymentAccountID");
            // PaymentAccountID is the first child of PaymentAccount here, ahead of type and
            // reference; the account creation request builds PaymentAccount with no
            // PaymentAccountID at all.
            PaymentAccountID.appendChild(document.createTextNode(paymentAccountId));
            PaymentAccount.appendChild(PaymentAccountID);
            //        </PaymentAccountID>

            //        <PaymentAccountType>
            Element PaymentAccountType = document.createElement("PaymentAccountType");
            // PaymentAccountType "0" matches the type sent when an account is created from a
            // transaction.
            PaymentAccountType.appendChild(document.createTextNode("0"));
            PaymentAccount.appendChild(PaymentAccountType);
            //        </PaymentAccountType>

            //        <PaymentAccountReferenceNumber>
            Element PaymentAccountReferenceNumber = document.createElement("PaymentAccountReferenceNumber");
            // The stored user id goes through the same + "" conversion as in PaymentAccountQuery,
            // so both requests carry identical reference text.
            PaymentAccountReferenceNumber.appendChild(document.createTextNode(SharedPrefencesSingleton.getInstance(context).getUserId() + ""));
            PaymentAccount.appendChild(PaymentAccountReferenceNumber);
            //        </PaymentAccountReferenceNumber>

            rootElement.appendChild(PaymentAccount);
            //    </PaymentAccount>

            document.appendChild(rootElement);
            //</PaymentAccountDelete>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // Output settings match every other builder in the class.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // Line breaks are removed, so the delete request is one line.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // The dialog is shown before the hand-off.
            Utility.showORHideDialog(true, "");
            // The body goes to deleteVantivAccount on VantivAPICallSingleton, which sends it.
            VantivAPICallSingleton.getInstance(context).deleteVantivAccount(context, requestBody);
        } catch (Exception e) {
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }
    }

    /**
     * Builds a CreditCardAuthorization. When accountId1 is non-null, the stored account is
     * referenced through ExtendedParameters holding paymentAccountId; otherwise Card and Address
     * come from vantivCardItem, which must then be non-null. transactionAmount and
     * referenceNumber1 are written verbatim, and TicketNumber joins referenceNumber1 and
     * ticketNumber with a hyphen. The body goes to makeVantiTransation labelled
     * "CreditCardAuthorization", with no dialog shown first. Any exception is logged and reported
     * to ErrorObserver with null.
     */
    public void createVantivCreditAuthorization(Context context, PaymentItem paymentItem, String paymentAccountId, String transactionAmount, String referenceNumber1, String ticketNumber, String accountId1, VantivCardItem vantivCardItem) {
        // One try covers building and the hand-off, so a failure before makeVantiTransation sends
        // no authorization.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document per authorization request.
            Document document = documentBuilder.newDocument();
            //  <CreditCardAuthorization>
            Element rootElement = document.createElementNS("https://transaction.elementexpress.com", "CreditCardAuthorization");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials from PaymentItem credentials 1 to 3, as in every request.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
//            </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application from credentials 4 to 6.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <Terminal>
            Element terminal = document.createElement("Terminal");

            //        <TerminalID>
            Element terminalID = document.createElement("TerminalID");
            // The Terminal block that starts here carries the same nine literal values as the
            // CreditCardAVSOnly, CreditCardSale and CreditCardReversal requests.
            terminalID.appendChild(document.createTextNode("01"));
            terminal.appendChild(terminalID);
            //        </TerminalID>

            //        <CardholderPresentCode>
            Element cardholderPresentCode = document.createElement("CardholderPresentCode");
            cardholderPresentCode.appendChild(document.createTextNode("7"));
            terminal.appendChild(cardholderPresentCode);
            //        </CardholderPresentCode>

            //        <CardInputCode>
            Element cardInputCode = document.createElement("CardInputCode");
            cardInputCode.appendChild(document.createTextNode("4"));
            terminal.appendChild(cardInputCode);
            //        </CardInputCode>

            //        <TerminalCapabilityCode>
            Element terminalCapabilityCode = document.createElement("TerminalCapabilityCode");
            terminalCapabilityCode.appendChild(document.createTextNode("5"));
            terminal.appendChild(terminalCapabilityCode);
            //        </TerminalCapabilityCode>

            //        <TerminalEnvironmentCode>
            Element terminalEnvironmentCode = document.createElement("TerminalEnvironmentCode");
            terminalEnvironmentCode.appendChild(document.createTextNode("6"));
            terminal.appendChild(terminalEnvironmentCode);
            //        </TerminalEnvironmentCode>

            //        <TerminalType>
            Element terminalType = document.createElement("TerminalType");
            terminalType.appendChild(document.createTextNode("2"));
            terminal.appendChild(terminalType);
            //        </TerminalType>

            //        <CardPresentCode>
            Element cardPresentCode = document.createElement("CardPresentCode");
            cardPresentCode.appendChild(document.createTextNode("3"));
            terminal.appendChild(cardPresentCode);
            //        </CardPresentCode>

            //        <MotoECICode>
            Element motoECICode = document.createElement("MotoECICode");
            motoECICode.appendChild(document.createTextNode("7"));
            terminal.appendChild(motoECICode);
            //        </MotoECICode>

            //        <CVVPresenceCode>
            Element cvvPresenceCode = document.createElement("CVVPresenceCode");
            // CVVPresenceCode "0", as in every Terminal block except TransactionSetup's.
            cvvPresenceCode.appendChild(document.createTextNode("0"));
            terminal.appendChild(cvvPresenceCode);
            //        </CVVPresenceCode>

            rootElement.appendChild(terminal);
            //    </Terminal>
            // A stored payment account is referenced by id; otherwise the card and billing address are sent
            if (accountId1 != null) {
                // In this branch only ExtendedParameters is added, and vantivCardItem is never
                // read, so it may be null here.
                Element extendedParameters = document.createElement("ExtendedParameters");
                Element paymentAccount = document.createElement("PaymentAccount");

                //        <PaymentAccountID>
                Element paymentAccountID = document.createElement("PaymentAccountID");
                // The text comes from paymentAccountId; accountId1 only decides the branch and is
                // never written into the request.
                paymentAccountID.appendChild(document.createTextNode(paymentAccountId));
                paymentAccount.appendChild(paymentAccountID);
                //        </PaymentAccountID>

                extendedParameters.appendChild(paymentAccount);
                rootElement.appendChild(extendedParameters);
                //    </ExtendedParameters>
            } else {
                //<Card>
                Element card = document.createElement("Card");

                //        <CardNumber>
                Element cardNumber = document.createElement("CardNumber");
                // This branch reads vantivCardItem for every card and billing field. Card values
                // are copied without padding or masking.
                cardNumber.appendChild(document.createTextNode(vantivCardItem.getCardNo()));
                card.appendChild(cardNumber);
                //        </CardNumber>

                //        <ExpirationMonth>
                Element expirationMonth = document.createElement("ExpirationMonth");
                expirationMonth.appendChild(document.createTextNode(vantivCardItem.getExpirationMonth()));
                card.appendChild(expirationMonth);
                //        </ExpirationMonth>

                //        <ExpirationYear>
                Element expirationYear = document.createElement("ExpirationYear");
                expirationYear.appendChild(document.createTextNode(vantivCardItem.getExpirationYear()));
                card.appendChild(expirationYear);
                //        </ExpirationYear>

                rootElement.appendChild(card);
                //    </Card>

                //    <Address>
                Element address = document.createElement("Address");

                //        <BillingName>
                Element billingName = document.createElement("BillingName");
                billingName.appendChild(document.createTextNode(vantivCardItem.getBillingName()));
                address.appendChild(billingName);
                //        </BillingName>

                //        <BillingAddress1>
                Element billingAddress1 = document.createElement("BillingAddress1");
                billingAddress1.appendChild(document.createTextNode(vantivCardItem.getBillingAddress1()));
                address.appendChild(billingAddress1);
                //        </BillingAddress1>

                //        <BillingCity>
                Element billingCity = document.createElement("BillingCity");
                billingCity.appendChild(document.createTextNode(vantivCardItem.getBillingCity()));
                address.appendChild(billingCity);
                //        </BillingCity>

                //        <BillingState>
                Element billingState = document.createElement("BillingState");
                billingState.appendChild(document.createTextNode(vantivCardItem.getBillingState()));
                address.appendChild(billingState);
                //        </BillingState>

                //        <BillingZipcode>
                Element billingZipcode = document.createElement("BillingZipcode");
                billingZipcode.appendChild(document.createTextNode(vantivCardItem.getBillingZipcode()));
                address.appendChild(billingZipcode);
                //        </BillingZipcode>

                //        <BillingEmail>
                Element billingEmail = document.createElement("BillingEmail");
                // BillingEmail comes from stored preferences, not from vantivCardItem.
                billingEmail.appendChild(document.createTextNode(SharedPrefencesSingleton.getInstance(context).getEmailId()));
                address.appendChild(billingEmail);
                //        </BillingEmail>

                //        <BillingPhone>
                Element billingPhone = document.createElement("BillingPhone");
                // The phone is the only billing field passed through
                // Utility.removeNumberFormation.
                billingPhone.appendChild(document.createTextNode(Utility.removeNumberFormation(vantivCardItem.getBillingPhone())));
                address.appendChild(billingPhone);
                //        </BillingPhone>

                rootElement.appendChild(address);
                //    </Address>
            }

            //    <Transaction>
            Element transaction = document.createElement("Transaction");

            //        <TransactionAmount>
            Element TransactionAmount = document.createElement("TransactionAmount");
            // Transaction is appended after whichever branch ran, so here it follows
            // ExtendedParameters or Address, unlike CreditCardAVSOnly, where it comes first. The
            // amount is written verbatim, so callers must supply text such as "12.50".
            TransactionAmount.appendChild(document.createTextNode(transactionAmount));
            transaction.appendChild(TransactionAmount);
            //        </TransactionAmount>

            //        <ReferenceNumber>
            Element ReferenceNumber = document.createElement("ReferenceNumber");
            // referenceNumber1 is written unchanged and is also the first half of TicketNumber
            // below.
            ReferenceNumber.appendChild(document.createTextNode(referenceNumber1));
            transaction.appendChild(ReferenceNumber);
            //        </ReferenceNumber>

            //        <TicketNumber>
            Element TicketNumber = document.createElement("TicketNumber");
            // TicketNumber is referenceNumber1, a hyphen, then ticketNumber: "A100" and "3" give
            // "A100-3". String concatenation turns a null on either side into the text "null", as
            // in "A100-null".
            TicketNumber.appendChild(document.createTextNode((referenceNumber1 + "-" + ticketNumber)));
            transaction.appendChild(TicketNumber);
            //        </TicketNumber>

            //        <MarketCode>
            Element MarketCode = document.createElement("MarketCode");
            // MarketCode "3", as in every request carrying a ReferenceNumber.
            MarketCode.appendChild(document.createTextNode("3"));
            transaction.appendChild(MarketCode);
            //        </MarketCode>

            //        <DuplicateCheckDisableFlag>
            Element DuplicateCheckDisableFlag = document.createElement("DuplicateCheckDisableFlag");
            // DuplicateCheckDisableFlag "1" is sent by the authorization and sale requests; the
            // reversal request has no such element.
            DuplicateCheckDisableFlag.appendChild(document.createTextNode("1"));
            transaction.appendChild(DuplicateCheckDisableFlag);
            //        </DuplicateCheckDisableFlag>

            rootElement.appendChild(transaction);
            //    </Transaction>

            document.appendChild(rootElement);
            //</CreditCardAuthorization>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // No declaration and indented output, as in the other builders.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // The indented output is flattened to one line by removing carriage returns and line
            // feeds.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // The third argument matches the root element name. Unlike the setup, query and
            // account requests, no dialog is shown before this hand-off.
            VantivAPICallSingleton.getInstance(context).makeVantiTransation(context, requestBody, "CreditCardAuthorization");
        } catch (Exception e) {
            // Logs only the exception's toString.
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }

    }


    /**
     * Builds a CreditCardSale against a stored payment account. ExtendedParameters always carries
     * paymentAccountId, and no Card or Address is ever built, so no card item is involved. amount
     * is written verbatim as TransactionAmount and referenceNumber as ReferenceNumber, while
     * TicketNumber joins referenceNumber and ticketNumber with a hyphen. The body goes to
     * makeVantiTransation labelled "CreditCardSale", with no dialog shown. Any exception is logged
     * and reported to ErrorObserver with null.
     */
    public void createVantivCreditSale(Context context, PaymentItem paymentItem, String paymentAccountId, String amount, String referenceNumber, String ticketNumber, String ticketId) {
        // One try spans building and the hand-off, so a failure before makeVantiTransation sends
        // no sale.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document per sale request.
            Document document = documentBuilder.newDocument();
            //  <CreditCardSale>
            Element rootElement = document.createElementNS("https://transaction.elementexpress.com", "CreditCardSale");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials from PaymentItem credentials 1 to 3.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
//            </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application from credentials 4 to 6.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <Terminal>
            Element terminal = document.createElement("Terminal");

            //        <TerminalID>
            Element terminalID = document.createElement("TerminalID");
            // The Terminal values from here down are the same literals used by the authorization
            // and reversal requests.
            terminalID.appendChild(document.createTextNode("01"));
            terminal.appendChild(terminalID);
            //        </TerminalID>

            //        <CardholderPresentCode>
            Element cardholderPresentCode = document.createElement("CardholderPresentCode");
            cardholderPresentCode.appendChild(document.createTextNode("7"));
            terminal.appendChild(cardholderPresentCode);
            //        </CardholderPresentCode>

            //        <CardInputCode>
            Element cardInputCode = document.createElement("CardInputCode");
            cardInputCode.appendChild(document.createTextNode("4"));
            terminal.appendChild(cardInputCode);
            //        </CardInputCode>

            //        <TerminalCapabilityCode>
            Element terminalCapabilityCode = document.createElement("TerminalCapabilityCode");
            terminalCapabilityCode.appendChild(document.createTextNode("5"));
            terminal.appendChild(terminalCapabilityCode);
            //        </TerminalCapabilityCode>

            //        <TerminalEnvironmentCode>
            Element terminalEnvironmentCode = document.createElement("TerminalEnvironmentCode");
            terminalEnvironmentCode.appendChild(document.createTextNode("6"));
            terminal.appendChild(terminalEnvironmentCode);
            //        </TerminalEnvironmentCode>

            //        <TerminalType>
            Element terminalType = document.createElement("TerminalType");
            terminalType.appendChild(document.createTextNode("2"));
            terminal.appendChild(terminalType);
            //        </TerminalType>

            //        <CardPresentCode>
            Element cardPresentCode = document.createElement("CardPresentCode");
            cardPresentCode.appendChild(document.createTextNode("3"));
            terminal.appendChild(cardPresentCode);
            //        </CardPresentCode>

            //        <MotoECICode>
            Element motoECICode = document.createElement("MotoECICode");
            motoECICode.appendChild(document.createTextNode("7"));
            terminal.appendChild(motoECICode);
            //        </MotoECICode>

            //        <CVVPresenceCode>
            Element cvvPresenceCode = document.createElement("CVVPresenceCode");
            cvvPresenceCode.appendChild(document.createTextNode("0"));
            terminal.appendChild(cvvPresenceCode);
            //        </CVVPresenceCode>

            rootElement.appendChild(terminal);
            //    </Terminal>
            Element extendedParameters = document.createElement("ExtendedParameters");
            // There is no branch here: ExtendedParameters is always built, placed after Terminal
            // and before Transaction.
            Element paymentAccount = document.createElement("PaymentAccount");

            //        <PaymentAccountID>
            Element paymentAccountID = document.createElement("PaymentAccountID");
            // paymentAccountId is written exactly as passed; nothing checks it before the request
            // is sent.
            paymentAccountID.appendChild(document.createTextNode(paymentAccountId));
            paymentAccount.appendChild(paymentAccountID);
            //        </PaymentAccountID>

            extendedParameters.appendChild(paymentAccount);
            rootElement.appendChild(extendedParameters);
            //    </ExtendedParameters>

            //    <Transaction>
            Element transaction = document.createElement("Transaction");

            //        <TransactionAmount>
            Element TransactionAmount = document.createElement("TransactionAmount");
            // amount is written verbatim, so its text, for example "19.99", is exactly what the
            // request carries.
            TransactionAmount.appendChild(document.createTextNode(amount));
            transaction.appendChild(TransactionAmount);
            //        </TransactionAmount>

            //        <ReferenceNumber>
            Element ReferenceNumber = document.createElement("ReferenceNumber");
            // referenceNumber also forms the first half of TicketNumber below.
            ReferenceNumber.appendChild(document.createTextNode(referenceNumber));
            transaction.appendChild(ReferenceNumber);
            //            </ReferenceNumber>

            //        <TicketNumber>
            Element TicketNumber = document.createElement("TicketNumber");
            // Joins the two values with a hyphen: referenceNumber "A100" and ticketNumber "7" give
            // "A100-7".
            TicketNumber.appendChild(document.createTextNode((referenceNumber + "-" + ticketNumber)));
            transaction.appendChild(TicketNumber);
            //            </TicketNumber>

            //        <MarketCode>
            Element MarketCode = document.createElement("MarketCode");
            MarketCode.appendChild(document.createTextNode("3"));
            transaction.appendChild(MarketCode);
            //        </MarketCode>
            //        <DuplicateCheckDisableFlag>
            Element DuplicateCheckDisableFlag = document.createElement("DuplicateCheckDisableFlag");
            // DuplicateCheckDisableFlag is the literal "1", the same as in the authorization
            // request.
            DuplicateCheckDisableFlag.appendChild(document.createTextNode("1"));
            transaction.appendChild(DuplicateCheckDisableFlag);
            //        </DuplicateCheckDisableFlag>

            rootElement.appendChild(transaction);
            //    </Transaction>

            document.appendChild(rootElement);
            //</CreditCardSale>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // Output settings match the other builders: no declaration, indentation whose line
            // breaks are removed below.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // Carriage returns and line feeds are removed so the sale request is a single line.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // Labelled "CreditCardSale", matching the root element name; no dialog is shown before
            // this call.
            VantivAPICallSingleton.getInstance(context).makeVantiTransation(context, requestBody, "CreditCardSale");
        } catch (Exception e) {
            // Only the exception's toString is logged.
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }

    }

    /**
     * Sends a CreditCardReversal. isVoid selects the ReversalType literal, and
     * gCreditAuthorization is sent as the TransactionID. Here Transaction comes before the
     * optional ExtendedParameters. No Card or Address is ever sent, so a null paymentAccountID
     * simply leaves the account out. The outer catch raises ErrorObserver on any exception.
     */
    public void makeVantivReversal(Context context, PaymentItem paymentItem, String gTicketReference, String transactionAmount, String gCreditAuthorization, String paymentAccountID, String transactionId, boolean isVoid) {
        // Same single-try structure: a failure before makeVantiReversal is called sends no
        // reversal.
        try {
            //request part
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = null;
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            // A new Document per reversal request.
            Document document = documentBuilder.newDocument();
            //  <CreditCardReversal>
            Element rootElement = document.createElementNS("https://transaction.elementexpress.com", "CreditCardReversal");

            //    <Credentials>
            Element credentials = document.createElement("Credentials");

            //        <AccountID>
            Element accountID = document.createElement("AccountID");
            // Credentials from PaymentItem credentials 1 to 3.
            accountID.appendChild(document.createTextNode(paymentItem.getCredential1()));
            credentials.appendChild(accountID);
            //        </AccountID>

            //        <AccountToken>
            Element accountToken = document.createElement("AccountToken");
            accountToken.appendChild(document.createTextNode(paymentItem.getCredential2()));
            credentials.appendChild(accountToken);
//            </AccountToken>

            //        <AcceptorID>
            Element acceptorID = document.createElement("AcceptorID");
            acceptorID.appendChild(document.createTextNode(paymentItem.getCredential3()));
            credentials.appendChild(acceptorID);
            //        </AcceptorID>

            rootElement.appendChild(credentials);
            //    </Credentials>

            //    <Application>
            Element application = document.createElement("Application");

            //        <ApplicationID>
            Element applicationID = document.createElement("ApplicationID");
            // Application from credentials 4 to 6.
            applicationID.appendChild(document.createTextNode(paymentItem.getCredential4()));
            application.appendChild(applicationID);
            //        </ApplicationID>

            //        <ApplicationVersion>
            Element applicationVersion = document.createElement("ApplicationVersion");
            applicationVersion.appendChild(document.createTextNode(paymentItem.getCredential5()));
            application.appendChild(applicationVersion);
            //        </ApplicationVersion>

            //        <ApplicationName>
            Element applicationName = document.createElement("ApplicationName");
            applicationName.appendChild(document.createTextNode(paymentItem.getCredential6()));
            application.appendChild(applicationName);
            //        </ApplicationName>

            rootElement.appendChild(application);
            //    </Application>

            //    <Terminal>
            Element terminal = document.createElement("Terminal");

            //        <TerminalID>
            Element terminalID = document.createElement("TerminalID");
            // The Terminal literals starting here match the authorization and sale requests value
            // for value.
            terminalID.appendChild(document.createTextNode("01"));
            terminal.appendChild(terminalID);
            //        </TerminalID>

            //        <CardholderPresentCode>
            Element cardholderPresentCode = document.createElement("CardholderPresentCode");
            cardholderPresentCode.appendChild(document.createTextNode("7"));
            terminal.appendChild(cardholderPresentCode);
            //        </CardholderPresentCode>

            //        <CardInputCode>
            Element cardInputCode = document.createElement("CardInputCode");
            cardInputCode.appendChild(document.createTextNode("4"));
            terminal.appendChild(cardInputCode);
            //        </CardInputCode>

            //        <TerminalCapabilityCode>
            Element terminalCapabilityCode = document.createElement("TerminalCapabilityCode");
            terminalCapabilityCode.appendChild(document.createTextNode("5"));
            terminal.appendChild(terminalCapabilityCode);
            //        </TerminalCapabilityCode>

            //        <TerminalEnvironmentCode>
            Element terminalEnvironmentCode = document.createElement("TerminalEnvironmentCode");
            terminalEnvironmentCode.appendChild(document.createTextNode("6"));
            terminal.appendChild(terminalEnvironmentCode);
            //        </TerminalEnvironmentCode>

            //        <TerminalType>
            Element terminalType = document.createElement("TerminalType");
            terminalType.appendChild(document.createTextNode("2"));
            terminal.appendChild(terminalType);
            //        </TerminalType>

            //        <CardPresentCode>
            Element cardPresentCode = document.createElement("CardPresentCode");
            cardPresentCode.appendChild(document.createTextNode("3"));
            terminal.appendChild(cardPresentCode);
            //        </CardPresentCode>

            //        <MotoECICode>
            Element motoECICode = document.createElement("MotoECICode");
            motoECICode.appendChild(document.createTextNode("7"));
            terminal.appendChild(motoECICode);
            //        </MotoECICode>

            //        <CVVPresenceCode>
            Element cvvPresenceCode = document.createElement("CVVPresenceCode");
            cvvPresenceCode.appendChild(document.createTextNode("0"));
            terminal.appendChild(cvvPresenceCode);
            //        </CVVPresenceCode>

            rootElement.appendChild(terminal);
            //    </Terminal>


            //    <Transaction>
            Element transaction = document.createElement("Transaction");

            //        <TransactionAmount>
            Element TransactionAmount = document.createElement("TransactionAmount");
            // transactionAmount is written verbatim, with no formatting applied.
            TransactionAmount.appendChild(document.createTextNode(transactionAmount));
            transaction.appendChild(TransactionAmount);
            //        </TransactionAmount>


            //        <ReversalType>
            Element ReversalType = document.createElement("ReversalType");
            // true writes "0" and false writes "1", so makeVantivReversal(..., true) sends a
            // ReversalType of 0. The element sits second in Transaction, right after the amount.
            if (isVoid) {
                ReversalType.appendChild(document.createTextNode("0"));
            } else {
                ReversalType.appendChild(document.createTextNode("1"));
            }
            transaction.appendChild(ReversalType);
            //            </ReversalType>

            //        <ReferenceNumber>
            Element ReferenceNumber = document.createElement("ReferenceNumber");
            // gTicketReference is written unchanged and also opens TicketNumber below.
            ReferenceNumber.appendChild(document.createTextNode(gTicketReference));
            transaction.appendChild(ReferenceNumber);
            //            </ReferenceNumber>

            //        <TicketNumber>
            Element TicketNumber = document.createElement("TicketNumber");
            // TicketNumber joins gTicketReference and transactionId with a hyphen: "R9" and "44"
            // give "R9-44". A null on either side becomes the text "null".
            TicketNumber.appendChild(document.createTextNode((gTicketReference + "-" + transactionId)));
            transaction.appendChild(TicketNumber);
            //            </TicketNumber>
            //        <MarketCode>
            Element MarketCode = document.createElement("MarketCode");
            // MarketCode "3", as in the other transaction requests.
            MarketCode.appendChild(document.createTextNode("3"));
            transaction.appendChild(MarketCode);
            //        </MarketCode>

            Element TransactionID = document.createElement("TransactionID");
            // TransactionID is the last child of this Transaction block, and this request has no
            // DuplicateCheckDisableFlag.
            TransactionID.appendChild(document.createTextNode(gCreditAuthorization));
            transaction.appendChild(TransactionID);

            // Transaction is appended right after Terminal, so any ExtendedParameters added next
            // comes after it in the output.
            rootElement.appendChild(transaction);
            //    </Transaction>

            if (paymentAccountID != null) {
                // ExtendedParameters is added only for a non-null paymentAccountID, and no
                // alternative block is built when it is null.
                Element extendedParameters = document.createElement("ExtendedParameters");
                Element paymentAccount = document.createElement("PaymentAccount");

                //        <PaymentAccountID>
                Element paymentAccountID1 = document.createElement("PaymentAccountID");
                paymentAccountID1.appendChild(document.createTextNode(paymentAccountID));
                paymentAccount.appendChild(paymentAccountID1);
                //        </PaymentAccountID>

                extendedParameters.appendChild(paymentAccount);
                rootElement.appendChild(extendedParameters);
                //    </ExtendedParameters>
            }

            // The root becomes the document element only after Transaction and any
            // ExtendedParameters are attached.
            document.appendChild(rootElement);
            //</CreditCardReversal>

            //transformerFactory to convert the Document to String
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = null;
            try {
                transformer = transformerFactory.newTransformer();
            } catch (TransformerConfigurationException e) {
                e.printStackTrace();
            }

            // No declaration and indented output, as in every builder here.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter sw = new StringWriter();
            StreamResult result = new StreamResult(sw);
            DOMSource source = new DOMSource(document);
            try {
                transformer.transform(source, result);
            } catch (TransformerException e) {
                e.printStackTrace();
            }

            String strXmlRequest = sw.toString();
            // Carriage returns and line feeds are stripped, leaving a one-line request.
            strXmlRequest = strXmlRequest.replaceAll("\\r|\\n", "");
            RequestBody requestBody = RequestBody.create(MediaType.parse("text/xml"), strXmlRequest);
            // makeVantiReversal takes no label argument, unlike makeVantiTransation, and no dialog
            // is shown before the call.
            VantivAPICallSingleton.getInstance(context).makeVantiReversal(context, requestBody);
        } catch (Exception e) {
            // Only the exception's toString is logged, and ErrorObserver is then notified with
            // null.
            Log.e("jdoe", "e:" + e);
            ErrorObserver.getSharedInstance().raiseNotification(null);
        }
    }
}
