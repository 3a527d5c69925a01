package models

/** Where the models a loader turns into data come from. */
interface ModelSource
