/*
 * Row holder for a section title that caches its single title text view once at creation; its
 * writer and error factory methods return null.
 */
package casio.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

import java.io.FileWriter;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    protected Math mathField;

    public TitleViewHolder(View itemView) {
        super(itemView);
        // Null if the row layout has no view with this id.
        titleView = itemView.findViewById(R.id.txt_title);
    }

    protected FileWriter newWriter() {
        return null;
    }

    protected IllegalMonitorStateException newMonitorError() {
        return null;
    }

    protected TypeNotPresentException newTypeError() {
        return null;
    }

    protected InternalError newError() {
        return null;
    }
}
