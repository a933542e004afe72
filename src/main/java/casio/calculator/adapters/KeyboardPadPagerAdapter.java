/*
 * Pages between two pad views that already exist in the fragment's layout, identified by padIds.
 * instantiateItem hands back the found view itself as the page key. That is why isViewFromObject
 * compares by identity, and why getCount is simply the length of padIds, so adding an id adds a
 * page.
 */
package casio.calculator.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.solriria.calc.casio.business.R;

import java.io.InvalidObjectException;
import java.io.RandomAccessFile;

public class KeyboardPadPagerAdapter extends PagerAdapter {
    private final Fragment fragment;
    /**
     * Array order is page order: position 0 is pad_left and position 1 is pad_right.
     */
    private static final int[] padIds = new int[]{R.id.pad_left, R.id.pad_right};
    public ExceptionInInitializerError unusedError;
    public InvalidObjectException unusedInvalidObject;

    public KeyboardPadPagerAdapter(Fragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns a view found through fragment.getView() rather than inflating one or adding it to
        // container, so both pad ids must exist there; a position past padIds throws
        // ArrayIndexOutOfBoundsException.
        int padId = padIds[position];
        return fragment.getView().findViewById(padId);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity match works because the page key returned by instantiateItem is the view
        // itself.
        return view == object;
    }

    @Override
    public int getCount() {
        return padIds.length;
    }

    public RandomAccessFile unusedAccessFile() {
        return null;
    }


    protected Exception unusedException() {
        return null;
    }

    protected NoClassDefFoundError unusedClassError() {
        return null;
    }

    private Short unusedShort() {
        return null;
    }
}
