package app.coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** A context element that marks a block's scope; it changes nothing else. */
public final class ScopeElement extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<ScopeElement> KEY = new CoroutineContext.Key<ScopeElement>() {
    };

    public ScopeElement() {
        super(KEY);
    }
}
