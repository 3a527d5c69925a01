/*
 * Declares no members, so everything it provides comes from MatchSupport.
 */
package app.regex;

public abstract class MatchResultBase extends MatchSupport {}
