package app.overlay;

import java.util.ArrayList;

import dynamics.Body;
import dynamics.Fixture;

/**
 * Pairs a body with related items; both fields stay null until assigned.
 */
public final class BodyBundle {
    public Body body;
    public ArrayList<Fixture> items;
}
