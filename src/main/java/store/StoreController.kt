package store

/** The controller a store screen holds (StoreFragment.controller); the screen uses none of its members. */
class StoreController
