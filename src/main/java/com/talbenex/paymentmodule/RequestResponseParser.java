/*
 * Parses the XML answer to a payment-page request and reports the outcome to the wrapped listener.
 * A Request element with a URI child yields that URI, flagged CannotGenerateRequest when its valid
 * attribute is "0" and Succeeded otherwise. Without a URI, any Reco and ResponseText values are
 * copied into PaymentState's result fields and CannotParseTheResponse is reported.
 */
package com.talbenex.paymentmodule;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class RequestResponseParser implements PxPay.GenerateRequestResultListener {

    private PxPay.GenerateRequestResultListener listener;

    RequestResponseParser(PxPay.GenerateRequestResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(TransactionResult result, String data) {

        // Timeouts skip parsing and forward empty data rather than the incoming data.
        if (result == TransactionResult.TimeoutError) {

            listener.onResult(result, "");
        }
        else {

            try {

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                try {
                    // With this feature on, the parser rejects any DOCTYPE declaration.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                }
                catch (ParserConfigurationException e) {
                    // The parser does not support this feature; parse as before
                }
                DocumentBuilder builder = factory.newDocumentBuilder();

                ByteArrayInputStream input = new ByteArrayInputStream(data.getBytes("UTF-8"));

                Document document = builder.parse(input);

                // Without a Request element, item(0) is null and the next call throws, which the
                // outer catch reports as CannotParseTheResponse.
                Element rootElement = (Element)document.getElementsByTagName("Request").item(0);

                NodeList uris = rootElement.getElementsByTagName("URI");
                if (uris != null && uris.getLength() > 0) {

                    String uri = PxPayClient.getElementContentStr((Element)uris.item(0));

                    // getAttribute returns an empty string when the attribute is absent, so a
                    // missing valid attribute counts as success and only exactly "0" fails.
                    String valid = rootElement.getAttribute("valid");

                    if (valid.equals("0")) {
                        listener.onResult(TransactionResult.CannotGenerateRequest, uri);
                    }
                    else {
                        listener.onResult(TransactionResult.Succeeded, uri);
                    }
                }
                else {

                    NodeList recos = rootElement.getElementsByTagName("Reco");
                    if (recos != null && recos.getLength() > 0) {

                        String reco = PxPayClient.getElementContentStr((Element)recos.item(0));
                        // Stored under "ReCo" even though the element is named "Reco", which is
                        // the key sendResultToHandler reads.
                        PaymentState.getInstance().getResultFields().put("ReCo", reco);
                    }

                    NodeList responseText = rootElement.getElementsByTagName("ResponseText");
                    if (responseText != null && responseText.getLength() > 0) {

                        String resText = PxPayClient.getElementContentStr((Element)responseText.item(0));
                        PaymentState.getInstance().getResultFields().put("ResponseText", resText);
                    }

                    listener.onResult(TransactionResult.CannotParseTheResponse, "");
                }
            }
            catch (Exception e) {

                // Null data and malformed XML also end here, with the exception message as data.
                listener.onResult(TransactionResult.CannotParseTheResponse, e.getMessage());
            }
        }
    }
}
