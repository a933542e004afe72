/*
 * Supplies three pages to its superclass k: an editor from ProgrammingFragment, a console from
 * ConsoleFragment given the path passed to the constructor, and a history page. getCount fixes the
 * page count at 3, and getItem and getPageTitle map positions 0 to 2 to matching fragments and
 * string resources.
 */
package casio.ui2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k;

import casio.ui.console.ConsoleFragment;
import casio.ui.document.HistoryFragment;
import casio.programming.ProgrammingFragment;

import com.solriria.calc.casio.business.R;

import java.io.FileReader;
import java.io.PrintStream;

public class CalculatorPagerAdapter extends k {
    private final Context context;
    private final String path;
    protected Runtime runtime;
    public PrintStream console;
    private FileReader reader;

    public CalculatorPagerAdapter(FragmentManager fm, Context context, String path) {
        super(fm);
        this.context = context;
        this.path = path;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ProgrammingFragment.newInstance((String) null);
            case 1:
                return ConsoleFragment.newInstance(path);
            case 2:
                return HistoryFragment.newInstance();
        }
        // Positions outside 0 to 2 produce no fragment.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    private VerifyError createVerifyError() {
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.editor);
            case 1:
                return context.getString(R.string.console);
            case 2:
                return context.getString(R.string.document);
        }
        // Other positions fall back to the superclass title.
        return super.getPageTitle(position);
    }
}
