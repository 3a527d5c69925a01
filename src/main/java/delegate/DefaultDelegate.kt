package delegate

/** What AppInitFactory kind 13 makes; no other code names it, so it holds nothing. */
class DefaultDelegate
