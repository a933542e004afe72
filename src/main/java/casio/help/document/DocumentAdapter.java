/*
 * Lists help documents, each row with a title, an optional description and an optional tapped
 * link. The constructor keeps the caller's list itself rather than a copy, so setItems clears and
 * refills that same list. Row and link taps go to an optional Listener; while none is set, taps do
 * nothing.
 */
package casio.help.document;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

import java.util.ArrayList;
import java.util.List;

import casio.search2.DocumentRequest;

/**
 * The rows of the help list: title, description and, for a document with a web link, the link.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.ViewHolder> {
    /**
     * The same list object the constructor received, shared with its caller.
     */
    private final ArrayList<DocumentRequest> items;
    /**
     * May be null; it is read at tap time, so a listener set after binding still gets the taps.
     */
    private Listener listener;

    public DocumentAdapter(ArrayList<DocumentRequest> items) {
        this.items = items;
    }

    public void setItems(List<DocumentRequest> documents) {
        items.clear();
        items.addAll(documents);
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DocumentRequest document = items.get(position);
        holder.title.setText(document.getTitle());
        holder.description.setText(document.getDescription());
        // Hidden only when the description is null; an empty description still takes a row.
        holder.description.setVisibility(document.getDescription() == null ? View.GONE : View.VISIBLE);
        final String link = document.getLink();
        holder.link.setText(link);
        // Unlike the description, the link is also hidden when it is empty.
        holder.link.setVisibility(link == null || link.isEmpty() ? View.GONE : View.VISIBLE);
        // Set even when the link is hidden; a gone view takes no taps.
        holder.link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the link captured at this bind, so a reused holder reports its current
                // document's link.
                if (listener != null) listener.onLinkClick(link);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDocumentClick(document);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface Listener {
        void onDocumentClick(DocumentRequest document);

        void onLinkClick(String link);
    }

    /**
     * Finds the three text views by id once per holder, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView description;
        final TextView link;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            description = itemView.findViewById(R.id.txt_description);
            link = itemView.findViewById(R.id.txt_link);
        }
    }
}
