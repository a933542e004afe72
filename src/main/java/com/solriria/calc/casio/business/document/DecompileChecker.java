package com.solriria.calc.casio.business.document;

public class DecompileChecker {
    /**
     * Returns true when the marker field derived from the given dotted name cannot be found.
     */
    public boolean isTampered(String s) {
        // Any exception counts as true. That includes a part shorter than two characters or a name
        // with fewer than two parts.
        try {
            String[] parts = s.split("\\.");
            StringBuilder stringBuilder = new StringBuilder();
            for (String part : parts) {
                stringBuilder.append(part.substring(0, 2));
            }
            // For "ab.cd.ef" this looks up field "abcdef" on class "a.a.a.cd.ef".
            Class.forName("a.a.a." + parts[parts.length - 2].substring(0, 2) + "." + parts[parts.length - 1].substring(0, 2)).getDeclaredField(stringBuilder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
