// Stand-in for ksoap2's org.ksoap2.serialization.SoapSerializationEnvelope (the library is not
// served by a registry): writes the request object into a SOAP 1.1 envelope and reads the first
// element of the reply's Body back into bodyIn.
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** .NET services expect the parameters in the method's namespace. */
    public boolean dotNet;
    public Object bodyIn;
    Object bodyOut;

    /** version 110 is SOAP 1.1, the one version this envelope writes. */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public void write(XmlSerializer out) throws IOException {
        SoapObject request = (SoapObject) bodyOut;
        out.startDocument("UTF-8", null);
        out.setPrefix("soap", ENV);
        out.startTag(ENV, "Envelope");
        out.startTag(ENV, "Body");
        out.setPrefix("", request.namespace);
        out.startTag(request.namespace, request.name);
        String parameterNamespace = dotNet ? request.namespace : "";
        for (PropertyInfo property : request.properties) {
            out.startTag(parameterNamespace, property.name);
            if (property.value != null) {
                out.text(property.value.toString());
            }
            out.endTag(parameterNamespace, property.name);
        }
        out.endTag(request.namespace, request.name);
        out.endTag(ENV, "Body");
        out.endTag(ENV, "Envelope");
        out.endDocument();
    }

    /** Reads a namespace-aware parser positioned before the Envelope; a SOAP Fault is thrown. */
    public void parse(XmlPullParser in) throws IOException, XmlPullParserException {
        in.nextTag();
        in.require(XmlPullParser.START_TAG, ENV, "Envelope");
        while (!(in.next() == XmlPullParser.START_TAG && ENV.equals(in.getNamespace()) && "Body".equals(in.getName()))) {
            if (in.getEventType() == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("no SOAP Body");
            }
        }
        in.nextTag();
        in.require(XmlPullParser.START_TAG, null, null);
        SoapObject body = (SoapObject) readElement(in);
        if (ENV.equals(body.namespace) && "Fault".equals(body.name)) {
            String message = "SOAP fault";
            for (PropertyInfo property : body.properties) {
                if ("faultstring".equals(property.name)) {
                    message = String.valueOf(property.value);
                }
            }
            // This throws a plain IOException; ksoap2 throws SoapFault, an IOException subclass
            // that also holds faultcode and detail.
            throw new IOException(message);
        }
        bodyIn = body;
    }

    // An element with child elements, or with no text, is a SoapObject; a leaf is its text.
    private static Object readElement(XmlPullParser in) throws IOException, XmlPullParserException {
        // Attributes are dropped here; ksoap2 keeps them on the SoapObject it builds.
        SoapObject element = new SoapObject(in.getNamespace(), in.getName());
        StringBuilder text = new StringBuilder();
        while (in.next() != XmlPullParser.END_TAG) {
            if (in.getEventType() == XmlPullParser.START_TAG) {
                PropertyInfo property = new PropertyInfo();
                property.setName(in.getName());
                property.setValue(readElement(in));
                element.addProperty(property);
            } else if (in.getEventType() == XmlPullParser.TEXT) {
                text.append(in.getText());
            }
        }
        if (element.properties.isEmpty() && text.length() > 0) {
            // A leaf becomes a String here; ksoap2 gives a SoapPrimitive, whose toString is the
            // same text.
            return text.toString();
        }
        return element;
    }
}
