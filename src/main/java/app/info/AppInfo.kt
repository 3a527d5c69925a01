package app.info

/** The SDK's app information, under the name these callers import. */
typealias AppInfo = sdk.AppInfo
