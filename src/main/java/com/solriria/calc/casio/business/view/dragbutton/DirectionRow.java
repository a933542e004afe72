package com.solriria.calc.casio.business.view.dragbutton;

import java.util.HashMap;

/**
 * The texts of a direction button, keyed by the way the finger moves to pick them.
 */
public class DirectionRow {
    public static final String CENTER = "center";
    public static final String UP = "up";
    public static final String DOWN = "down";
    public static final String LEFT = "left";
    public static final String RIGHT = "right";
    private static final String[] KEYS = {CENTER, UP, DOWN, LEFT, RIGHT};

    /** Texts in the order center, up, down, left, right; missing ones are left out. */
    public static HashMap<String, String> createMap(String... texts) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < Math.min(texts.length, KEYS.length); i++) {
            map.put(KEYS[i], texts[i]);
        }
        return map;
    }
}
