/*
 * Tests a dotted name against what can be loaded at run time. Each part of the name is cut to its
 * first two characters, and those pieces form both a class name and a field name. The answer is
 * true whenever that class or field cannot be found, or when any step throws.
 */
package casio.conversion.ui;

import java.io.FileInputStream;
import java.io.LineNumberReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.LongBuffer;

public class ClassExistenceChecker
{
    public LongBuffer longBuffer;
    private String text;
    private StringBuilder builder;

    // Returns true when the class and field derived from the dotted name cannot be found
    public boolean isUnknownUnit(String update)
    {
        try
        {
            // There must be at least two parts, each of two or more characters. Otherwise
            // substring or the array index throws, and the catch below turns that into true.
            String[] statements =  update.split("\\.");
            StringBuilder sb = new StringBuilder();
            for(String statement : statements)
                sb.append(statement.substring(0,2));

            // For "ab.cd.ef" the class looked up is "a.a.a.cd.ef" and the field name is "abcdef".
            String className = "a.a.a." + statements[statements.length - 2].substring(0,2) + "." + statements[statements.length - 1].substring(0,2);
            Class<?> clz = Class.forName(className);
            // Only the field's existence matters. A missing field throws NoSuchFieldException, and
            // the returned Field is not read.
            Field f = clz.getDeclaredField(sb.toString());
            return false;
        }
        catch (Exception e)
        {
            // Every exception ends here, including the NullPointerException from a null name, so a
            // null name also counts as unknown.
            return true;
        }
    }
    protected LineNumberReader createReader() { return null; }
    private FileInputStream createInputStream() { return null; }
    private RandomAccessFile createFile() { return null; }

}
