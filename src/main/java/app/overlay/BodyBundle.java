/*
 * Holds a body definition together with a list of fixture definitions.
 */
package app.overlay;

import java.util.ArrayList;

import dynamics.BodyDef;
import dynamics.FixtureDef;

public final class BodyBundle {
    public BodyDef body;
    public ArrayList<FixtureDef> items;
}
