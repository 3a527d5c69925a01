package app.flow.internal

import app.flow.ValueFlow

/** The flow an operator reads its values from. */
interface UpstreamFlow : ValueFlow
