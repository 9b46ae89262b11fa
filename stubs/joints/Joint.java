package joints;

/** Stand-in for the engine's joint type; the overlays make no joints, so islands never hold one. */
public abstract class Joint {
}
