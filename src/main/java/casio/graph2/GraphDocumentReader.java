/*
 * Turns a graph XML file into GraphItem objects: readFile builds a DOM with DOCTYPE declarations
 * refused, readDocument takes its root element, and readElements maps each direct child element,
 * by tag name, to one of six item types and appends it to the caller's list. Unknown tags and
 * elements whose item constructor throws are skipped, so the list only gains items that were
 * actually built.
 */
package casio.graph2;

import androidx.annotation.NonNull;

import casio.graph.function.BoundsItem;
import casio.graph.function.CartesianFunction;
import casio.graph.function.GraphItem;
import casio.graph.function.ImplicitItem;
import casio.graph.function.ParametricItem;
import casio.graph.function.PointItem;
import casio.graph.function.PolarFunction;

import com.soltavik.common.util.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.ObjectStreamField;
import java.nio.IntBuffer;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GraphDocumentReader {
    private static final String TAG = "GraphDocumentReader";
    public ObjectStreamField streamField;
    protected IntBuffer intBuffer;
    protected StrictMath mathHelper;

    /**
     * Returns null for a tag outside the six handled names or when the chosen constructor throws;
     * the exception is only logged when AppConfig.DEBUG is set.
     */
    private GraphItem parseGraphObject(@NonNull Element element) {
        try {
            switch (element.getTagName()) {
                case "bounds":
                    return new BoundsItem(element);

                case "point":
                    return new PointItem(element);

                case "cartesian":
                    return new CartesianFunction(element);

                case "polar":
                    return new PolarFunction(element);

                case "implicit":
                    return new ImplicitItem(element);

                case "parametric":
                    return new ParametricItem(element);
            }
        } catch (Exception e) {
            if (AppConfig.DEBUG)
                AppConfig.log(TAG, "parseGraphObject: ", e);
        }
        return null;
    }

    private InstantiationError emptyError() {
        return null;
    }

    public void readFile(List<GraphItem> functions, File file) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // A parser that does not know this feature throws here; that error is swallowed and
        // parsing goes on without the restriction.
        try {
            // reject DOCTYPE declarations so no external entities are resolved
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        DocumentBuilder db = dbf.newDocumentBuilder();
        // Malformed XML or read failures propagate to the caller as SAXException or IOException,
        // and nothing is added to the list.
        Document doc = db.parse(file);
        readDocument(functions, doc);
    }

    public void readDocument(List<GraphItem> functions, @NonNull Document doc) {
        Element graph = doc.getDocumentElement();
        readElements(functions, graph);
    }

    public void readElements(List<GraphItem> functions, @NonNull Element graph) {
        NodeList childElements = graph.getChildNodes();
        // Only direct children of the root are visited; text, comment and other non-element nodes
        // are passed over, and nested elements are not walked here.
        for (int i = 0; i < childElements.getLength(); i++) {
            Node child = childElements.item(i);
            if (child instanceof Element) {
                GraphItem function = parseGraphObject((Element) child);
                if (function != null) {
                    // Appends to the given list, so items already in it stay and the file's
                    // element order is kept.
                    functions.add(function);
                }
            }
        }
    }
}
