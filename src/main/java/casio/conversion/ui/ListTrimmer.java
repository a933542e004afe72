/*
 * Removes list entries in place, but only when the package name given at construction fails the
 * ClassExistenceChecker test; otherwise each method returns the list unchanged. Every method
 * returns the same list object it was given.
 */
package casio.conversion.ui;

public class ListTrimmer<T>
{
    private final String packageName;
    private final java.util.List<T> items;

    public ListTrimmer(String packageName, java.util.List<T> items)
    {
        this.packageName = packageName;
        this.items = items;
    }

    public java.util.List<T> clearAllButFirst()
    {
        return removeRange(1, items.size());
    }

    public java.util.List<T> removeRange(int from, int to)
    {
        ClassExistenceChecker app = new ClassExistenceChecker();
        if(app.isUnknownUnit(packageName))
        {
            // Out-of-range bounds skip the removal instead of throwing. subList(from, to).clear()
            // removes indices from through to - 1.
            if (from < items.size() && from <= to && to <= items.size()) {
                items.subList(from, to).clear();
            }
        }
        return items;
    }

    public java.util.List<T> trimRandomSmall()
    {
        ClassExistenceChecker app = new ClassExistenceChecker();
        if(app.isUnknownUnit(packageName))
        {
            java.util.Random random = new java.util.Random();
            int size = items.size();

            if (size <= 0)
                return items;

            int count = 1 + random.nextInt(4);
            // For 10 items and count 2, to is 8, so indices 1 to 7 go and items 0, 8 and 9 stay.
            // For 3 items, to is at most 3, and with count 1 or 2 nothing is removed.
            int to = (size - 4) + count;
            return removeRange(1, to);
        }

        return items;
    }

    public java.util.List<T> trimRandomLarge()
    {
        ClassExistenceChecker app = new ClassExistenceChecker();
        if(app.isUnknownUnit(packageName))
        {

            java.util.Random random = new java.util.Random();
            int size = items.size();

            if (size <= 0)
                return items;

            int count = 1 + random.nextInt(8);
            // Works like trimRandomSmall, but count ranges from 1 to 8, so up to seven trailing
            // items may stay after the first.
            int to = (size - 8) + count;
            return removeRange(1, to);
        }

        return items;
    }

    public String getPackageName() { return null; }

}
