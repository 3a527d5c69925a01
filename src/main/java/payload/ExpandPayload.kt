package payload

/** Change payload of a history row whose detail part was expanded, so only that part rebinds. */
class ExpandPayload
