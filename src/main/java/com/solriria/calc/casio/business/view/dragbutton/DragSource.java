package com.solriria.calc.casio.business.view.dragbutton;

/**
 * Where a drag on a direction button went: the direction key of DirectionRow that it picked.
 */
public class DragSource {
    private final String direction;

    public DragSource(String direction) {
        this.direction = direction;
    }

    public String getDirection() {
        return direction;
    }
}
