package app.functions;

import kotlin.jvm.functions.Function2;

/** A function of two arguments; a suspend block takes its receiver and its completion. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
