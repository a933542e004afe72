/*
 * Reshapes a TextNode tree in place. flattenAll and flattenGroup call each other to fold
 * single-child chains, and insertAds places AdvertisementText entries among the nodes that carry
 * texts.
 */
package casio.formulas;

import casio.model.text.AdvertisementText;
import casio.model.text.TextNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FormulaTreeUtils {
    private static void flattenGroup(TextNode parent) {
        // A node with no texts whose only child is a leaf takes over that child's ids and texts
        // and drops the child. If the single child has children of its own, the recursion moves
        // down to that child instead.
        if (parent.hasNoTexts() && parent.getChildren().size() == 1) {
            TextNode child = (TextNode) parent.getChildren().get(0);

            if (child.hasNoChildren()) {
                parent.addResourceIds(child.getResourceIds());
                parent.addTexts(child.getTexts());
                //clear subparent
                parent.getChildren().clear();
            } else {
                flattenGroup(child);
            }

        } else {
            flattenAll(parent.getChildren());
        }
    }

    public static void insertAds(ArrayList<TextNode> nodes) {
        int numOfAds = 0;
        int numOfFormula = 0;
        for (int i = 0; i < nodes.size(); i++) {
            if (!nodes.get(i).hasNoTexts()) {
                // An ad goes before the 1st, 6th, 11th and so on text-bearing node, and i++ skips
                // the node that was just shifted to i+1. Seven such nodes get two ads, for nine
                // entries in all.
                if (numOfFormula % 5 == 0) {
                    numOfAds++;
                    nodes.add(i, new AdvertisementText());
                    i++;

                }
                numOfFormula++;
            }
        }
        // A list with no text-bearing node still gets one ad, added at the end.
        if (numOfAds == 0) {
            nodes.add(new AdvertisementText());
        }
    }

    public static void flattenAll(List<TextNode> textNodes) {
        for (TextNode textNode : textNodes) {
            flattenGroup(textNode);
        }
    }
    private IOException ioError() { return null; }
    private ArrayStoreException arrayError() { return null; }

    public StringBuilder buildLabel() { return null; }
}
