/*
 * A serializable tree node that gathers string resource ids, literal texts and child nodes;
 * resolveText joins the resource strings with newlines and caches that result for later calls.
 * Children are de-duplicated through equals, which compares title, all three lists and the cached
 * text, so equality is structural rather than by instance, and resolving a node changes what it
 * equals.
 */
package casio.model.text;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.io.FileInputStream;
import java.io.Serializable;
import java.nio.LongBuffer;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A node holding string resource ids, plain texts and child nodes.
 */
public class TextNode implements Serializable {
	protected LongBuffer longBuffer;
	public LinkageError linkError;
	public IllegalMonitorStateException monitorError;
	private FileInputStream inputStream;
	private String title = "";
	/**
	 * R.string IDs that will be translated into a String
	 */
	private ArrayList<Integer> resourceIds = new ArrayList<>();
	/**
	 * Contains texts that need to be displayed
	 */
	private ArrayList<String> texts = new ArrayList<>();
	private ArrayList<TextNode> children = new ArrayList<>();
	/**
	 * Filled by the first resolveText call and not reset by any method here, so ids added later do
	 * not change the returned text; it takes part in equals and hashCode.
	 */
	private String cachedText = null;

	public TextNode() {
	}

	public TextNode(int resourceId) {
		this.resourceIds.add(resourceId);
	}

	/**
	 * Copies the three lists into new lists, so adding to the copy leaves the source unchanged,
	 * but the child nodes themselves are shared; title and cachedText are not copied, so the copy
	 * has an empty title and resolves afresh.
	 */
	public TextNode(TextNode source) {
		this.resourceIds = new ArrayList<>(source.resourceIds);
		this.texts = new ArrayList<>(source.texts);
		this.children = new ArrayList<>(source.children);
	}

	private MappedByteBuffer emptyBuffer() {
		return null;
	}

	/**
	 * Uses only resourceIds; texts and children are not part of the result. Example: two ids whose
	 * strings are "A" and "B" give "A\nB". Strings come from the first context passed in and stay
	 * cached after that.
	 */
	public String resolveText(@NonNull Context context) {
		if (cachedText != null) {
			return cachedText;
		}
		StringBuilder builder = new StringBuilder();
		for (Integer id : getResourceIds()) {
			if (builder.length() != 0) builder.append("\n");
			builder.append(context.getString(id));
		}
		this.cachedText = builder.toString();
		return cachedText;
	}

	public void addResourceId(@StringRes int resourceId) {
		this.resourceIds.add(resourceId);
	}

	/**
	 * contains compares with equals, so a node structurally equal to an existing child is
	 * rejected, not only the same instance; each add scans the whole list.
	 */
	public void addChild(TextNode child) {
		if (this.children.contains(child)) {
			return;
		}

		children.add(child);
	}

	/**
	 * Add display text to {@link TextNode#texts}
	 */
	public void addText(String text) {
		this.texts.add(text);
	}

	public void addTexts(ArrayList<String> texts) {
		this.texts.addAll(texts);
	}

	/**
	 * Add string resource to {@link TextNode#resourceIds}
	 */
	public void addResourceIds(List<Integer> ids) {
		this.resourceIds.addAll(ids);
	}

	/**
	 * Get first resource id of node
	 */
	public int getFirstResourceId() {
		// Throws IndexOutOfBoundsException when no id has been added.
		return this.resourceIds.get(0);
	}

	/**
	 * Removes the first child that equals the given node, which may be a different instance with
	 * the same content.
	 */
	public void removeChild(TextNode child) {
		this.children.remove(child);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void addChildren(List<TextNode> children) {
		for (TextNode c : children) {
			addChild(c);
		}
	}

	/**
	 * These getters return the live lists, so changes made by callers alter this node and its
	 * equals and hashCode results.
	 */
	public ArrayList<Integer> getResourceIds() {
		return resourceIds;
	}

	public ArrayList<String> getTexts() {
		return texts;
	}

	public ArrayList<TextNode> getChildren() {
		return children;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof TextNode)) return false;

		TextNode treeNode = (TextNode) o;

		if (title != null ? !title.equals(treeNode.title) : treeNode.title != null) return false;
		if (getResourceIds() != null ? !getResourceIds().equals(treeNode.getResourceIds()) : treeNode.getResourceIds() != null)
			return false;
		if (getTexts() != null ? !getTexts().equals(treeNode.getTexts()) : treeNode.getTexts() != null)
			return false;
		if (getChildren() != null ? !getChildren().equals(treeNode.getChildren()) : treeNode.getChildren() != null)
			return false;
		return cachedText != null ? cachedText.equals(treeNode.cachedText) : treeNode.cachedText == null;
	}

	public boolean hasNoTexts() {
		return this.texts.isEmpty();
	}

	public boolean hasNoChildren() {
		return this.children.isEmpty();
	}

	/**
	 * Combines the same fields as equals with the factor 31, so equal nodes get the same hash.
	 */
	@Override
	public int hashCode() {
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + ((getResourceIds() != null) ? getResourceIds().hashCode() : 0);
		result = 31 * result + ((getTexts() != null) ? getTexts().hashCode() : 0);
		result = 31 * result + ((getChildren() != null) ? getChildren().hashCode() : 0);
		result = 31 * result + (cachedText != null ? cachedText.hashCode() : 0);
		return result;
	}

	/**
	 * Gives "null" before resolveText has run, because string concatenation turns a null reference
	 * into that word.
	 */
	@Override
	public String toString() {
		return "" + cachedText;
	}
}
