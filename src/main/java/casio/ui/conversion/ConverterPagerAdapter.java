/*
 * Adapts fragments for a view pager through the androidx FragmentPagerAdapter, built from a
 * FragmentManager via its one-argument constructor; because getCount reports zero pages, a pager
 * using it shows nothing, and getStubDescriptor likewise returns null.
 */
package casio.ui.conversion;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;

/**
 * getItem returns null for every position and getCount returns 0; neither reads any field.
 */
public class ConverterPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private ObjectStreamField streamField;
    public RandomAccessFile randomFile;
    private Byte byteValue;
    public StringBuffer textBuffer;

    public ConverterPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    protected FileDescriptor getStubDescriptor() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
