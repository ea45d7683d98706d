package events

/** Something that happened, sent by an [EventEmitter] to its listeners. */
open class Event
