package app.bill

/**
 * What loads a bill page's list for it: BillPageFragment keeps one (pageLoader), or none while the
 * page loads its bills itself. Nothing in the page calls it yet, so it declares no members.
 */
interface PageLoader
