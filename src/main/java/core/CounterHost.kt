package core

/** What hands a CallbackAdapter its counter (kind 17, a fresh count from 0); the adapter reads nothing from it. */
interface CounterHost
