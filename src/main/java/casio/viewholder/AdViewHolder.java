/*
 * Row holder for an ad item that looks up its title text and the container meant to host the ad
 * view once, when the row view is created, so binding can reuse the references.
 */
package casio.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

import java.io.FileOutputStream;
import java.math.RoundingMode;
import java.nio.Buffer;

public class AdViewHolder extends RecyclerView.ViewHolder {
    protected RoundingMode mode;
    protected Buffer buffer;
    public TextView titleView;
    public ViewGroup adContainer;
    private Iterable items;
    private FileOutputStream output;

    public AdViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txt_title);
        adContainer = itemView.findViewById(R.id.container_ad);
    }
}
