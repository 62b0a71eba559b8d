package app.api;

/**
 * Declares no members, so p.a.a.b must leave no method abstract.
 */
public class EmptyBindingStub implements p.a.a.b {
}
