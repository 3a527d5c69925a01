package holder

/** What AppInitFactory kinds 25 and 26 make; no other code names it, so it holds nothing. */
class HolderStub
