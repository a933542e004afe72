/*
 * Holds a package name and a list, and removeElements clears part of that list in place. Nothing
 * is removed unless isTampered returns true for the package name and the range fits the list.
 * Either way the same list object is returned.
 */
package com.solriria.calc.casio.business.document;

import java.util.List;

public class RemoveElementDecompilerChecker<T> {

    private final String packageName;
    private final List<T> list;

    public RemoveElementDecompilerChecker(String packageName, List<T> list) {
        this.packageName = packageName;
        this.list = list;
    }

    /**
     * Clears the given range of the list only when the check reports tampering.
     */
    public List<T> removeElements(int startIndex, int endIndex) {
        // The range must satisfy start < size, start <= end and end <= size; for size 5, (3, 5)
        // clears two entries, while (5, 5) does nothing.
        if (new DecompileChecker().isTampered(this.packageName) && startIndex < this.list.size() && startIndex <= endIndex && endIndex <= this.list.size())
            this.list.subList(startIndex, endIndex).clear();
        return this.list;
    }
}
