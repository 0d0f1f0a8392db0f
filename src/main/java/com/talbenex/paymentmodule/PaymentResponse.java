/*
 * Parses the XML reply once, in the constructor, and keeps fourteen fields as strings that are
 * read back through getters. The reply is encoded as UTF-8 bytes and parsed with DOM. Each field
 * is found by element name anywhere under the root through getField, which takes the element's
 * text from PxPayClient.getElementContentStr. No method changes a field after construction.
 */
package com.talbenex.paymentmodule;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The payment server's reply to ProcessResponse. Each field is the text of the element of the
 * same name; a missing element gives an empty string. Throws when the reply is not XML.
 */
final class PaymentResponse {

    private String success;
    private String reCo;
    private String txnRef;
    private String responseText;
    private String amount;
    private String authCode;
    private String cardHolderName;
    private String cardName;
    private String cardNumber;
    private String cardNumber2;
    private String currencyName;
    private String dpsBillingId;
    private String merchantReference;
    private String txnType;

    /**
     * A null xml throws NullPointerException at getBytes; parse failures surface as the checked
     * exceptions of DocumentBuilder, which the throws clause lets through.
     */
    PaymentResponse(String xml) throws Exception {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // With this feature set, a reply that holds a DOCTYPE declaration fails to parse and the
        // constructor throws. A parser that lacks the feature rejects the call with
        // ParserConfigurationException, which is swallowed so parsing still goes ahead.
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        }
        catch (ParserConfigurationException e) {
            // The parser does not support this feature; parse as before
        }
        DocumentBuilder builder = factory.newDocumentBuilder();

        Element root = builder.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();

        success = getField(root, "Success");
        reCo = getField(root, "ReCo");
        txnRef = getField(root, "TxnRef");
        responseText = getField(root, "ResponseText");
        amount = getField(root, "Amount");
        authCode = getField(root, "AuthCode");
        cardHolderName = getField(root, "CardHolderName");
        cardName = getField(root, "CardName");
        cardNumber = getField(root, "CardNumber");
        cardNumber2 = getField(root, "CardNumber2");
        currencyName = getField(root, "CurrencyName");
        dpsBillingId = getField(root, "DpsBillingId");
        merchantReference = getField(root, "MerchantReference");
        txnType = getField(root, "TxnType");
    }

    /**
     * getElementsByTagName searches every depth in document order, so when a name appears more
     * than once the first element wins; for example, two Amount elements give the text of the
     * first. With no match, the field is an empty string.
     */
    private static String getField(Element root, String name) {
        NodeList nodes = root.getElementsByTagName(name);
        return nodes.getLength() > 0 ? PxPayClient.getElementContentStr((Element) nodes.item(0)) : "";
    }

    final String getSuccess() { return success; }
    final String getReCo() { return reCo; }
    final String getTxnRef() { return txnRef; }
    final String getResponseText() { return responseText; }
    final String getAmount() { return amount; }
    final String getAuthCode() { return authCode; }
    final String getCardHolderName() { return cardHolderName; }
    final String getCardName() { return cardName; }
    final String getCardNumber() { return cardNumber; }
    final String getCardNumber2() { return cardNumber2; }
    final String getCurrencyName() { return currencyName; }
    final String getDpsBillingId() { return dpsBillingId; }
    final String getMerchantReference() { return merchantReference; }
    final String getTxnType() { return txnType; }
}
