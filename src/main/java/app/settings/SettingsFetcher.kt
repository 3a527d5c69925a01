package app.settings

/** The animation slot under the name some fetchers import: the same class as [app.resource.SettingsFetcher]. */
typealias SettingsFetcher = app.resource.SettingsFetcher
