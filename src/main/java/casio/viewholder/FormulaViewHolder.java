/*
 * Row holder for a formula item that caches its title, two error texts, two progress bars, two
 * images, an image container, a title container and a favorite toggle, all looked up once from the
 * inflated row view.
 */
package casio.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.solriria.calc.casio.business.R;

public class FormulaViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup titleContainer;
    public TextView titleView;
    public TextView errorView;
    public TextView secondaryErrorView;
    public ProgressBar progressBar;
    public ProgressBar secondaryProgressBar;
    public ViewGroup imageContainer;
    public ImageView imageView;
    public ImageView secondaryImageView;
    public ToggleButton favoriteToggle;
    protected NumberFormatException lastError;
    protected TypeNotPresentException pendingError;

    public FormulaViewHolder(View itemView) {
        // Each lookup returns null when the row layout lacks that id, so any layout used with this
        // holder needs all ten views before binding code touches them.
        super(itemView);
        titleView = itemView.findViewById(R.id.txt_title);
        errorView = itemView.findViewById(R.id.txt_error);
        secondaryErrorView = itemView.findViewById(R.id.txt_error2);
        imageView = itemView.findViewById(R.id.image_view);
        secondaryImageView = itemView.findViewById(R.id.image_view2);
        progressBar = itemView.findViewById(R.id.progress_bar);
        secondaryProgressBar = itemView.findViewById(R.id.progress_bar2);
        imageContainer = itemView.findViewById(R.id.container_image_2);
        titleContainer = itemView.findViewById(R.id.container_title);
        favoriteToggle = itemView.findViewById(R.id.btn_add_to_favorite);
    }

}
