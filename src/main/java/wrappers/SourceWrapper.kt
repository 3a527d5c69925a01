package wrappers

import models.ModelSource

/** Wraps a model source for the loader that reads it. */
class SourceWrapper(@JvmField val source: ModelSource)
