package com.ixtevo.firebase_rx

/**
 * Emitted by [FireDatabase.Companion.toRxSingle] when the node read holds no value.
 */
class DataDoesNotExistsException(message: String) : Exception(message)
