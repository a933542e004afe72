package casio.ui.conversion;

import androidx.fragment.app.Fragment;

import java.io.FileDescriptor;
import java.io.ObjectStreamField;
import java.io.RandomAccessFile;

/**
 * a returns null for every position and b returns 0; neither reads any field.
 */
public class ConverterPagerAdapter extends androidx.fragment.app.k {
    private ObjectStreamField streamField;
    public RandomAccessFile randomFile;
    private Byte byteValue;
    public StringBuffer textBuffer;

    public ConverterPagerAdapter(androidx.fragment.app.h_2 fm) {
        super(fm);
    }

    protected FileDescriptor getStubDescriptor() {
        return null;
    }

    @Override
    public Fragment a(int position) {
        return null;
    }

    @Override
    public int b() {
        return 0;
    }
}
