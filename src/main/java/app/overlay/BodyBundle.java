package app.overlay;

import java.util.ArrayList;

import physics.dynamics.Body;

/**
 * Pairs a body with related items; both fields stay null until assigned.
 */
public final class BodyBundle {
    public Body body;
    public ArrayList<Object> items;
}
