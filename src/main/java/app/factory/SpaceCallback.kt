package app.factory

/** The space page's result mapper: the same class as [GalleryMapper] (type, mode, callback). */
typealias SpaceCallback = GalleryMapper
