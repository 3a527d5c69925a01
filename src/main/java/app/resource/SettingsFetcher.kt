package app.resource

/**
 * One dynamic element of an animation that asks for content: its [tag] names the slot ("t1" and
 * "t2" for texts, "tx1" and "tx2" for images), and a fetcher answers it by tag.
 */
class SettingsFetcher(val tag: String)
