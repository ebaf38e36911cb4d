package com.bradafen.base.base

/**
 * Base of the modules' repositories, which the ViewModels are given to load their data from.
 */
open class BaseRepository
