/*
 * Declares no members, so everything it provides is inherited from MatchResultBase.
 */
package app.regex;

public abstract class MatchResultImpl extends MatchResultBase {}
