package feeds

/** Where a feed's items come from. */
interface FeedSource
