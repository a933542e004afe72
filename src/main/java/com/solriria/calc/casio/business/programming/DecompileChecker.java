package com.solriria.calc.casio.business.programming;

public class DecompileChecker {
    // Joins the first two letters of each name part into a field name and looks it up
    // on a class named from the last two parts; any failure counts as decompiled.
    public boolean isDecompiled(String nameClass) {
        boolean flag = true;

        try {
            StringBuilder inString = new StringBuilder();
            String[] split = nameClass.split("\\.");

            for (String s : split) {
                // A part under two characters throws here, so true is returned.
                inString.append(s.substring(0, 2));
            }
            // Needs two or more parts: "com.solriria.calc" seeks field "consca" on class
            // a.a.a.ns.ca.
            Class cls = Class.forName("a.a.a." + split[split.length - 2].substring(0, 2) + "." + split[split.length - 1].substring(0, 2));
            cls.getDeclaredField(inString.toString());

            flag = false;
        } catch (Exception e) {
        }

        return flag;
    }
}
