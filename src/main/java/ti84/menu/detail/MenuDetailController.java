package ti84.menu.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solriria.calc.casio.business.R;

import ti84.menu.model.MenuItem;

/**
 * The detail page of a tabbed menu: the second child of its view flipper shows the title and the
 * description of an entry; its back button returns to the tabs.
 */
public class MenuDetailController {
    private ViewFlipper viewFlipper;
    private TextView title;
    private TextView description;

    public MenuDetailController(Context context) {
    }

    public void attach(View root) {
        viewFlipper = root.findViewById(R.id.view_flipper);
        title = root.findViewById(R.id.txt_detail_title);
        description = root.findViewById(R.id.txt_detail_description);
        root.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.setDisplayedChild(0);
            }
        });
    }

    public void showDetail(MenuItem item) {
        title.setText(item.getTitle());
        description.setText(item.getDescription());
        viewFlipper.setDisplayedChild(1);
    }
}
