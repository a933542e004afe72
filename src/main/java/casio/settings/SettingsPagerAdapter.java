package casio.settings;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.solriria.calc.casio.business.R;

import casio.settings2.AboutFragment;
import casio.settings2.AngleFragment;
import casio.settings2.CurrencySettingsFragment;
import casio.settings2.EditorSettingsFragment;
import casio.settings2.GeneralSettingsFragment;
import casio.settings2.GeneralSettingsFragment2;
import casio.settings2.GraphSettingsFragment;
import casio.settings2.NumberFormatFragment;
import ti84.settings.Ti84Fragment;

import java.io.PrintStream;

/**
 * Supplies the nine settings pages. The page order in getItem() must match the titles in
 * getPageTitle() and the count returned by getCount().
 */
public class SettingsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Named page indices shared by getItem() and getPageTitle(); changing one moves both the fragment and its
     * title.
     */
    public static final int PROGRAMMING_INDEX = 5;
    public static final int GRAPH_INDEX = 6;
    public static final int TI84_INDEX = 7;
    protected StackOverflowError fallbackError;
    private PrintStream logStream;
    private final Context context;

    private SettingsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    private NegativeArraySizeException placeholderError() {
        return null;
    }

    /**
     * The activity is also kept as the Context used to resolve the page titles.
     */
    public static PagerAdapter create(AppCompatActivity activity) {
        return new SettingsPagerAdapter(activity.getSupportFragmentManager(), activity);
    }

    /**
     * Return item in page
     *
     * @param position - page position
     */
    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment instance. Positions outside 0..8 fall back to the
        // number format page, so getItem() never returns null.
        switch (position) {
            case 0:
                return GeneralSettingsFragment.newInstance();
            case 1:
                return GeneralSettingsFragment2.openStream();
            case 2:
                return NumberFormatFragment.openStream();
            case 3:
                return AngleFragment.openStream();
            case 4:
                return CurrencySettingsFragment.openStream();
            case PROGRAMMING_INDEX:
                return EditorSettingsFragment.openStream();
            case GRAPH_INDEX:
                return GraphSettingsFragment.openStream();
            case TI84_INDEX:
                return Ti84Fragment.newInstance();
            case 8:
                return AboutFragment.createTokenizer();
            default:
                return NumberFormatFragment.openStream();
        }
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem() and getPageTitle(). Raising it without adding cases repeats
        // the format page with an empty title.
        return 9;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.display);
            case 1:
                return context.getString(R.string.keyboard);
            case 2:
                return context.getString(R.string.format);
            case 3:
                return context.getString(R.string.calculation);
            case 4:
                return context.getString(R.string.unit_converter);
            case PROGRAMMING_INDEX:
                return context.getString(R.string.programming);
            case GRAPH_INDEX:
                return context.getString(R.string.graph);
            case TI84_INDEX:
                return context.getString(R.string.ti84);
            case 8:
                return context.getString(R.string.about);
            // Positions with no page get an empty title rather than null.
            default:
                return "";
        }
    }

    protected ClassFormatError fallbackStackError() {
        return null;
    }

}
