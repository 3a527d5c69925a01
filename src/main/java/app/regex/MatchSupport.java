package app.regex;

/**
 * Root of the match result classes; memberless, like its subclasses.
 */
public abstract class MatchSupport {}
