/*
 * Builds a DOM document in memory with a "graph" root, lets each item append its own elements
 * through saveTo in list order, then writes the document to the file. An empty list writes only
 * the empty root.
 */
package casio.graph2;

import casio.graph.function.GraphItem;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes graph items to an XML document that GraphDocumentReader reads back: a root element whose
 * children are the items, each written by its own saveTo.
 */
public class GraphSaver {
    public void save(List<GraphItem> items, File file)
            throws ParserConfigurationException, TransformerException, IOException {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement("graph");
        document.appendChild(root);
        for (GraphItem item : items) {
            item.saveTo(document, root);
        }
        // A null parent, as for a bare file name, skips folder creation; a folder that cannot be
        // made is reported by throwing rather than by a return value.
        File folder = file.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // Indented output puts each element on its own line.
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(document), new StreamResult(file));
    }
}
