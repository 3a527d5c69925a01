package home

/** Receives the result of a banner request (/index/bannerByType). */
interface BannerHandler
