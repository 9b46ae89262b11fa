package app.base;

import Q1.q_2;

/**
 * Declares no members of its own; all behaviour comes from q_2.
 */
public abstract class BaseTask extends q_2 {
}
